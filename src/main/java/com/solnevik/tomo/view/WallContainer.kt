/*
 * Shows a wall as a stack of two child views: a WallView that draws the wall, with an optional
 * ImageView cover image on top. setWall builds both children and must run first, because wallView
 * is lateinit and every setter, update, measure and layout call reads it. The offset, scale and
 * thickness are kept here as well as in the WallView, so that setWall can hand them to a freshly
 * built view. The copy of the wall held here is what the cover transform reads, so cover changes
 * replace that copy. Each layout pass, and each offset or scale change after layout, recomputes
 * the cover image's tiling or stretching for the current size.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.solnevik.tomo.model.Wall

class WallContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var wallView: WallView
    private var wall: Wall? = null
    private var coverImageView: ImageView? = null
    private var viewOffsetX = 0f
    private var viewOffsetY = 0f
    private var viewScale = 1f
    /**
     * The default handed to each WallView that setWall creates, until setWallThickness changes it.
     */
    private var wallThickness = 0.2f // 墙体厚度

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setWallThickness(thickness: Float) {
        wallThickness = thickness
        wallView.setWallThickness(thickness)
        invalidate()
    }

    fun setWall(wall: Wall) {
        this.wall = wall

        // 移除所有视图后重新创建
        removeAllViews()

        // Create and add wall view
        wallView = WallView(context)
        wallView.setWallThickness(wallThickness)
        wallView.setViewOffset(viewOffsetX, viewOffsetY)
        wallView.setViewScale(viewScale)
        wallView.setWall(wall)
        addView(wallView)

        // Add cover image if available
        wall.coverImage?.let { bitmap ->
            coverImageView = ImageView(context).apply {
                setImageBitmap(bitmap)
                alpha = wall.coverImageOpacity
                scaleType = ImageView.ScaleType.MATRIX
            }
            addView(coverImageView)
        }
    }

    fun setViewOffset(offsetX: Float, offsetY: Float) {
        this.viewOffsetX = offsetX
        this.viewOffsetY = offsetY
        wallView.setViewOffset(offsetX, offsetY)
        // Returns at once until the container has a non-zero size, so before the first layout only
        // onLayout applies the transform.
        updateCoverImageTransform()
    }

    fun setViewScale(scale: Float) {
        this.viewScale = scale
        wallView.setViewScale(scale)
        updateCoverImageTransform()
    }

    fun getWall(): Wall? = wall

    fun updateWallView() {
        wall?.let { currentWall ->
            // 直接更新WallView的数据，而不是重新创建
            wallView.setWall(currentWall)
        }
    }

    /**
     * Replaces the cover view and stores the bitmap, opacity and tiling flag in a copy of the
     * wall, which the transform reads on the next layout; with no wall set, nothing is stored and
     * the transform returns early.
     */
    fun updateCoverImage(bitmap: Bitmap?, opacity: Float = 0.8f, tiling: Boolean = true) {
        // Remove existing cover image
        coverImageView?.let { removeView(it) }
        coverImageView = null

        // Add new cover image if provided
        bitmap?.let { 
            coverImageView = ImageView(context).apply {
                setImageBitmap(it)
                alpha = opacity
                // With FIT_XY the ImageView does its own stretching; the image matrix set in the
                // non-tiling branch takes effect only under MATRIX.
                scaleType = if (tiling) {
                    ImageView.ScaleType.MATRIX
                } else {
                    ImageView.ScaleType.FIT_XY
                }
            }
            addView(coverImageView)
        }

        // Update wall data
        wall = wall?.copy(coverImage = bitmap, coverImageOpacity = opacity, coverImageTiling = tiling)

        // Trigger layout update
        requestLayout()
        invalidate() // 确保视图重绘
    }

    fun removeCoverImage() {
        coverImageView?.let { removeView(it) }
        coverImageView = null

        wall = wall?.copy(coverImage = null)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Both children fill the whole container, whatever size they measured.
        val width = right - left
        val height = bottom - top

        // 由于wallView已经包含了完整的包裹墙体范围，
        // 不需要复杂的偏移计算，直接填满容器即可
        wallView.layout(0, 0, width, height)

        coverImageView?.layout(0, 0, width, height)

        // 强制更新封面图片变换
        updateCoverImageTransform(width, height)
    }


    private fun updateCoverImageTransform() {
        if (width <= 0 || height <= 0) return
        updateCoverImageTransform(width, height)
    }

    private fun updateCoverImageTransform(containerWidth: Int, containerHeight: Int) {
        val currentWall = wall ?: return
        val imageView = coverImageView ?: return

        if (currentWall.coverImageTiling) {
            // 平铺模式，使用固定的4倍密度
            currentWall.coverImage?.let { bitmap ->
                val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                val matrix = Matrix()

                // 设置平铺密度：更密集的平铺
                val tilingMultiplier = 4f // 固定4倍平铺密度
                matrix.setScale(
                    containerWidth.toFloat() / bitmap.width / tilingMultiplier,
                    containerHeight.toFloat() / bitmap.height / tilingMultiplier
                )

                shader.setLocalMatrix(matrix)

                // 设置shader到ImageView
                imageView.setImageDrawable(object : Drawable() {
                    private val paint = Paint().apply {
                        this.shader = shader
                    }

                    override fun draw(canvas: Canvas) {
                        canvas.drawRect(bounds, paint)
                    }

                    override fun setAlpha(alpha: Int) {}
                    override fun setColorFilter(colorFilter: ColorFilter?) {}
                    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
                })
            }
        } else {
            // 填充整个墙面
            currentWall.coverImage?.let { bitmap ->
                val matrix = Matrix()

                // 使用FIT_XY缩放填充 - 直接拉伸填满墙面
                matrix.setRectToRect(
                    RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                    RectF(0f, 0f, containerWidth.toFloat(), containerHeight.toFloat()),
                    Matrix.ScaleToFit.FILL
                )

                imageView.imageMatrix = matrix
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 直接使用容器的测量规格，不需要额外计算
        wallView.measure(widthMeasureSpec, heightMeasureSpec)
        coverImageView?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun cleanup() {
        // 移除所有子视图并清理引用
        removeAllViews()
        wall = null
        coverImageView = null
    }
}
