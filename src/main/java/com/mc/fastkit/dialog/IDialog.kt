package com.mc.fastkit.dialog

import android.view.View
import com.mc.fastkit.dialog.animator.AbsDialogAnimator
import com.mc.fastkit.dialog.animator.BgAnimator

/**
 * 对话框的配置项与基本操作
 * @param T 具体的对话框类型，供链式调用返回自身
 */
interface IDialog<T : IDialog<T>> {

    /**
     * 内容宽度(单位px)，null表示沿用布局中的宽度
     */
    var contentWidth: Int?

    /**
     * 内容高度(单位px)，null表示沿用布局中的高度
     */
    var contentHeight: Int?

    /**
     * 内容X轴偏移量
     */
    var offsetX: Int

    /**
     * 内容Y轴偏移量
     */
    var offsetY: Int

    /**
     * 内容动画
     */
    var contentAnimator: AbsDialogAnimator?

    /**
     * 背景动画
     */
    var bgAnimator: BgAnimator?

    /**
     * 动画时长(毫秒)
     */
    var animatorDuration: Long

    /**
     * 是否启用动画
     */
    var enableAnimator: Boolean

    /**
     * 背景色
     */
    var bgColor: Int

    /**
     * 是否加载毛玻璃背景
     */
    var isBgBlur: Boolean

    /**
     * 内容摆放位置，-1表示取布局参数中的gravity
     */
    var contentGravity: Int

    /**
     * 是否隐藏底部导航栏
     */
    var isHideNavigationBar: Boolean

    /**
     * 是否启用沉浸式底部导航栏
     */
    var isImmersiveNavigationBar: Boolean

    /**
     * 底部导航栏颜色
     */
    var navigationBarColor: Int

    /**
     * 底部导航栏是否为浅色模式(null默认不修改)
     */
    var isNavigationBarLight: Boolean?

    /**
     * 是否隐藏状态栏
     */
    var isHideStatusBar: Boolean

    /**
     * 状态栏是否为浅色模式(null默认不修改)
     */
    var isStatusBarLight: Boolean?

    /**
     * 状态栏颜色
     */
    var statusBarColor: Int

    /**
     * 是否启用全面屏模式
     */
    var isEdge2EdgeEnable: Boolean

    /**
     * 锚点View
     */
    var anchor: View?

    /**
     * 是否将dialog覆盖在anchor上
     */
    var isOverlayAnchor: Boolean

    /**
     * 将dialog覆盖在anchor上时是否忽略状态栏
     */
    var ignoredStatusBar: Boolean

    /**
     * 将dialog覆盖在anchor上时是否忽略底部导航栏
     */
    var ignoredNavigationBar: Boolean

    /**
     * 点击外部是否销毁
     */
    var isDismissOnTouchOutside: Boolean

    /**
     * 点击返回键是否销毁
     */
    var isDismissOnBackPressed: Boolean

    /**
     * 点击外部时是否隐藏键盘
     */
    var isHideKeyboardOnTouchOutside: Boolean

    /**
     * 键盘弹起时是否使Dialog上移
     */
    val isUpKeyboard: Boolean

    /**
     * 触摸穿透
     */
    var isTouchThrough: Boolean

    /**
     * 标签，用于在[XDialogManager]中查找
     */
    var tag: String

    /**
     * 显示对话框
     * @param tag 标签，null时使用实例的toString
     * @return T
     */
    fun show(tag: String? = null): T

    /**
     * 关闭对话框
     * @param delay 延迟关闭的时长(毫秒)
     */
    fun dismiss(delay: Long = 0)

    /**
     * 在当前位置上平移内容
     * @param x X轴平移量(px)
     * @param y Y轴平移量(px)
     * @return T
     */
    fun update(x: Int, y: Int): T
}
