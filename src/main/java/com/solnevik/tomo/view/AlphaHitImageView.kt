/*
 * Decides whether to take a touch from the alpha of the bitmap pixel under the finger. It maps the
 * touch from view coordinates back through the padding and the inverted imageMatrix. It then
 * scales from drawable size to bitmap pixels and reads that pixel's alpha.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that takes a touch only where its picture is not transparent, so a tap on the
 * empty part of a building reaches the view below it. A picture that is not a bitmap takes every
 * touch.
 */
class AlphaHitImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Kept as fields so no objects are allocated on each touch.
     */
    private val inverse = Matrix()
    private val point = FloatArray(2)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. Returning false there means this view gets none of the
        // gesture, and the touch goes to the views behind it.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !isOpaqueAt(event.x, event.y)) return false
        return super.onTouchEvent(event)
    }

    private fun isOpaqueAt(x: Float, y: Float): Boolean {
        val drawable = drawable as? BitmapDrawable ?: return true
        val bitmap = drawable.bitmap ?: return true
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return true
        // view point -> drawable point -> bitmap pixel
        point[0] = x - paddingLeft
        point[1] = y - paddingTop
        imageMatrix.invert(inverse)
        inverse.mapPoints(point)
        // Intrinsic size may be density-scaled, unlike the bitmap. For example, intrinsic width
        // 100 with a 200-pixel-wide bitmap maps drawable x 30 to pixel 60.
        val px = (point[0] * bitmap.width / drawable.intrinsicWidth).toInt()
        val py = (point[1] * bitmap.height / drawable.intrinsicHeight).toInt()
        // A touch outside the picture, such as in letterbox space, counts as transparent.
        if (px !in 0 until bitmap.width || py !in 0 until bitmap.height) return false
        // The top byte of the ARGB pixel is its alpha; any value other than zero takes the touch.
        return bitmap.getPixel(px, py) ushr 24 != 0
    }
}
