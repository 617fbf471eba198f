/*
 * Hosts dialog content inside a SheetLayout pinned to the bottom of the window, with chainable
 * setters that forward to that sheet. Construction configures the sheet and hooks its slide and
 * state listeners to private handlers. Slide offsets add up to a remaining height, and its ratio
 * to the collapsed height drives the background colour. Reaching the Hidden state dismisses the
 * dialog. Content, whether inflated from a layout resource or passed in as a view, is nested in
 * the sheet, and the sheet goes into the parent's container in its place.
 */
package com.mc.fastkit.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.mc.fastkit.view.sheet.SheetLayout
import com.mc.fastkit.view.sheet.SheetState

import com.mc.fastkit.view.sheet.OnScrollListener as OnSlideListener
import com.mc.fastkit.view.sheet.OnStateChangedListener as OnStateChangeListener

/**
 *
 * 底部弹窗，封装了SheetLayout组件弹窗业务
 */
abstract class BottomSheetDialog<T : BottomSheetDialog<T>>(
    context: Context
) : XDialog<T>(context) {

    /**
     * 滑动弹窗组件
     */
    val sheetLayout: SheetLayout = SheetLayout(context)

    /**
     * Runs during construction, so gravity, sheet defaults and both listeners are in place before
     * any content is attached or any setter is called.
     */
    init {
        configureSheet()
    }

    // region 弹窗常用API
    /* *********************************************************************************************
    ***                                      弹窗常用API                                                ***
    ********************************************************************************************* */
    fun setHeight(height: Int): BottomSheetDialog<T> {
        // Each setter forwards to the sheet and returns this typed as BottomSheetDialog<T>, so a
        // chain continues with this class's methods.
        sheetLayout.setHeight(height)
        return this
    }
    fun setDraggable(draggable: Boolean): BottomSheetDialog<T> {
        sheetLayout.setDraggable(draggable)
        return this
    }
    fun setDimEnabled(enabled: Boolean): BottomSheetDialog<T> {
        sheetLayout.setDimEnabled(enabled)
        return this
    }
    fun setCornerRadiusEnabled(enabled: Boolean): BottomSheetDialog<T> {
        sheetLayout.setCornerRadiusEnabled(enabled)
        return this
    }
    fun setCornerRadius(cornerRadius: Float): BottomSheetDialog<T> {
        sheetLayout.setCornerRadius(cornerRadius)
        return this
    }

    fun setFitToContents(fitToContents: Boolean): BottomSheetDialog<T> {
        sheetLayout.setFitToContents(fitToContents)
        return this
    }

    fun setSkipCollapsed(skipCollapsed: Boolean): BottomSheetDialog<T> {
        sheetLayout.setSkipCollapsed(skipCollapsed)
        return this
    }
    fun setHalfExpandedRatio(ratio: Float): BottomSheetDialog<T> {
        sheetLayout.setHalfExpandedRatio(ratio)
        return this
    }
    fun setAnimationDuration(duration: Long): BottomSheetDialog<T> {
        sheetLayout.setAnimationDuration(duration)
        return this
    }
     /**
      * Listeners added here sit beside the two lambdas registered in configureSheet, and callers
      * hold no reference to those, so the dialog's own slide and dismiss handling stays in place.
      */
     fun addSlideListener(listener: OnSlideListener): BottomSheetDialog<T> {
        sheetLayout.addSlideListener(listener)
        return this
    }

     fun addStateListener(listener: OnStateChangeListener): BottomSheetDialog<T> {
        sheetLayout.addStateListener(listener)
        return this
    }
    fun removeSlideListener(listener: OnSlideListener): BottomSheetDialog<T> {
        sheetLayout.removeSlideListener(listener)
        return this
    }
     fun removeStateListener(listener: OnStateChangeListener): BottomSheetDialog<T> {
        sheetLayout.removeStateListener(listener)
        return this
    }
    // endregion

/* *********************************************************************************************
***                                      内部组件绑定和配置                                          ***
********************************************************************************************* */
    /**
     * 配置 SheetLayout 参数
     */
    open fun configureSheet() {
        // Bottom gravity keeps the sheet against the lower window edge, and WRAP_CONTENT lets the
        // content decide the sheet height unless setHeight changes it later.
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        sheetLayout.apply {
            setSkipCollapsed(false) // 不跳过收起状态
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // 高度包裹内容
            // 滑动监听处理
            addSlideListener { offset ->
                // 计算剩余高度
                onSlide(offset)
            }
            // 状态变化监听
            addStateListener { oldState, newState ->
                onStateChanged(oldState, newState)
            }
        }

    }

    /* *********************************************************************************************
    ***                                      弹窗核心逻辑                                               ***
    ********************************************************************************************* */

    private var lastHeight: Float? = null

    /**
     * 处理滑动事件
     */
    private fun onSlide(offset: Float) {
        // 计算剩余高度
        if (lastHeight == null) {
            // The first slide event only seeds the tracked height with the collapsed height and
            // returns without touching the background.
            lastHeight = sheetLayout.collapsedHeight.toFloat()
            return
        }
        // Each offset is subtracted from the running height, which is capped at collapsedHeight
        // and floored at 0. With collapsedHeight 400, offsets 100 then 50 give 300 then 250, a
        // ratio of 0.625. A following offset of -200 gives 450, which is capped back to 400.
        lastHeight = if ((lastHeight!! - offset) >= sheetLayout.collapsedHeight) {
            sheetLayout.collapsedHeight.toFloat()
        }else{
            lastHeight!! - offset
        }
        // 如果计算的高度为负数，则将高度设置为0
        lastHeight = if (lastHeight!! <= 0) 0f else lastHeight!!
        // 按剩余高度与收起高度的比例更新背景
        bgAnimator?.evaluateBgColor(lastHeight!! / sheetLayout.collapsedHeight)
    }
    /**
     * Only entering Hidden matters here and oldState is ignored, so the dialog closes rather than
     * staying open with its sheet out of view.
     */
    private fun onStateChanged(oldState: SheetState, newState: SheetState) {
        if(newState == SheetState.Hidden){
            // 面板隐藏后关闭弹窗
            dismiss()
        }
    }

    // endregion



/* *********************************************************************************************
***                                      重写父类方法                                                ***
********************************************************************************************* */
    /**
     * 重写attachContent()，用于把我们的滑动组件（SheetLayout）和外部内容附加到Dialog的容器中
     */
    override fun attachContent(contentView: View) {
        // 获取内容视图布局的参数，并修为外边框为0
        val layoutParams = contentView.layoutParams
        // The content must already carry MarginLayoutParams, or this cast throws. Its size and
        // margins are copied onto new FrameLayout params for the sheet, then the content's own
        // margins are zeroed so the spacing is applied once, around the sheet.
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        sheetLayout.layoutParams = FrameLayout.LayoutParams(marginLayoutParams)
        marginLayoutParams.setMargins(0,0,0,0)

        // 将内容视图添加到 sheetLayout 上
        sheetLayout.addView(contentView)
        // 将我们的滑动组件（sheetLayout）添加到Dialog的容器中
        super.attachContent(sheetLayout)
    }
    /**
     * 重写inflateContent()，用于把xml文件视图与滑动组件（SheetLayout）  绑定
     */
    override fun inflateContent(layoutRes: Int) {
        // Inflating against sheetLayout with attachToRoot false gives the root view layout params
        // from its XML attributes without adding it, which the cast in attachContent relies on.
        val view =
            LayoutInflater.from(getDialogContext()).inflate(layoutRes, sheetLayout, false)
        attachContent(view)
    }


    }
