/*
 * Outlines text by running TextView's own drawing twice per frame: first with the paint switched
 * to a stroke in strokeColor, then restored to fill and the original color list. The drawingStroke
 * flag blocks the invalidate and requestLayout calls that setTextColor makes in between.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.tomo.R

/**
 * TextView with an outline around its glyphs: the text is drawn once as a stroke in
 * [strokeColor] ([strokeWidth] px, attributes `yl_strokeColor` / `yl_strokeWidth`), then filled
 * in the normal text colour on top. A width of 0 draws plain text.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both setters redraw at once; a stroke width of 0 or less skips the outline pass entirely.
     */
    var strokeColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var drawingStroke = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeColor = ta.getColor(R.styleable.StrokeTextView_yl_strokeColor, strokeColor)
        strokeWidth = ta.getDimension(R.styleable.StrokeTextView_yl_strokeWidth, strokeWidth)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            // The whole color state list is saved, not one color, so setTextColor restores its
            // per-state colors after the stroke pass.
            val textColors = textColors
            val paint = paint
            drawingStroke = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeJoin = Paint.Join.ROUND
            setTextColor(strokeColor)
            super.onDraw(canvas)
            // The style is reset before the fill pass because the same paint draws the normal text
            // below.
            paint.style = Paint.Style.FILL
            setTextColor(textColors)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    /** setTextColor during the stroke pass must not trigger another layout/draw. */
    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }

    override fun requestLayout() {
        if (!drawingStroke) super.requestLayout()
    }
}
