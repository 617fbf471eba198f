/*
 * Animates a TextView's text change by clearing it and then revealing the new text from left to
 * right. captureValues stores the text as a String for both scenes, and createAnimator builds an
 * animator only for a TextView whose text differs between them. TypewriterAnimator wraps a
 * ValueAnimator running from 0 to 1, maps each progress value to a prefix length and sets that
 * prefix as the text. It passes the inner animator's start, end and cancel events to its own
 * listeners, so the transition framework tracks the wrapper and not the inner animator.
 */
package com.solnevik.tomo.interplayScene.transition

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Transition
import androidx.transition.TransitionValues

class TypewriterTransition : Transition {
    constructor() : super()
    
    // XML 资源需要这个构造函数
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    companion object {
        // Key under which the text is stored in TransitionValues.values; the prefix keeps it apart
        // from keys that other transitions store.
        private const val TEXT_KEY = "typewriter:text"
    }
    
    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }
    
    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }
    
    /**
     * For views that are not TextViews nothing is stored, and createAnimator then returns null at
     * the cast.
     */
    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        if (view is TextView) {
            transitionValues.values[TEXT_KEY] = view.text.toString()
        }
    }
    
    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (startValues == null || endValues == null) return null
        
        val startView = startValues.view
        val endView = endValues.view
        // Only a text change inside the same view is animated; a view that is swapped for another
        // view gets no animator.
        if (startView != endView) return null
        
        val textView = startView as? TextView ?: return null
        // A missing value reads as an empty string.
        val startText = startValues.values[TEXT_KEY] as? String ?: ""
        val endText = endValues.values[TEXT_KEY] as? String ?: ""
        
        if (startText == endText) return null
        
        return TypewriterAnimator(textView, endText)
    }
    
    private class TypewriterAnimator(
        private val textView: TextView,
        private val targetText: String
    ) : Animator() {
        
        /**
         * Created anew in each start(), so before the first start it is null and the getters fall
         * back to their defaults.
         */
        private var animator: ValueAnimator? = null
        private val listeners = mutableListOf<AnimatorListener>()
        private var running = false
        /**
         * Prefix length last written; updateText compares against it so frames that add no
         * character skip setText.
         */
        private var lastLength = 0
        
        override fun start() {
            // A second start() while running is ignored, so only one inner animator drives the
            // text.
            if (running) return
            running = true
            
            // Clears the text first, so the reveal always starts from nothing, whatever the old
            // text was.
            textView.text = ""
            lastLength = 0
            
            // 50 ms per character, clamped: 20 chars give 1000 ms, 5 chars give 250 raised to 500,
            // 100 chars give 5000 capped at 3000.
            val duration = (targetText.length * 50L).coerceIn(500, 3000)
            
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    updateText(progress)
                }
                // Forwards the inner animator's events to the listeners registered on this animator
                addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        this@TypewriterAnimator.listeners.forEach { it.onAnimationStart(this@TypewriterAnimator) }
                    }
                    
                    override fun onAnimationEnd(animation: Animator) {
                        // Writes the full text, because the last update frame can stop one
                        // character short after the toInt truncation.
                        textView.text = targetText
                        running = false
                        this@TypewriterAnimator.listeners.forEach { it.onAnimationEnd(this@TypewriterAnimator) }
                    }
                    
                    override fun onAnimationCancel(animation: Animator) {
                        running = false
                        this@TypewriterAnimator.listeners.forEach { it.onAnimationCancel(this@TypewriterAnimator) }
                    }
                    
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        }
        
        private fun updateText(progress: Float) {
            // Truncates the product, e.g. length 10 at progress 0.37 gives 3 characters and
            // progress 1.0 gives all 10.
            val charIndex = (progress * targetText.length).toInt()
            if (charIndex == lastLength) return
            
            lastLength = charIndex
            // Caps the prefix at the text length.
            textView.text = targetText.substring(0, charIndex.coerceAtMost(targetText.length))
        }
        
        override fun cancel() {
            animator?.cancel()
            running = false
        }
        
        /**
         * Ending the inner animator fires onAnimationEnd, which already sets the full text; the
         * text is then set again here.
         */
        override fun end() {
            animator?.end()
            textView.text = targetText
            running = false
        }
        
        override fun getDuration(): Long = animator?.duration ?: 0L
        /**
         * Before start() the inner animator is null and the value is not kept, because start()
         * computes the duration from the text length.
         */
        override fun setDuration(duration: Long): Animator {
            animator?.duration = duration
            return this
        }
        
        override fun getStartDelay(): Long = 0L
        override fun setStartDelay(startDelay: Long) {
            TODO("Not yet implemented")
        }
        override fun setInterpolator(interpolator: TimeInterpolator?) {
            TODO("Not yet implemented")
        }
        override fun isRunning(): Boolean = running
        /**
         * Reports the same flag as isRunning, which is set in start() and cleared on end or
         * cancel.
         */
        override fun isStarted(): Boolean = running
        
        override fun addListener(listener: AnimatorListener) {
            listeners.add(listener)
        }
        
        override fun removeListener(listener: AnimatorListener) {
            listeners.remove(listener)
        }
        
        override fun removeAllListeners() {
            listeners.clear()
        }
        
        /**
         * Pause and resume act on the inner animator and do nothing before start().
         */
        override fun pause() {
            animator?.pause()
        }
        
        override fun resume() {
            animator?.resume()
        }
    }
}
