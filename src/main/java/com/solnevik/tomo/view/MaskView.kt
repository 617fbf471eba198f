/*
 * Stores a target rect in screen coordinates and an optional snapshot bitmap. On each draw it
 * converts the rect to local coordinates and fills the view with the mask colour, leaving the rect
 * empty by an even-odd path. It then draws the bitmap into that hole. With no target, the whole
 * view is dimmed.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Full-screen guide overlay: dims everything except a rounded "hole" around a target rectangle.
 * The target is given in screen coordinates and mapped to this view's own coordinates when drawn.
 * With a bitmap, the bitmap (usually a snapshot of the target view) is drawn in the hole, so the
 * highlighted view stays visible even when the mask sits above it.
 */
class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MASK_COLOR }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val path = Path()
    private val localRect = RectF()
    /**
     * Reused for getLocationOnScreen, so drawing allocates nothing.
     */
    private val location = IntArray(2)

    private var targetRect: RectF? = null
    private var targetBitmap: Bitmap? = null
    private var cornerRadius = 0f

    /** Opens a hole over [rect] (screen coordinates) with corners of [radius] px. */
    fun setTargetRect(rect: RectF, radius: Float) {
        setTargetRect(null, rect, radius)
    }

    /** As [setTargetRect], also drawing [bitmap] scaled into the hole. */
    fun setTargetRect(bitmap: Bitmap?, rect: RectF, radius: Float) {
        targetBitmap = bitmap
        // Copied so a caller that later changes its rect does not move the hole.
        targetRect = RectF(rect)
        cornerRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val target = targetRect
        if (target == null) {
            canvas.drawColor(MASK_COLOR)
            return
        }
        // The conversion runs on every draw, so the hole stays over the target if this view moves.
        // For example, a target at (100, 300) with the view at (0, 80) becomes (100, 220).
        getLocationOnScreen(location)
        localRect.set(target)
        localRect.offset(-location[0].toFloat(), -location[1].toFloat())

        path.reset()
        // The full rect and the rounded rect overlap over the target. Even-odd filling leaves that
        // overlap unfilled, which makes the hole.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRoundRect(localRect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, maskPaint)

        // A recycled bitmap is skipped, since drawing one throws.
        targetBitmap?.takeUnless { it.isRecycled }?.let {
            // A null source rect scales the whole bitmap into the hole.
            canvas.drawBitmap(it, null, localRect, bitmapPaint)
        }
    }

    companion object {
        /** 70% black. */
        private val MASK_COLOR = Color.argb(178, 0, 0, 0)
    }
}
