/*
 * Draws a box-shaped floor slab centred on the origin from an isometric-style angle, and can
 * overlay a cover image as a child ImageView. Every 3D corner goes through transform3DTo2D: onDraw
 * uses it for the four side faces and then the top face, and updateFloorBounds uses it to find the
 * projected extent that onMeasure turns into the view size. Setters store parameters and
 * invalidate. setCoverImage swaps the child ImageView and requests layout, and onLayout then sizes
 * that child to the whole view and sets its tiled or stretched image transform.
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
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.solnevik.tomo.model.Vector3

class FloorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 3D参数
    private var roomWidth: Float = 14.7f
    /**
     * Room footprint in 3D units; the slab spans -half to +half on x and z, so the default 14.7
     * gives a half-size of 7.35.
     */
    private var roomDepth: Float = 14.7f
    /**
     * The slab runs from y=0 down to y=-floorThickness; because the projection uses -y, the top
     * face lands this many units lower on screen than the y=0 edge.
     */
    private var floorThickness: Float = 0.3f

    // 视图变换参数
    private var viewOffsetX: Float = 0f
    private var viewOffsetY: Float = 0f
    /**
     * Applied in onDraw as a canvas scale and in onMeasure as a multiplier on the projected
     * bounds.
     */
    private var viewScale: Float = 1f

    // 画笔
    private val floorTopPaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }
    private val floorSidePaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }
    private val gridPaint = Paint().apply {
        color = Color.TRANSPARENT
        strokeWidth = 1f
        style = Paint.Style.STROKE
        alpha = 150
    }
    private val shadowPaint = Paint().apply {
        // Set up here but not drawn by any method shown in this file.
        color = Color.argb(100, 0, 0, 0) // 半透明黑色阴影
        style = Paint.Style.FILL
    }

    // 视图层级封面图片支持
    private var coverImage: Bitmap? = null
    private var coverImageView: ImageView? = null
    private var coverImageOpacity: Float = 0.8f
    /**
     * Chooses between the repeating-shader drawable and the stretched matrix in
     * updateCoverImageTransform.
     */
    private var coverImageTiling: Boolean = true

    // 3D转2D投影的辅助函数
    companion object {
        // 45度角的正弦余弦值（视角角度）
        private const val cos45 = 0.70710677f  // cos(45°)
        private const val sin45 = 0.70710677f  // sin(45°)

        // 等轴测投影辅助函数
        fun transform3DTo2D(point: Vector3): PointF {
            // 等轴测投影公式
            val x = point.x * cos45 - point.z * sin45
            // Screen x is (x - z)·0.7071 and screen y is -y + (x + z)·0.7071·0.5815. For corner
            // (7.35, 0, -7.35) this gives x ≈ 10.39 and y = 0, and for (-7.35, 0, -7.35) it gives
            // x = 0 and y ≈ -6.04.
            val y = -point.y + (point.x * sin45 + point.z * cos45) * 0.5815f
            return PointF(x, y)
        }
    }

    // 临时路径对象
    private val tempPath = Path()
    /**
     * Reused for every face on each draw so that no Path is allocated per frame; each face calls
     * reset before building.
     */
    private val sidePath = Path()

    // 边界矩形
    private var floorBounds = RectF()

    init {
        // A non-null background also lets this ViewGroup run onDraw, which Android skips by
        // default for groups without one.
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 设置房间尺寸
     */
    fun setRoomDimensions(width: Float, depth: Float, thickness: Float = 0.30f) {
        this.roomWidth = width
        this.roomDepth = depth
        this.floorThickness = thickness
        // Only this setter refreshes floorBounds right away; setFloorThickness relies on the next
        // onMeasure. Neither setter requests layout, so the measured size changes only when a
        // layout pass runs.
        updateFloorBounds()
        invalidate()
    }
    /**
     * 设置地板厚度
     */
    fun setFloorThickness(thickness: Float) {
        this.floorThickness = thickness
        invalidate()
    }

    /**
     * 设置视图偏移
     */
    fun setViewOffset(offsetX: Float, offsetY: Float) {
        this.viewOffsetX = offsetX
        this.viewOffsetY = offsetY
        invalidate()
    }

    /**
     * 设置视图缩放比例
     */
    fun setViewScale(scale: Float) {
        // Affects measured size too, but only invalidates, so the new size applies at the next
        // layout pass.
        this.viewScale = scale
        invalidate()
    }
    
    /**
     * 设置封面图片和其属性
     * @param coverImage 封面图片
     * @param opacity 图片透明度
     * @param tiling 是否平铺（重复填充）
     */
    fun setCoverImage(coverImage: Bitmap?, opacity: Float = 0.8f, tiling: Boolean = true) {
        this.coverImage = coverImage
        this.coverImageOpacity = opacity
        this.coverImageTiling = tiling
        
        // 移除现有的图片视图
        coverImageView?.let { 
            // Only one cover ImageView exists at a time; the previous one is detached before a
            // replacement is made.
            removeView(it)
        }
        coverImageView = null
        
        // 如果有新图片，创建新的视图
        coverImage?.let {
            coverImageView = ImageView(context).apply {
                setImageBitmap(it)
                alpha = opacity
                // MATRIX scale type makes the ImageView honour the imageMatrix set in the
                // non-tiling branch of updateCoverImageTransform.
                scaleType = ImageView.ScaleType.MATRIX
            }
            addView(coverImageView)
        }
        
        // Layout is required because onLayout sizes the new child and applies its image transform;
        // without it the image would have no bounds.
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 应用缩放和偏移
        canvas.save()
        canvas.scale(viewScale, viewScale)
        // The translate is applied after the scale, so offsets are in scaled units: scale 2 with
        // offset 10 moves the floor 20 px.
        canvas.translate(viewOffsetX, viewOffsetY)

        // 绘制地板侧面
        drawFloorSides(canvas)

        // 绘制地板顶面
        drawFloorTop(canvas)

        // Restoring keeps the scale and offset from affecting children, which are drawn after
        // onDraw.
        canvas.restore()
    }

    /**
     * 绘制地板顶面
     */
    private fun drawFloorTop(canvas: Canvas) {
        val halfWidth = roomWidth / 2f
        val halfDepth = roomDepth / 2f

        // 定义地板顶面的4个角点（3D坐标，y=-floorThickness）
        val corners3D = arrayOf(
            Vector3(-halfWidth, -floorThickness, -halfDepth),
            Vector3(halfWidth, -floorThickness, -halfDepth),
            Vector3(halfWidth, -floorThickness, halfDepth),
            Vector3(-halfWidth, -floorThickness, halfDepth)
        )

        // 转换为2D坐标
        val points2D = corners3D.map { transform3DTo2D(it) }

        // 构建路径
        tempPath.reset()
        // Joins the four top corners in order (-x,-z), (+x,-z), (+x,+z), (-x,+z) to form the
        // closed top quad.
        tempPath.moveTo(points2D[0].x, points2D[0].y)
        for (i in 1 until points2D.size) {
            tempPath.lineTo(points2D[i].x, points2D[i].y)
        }
        tempPath.close()

        // 绘制顶面
        canvas.drawPath(tempPath, floorTopPaint)
    }

    /**
     * 绘制地板侧面
     */
    private fun drawFloorSides(canvas: Canvas) {
        // Sides are drawn before the top in onDraw, so the top face covers the parts of the sides
        // that overlap it.
        val halfWidth = roomWidth / 2f
        val halfDepth = roomDepth / 2f

        // 1. 前面
        drawFloorSide(
            canvas,
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, -floorThickness, -halfDepth),
            Vector3(-halfWidth, -floorThickness, -halfDepth)
        )

        // 2. 后面
        drawFloorSide(
            canvas,
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, -floorThickness, halfDepth),
            Vector3(halfWidth, -floorThickness, halfDepth)
        )

        // 3. 右面
        drawFloorSide(
            canvas,
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(halfWidth, -floorThickness, halfDepth),
            Vector3(halfWidth, -floorThickness, -halfDepth)
        )

        // 4. 左面
        drawFloorSide(
            canvas,
            Vector3(-halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(-halfWidth, -floorThickness, -halfDepth),
            Vector3(-halfWidth, -floorThickness, halfDepth)
        )
    }

    /**
     * 绘制单个地板侧面
     */
    private fun drawFloorSide(
        canvas: Canvas,
        p1: Vector3, p2: Vector3, p3: Vector3, p4: Vector3
    ) {
        sidePath.reset()

        val p1_2d = transform3DTo2D(p1)
        val p2_2d = transform3DTo2D(p2)
        val p3_2d = transform3DTo2D(p3)
        val p4_2d = transform3DTo2D(p4)

        sidePath.moveTo(p1_2d.x, p1_2d.y)
        sidePath.lineTo(p2_2d.x, p2_2d.y)
        sidePath.lineTo(p3_2d.x, p3_2d.y)
        sidePath.lineTo(p4_2d.x, p4_2d.y)
        sidePath.close()

        canvas.drawPath(sidePath, floorSidePaint)
    }

    /**
     * 绘制网格
     */
    private fun drawFloorGrid(canvas: Canvas, halfWidth: Float, halfDepth: Float) {
        // 垂直线
        for (x in -halfWidth.toInt()..halfWidth.toInt()) {
            // Lines sit only at whole-unit x values: for halfWidth 7.35 the range is -7..7, giving
            // 15 lines that stop short of the ±7.35 edges.
            val x = x * 1f
            val start = transform3DTo2D(Vector3(x, -floorThickness, -halfDepth))
            val end = transform3DTo2D(Vector3(x, -floorThickness, halfDepth))
            canvas.drawLine(start.x, start.y, end.x, end.y, gridPaint)
        }

        // 水平线
        for (z in -halfDepth.toInt()..halfDepth.toInt()) {
            // Same integer stepping along z, with each line running the full width between
            // -halfWidth and +halfWidth.
            val z = z * 1f
            val start = transform3DTo2D(Vector3(-halfWidth, -floorThickness, z))
            val end = transform3DTo2D(Vector3(halfWidth, -floorThickness, z))
            canvas.drawLine(start.x, start.y, end.x, end.y, gridPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 根据3D地板尺寸计算自适应大小
        updateFloorBounds()

        // Size comes only from the projected bounds and viewScale, with a 4 px margin: a 14.7 ×
        // 14.7 × 0.3 floor spans about 20.79 × 12.39, which gives 24 × 16 at scale 1.
        val desiredWidth = (floorBounds.width() * viewScale).toInt() + 4
        val desiredHeight = (floorBounds.height() * viewScale).toInt() + 4

        setMeasuredDimension(
            desiredWidth.coerceAtLeast(1),
            desiredHeight.coerceAtLeast(1)
        )
    }

    /**
     * Runs after setCoverImage requests layout and on every later layout, so the cover transform
     * is rebuilt each time.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        
        // 布局封面图片视图
        coverImageView?.layout(0, 0, width, height)
        
        // 应用图片变换
        updateCoverImageTransform(width, height)
    }

    /**
     * 更新地板边界
     */
    private fun updateFloorBounds() {
        val halfWidth = roomWidth / 2f
        val halfDepth = roomDepth / 2f

        // 计算所有8个3D点在2D视图中的投影范围
        val allCorners = arrayOf(
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, -floorThickness, -halfDepth),
            Vector3(halfWidth, -floorThickness, -halfDepth),
            Vector3(halfWidth, -floorThickness, halfDepth),
            Vector3(-halfWidth, -floorThickness, halfDepth)
        )

        // Includes both y=0 and y=-thickness corners, since the lower edge of the slab extends
        // past the top face. The minimums are negative, so the rect is not anchored at 0,0.
        val projectedPoints = allCorners.map { transform3DTo2D(it) }
        floorBounds.set(
            projectedPoints.minOf { it.x },
            projectedPoints.minOf { it.y },
            projectedPoints.maxOf { it.x },
            projectedPoints.maxOf { it.y }
        )
    }

    /**
     * 更新封面图片变换
     */
    private fun updateCoverImageTransform(viewWidth: Int, viewHeight: Int) {
        val image = coverImage ?: return
        val imageView = coverImageView ?: return

        if (coverImageTiling) {
            // 创建BitmapShader实现平铺
            val shader = BitmapShader(image, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            // Each tile is scaled to half the view in each direction, giving a 2 × 2 repeat: a 200
            // px-wide view with a 50 px image scales by 2, so each tile is 100 px wide.
            val matrix = Matrix().apply {
                setScale(
                    viewWidth.toFloat() / image.width / 2f,
                    viewHeight.toFloat() / image.height / 2f
                )
            }
            shader.setLocalMatrix(matrix)

            // 创建一个Drawable来绘制平铺图案
            val drawable = object : Drawable() {
                private val paint = Paint().apply { this.setShader(shader) }

                override fun draw(canvas: Canvas) {
                    canvas.drawRect(bounds, paint)
                }

                // Alpha passed to the drawable has no effect; the visible opacity comes from the
                // ImageView alpha set in setCoverImage.
                override fun setAlpha(alpha: Int) {}
                override fun setColorFilter(colorFilter: ColorFilter?) {}
                // The tile covers whatever bounds the ImageView gives the drawable, and the
                // drawable reports itself as translucent.
                override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
            }

            imageView.setImageDrawable(drawable)
        } else {
            // 非平铺模式，使用矩阵变换适应视图
            val matrix = Matrix().apply {
                setRectToRect(
                    RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
                    RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
                    Matrix.ScaleToFit.FILL
                )
            }
            // FILL stretches the image to the exact view size without keeping its aspect ratio.
            imageView.imageMatrix = matrix
        }
    }

    /**
     * 获取地板边界
     */
    fun getBounds(): RectF = floorBounds

    /**
     * 获取地板厚度
     */
    fun getFloorThickness(): Float = floorThickness

    /**
     * 释放资源
     */
    fun cleanup() {
        // Clears both the child and the bitmap, so later layouts return early from
        // updateCoverImageTransform until setCoverImage is called again.
        coverImageView?.let { removeView(it) }
        coverImageView = null
        coverImage = null
    }
}
