/*
 * Shows text where an inclusive index range is revealed one character at a time, with the
 * unrevealed part drawn transparent, and the reveal loops forever. Start and end indices,
 * intervals and autoStart come from XML or from startTyping. A single Runnable posted on the view
 * drives each step. running records that the animation is wanted, while ticking records that the
 * ticker is live. Attach, detach and window visibility changes cancel or restart the ticker from
 * those flags.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.tomo.R
import kotlin.jvm.JvmOverloads

class RangeAnimatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Kept apart from the displayed text, because the displayed text is replaced with spanned
     * copies while animating.
     */
    private var text: String = ""
    /**
     * The start and end indices are inclusive; UNSET_INDEX (-1) on either side disables the
     * animation.
     */
    private var startIndex = -1
    private var endIndex = -1
    private var charInterval = DEFAULT_CHAR_INTERVAL_MS
    private var replayInterval = charInterval
    private var autoStart = true
    /**
     * Counts the range characters currently revealed, from 1 up to the range length.
     */
    private var currentIndex = 1
    /**
     * Stays true while detached or hidden, so the animation restarts when the view becomes visible
     * again.
     */
    private var running = false
    /**
     * Guards the ticker, so a run that is already queued does nothing once ticking is cleared.
     */
    private var ticking = false
    private var attached = false

    private val ticker = object : Runnable {
        override fun run() {
            if (!ticking) return

            val rangeLength = getRangeLength()
            if (rangeLength <= 0) {
                // A range that has become empty ends the animation and shows the plain text.
                stopAnimation(resetText = true)
                return
            }

            // With a range of 3, the reveal goes 1, 2, 3 at charInterval; after the full range it
            // waits replayInterval, resets to 1 and continues at charInterval.
            if (currentIndex < rangeLength) {
                currentIndex++
                renderText()
                val nextDelay = if (currentIndex == rangeLength) replayInterval else charInterval
                postDelayed(this, nextDelay)
            } else {
                currentIndex = 1
                renderText()
                postDelayed(this, charInterval)
            }
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RangeAnimatedTextView,
            0,
            0,
        )

        // hasValue keeps a missing attribute as UNSET_INDEX rather than a default index.
        startIndex = if (typedArray.hasValue(R.styleable.RangeAnimatedTextView_rav_startIndex)) {
            typedArray.getInt(R.styleable.RangeAnimatedTextView_rav_startIndex, UNSET_INDEX)
        } else {
            UNSET_INDEX
        }

        endIndex = if (typedArray.hasValue(R.styleable.RangeAnimatedTextView_rav_endIndex)) {
            typedArray.getInt(R.styleable.RangeAnimatedTextView_rav_endIndex, UNSET_INDEX)
        } else {
            UNSET_INDEX
        }

        // Intervals are floored at MIN_INTERVAL_MS so a zero or negative value cannot post
        // back-to-back callbacks.
        charInterval = typedArray
            .getInt(R.styleable.RangeAnimatedTextView_rav_charInterval, DEFAULT_CHAR_INTERVAL_MS.toInt())
            .toLong()
            .coerceAtLeast(MIN_INTERVAL_MS)

        // Without its own attribute the replay pause equals the per-character interval.
        replayInterval = if (typedArray.hasValue(R.styleable.RangeAnimatedTextView_rav_replayInterval)) {
            typedArray
                .getInt(
                    R.styleable.RangeAnimatedTextView_rav_replayInterval,
                    charInterval.toInt(),
                )
                .toLong()
                .coerceAtLeast(MIN_INTERVAL_MS)
        } else {
            charInterval
        }

        autoStart = typedArray.getBoolean(R.styleable.RangeAnimatedTextView_rav_autoStart, true)
        typedArray.recycle()
        // Captures the XML text so the range applies to it without a call to startTyping.
        text = getText()?.toString().orEmpty()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // Re-reads the displayed text in case it was only set after construction.
        if (text.isEmpty()) {
            text = getText()?.toString().orEmpty()
        }
        if (isShown && (autoStart || running)) {
            beginAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        attached = false
        // Only the ticker is cancelled here; running is kept so the next attach can resume.
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any other visibility, or a hidden ancestor, pauses the ticker.
        if (visibility == VISIBLE && isShown && (autoStart || running)) {
            beginAnimation()
        } else {
            cancelAnimation()
        }
    }

    fun startTyping(
        text: String,
        startIndex: Int,
        endIndex: Int,
        charInterval: Long = DEFAULT_CHAR_INTERVAL_MS,
        replayInterval: Long = charInterval,
    ) {
        this.text = text
        this.startIndex = startIndex
        this.endIndex = endIndex
        this.charInterval = charInterval.coerceAtLeast(MIN_INTERVAL_MS)
        this.replayInterval = replayInterval.coerceAtLeast(MIN_INTERVAL_MS)
        this.currentIndex = 1

        // Restarts immediately if already ticking or allowed to autostart on an attached view;
        // otherwise the new text is shown plainly until a later start.
        if (ticking || (autoStart && attached)) {
            beginAnimation()
        } else {
            setText(this.text)
        }
    }

    /** Starts the animation on the text and range declared in XML. */
    fun startLoading() = beginAnimation()

    /**
     * Clearing running means a later attach or visibility change resumes only when autoStart is
     * set.
     */
    fun stopAnimation(resetText: Boolean = true) {
        running = false
        ticking = false
        removeCallbacks(ticker)
        if (resetText) {
            setText(text)
        }
    }

    private fun beginAnimation() {
        running = true
        // Removing pending callbacks first prevents two ticker chains from running at once.
        removeCallbacks(ticker)

        val rangeLength = getRangeLength()
        // Empty text or an empty range shows the plain text and leaves every flag cleared.
        if (text.isEmpty() || rangeLength <= 0) {
            running = false
            ticking = false
            setText(text)
            return
        }

        currentIndex = 1
        renderText()

        // Off screen the first frame is rendered but ticking waits for attach or visibility to
        // begin.
        if (attached && isShown) {
            ticking = true
            postDelayed(ticker, charInterval)
        } else {
            ticking = false
        }
    }

    private fun cancelAnimation() {
        ticking = false
        removeCallbacks(ticker)
    }

    /**
     * Indices are clamped into the text before measuring, e.g. text of length 10 with start 7 and
     * end 20 gives 7..9, a length of 3.
     */
    private fun getRangeLength(): Int {
        if (text.isEmpty() || startIndex == UNSET_INDEX || endIndex == UNSET_INDEX) return 0
        val actualStart = startIndex.coerceIn(0, text.lastIndex)
        val actualEnd = endIndex.coerceIn(0, text.lastIndex)
        if (actualStart > actualEnd) return 0
        return actualEnd - actualStart + 1
    }

    private fun renderText() {
        if (text.isEmpty() || startIndex == UNSET_INDEX || endIndex == UNSET_INDEX) {
            setText(text)
            return
        }

        val actualStart = startIndex.coerceIn(0, text.lastIndex)
        val actualEnd = endIndex.coerceIn(0, text.lastIndex)
        if (actualStart > actualEnd) {
            setText(text)
            return
        }

        // Start 7 with currentIndex 1 gives revealEnd 8, hiding indices 8..9; at currentIndex 3
        // revealEnd reaches 10, past the end, so the full text is shown.
        val revealEnd = (actualStart + currentIndex).coerceAtMost(actualEnd + 1)
        if (revealEnd > actualEnd) {
            setText(text)
            return
        }

        // Characters of the range not yet revealed are drawn transparent.
        val spannable = SpannableString(text)
        // Transparent characters still take their space, so the text layout does not reflow as
        // characters appear.
        spannable.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT),
            revealEnd,
            actualEnd + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        setText(spannable)
    }

    private companion object {
        const val UNSET_INDEX = -1
        const val DEFAULT_CHAR_INTERVAL_MS = 500L
        /**
         * Intervals below this floor are raised to it.
         */
        const val MIN_INTERVAL_MS = 16L
    }
}
