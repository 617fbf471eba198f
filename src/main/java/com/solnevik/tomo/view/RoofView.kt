/*
 * Shows a bitmap stretched over the 2D box that a 3D roof block covers once projected, and sizes
 * itself to that box. setRoof stores the block and recomputes bounds, and onMeasure recomputes
 * them again before sizing the view. onLayout stretches the child ImageView over the whole view
 * and refits the bitmap matrix only when the size changed or an image was just set. onDraw traces
 * the projected base outline, scaled by viewScale and shifted by the offset.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.solnevik.tomo.model.Vector3

class RoofView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val SQRT_HALF_X = 0.70710677f
        private const val SQRT_HALF_Y = 0.70710677f

        private val DEFAULT_ROOM_SCALE = RoomView.defaultScale()

        /**
         * Uses the same 3D-to-2D mapping as RoomView, so roof corners and room share one
         * coordinate space.
         */
        private fun project(point: Vector3): PointF {
            return RoomView.transform3DTo2D(point)
        }
    }

    private val fillPaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }

    private val path = Path()

    /**
     * MATRIX scale type makes the ImageView use the matrix set in updateImageMatrix as-is instead
     * of applying its own fitting.
     */
    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.MATRIX
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private var bitmap: Bitmap? = null
    private var imageAlpha = 1f

    private var position = Vector3(-3f, -3f, 10.1f)
    private var roofWidth = 6f + 13f
    private var roofHeight = 1f
    private var roofDepth = 14f + 3.7f

    /**
     * Unscaled projected extent of the roof block, rewritten by each setRoof call and each measure
     * pass.
     */
    val bounds = RectF()
    private val imageMatrix = Matrix()
    private val sourceRect = RectF()
    private val targetRect = RectF()

    /**
     * Multiplies both the measured size and the drawn outline; the equality guard skips redundant
     * layout passes.
     */
    var viewScale: Float = 1f
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    /**
     * -1 never matches a real size, so it forces the next onLayout to refit the image matrix;
     * setImage and clearImage reset these fields to it for that reason.
     */
    private var lastWidth = -1
    private var lastHeight = -1

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
        isFocusable = false
        addView(imageView)
    }

    /**
     * Hides the child when bitmap is null; resetting the cached size makes the next layout refit
     * the matrix to the new bitmap's dimensions.
     */
    fun setImage(bitmap: Bitmap?, alpha: Float = 1f) {
        this.bitmap = bitmap
        imageAlpha = alpha
        lastWidth = -1
        lastHeight = -1
        imageView.setImageBitmap(bitmap)
        imageView.alpha = alpha
        imageView.visibility = if (bitmap == null) View.GONE else View.VISIBLE
        requestLayout()
        invalidate()
    }

    fun clearImage() {
        imageView.setImageDrawable(null)
        imageView.visibility = View.GONE
        bitmap = null
        lastWidth = -1
        lastHeight = -1
    }

    fun setRoof(position: Vector3, width: Float, height: Float, depth: Float) {
        this.position = position
        roofWidth = width
        roofHeight = height
        roofDepth = depth
        updateBounds()
        requestLayout()
        invalidate()
    }

    fun setOffset(x: Float, y: Float) {
        if (offsetX == x && offsetY == y) return
        offsetX = x
        offsetY = y
        invalidate()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        // isLayoutRequested also triggers a refit when the child asked for layout even though this
        // view's size did not change.
        val shouldUpdate = width != lastWidth || height != lastHeight || imageView.isLayoutRequested
        imageView.layout(0, 0, width, height)
        if (shouldUpdate) {
            updateImageMatrix(width, height)
            lastWidth = width
            lastHeight = height
        }
    }

    private fun updateImageMatrix(width: Int, height: Int) {
        val bmp = bitmap
        if (bmp != null) {
            sourceRect.set(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
            targetRect.set(0f, 0f, width.toFloat(), height.toFloat())
            // FILL scales each axis on its own, so aspect ratio is not kept: a 200x100 bitmap in a
            // 400x400 view gets x scaled by 2 and y by 4.
            imageMatrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL)
            imageView.imageMatrix = imageMatrix
        }
    }

    /**
     * Corners span x and z centred on position and y from position.y up by roofHeight; bounds
     * becomes the smallest axis-aligned rectangle holding all eight projected corners.
     */
    private fun updateBounds() {
        val halfWidth = roofWidth / 2f
        val halfDepth = roofDepth / 2f
        val rawPoints = listOf(
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, roofHeight, -halfDepth),
            Vector3(halfWidth, roofHeight, -halfDepth),
            Vector3(halfWidth, roofHeight, halfDepth),
            Vector3(-halfWidth, roofHeight, halfDepth)
        )

        val points = rawPoints.map { v ->
            project(position + v)
        }

        val minX = points.minOf { it.x }
        val minY = points.minOf { it.y }
        val maxX = points.maxOf { it.x }
        val maxY = points.maxOf { it.y }

        bounds.set(minX, minY, maxX, maxY)
    }

    /**
     * Only the y = 0 face is outlined: the four base corners are projected in order and closed
     * into one quad, and the shared path is reset first so earlier outlines do not accumulate.
     */
    private fun drawFootprint(canvas: Canvas) {
        val halfWidth = roofWidth / 2f
        val halfDepth = roofDepth / 2f
        val footprint = arrayOf(
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, halfDepth)
        )

        val projected = footprint.map { project(position + it) }
        path.reset()
        path.moveTo(projected[0].x, projected[0].y)
        for (i in 1 until projected.size) {
            path.lineTo(projected[i].x, projected[i].y)
        }
        path.close()
        canvas.drawPath(path, fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateBounds()
        // Bounds are unscaled, so they are multiplied by viewScale before 4 px are added, and
        // coerceAtLeast keeps a degenerate roof at 1 px; a 100-unit width at scale 1.5 gives 154.
        val measuredWidth = ((bounds.width() * viewScale).toInt() + 4).coerceAtLeast(1)
        val measuredHeight = ((bounds.height() * viewScale).toInt() + 4).coerceAtLeast(1)
        setMeasuredDimension(measuredWidth, measuredHeight)
        // The child is measured to exactly this size, matching the full-view rectangle it is laid
        // out into.
        imageView.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.scale(viewScale, viewScale)
        // Translating after scaling puts the offset in unscaled units: an offset of 10 at
        // viewScale 2 shifts the outline by 20 px.
        canvas.translate(offsetX, offsetY)
        drawFootprint(canvas)
        canvas.restore()
    }
}
