/*
 * Draws one bitmap through a uniform scale plus translation taken from a RoomShellTransform, and
 * stays INVISIBLE, keeping its layout space, until both bitmap and transform are set. Each setter
 * updates visibility and redraws only when its value actually changed.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import com.solnevik.tomo.model.RoomShellTransform

class RoomShellLayerView(context: Context) : View(context) {

    private val matrix = Matrix()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    private var bitmap: Bitmap? = null
    private var transform: RoomShellTransform? = null

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        isClickable = false
        isFocusable = false
    }

    fun reset() {
        clear()
    }

    fun setBitmap(value: Bitmap?) {
        // Reference check, so setting the same Bitmap instance again causes no redraw.
        if (bitmap === value) return
        bitmap = value
        updateVisibility()
        invalidate()
    }

    fun setTransform(value: RoomShellTransform?) {
        if (transform == value) return
        transform = value
        updateVisibility()
        invalidate()
    }

    fun clear() {
        if (bitmap == null && transform == null) return
        bitmap = null
        transform = null
        visibility = INVISIBLE
        invalidate()
    }

    private fun updateVisibility() {
        visibility = if (bitmap == null || transform == null) INVISIBLE else VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = bitmap ?: return
        val shellTransform = transform ?: return
        // Row-major 3x3: a bitmap point (x, y) lands at (scale·x + translateX, scale·y +
        // translateY); with scale 0.5 and translateX 10, x = 100 lands at 60.
        val values = floatArrayOf(
            shellTransform.scale, 0f, shellTransform.translateX,
            0f, shellTransform.scale, shellTransform.translateY,
            0f, 0f, 1f
        )
        matrix.setValues(values)
        canvas.drawBitmap(bmp, matrix, paint)
    }
}
