/*
 * Centres a single text view inside a frame and shows the balance text set by the caller.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import android.widget.FrameLayout

/**
 * The coin balance badge of the shop's and the house type screen's top bars: one line of text
 * with the coins the user holds.
 */
class CoinBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can style the text directly.
     */
    val textView = AppCompatTextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows [text] as the balance. */
    fun setCoinText(text: CharSequence) {
        textView.text = text
    }
}
