/*
 * Base fragment that runs bindView and then observeData once its view exists. It calls onLazyInit
 * a single time, at the first resume, and offers a lazily built loading dialog.
 */
package com.solnevik.tomo.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.mc.fastkit.ui.BaseVBFragment
import com.solnevik.tomo.pages.common.LoadingDialog

abstract class BaseFrameFragment<T : ViewBinding> : BaseVBFragment<T>() {

    /**
     * The flag stays true for the life of this fragment instance, so a rebuilt view does not run
     * onLazyInit again.
     */
    private var isLazyInitialize: Boolean = false

    override fun onViewCreated(savedInstanceState: Bundle?) {
        bindView(savedInstanceState)
        observeData()
    }

    abstract fun bindView(savedInstanceState: Bundle?)

    protected open fun observeData() {}

    //加载中组件
    protected val loadingDialog by lazy {
        LoadingDialog(context)
    }

    protected open fun showLoading(
        dismissOnBackPress: Boolean = false,
        dismissOnTouchOutside: Boolean = false
    ) {
        loadingDialog.apply {
            setDismissOnBackPressed(dismissOnBackPress)
            setDismissOnTouchOutside(dismissOnTouchOutside)
            show("commonLoadingFg")
        }
    }

    protected open fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /**
     * 首次 onResume 时调用 onLazyInit
     */
    override fun onResume() {
        super.onResume()
        // The flag is set before the hook runs, so a resume triggered from inside onLazyInit
        // cannot run it a second time.
        if (!isLazyInitialize) {
            isLazyInitialize = true
            onLazyInit()
        }
    }

    /**
     * 延迟初始化，仅在首次 onResume 时回调一次
     */
    protected open fun onLazyInit() {

    }
}
