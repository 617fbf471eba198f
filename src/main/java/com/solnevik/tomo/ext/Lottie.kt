/*
 * Extensions on LottieAnimationView that turn its Animator callbacks into Kotlin lambdas and load,
 * show and play animations. Each listener helper adds a new listener and returns the same view, so
 * calls can be chained, but calling a helper twice keeps both lambdas. Among the listeners added
 * here, only the one from playLottie removes itself. setLottieAsset loads and optionally starts an
 * asset, and playMarker hides or shows a layer by fixing its opacity.
 */
package com.solnevik.tomo.ext

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/**
 * One listener forwards all four animator events to the matching lambdas; any lambda left out
 * defaults to a no-op.
 */
fun LottieAnimationView.addListener(
    onCancel: () -> Unit = {},
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    onAnimationRepeat: () -> Unit = {}
): LottieAnimationView {
    addAnimatorListener(object : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            onStart()
        }
        override fun onAnimationEnd(animation: Animator) {
            onComplete()
        }

        override fun onAnimationCancel(animation: Animator) {
            onCancel()
        }
        override fun onAnimationRepeat(animation: Animator) {
            onAnimationRepeat()
        }

    })
    // Returning the receiver lets further helpers be chained on the same view.
    return this
}

/**
 * @param onPlay 播放回调
 */
fun LottieAnimationView.onStart(onPlay: () -> Unit = {}): LottieAnimationView {

    // Only the start event is forwarded; the other three callbacks stay empty.
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            onPlay()
        }
    })
    return this
}

/**
 * Forwards only the end event to onComplete.
 */
fun LottieAnimationView.doOnComplete(onComplete: () -> Unit = {}): LottieAnimationView {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            onComplete()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

    })

    return this
}
/**
 * 动画播放 关闭函数
 */
fun LottieAnimationView.onCancel(onStop: () -> Unit = {}): LottieAnimationView {
    // Only a cancel reaches onStop; a normal finish does not.
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            onStop()
        }

        override fun onAnimationStart(animation: Animator) {

        }
    })

    return this
}

/**
 * 动画执行 一次循环回调函数
 */
fun LottieAnimationView.onAnimationRepeat(onLoop: () -> Unit = {}): LottieAnimationView {
    // Runs onLoop once for each repeat of a looping animation, not for the first play.
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            onLoop()
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
    return this
}

/** Loads the animation [asset] from assets; plays it at once when [autoPlay]. */
fun LottieAnimationView.setLottieAsset(asset: String, autoPlay: Boolean) {
    // The string overload of setAnimation takes a file name from the assets folder.
    setAnimation(asset)
    if (autoPlay) playAnimation()
}

/** Shows ([visible]) or hides the animation's layer named [layerName], through the layer's opacity. */
fun LottieAnimationView.playMarker(layerName: String, visible: Boolean) {
    // Lottie's TRANSFORM_OPACITY runs from 0 to 100, so 100 draws the layer fully and 0 hides it.
    addValueCallback(
        com.airbnb.lottie.model.KeyPath(layerName),
        com.airbnb.lottie.LottieProperty.TRANSFORM_OPACITY,
        com.airbnb.lottie.value.LottieValueCallback(if (visible) 100 else 0)
    )
}

/** Plays the view's animation once, then runs [onEnd] (at once when the view has no animation). */
fun LottieAnimationView.playLottie(onEnd: () -> Unit) {
    // Without a composition no end event would ever come, so onEnd runs here rather than never.
    if (composition == null) return onEnd()
    addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Removing itself keeps a later playback of this view from running onEnd again.
            removeAnimatorListener(this)
            onEnd()
        }
    })
    // The listener is attached before playing, so the end event cannot be missed.
    playAnimation()
}
