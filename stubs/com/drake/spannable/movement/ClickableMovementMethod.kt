// Stand-in for drake Spannable (com.drake.spannable), which is not served here: only the members this app calls.
package com.drake.spannable.movement

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Makes ClickableSpans in a TextView clickable without selecting text; touches outside a span
 * are left to the view itself.
 */
open class ClickableMovementMethod : LinkMovementMethod() {

    companion object {
        private val INSTANCE by lazy { ClickableMovementMethod() }

        /** A shared instance. */
        @JvmStatic
        fun getInstance(): ClickableMovementMethod = INSTANCE
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false
        val layout = widget.layout ?: return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        if (action == MotionEvent.ACTION_UP) span.onClick(widget)
        Selection.removeSelection(buffer)
        return true
    }
}
