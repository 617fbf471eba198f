/*
 * Draws a rounded progress track with a fill and stroke, and a gradient bar inside it inset from
 * the track edge. onSizeChanged computes every rect, radius and the gradient shader, and onDraw
 * only reads them, so drawing depends on a size having been assigned first. progress is clamped
 * against the current max, so max should be set before progress when both change. The bar's width
 * is progress divided by max, times the inner width.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2px

internal class PetCleanProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val trackFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#8C6040")
    }

    private val trackStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f.dp
        color = Color.parseColor("#824F2A")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val trackRect = RectF()
    private val insetRect = RectF()
    private val progressRect = RectF()

    /**
     * Clamped to 0..max using max at the moment of assignment; changing max later does not
     * re-clamp a stored progress.
     */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }
    var max = 100
        set(value) {
            // A zero or negative max falls back to 100, which keeps the division in onDraw away
            // from zero.
            field = if (value <= 0) 100 else value
            invalidate()
        }

    private var trackRadius = 0f
    private var progressRadius = 0f
    private var inset = 0f

    private val gradientColors = intArrayOf(
        Color.parseColor("#FFCE1E"),
        Color.parseColor("#FFAB1B"),
        Color.parseColor("#FF7438"),
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val strokeInset = trackStrokePaint.strokeWidth / 2f
        inset = 2f.dp
        // The track is inset by half the stroke width so the border stroke is not clipped at the
        // view edges.
        trackRect.set(strokeInset, strokeInset, w - strokeInset, h - strokeInset)
        trackRadius = trackRect.height() / 2f
        // The bar area sits a further 2f.dp inside the track, leaving a visible gap between bar
        // and border.
        insetRect.set(
            trackRect.left + inset,
            trackRect.top + inset,
            trackRect.right - inset,
            trackRect.bottom - inset,
        )
        progressRadius = insetRect.height() / 2f
        // The gradient spans the full inner width, so a partial bar shows only the start of the
        // color run.
        updateGradientShader(insetRect.width())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackFillPaint)
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackStrokePaint)

        // With no progress only the empty track is drawn.
        if (progress <= 0 || max <= 0) return

        // For example, an inner width of 200 px at progress 30 of max 100 gives a 60 px bar.
        val progressWidth = insetRect.width() * (progress.toFloat() / max)
        val left = insetRect.left
        progressRect.set(left, insetRect.top, left + progressWidth, insetRect.bottom)
        // Narrow bars shrink the horizontal corner radius so the ends stay rounded.
        val currentProgressRadius =
            if (progressWidth >= progressRect.height()) progressRadius else progressWidth / 2f
        // The x radius shrinks while the y radius stays full, e.g. an 8 px wide, 20 px tall bar
        // gets rx 4 and ry 10.
        canvas.drawRoundRect(progressRect, currentProgressRadius, progressRadius, progressPaint)
    }

    private fun updateGradientShader(width: Float) {
        // A zero or negative width skips shader creation and leaves any earlier shader on the
        // paint.
        if (width <= 0f) return
        // The three colors sit at the start, the middle and the end of the width.
        progressPaint.shader = LinearGradient(
            0f,
            0f,
            width,
            0f,
            gradientColors,
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP,
        )
    }
}
