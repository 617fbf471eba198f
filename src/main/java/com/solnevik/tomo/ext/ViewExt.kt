package com.solnevik.tomo.ext

import android.view.View
import com.mc.fastkit.ext.setOnSingleClickListener

/**
 * Clicks within 500 ms are dropped. The vibration runs even when listener is null.
 */
fun View.singleClickWithVibrate(listener: ((View) -> Unit)?) {
    setOnSingleClickListener(500L) {
        context.addVibrate()
        listener?.invoke(it)
    }
}

/**
 * Shows the view by fading it in from transparent; [onEnd] runs when the fade ends.
 */
fun View.animateShow(onEnd: () -> Unit) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L).withEndAction { onEnd() }.start()
}

/** The bold title style of the other version's stroked titles. */
fun com.solnevik.tomo.view.StrokeTextView.applyTextStyle() {
    paint.isFakeBoldText = true
    invalidate()
}

/** The page background of [context]'s theme (its window background), or null if it has none. */
fun getPageBackground(context: android.content.Context): android.graphics.drawable.Drawable? {
    val value = android.util.TypedValue()
    if (!context.theme.resolveAttribute(android.R.attr.windowBackground, value, true)) return null
    return if (value.resourceId != 0) androidx.core.content.ContextCompat.getDrawable(context, value.resourceId)
    else android.graphics.drawable.ColorDrawable(value.data)
}

/** Slides the view down out of sight by its own height; then runs [onEnd]. */
fun View.animateOut(onEnd: () -> Unit) {
    animate().translationY(height.toFloat()).setDuration(300L).withEndAction { onEnd() }.start()
}

/** Slides the view from its current offset to the vertical offset [toY] in [duration] ms; [onEnd] runs at the end. */
fun View.animateIn(toY: Float = 0f, duration: Long = 400L, onEnd: () -> Unit = {}) {
    animate().translationY(toY).setDuration(duration).withEndAction { onEnd() }.start()
}

/**
 * Centres [view] over the point ([x], [y]) of this image's own pixels, as the image is drawn
 * (its image matrix); both views share a parent. Nothing happens while the image has no drawable.
 */
fun android.widget.ImageView.alignView(view: View, x: Float, y: Float) {
    if (drawable == null) return
    val point = floatArrayOf(x, y)
    imageMatrix.mapPoints(point)
    view.x = left + paddingLeft + point[0] - view.width / 2f
    view.y = top + paddingTop + point[1] - view.height / 2f
}
