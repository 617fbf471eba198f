// Stand-in for drake Spannable (com.drake.spannable), which is not served here: only the members this app calls.
package com.drake.spannable.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Colours the text (no underline), optionally sets [typeface], and runs [onClick] when tapped. */
class HighlightSpan @JvmOverloads constructor(
    val color: Int,
    val typeface: Typeface? = null,
    val onClick: ((View) -> Unit)? = null,
) : ClickableSpan() {

    /** Colour and click only. */
    constructor(color: Int, onClick: ((View) -> Unit)?) : this(color, null, onClick)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
        typeface?.let { ds.typeface = it }
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
