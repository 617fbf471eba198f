/*
 * Draws a full rounded track, then draws the same shape cut off at the progress fraction on top of
 * it. Every property setter redraws.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A rounded bar filled from the start to [progress] (0..1) in [progressColor] over [trackColor].
 */
class ColorProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var trackColor: Int = Color.parseColor("#F2F2F2")
        set(value) { field = value; invalidate() }

    var progressColor: Int = Color.parseColor("#D8BCE8")
        set(value) { field = value; invalidate() }

    /** The filled fraction, kept within 0..1. */
    var progress: Float = 0f
        set(value) { field = value.coerceIn(0f, 1f); invalidate() }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the height gives the bar fully round ends.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = trackColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        // At 0 only the track is drawn.
        if (progress > 0f) {
            // For example, width 200 with progress 0.25 fills from 0 to 50.
            rect.right = width * progress
            paint.color = progressColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
