/*
 * Animates dialog content in and out by driving one ValueAnimator and applying its value to every
 * chosen item on each frame. init cancels any running animation, records the target's current
 * translation as the base, and sets the hidden pose. show then runs the value from 0 to 1, and
 * dismiss from 1 to 0. The item list is read on every frame, so changing it mid-animation affects
 * the next frame.
 */
package com.mc.fastkit.dialog.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * 功能：内容动画，按[AnimatorItem]组合播放透明度、平移、展开与缩放
 *
 * 所有动画项共用一个进度：0为隐藏状态，1为原始状态。
 */
open class ContentAnimator : AbsDialogAnimator() {

    /**
     * Both Translate items write translationY, so when both are present the later one in the list
     * wins.
     */
    private val items = mutableListOf<AnimatorItem>()

    /**
     * 当前的动画项
     */
    val animatorItems: List<AnimatorItem>
        get() = items

    /**
     * 缩放动画的起始比例
     */
    protected open val startScale = 0.8f

    /**
     * [init]时目标已有的平移量，动画在它的基础上进行
     */
    private var baseTranslationX = 0f
    private var baseTranslationY = 0f

    private var animator: ValueAnimator? = null

    /**
     * 替换全部动画项
     * @param items List<AnimatorItem>
     */
    fun setAnimatorItems(items: List<AnimatorItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * 添加一个动画项，已存在时忽略
     * @param item AnimatorItem
     */
    fun addAnimatorItem(item: AnimatorItem) {
        if (!items.contains(item)) items.add(item)
    }

    /**
     * 清空动画项
     */
    fun clearAnimatorItems() {
        items.clear()
    }

    override fun init() {
        val target = getTarget() ?: return
        animator?.cancel()
        // The base is taken before the hidden pose is applied, so show ends at the translation the
        // target already had.
        baseTranslationX = target.translationX
        baseTranslationY = target.translationY
        // Alpha is left to the dialog, which starts the content at 0.
        applyFraction(target, 0f, false)
    }

    override fun show(onEnd: (() -> Unit)?) {
        animate(0f, 1f, onEnd)
    }

    override fun dismiss(onEnd: (() -> Unit)?) {
        animate(1f, 0f, onEnd)
    }

    private fun animate(from: Float, to: Float, onEnd: (() -> Unit)?) {
        val target = getTarget()
        if (target == null) {
            onEnd?.invoke()
            return
        }
        // Cancelling still calls the old end listener, so the old onEnd runs before the new
        // animation starts.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener { applyFraction(target, it.animatedValue as Float, true) }
            interpolator = FastOutSlowInInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The reveal clip is dropped once fully shown, so later size changes are not
                    // cut off.
                    if (to == 1f) target.clipBounds = null
                    onEnd?.invoke()
                }
            })
            // Read when the animation is built, so setDuration takes effect from the next show or
            // dismiss.
            duration = this@ContentAnimator.duration
            start()
        }
    }

    /**
     * 按进度设置目标的各项属性
     * @param fraction 0为隐藏状态，1为原始状态
     * @param withAlpha 是否同时设置透明度
     */
    protected open fun applyFraction(target: View, fraction: Float, withAlpha: Boolean) {
        val hidden = 1f - fraction
        for (item in items) {
            when (item) {
                AnimatorItem.Alpha -> if (withAlpha) target.alpha = fraction
                // A view not yet laid out (bottom 0) moves by the screen height instead. With
                // bottom 600, fraction 0.25 puts it 450 px above its base.
                AnimatorItem.Translate.Top -> {
                    // Far enough to move the content's bottom above the container's top edge.
                    target.translationY = baseTranslationY - hidden * (target.bottom.takeIf { it > 0 } ?: screenHeight(target))
                }
                AnimatorItem.Translate.Bottom -> {
                    // In a 2000 px parent with top 1400, fraction 0 adds 600 px, which puts the
                    // top on the parent's bottom edge.
                    val parentHeight = (target.parent as? View)?.height?.takeIf { it > 0 } ?: screenHeight(target)
                    target.translationY = baseTranslationY + hidden * (parentHeight - target.top)
                }
                is AnimatorItem.Scroll -> {
                    // The rects are in the view's own coordinates. For example, Scroll.Top at 0.5
                    // on a 400 px tall view shows rows 0 to 200.
                    val w = target.width
                    val h = target.height
                    target.clipBounds = when (item) {
                        AnimatorItem.Scroll.Top -> Rect(0, 0, w, (h * fraction).toInt())
                        AnimatorItem.Scroll.Bottom -> Rect(0, (h * hidden).toInt(), w, h)
                        AnimatorItem.Scroll.Left -> Rect(0, 0, (w * fraction).toInt(), h)
                        AnimatorItem.Scroll.Right -> Rect((w * hidden).toInt(), 0, w, h)
                    }
                }
                AnimatorItem.Scale.Center -> {
                    target.pivotX = target.width / 2f
                    target.pivotY = target.height / 2f
                    // With the default start of 0.8, fraction 0.5 gives a scale of 0.9.
                    val scale = startScale + (1f - startScale) * fraction
                    target.scaleX = scale
                    target.scaleY = scale
                }
            }
        }
    }

    private fun screenHeight(target: View): Int = target.resources.displayMetrics.heightPixels
}
