/*
 * Sizes an empty view to the status bar. The height starts from the context's status bar height
 * and is replaced by the top status bar inset whenever the window delivers a different positive
 * value, which triggers a new layout.
 */
package com.mc.fastkit.view.host

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.mc.fastkit.ext.statusBarHeight

/**
 * Placeholder as high as the status bar, put at the top of layouts drawn behind the status bar.
 * The height follows the window insets once they arrive and the status bar resource height before
 * that; the width follows the layout params.
 */
open class StatusBarHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /*当前占位高度*/
    var statusBarHeight: Int = context.statusBarHeight
        private set

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // A zero inset keeps the previous height, and an unchanged value skips the relayout.
            if (top > 0 && top != statusBarHeight) {
                statusBarHeight = top
                requestLayout()
            }
            // The insets are returned unchanged.
            insets
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The height ignores heightMeasureSpec, so parent constraints never change it.
        setMeasuredDimension(width, statusBarHeight)
    }
}
