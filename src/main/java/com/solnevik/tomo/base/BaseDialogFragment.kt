/*
 * Base class for dialog fragments whose window size, gravity, dim, enter and exit animation and
 * cancel behaviour come from overridable properties, which the chainable setters also change. The
 * subclass supplies the view through setContentView, and onViewCreated then runs bindView followed
 * by observeData. onStart copies the stored settings onto the dialog and its window, so a setter
 * only takes effect if it is called before the dialog starts. A lazily built loading dialog and an
 * optional dismiss callback complete the class.
 */
package com.solnevik.tomo.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.solnevik.tomo.R
import com.solnevik.tomo.pages.common.LoadingDialog

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Set through setOnDismissCallback and run after the framework's own dismiss handling; while
     * it is null, dismissing does nothing extra.
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * The defaults give a full-width, wrap-height window pinned to the bottom with half dim behind
     * it; subclasses override these and callers change them with the setters.
     */
    protected open var gravity = Gravity.BOTTOM
    protected open var width = ViewGroup.LayoutParams.MATCH_PARENT
    protected open var height = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open var dimAmount = 0.5f
    protected open var isCanceledOnTouchOutside = true
    protected open var dialogCancelable = true

    /**
     * Null means onStart picks the animation from gravity.
     */
    protected open var windowAnimations: Int? = null

    protected abstract fun setContentView(): View

    protected open fun observeData() {}

    /**
     * Final, so every subclass builds its view only through setContentView.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setContentView()
    }

    protected abstract fun bindView(savedInstanceState: Bundle?)

    /**
     * Final, so the order stays fixed: bindView runs before observeData, and observers find the
     * views already bound.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(savedInstanceState)
        observeData()
    }

    /**
     * Runs on every start, so a dialog shown again with changed settings picks them up at that
     * start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCancelable(dialogCancelable)
            setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            window?.run {
                setLayout(width, height)
                this.setGravity(gravity)
                //设置背景色透明
                this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //入场默认动画
                val defStyleAnimation = when (gravity) {
                    Gravity.BOTTOM -> R.style.dialog_animation_bottom
                    Gravity.CENTER -> R.style.dialog_animation_center
                    Gravity.CENTER_HORIZONTAL -> R.style.dialog_animation_center
                    else -> R.style.dialog_animation_center
                }
                // An explicit windowAnimations value wins; otherwise BOTTOM gets the bottom
                // animation and every other gravity, for example TOP, falls to the center one.
                this.setWindowAnimations(windowAnimations ?: defStyleAnimation)
                //背景透明度
                this.setDimAmount(dimAmount)
            }
        }
    }

    //加载中组件
    protected open val loadingDialog by lazy {
        // requireContext throws while the fragment is detached, so the first showLoading or
        // dismissLoading must come after attach.
        LoadingDialog(requireContext())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    /**
     * By default the loading dialog ignores both back presses and outside taps.
     */
    protected open fun showLoading(
        dismissOnBackPress: Boolean = false,
        dismissOnTouchOutside: Boolean = false
    ) {
        loadingDialog.apply {
            setDismissOnBackPressed(dismissOnBackPress)
            setDismissOnTouchOutside(dismissOnTouchOutside)
            show("commonLoadingDialogFragment")
        }
    }

    protected open fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Each setter returns this so calls can chain, for example
     * setGravity(Gravity.CENTER).setDimAmount(0f) before showDialog.
     */
    open fun setOnDismissCallback(dismiss: (() -> Unit)): BaseDialogFragment {
        onDismiss = dismiss
        return this
    }

    /**
     * The values go straight to Window.setLayout in onStart, so they take MATCH_PARENT,
     * WRAP_CONTENT or a pixel size.
     */
    open fun setLayout(width: Int, height: Int): BaseDialogFragment {
        this.width = width
        this.height = height
        return this
    }

    open fun setGravity(gravity: Int): BaseDialogFragment {
        this.gravity = gravity
        return this
    }

    /**
     * 对话框出入场动画
     */
    open fun setWindowAnimations(animations: Int): BaseDialogFragment {
        this.windowAnimations = animations
        return this
    }

    /**
     * 背景透明参数
     */
    open fun setDimAmount(amount: Float): BaseDialogFragment {
        this.dimAmount = amount
        return this
    }

    /**
     * 是否能取消弹框
     */
    open fun isCancelable(cancelable: Boolean): BaseDialogFragment {
        this.dialogCancelable = cancelable
        return this
    }

    /**
     * 触摸可消失
     */
    open fun isCanceledOnTouchOutside(cancelable: Boolean): BaseDialogFragment {
        this.isCanceledOnTouchOutside = cancelable
        return this
    }

    /**
     * The tag defaults to the runtime class's simple name, so every instance of one subclass shows
     * under the same tag.
     */
    open fun showDialog(manager: FragmentManager, tag: String = this.javaClass.simpleName) {
        super.show(manager, tag)
    }
}
