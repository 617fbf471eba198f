/*
 * Collects spans on its own SpannableString and touches the view only in setup, so the calls can
 * be chained and the view receives one finished text.
 */
package com.mc.fastkit.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds spans over [text] by index range and puts the result on [textView] with [setup].
 * A range outside the text (for example a start of -1 from a failed indexOf) is skipped.
 */
class SpanUtils(private val textView: TextView, text: CharSequence) {

    private val spannable = SpannableString(text)
    private var hasClickable = false

    /** Colours the characters from [start] (inclusive) to [end] (exclusive). */
    fun foregroundColor(color: Int, start: Int, end: Int) = span(ForegroundColorSpan(color), start, end)

    /** Makes the range tappable; [setup] then gives the view a link movement method. */
    fun clickable(start: Int, end: Int, span: ClickableSpan): SpanUtils {
        // Recorded so that setup adds link movement only when a clickable span was requested.
        hasClickable = true
        return span(span, start, end)
    }

    /** Sets the spanned text on the view. */
    fun setup() {
        textView.text = spannable
        if (hasClickable) textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun span(what: Any, start: Int, end: Int): SpanUtils {
        // A span is kept only when 0 ≤ start < end ≤ length. On a 10-character text, (3, 7) is
        // applied, while (-1, 4), (5, 5) and (8, 12) are skipped.
        if (start in 0 until end && end <= spannable.length) {
            spannable.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
