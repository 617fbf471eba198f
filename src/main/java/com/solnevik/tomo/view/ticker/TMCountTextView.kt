/*
 * A text view that counts from one number to another over a set duration, formatting each animated
 * frame. Each new animateNumber call cancels the running animator and replaces it, and detaching
 * from the window cancels and drops it. Callers can hook endAnimation to learn when a run has
 * finished.
 */
package com.solnevik.tomo.view.ticker

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat
import kotlin.jvm.JvmOverloads

class TMCountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    /**
     * Called from onAnimationEnd; Android also delivers onAnimationEnd when a running animator is
     * cancelled, so this fires for runs cut short by a new call or by detaching.
     */
    var endAnimation: ((() -> Unit)?) = null

    private fun onAnimationUpdate(it: ValueAnimator) {
        val animatedValue = it.getAnimatedValue() as Float
        text = formatValue(animatedValue.toDouble())
    }

    /**
     * Both ends are converted to Float for ValueAnimator, and the decelerate interpolator makes
     * the count slow down as it approaches toValue.
     */
    fun animateNumber(
        fromValue: Double,
        toValue: Double,
        duration: Long = 1_000L
    ) {
        // 取消之前的动画
        animator?.cancel()

        // 创建新动画
        animator = ValueAnimator.ofFloat(fromValue.toFloat(), toValue.toFloat()).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()

            addUpdateListener(::onAnimationUpdate)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    endAnimation?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })

            start()

        }
    }

    private fun formatValue(value: Double): String {
        // Adds grouping and at most two decimals, with trailing zeros dropped: 1234.5 gives
        // "1,234.5" and 1000.0 gives "1,000".
        return DecimalFormat("#,##0.##").format(value)
    }

    override fun onDetachedFromWindow() {
        // Stops frame updates from reaching a view that is no longer attached.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
