/*
 * Clips an image view's drawing to a rounded rectangle. The constructor reads one shared radius
 * and four per-corner overrides from XML and passes them to setCornerRadius. That method stores
 * them in the x/y pair layout that Path.addRoundRect expects, and onDraw rebuilds the clip path
 * from the current size on every draw.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solnevik.tomo.R

/**
 * ImageView clipped to a rounded rectangle. `corner_radius` sets all four corners; the
 * per-corner attributes (`left_top_corner_radius`, ...) override it for one corner.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val rect = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        val all = ta.getDimension(R.styleable.RoundImageView_corner_radius, 0f)
        setCornerRadius(
            ta.getDimension(R.styleable.RoundImageView_left_top_corner_radius, all),
            ta.getDimension(R.styleable.RoundImageView_right_top_corner_radius, all),
            ta.getDimension(R.styleable.RoundImageView_right_bottom_corner_radius, all),
            ta.getDimension(R.styleable.RoundImageView_left_bottom_corner_radius, all)
        )
        ta.recycle()
    }

    /** Corner radii in px, clockwise from the top-left corner. */
    fun setCornerRadius(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) {
        // Each corner takes two slots, x then y radius; e.g. corner_radius 8 with left_top 0 gives
        // 0,0,8,8,8,8,8,8.
        radii[0] = leftTop; radii[1] = leftTop
        radii[2] = rightTop; radii[3] = rightTop
        radii[4] = rightBottom; radii[5] = rightBottom
        radii[6] = leftBottom; radii[7] = leftBottom
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With every radius zero or below, no clip path is built and the image draws as usual.
        if (radii.all { it <= 0f }) {
            super.onDraw(canvas)
            return
        }
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        // Restoring to this save count removes the clip, so drawing on the canvas after onDraw is
        // not clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
