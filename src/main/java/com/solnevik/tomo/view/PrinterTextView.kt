/*
 * Reveals a text character by character. printText stores the full text and resets the counter,
 * then the posted typer runnable advances the counter every CHAR_DELAY ms until the end. skip and
 * clear cut this loop short. render alone builds the shown text from fullText, typed and
 * autoHeightMode, so every state change is followed by a call to it. Pending steps are removed
 * before new state is set, so two loops never run at once.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that types its text out one character at a time, like a printer, and tells
 * [writerEndListener] when the last character is out.
 */
class PrinterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** How the view takes its height while the text is typed. */
    enum class AutoHeightMode {
        /** The height its layout (the parent) gives it; only the typed part is laid out. */
        PARENT,

        /** The height of the whole text from the first character on; the untyped rest is invisible. */
        MAX_HEIGHT
    }

    var autoHeightMode = AutoHeightMode.PARENT
        /**
         * The explicit name avoids a JVM clash with setAutoHeightMode; changing the mode
         * re-renders at once, even mid-typing.
         */
        @JvmName("autoHeightMode") set(value) {
            field = value
            render()
        }

    /** Runs when the whole text is typed (or skipped to its end). */
    var writerEndListener: (() -> Unit)? = null
        @JvmName("writerEndListener") set

    private var fullText: CharSequence = ""
    private var typed = 0

    private val typer = object : Runnable {
        override fun run() {
            // Example: for "Hi" the first run after 40 ms shows "H" and posts again; the second
            // shows "Hi", finds typed equal to the length and calls the listener once.
            typed++
            render()
            if (typed < fullText.length) postDelayed(this, CHAR_DELAY) else writerEndListener?.invoke()
        }
    }

    fun setAutoHeightMode(mode: AutoHeightMode) {
        autoHeightMode = mode
    }

    fun setWriterEndListener(listener: () -> Unit) {
        writerEndListener = listener
    }

    /** Starts typing [text] from its first character; an empty text just clears the view. */
    fun printText(text: CharSequence) {
        removeCallbacks(typer)
        fullText = text
        typed = 0
        render()
        if (text.isNotEmpty()) postDelayed(typer, CHAR_DELAY)
    }

    /** Shows the rest of the text at once and ends the typing. */
    fun skip() {
        if (typed >= fullText.length) return
        removeCallbacks(typer)
        typed = fullText.length
        render()
        writerEndListener?.invoke()
    }

    /** Stops typing and empties the view. */
    fun clear() {
        removeCallbacks(typer)
        fullText = ""
        typed = 0
        render()
    }

    private fun render() {
        text = if (autoHeightMode == AutoHeightMode.MAX_HEIGHT) {
            SpannableString(fullText).apply {
                // With fullText "Hello" and typed 2, "llo" keeps its place but is transparent, so
                // the wrapped height never changes while typing.
                if (typed < length) setSpan(ForegroundColorSpan(Color.TRANSPARENT), typed, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            fullText.subSequence(0, typed)
        }
    }

    override fun onDetachedFromWindow() {
        // Pending steps are dropped when the view leaves the window; typing does not resume on
        // reattach and the end listener is not called.
        removeCallbacks(typer)
        super.onDetachedFromWindow()
    }

    private companion object {
        /** Milliseconds between two typed characters. */
        const val CHAR_DELAY = 40L
    }
}
