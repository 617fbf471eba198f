/*
 * Base fragment that fills context, activity and rootView when its view is created. It builds that
 * view from a layout id or an overridden getContentView, and forwards onViewCreated to a
 * one-argument hook for subclasses. It also starts activities for a result through a callback,
 * with its result helper registered on each onCreateView.
 */
package com.mc.fastkit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mc.fastkit.widget.ActivityResultHelper

abstract class BaseFragment(private val layout: Int = 0) : Fragment() {
    private val resultHelper = ActivityResultHelper()

    //getter 改名，避免与 Fragment 自带的 getContext()/getActivity() 冲突
    @get:JvmName("mContext")
    protected lateinit var context: Context
    @get:JvmName("mActivity")
    protected lateinit var activity: FragmentActivity
    protected lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set here, not in onAttach, so reading context or activity before the first onCreateView
        // throws for an uninitialized lateinit.
        context = requireContext()
        activity = requireActivity()
        resultHelper.register(this)
        // When getContentView returns null, the fragment has no view and rootView stays unset.
        rootView = this.getContentView(inflater, container) ?: return null
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.onViewCreated(savedInstanceState)
    }

    protected open fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layout, container, false)
    }

    /**
     * 视图创建完成后的回调，由子类实现
     */
    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /**
     * 打开一个Activity的情况下，希望关闭这个Activity得到的结果，默认也是需要打开一个Activity的
     */
    fun startActivityForResult(clazz: Class<out Activity>, result: (ActivityResult) -> Unit) {
        resultHelper.launch(clazz, result)
    }

    fun startActivityForResult(intent: Intent, options: ActivityOptionsCompat? = null, result: (ActivityResult) -> Unit) {
        resultHelper.launch(intent, options, result)
    }
}
