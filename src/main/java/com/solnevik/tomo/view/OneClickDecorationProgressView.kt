/*
 * Draws a horizontal pill-shaped progress bar with a filled background, a left-anchored fill sized
 * by progress, and a border drawn on top. Setting progress or the fill color clamps or compares
 * the new value and redraws only when it changes. onMeasure asks for a fixed design size plus
 * padding. Accessibility reports the view as a ProgressBar with a 0 to 100 float range and a
 * formatted description.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.solnevik.tomo.R
import kotlin.jvm.JvmOverloads
import com.mc.fastkit.ext.dpi

internal class OneClickDecorationProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Ranges from 0 to MAX_PROGRESS; out-of-range values are clamped, and an unchanged value
     * returns early so no redraw is requested.
     */
    var progress = 0f
        set(value) {
            val coercedProgress = value.coerceIn(0f, MAX_PROGRESS)
            if (field == coercedProgress) return
            field = coercedProgress
            invalidate()
        }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_8F633E)
        style = Paint.Style.FILL
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_9E4F1C)
        style = Paint.Style.STROKE
        strokeWidth = 2.dpi.toFloat()
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_FFC61C)
        style = Paint.Style.FILL
    }

    private val bounds = RectF()
    private val progressRect = RectF()

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Half the stroke width is inset on every side so the centred border stroke stays inside
        // the padded area instead of being clipped at the view edge.
        val inset = borderPaint.strokeWidth / 2f
        bounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        // A view smaller than its padding plus the border inset yields an empty rect, and nothing
        // is drawn.
        if (bounds.isEmpty) return

        // A radius of half the height makes the ends fully semicircular.
        val radius = bounds.height() / 2f
        canvas.drawRoundRect(bounds, radius, radius, backgroundPaint)

        // The fill scales linearly with progress, e.g. bounds 200 px wide at progress 25 give a 50
        // px fill.
        val progressWidth = bounds.width() * progress / MAX_PROGRESS
        if (progressWidth > 0f) {
            val progressLeft = bounds.left
            progressRect.set(
                progressLeft,
                bounds.top,
                progressLeft + progressWidth,
                bounds.bottom,
            )
            // Taking the smaller side keeps a narrow fill rounded, e.g. a 10x28 fill gets radius 5
            // rather than 14.
            val progressRadius = minOf(progressRect.width(), progressRect.height()) / 2f
            canvas.drawRoundRect(progressRect, progressRadius, progressRadius, progressPaint)
        }

        // The border is drawn last so it sits over both the background and the fill.
        canvas.drawRoundRect(bounds, radius, radius, borderPaint)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Reporting the ProgressBar class name lets accessibility services treat this custom view
        // as a progress bar.
        info.className = ProgressBar::class.java.name
        info.rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(
            AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT,
            0f,
            MAX_PROGRESS,
            progress,
        )
        // The description gets the progress truncated to an integer, so 42.9 is announced as 42.
        info.contentDescription =
            context.getString(R.string.one_click_decoration_progress, progress.toInt())
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps the design size unless the parent's measure spec is exact or caps it
        // smaller.
        val desiredWidth = DESIGN_WIDTH_DP.dpi + paddingLeft + paddingRight
        val desiredHeight = DESIGN_HEIGHT_DP.dpi + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec),
        )
    }

    /**
     * Returns early when the color is unchanged so no redraw is requested.
     */
    fun setProgressColor(@ColorInt color: Int) {
        if (progressPaint.color == color) return
        progressPaint.color = color
        invalidate()
    }

    private companion object {
        const val MAX_PROGRESS = 100f
        const val DESIGN_WIDTH_DP = 234
        const val DESIGN_HEIGHT_DP = 28
    }
}
