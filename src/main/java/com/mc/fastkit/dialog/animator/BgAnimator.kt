/*
 * Fades the target view's background between a start color and a configurable end color, both
 * transparent by default. init paints the start color, show animates start to end and dismiss
 * animates end back to start, using FastOutSlowIn easing, the inherited duration and an optional
 * callback when the animation ends. evaluateBgColor sets an intermediate color directly and stores
 * it as endColor, so a later dismiss starts from that color.
 */
package com.mc.fastkit.dialog.animator

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.mc.fastkit.ext.cast

/**
 * 功能：背景色动画
 */
open class BgAnimator: AbsDialogAnimator() {

    /**
     * ArgbEvaluator blends alpha and the color channels separately, so moving from transparent to
     * opaque black gives roughly half-alpha black at fraction 0.5.
     */
    protected open val evaluator = ArgbEvaluator()

    /**
     * 背景开始色
     */
    protected var startColor: Int = Color.TRANSPARENT

    /**
     * 背景结束色
     */
    protected var endColor: Int = Color.TRANSPARENT

    /**
     * 背景色
     */
    var bgColor:Int = Color.TRANSPARENT
    set(value) {
        field = value
        // Keeps endColor in step with bgColor, so the next show ends on the new color.
        endColor = value
    }

    override fun init() {
        getTarget()!!.setBackgroundColor(startColor)
    }

    override fun show(onEnd: (() -> Unit)?) {
        ValueAnimator
            .ofObject(evaluator, startColor, endColor)
            .apply {
                addUpdateListener { getTarget()!!.setBackgroundColor(it.animatedValue as Int) }
                interpolator = FastOutSlowInInterpolator()
                if (onEnd != null) addListener(object :Animator.AnimatorListener{
                    override fun onAnimationStart(animator: Animator) {
                    }
                    override fun onAnimationEnd(animator: Animator) {
                        // Android also calls onAnimationEnd after a cancel, so the callback runs
                        // in that case too.
                        onEnd.invoke()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
            }.setDuration(duration).start()
    }

    override fun dismiss(onEnd: (() -> Unit)?) {
        ValueAnimator
            .ofObject(evaluator, endColor, startColor)
            .apply {
                addUpdateListener { getTarget()!!.setBackgroundColor(it.animatedValue as Int) }
                interpolator = FastOutSlowInInterpolator()
                if (onEnd != null) addListener(object :Animator.AnimatorListener{
                    override fun onAnimationStart(animator: Animator) {
                    }
                    override fun onAnimationEnd(animator: Animator) {
                        onEnd.invoke()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
            }.setDuration(duration).start()
    }

    /**
     * 进行颜色渲染
     *
     * @param fraction 进度0到1之间
     */
    fun evaluateBgColor(fraction: Float){
        // Blends from startColor toward bgColor, not toward endColor, so repeated calls never
        // compound: fraction 0 gives startColor and 1 gives bgColor.
        endColor = evaluator.evaluate(
            fraction,
            startColor,
            bgColor
        ).cast()
        getTarget()?.setBackgroundColor(endColor)
    }
}
