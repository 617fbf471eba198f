/*
 * Base of the dialog animators. It keeps the view to animate and the duration, which subclasses
 * read when they build their animations, and leaves the starting pose and the show and dismiss
 * animations to them.
 */
package com.mc.fastkit.dialog.animator

import android.view.View

/**
 * 对话框动画基类
 *
 * 使用顺序：[setTarget]、[setDuration]、[init]，之后[show]或[dismiss]
 */
abstract class AbsDialogAnimator {

    /**
     * 执行动画的View
     */
    private var target: View? = null

    /**
     * 动画时长(毫秒)
     */
    protected var duration: Long = 300
        private set

    /**
     * 设置执行动画的View
     * @param target View?
     */
    fun setTarget(target: View?) {
        this.target = target
    }

    /**
     * 获取执行动画的View
     * @return View?
     */
    fun getTarget(): View? = target

    /**
     * 设置动画时长
     * @param duration 毫秒
     */
    fun setDuration(duration: Long) {
        // The duration is stored for the next animation a subclass builds; it stays 300 ms until
        // this is called.
        this.duration = duration
    }

    /**
     * 把目标置于动画的初始状态
     */
    abstract fun init()

    /**
     * 播放出现动画
     * @param onEnd 动画结束回调
     */
    abstract fun show(onEnd: (() -> Unit)? = null)

    /**
     * 播放消失动画
     * @param onEnd 动画结束回调
     */
    abstract fun dismiss(onEnd: (() -> Unit)? = null)
}
