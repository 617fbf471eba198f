/*
 * Animates a BlurView's blur radius, and in some modes its alpha and visibility, with at most one
 * ValueAnimator tracked at a time. animateBlur first cancels whatever is running through
 * stopAnimation, then passes to one of four private builders chosen by the mode constant. Each
 * builder stores its animator in currentAnimator before starting it, and listeners keep the
 * isAnimating flag current. Only stopAnimation or setBlurRadius stop a running animation, so call
 * setBlurRadius rather than setting the radius directly while animating.
 */
package com.solnevik.tomo.view.pet

import android.animation.ValueAnimator

import eightbitlab.com.blurview.BlurView

/**
 * BlurView 动画控制器
 * 提供多种模糊效果动画，实现"模糊萌宠"的从模糊到清晰变化
 */
class BlurViewAnimator(
    private val blurView: BlurView
) {

    /**
     * Each builder overwrites this reference, so animateBlur has to cancel the old animator first.
     * Otherwise the old one would keep driving the view with no way left to stop it.
     */
    private var currentAnimator: ValueAnimator? = null
    /**
     * Set by each animator's listeners. Reveal mode attaches no listener, so this stays false
     * while a reveal runs.
     */
    private var isAnimating = false

    companion object {
        // 动画模式
        const val MODE_CLEAR_TRANSITION = 0  // 清晰过渡动画（默认，快速变化）
        const val MODE_FADE_IN = 1           // 渐入清晰效果
        const val MODE_PULSE = 2             // 脉冲效果
        const val MODE_REVEAL = 3            // 揭示效果（强调转场）
    }

    /**
     * 开始模糊到清晰动画（默认清晰过渡）
     * @param fromRadius 起始模糊半径
     * @param toRadius 目标模糊半径
     * @param duration 动画时长（毫秒）
     * @param mode 动画模式
     */
    fun animateBlur(
        fromRadius: Float = 20f,
        toRadius: Float = 0.1f,
        duration: Long = 800,
        mode: Int = MODE_CLEAR_TRANSITION  // 默认使用清晰过渡
    ) {
        // 停止当前动画
        stopAnimation()

        // A mode value outside the four constants matches no branch. Nothing starts, but the
        // previous animation has already been stopped.
        when (mode) {
            MODE_CLEAR_TRANSITION -> animateClearTransition(fromRadius, toRadius, duration)
            MODE_FADE_IN -> animateFadeIn(fromRadius, toRadius, duration)
            MODE_PULSE -> animatePulse(fromRadius, toRadius, duration)
            MODE_REVEAL -> animateReveal(fromRadius, toRadius, duration)
        }
    }

    /**
     * 清晰过渡动画（快速从模糊到清晰，带弹性效果）
     */
    private fun animateClearTransition(fromRadius: Float, toRadius: Float, duration: Long) {
        // 使用 AccelerateDecelerateInterpolator 并添加过冲效果
        val animator = ValueAnimator.ofFloat(fromRadius, toRadius, toRadius * 1.5f, toRadius)
        // The keyframes overshoot past the target and settle back. With the defaults the radius
        // runs 20 → 0.1 → 0.15 → 0.1.
        animator.duration = duration
        animator.interpolator = android.view.animation.AccelerateDecelerateInterpolator()

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            blurView.setBlurRadius(value)
            // 同时控制透明度，模糊时稍微隐藏
            val progress = animation.animatedFraction
            // Alpha is written only in the first half, going from 0.3 to 1.0 (0.3 + 0.5 × 1.4).
            // After that it keeps its last written value, just under 1.
            if (progress < 0.5f) {
                blurView.alpha = 0.3f + progress * 1.4f
            }
        }

        animator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
                isAnimating = true
                // Visibility is forced on here, but the starting alpha of 0.3 only takes effect on
                // the first update frame.
                blurView.visibility = android.view.View.VISIBLE
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })

        currentAnimator = animator
        animator.start()
    }

    /**
     * 渐入清晰效果（从透明到清晰，模拟"模糊萌宠"）
     */
    private fun animateFadeIn(fromRadius: Float, toRadius: Float, duration: Long) {
        // 初始状态：完全透明且模糊
        blurView.alpha = 0f
        // Alpha is zeroed before starting so the view does not show at full opacity before the
        // first frame.
        blurView.visibility = android.view.View.VISIBLE

        val animator = ValueAnimator.ofFloat(fromRadius, toRadius)
        animator.duration = duration
        animator.interpolator = android.view.animation.DecelerateInterpolator()

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            blurView.setBlurRadius(value)
            // 透明度随模糊度一起变化
            val progress = animation.animatedFraction
            // Opacity follows the fraction. With the defaults, alpha goes 0 → 1 while the radius
            // goes 20 → 0.1.
            blurView.alpha = progress
        }

        animator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                isAnimating = false
                // Cancelling also ends the animator, so a stopped fade-in leaves alpha at 1 too.
                blurView.alpha = 1f
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })

        currentAnimator = animator
        animator.start()
    }

    /**
     * 脉冲效果（模糊度脉动变化）
     */
    private fun animatePulse(fromRadius: Float, toRadius: Float, duration: Long) {
        // The pulse goes from fromRadius down to toRadius and back again.
        val midRadius = toRadius

        val animator = ValueAnimator.ofFloat(fromRadius, midRadius, fromRadius)
        // One pass takes twice the requested time, 1600 ms at the default. Because it repeats
        // forever, only a cancel from this class ends it.
        animator.duration = duration * 2
        animator.interpolator = android.view.animation.AccelerateDecelerateInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            blurView.setBlurRadius(value)
        }

        animator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })

        currentAnimator = animator
        animator.start()
    }

    /**
     * 揭示效果（快速揭示，如幕布拉开）
     */
    private fun animateReveal(fromRadius: Float, toRadius: Float, duration: Long) {
        // 使用两段式动画：先稍微模糊后立即清晰
        val animator = ValueAnimator.ofFloat(toRadius, (fromRadius + toRadius) / 2, toRadius)
        // The radius starts and ends at toRadius and peaks at the midpoint of both values, 10.05
        // with the defaults.
        animator.duration = duration
        animator.interpolator = android.view.animation.PathInterpolator(0.4f, 0f, 0.2f, 1f)

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            blurView.setBlurRadius(value)
        }

        // No listener is attached here, so isAnimating is never set and alpha and visibility are
        // left unchanged.
        currentAnimator = animator
        animator.start()
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        // Cancelling a running animator fires its cancel callback and then its end callback, which
        // reset the flag.
        currentAnimator?.cancel()
        currentAnimator = null
        // Cleared explicitly because a reveal animator has no listener to do it.
        isAnimating = false
    }

    /**
     * 是否正在播放动画
     */
    fun isAnimating(): Boolean = isAnimating

    /**
     * 设置静态模糊度（无动画）
     */
    fun setBlurRadius(radius: Float) {
        // Stopping first keeps a running animator from overwriting this radius on its next frame.
        stopAnimation()
        blurView.setBlurRadius(radius)
    }
}
