/*
 * Clips everything a FrameLayout draws for its children to a rectangle with rounded top corners
 * and square bottom corners. The corner radius comes from a dimension resource. The clip path is
 * rebuilt whenever the view's size changes and is reused on every draw.
 */
package com.solnevik.tomo.pages.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solnevik.tomo.R

class HouseTypeSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val cornerRadius = resources.getDimension(R.dimen.house_type_selector_corner_radius)
    val clipPath = Path()
    val bounds = RectF()

    override fun dispatchDraw(canvas: Canvas) {
        // Saving and then restoring to this count keeps the clip limited to the children's
        // drawing, so it does not leak into whatever the canvas draws next.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // Without reset, each size change would add another rounded rectangle to the old one, and
        // the clip would become their union. The radii array holds x,y pairs for top-left,
        // top-right, bottom-right and bottom-left.
        clipPath.reset()
        // Only the top corners are rounded
        clipPath.addRoundRect(
            bounds,
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f,
            ),
            Path.Direction.CW,
        )
    }
}
