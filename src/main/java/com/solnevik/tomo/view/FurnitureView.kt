/*
 * Draws one piece of furniture as a shaded box in an isometric projection, plus an outline when it
 * is selected, colliding or stack-highlighted. setFurniture, setViewOffset and setViewScale store
 * state and invalidate. onDraw then scales and translates the canvas and calls drawFurniture3D,
 * followed by drawFurnitureState when any state flag is set. Both methods place model-space
 * corners with rotateAroundY and the furniture position, then project them with transform3DTo2D.
 * The point array and the single Path are scratch buffers shared by every drawing method, so their
 * contents are only meaningful within one drawing step.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import com.solnevik.tomo.model.Furniture
import com.solnevik.tomo.model.Vector3

/**
 * 家具视图类 - 等距投影的3D立方体视觉效果
 */
class FurnitureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var furniture: Furniture? = null
    /**
     * These flags are only read in onDraw, and setting them does not invalidate, so the caller has
     * to request a redraw after changing one.
     */
    var isSelecteds: Boolean = false
    var isColliding: Boolean = false
    var showStackHighlight: Boolean = false
    
    // 视图偏移与缩放
    private var viewOffsetX = 0f
    /**
     * Both offsets are applied after the canvas scale in onDraw, so an offset of 10 moves the
     * drawing by 10 × viewScale screen pixels.
     */
    private var viewOffsetY = 0f
    /**
     * Besides scaling the canvas, this value divides the outline stroke widths, so outlines stay
     * about 3 screen pixels thick at any scale.
     */
    private var viewScale = 1.0f
    
    // 顶面画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    // 侧面画笔 - 更深的颜色
    private val sidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    // 选中叠加画笔
    private val selectedPaint = Paint().apply {
        color = Color.BLUE
        // viewScale is already 1 when this runs, so outlines start 3 units wide; setViewScale
        // recomputes all three widths.
        strokeWidth = 3f / viewScale
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    
    // 碰撞画笔
    private val collidingPaint = Paint().apply {
        color = Color.RED
        strokeWidth = 3f / viewScale
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    
    // 堆叠高亮画笔
    private val stackHighlightPaint = Paint().apply {
        color = Color.GREEN
        strokeWidth = 3f / viewScale
        style = Paint.Style.STROKE
        isAntiAlias = true
        alpha = 200
    }
    
    // 临时点数组和Path对象
    private val tempPointArray = Array(8) { PointF() }
    /**
     * One Path is reused for every polygon, and each user resets it before drawing.
     */
    private val tempPath = Path()

    /**
     * 设置家具数据
     */
    fun setFurniture(furniture: Furniture) {
        this.furniture = furniture
        invalidate()
    }

    /**
     * 设置视图偏移
     */
    fun setViewOffset(offsetX: Float, offsetY: Float) {
        viewOffsetX = offsetX
        viewOffsetY = offsetY
        invalidate()
    }

    /**
     * 设置视图缩放
     */
    fun setViewScale(scale: Float) {
        viewScale = scale
        // Example: a scale of 2 gives 1.5-unit strokes, which the canvas scale turns back into 3
        // screen pixels.
        selectedPaint.strokeWidth = 3f / scale
        collidingPaint.strokeWidth = 3f / scale
        stackHighlightPaint.strokeWidth = 3f / scale
        invalidate()
    }

    /**
     * 绘制3D立方体及状态边框
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // With no furniture set, nothing is drawn.
        furniture?.let { furniture ->
            // 应用整体缩放
            canvas.save()
            canvas.scale(viewScale, viewScale)
            canvas.translate(viewOffsetX, viewOffsetY)
            
            // 绘制3D立方体
            drawFurniture3D(canvas, furniture)

            // 状态绘制
            if (isSelecteds || isColliding || showStackHighlight) {
                // The outlines are drawn after the box, so they sit on top of it.
                drawFurnitureState(canvas, furniture)
            }

            // This restore matches the save above, so the scale and offset do not carry over into
            // later drawing on this canvas.
            canvas.restore()
        }
    }

    /**
     * 绘制3D立方体
     */
    private fun drawFurniture3D(canvas: Canvas, furniture: Furniture) {
        // The box is centred on the position in x and z, with its base at the position's y and its
        // top at y + height.
        val halfWidth = furniture.width / 2
        val halfDepth = furniture.depth / 2
        
        // 定义模型空间中的8个顶点
        // 底面: 0-3, 顶面: 4-7
        val modelPoints = arrayOf(
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, furniture.height, -halfDepth),
            Vector3(halfWidth, furniture.height, -halfDepth),
            Vector3(halfWidth, furniture.height, halfDepth),
            Vector3(-halfWidth, furniture.height, halfDepth)
        )
        
        // 变换到世界空间并转换为2D坐标
        for (i in modelPoints.indices) {
            // Each corner is rotated about the vertical axis through the furniture's own origin
            // before it is moved to the position, so a rotation spins the box in place.
            val rotatedPoint = modelPoints[i].rotateAroundY(furniture.rotation)
            val worldPoint = furniture.position + rotatedPoint
            // This replaces the PointF at index i instead of mutating it.
            tempPointArray[i] = transform3DTo2D(worldPoint)
        }
        
        // 绘制四个侧面，统一使用加深的颜色
        val sideFaces = listOf(
            listOf(0, 1, 5, 4),
            listOf(1, 2, 6, 5),
            listOf(2, 3, 7, 6),
            listOf(3, 0, 4, 7)
        )
        // Sides are drawn at 60% brightness in this fixed order, and the top is drawn last so it
        // covers any side that overlaps it.
        for (face in sideFaces) {
            drawFace(canvas, face, furniture.color, 0.6f, sidePaint)
        }

        // 最后绘制顶面（提亮颜色）
        tempPath.reset()
        tempPath.moveTo(tempPointArray[4].x, tempPointArray[4].y)
        tempPath.lineTo(tempPointArray[5].x, tempPointArray[5].y)
        tempPath.lineTo(tempPointArray[6].x, tempPointArray[6].y)
        tempPath.lineTo(tempPointArray[7].x, tempPointArray[7].y)
        tempPath.close()
        
        // Example: a channel of 200 times 1.3 gives 260, which is clamped to 255; on a side at 0.6
        // the same channel becomes 120.
        val topColor = adjustColorBrightness(furniture.color, 1.3f)
        paint.color = topColor
        canvas.drawPath(tempPath, paint)
    }
    
    /**
     * 绘制状态边框（选中/碰撞/堆叠高亮）
     */
    private fun drawFurnitureState(canvas: Canvas, furniture: Furniture) {
        val halfWidth = furniture.width / 2
        val halfDepth = furniture.depth / 2
        
        val modelPoints = arrayOf(
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, halfDepth)
        )
        
        // Only the bottom rectangle is projected here, and it becomes the footprint outline.
        val rotatedPoints = Array(4) { i ->
            val rotatedPoint = modelPoints[i].rotateAroundY(furniture.rotation)
            val worldPoint = furniture.position + rotatedPoint
            transform3DTo2D(worldPoint)
        }

        // 绘制底部边框
        tempPath.reset()
        tempPath.moveTo(rotatedPoints[0].x, rotatedPoints[0].y)
        for (i in 1 until 4) {
            tempPath.lineTo(rotatedPoints[i].x, rotatedPoints[i].y)
        }
        tempPath.close()
        
        
        // Colliding takes priority over stack highlight, which takes priority over selected, so
        // the base outline uses one colour only.
        val paint = if (isColliding) collidingPaint else
            if (showStackHighlight) stackHighlightPaint else selectedPaint

        canvas.drawPath(tempPath, paint)

        // Stack highlighting also outlines the top face in green, so the full height of the box is
        // marked.
        if (showStackHighlight) {
            val topModelPoints = arrayOf(
                Vector3(-halfWidth, furniture.height, -halfDepth),
                Vector3(halfWidth, furniture.height, -halfDepth),
                Vector3(halfWidth, furniture.height, halfDepth),
                Vector3(-halfWidth, furniture.height, halfDepth)
            )
            val rotatedTopPoints = Array(4) { i ->
                val rotatedPoint = topModelPoints[i].rotateAroundY(furniture.rotation)
                val worldPoint = furniture.position + rotatedPoint
                transform3DTo2D(worldPoint)
            }

            tempPath.reset()
            tempPath.moveTo(rotatedTopPoints[0].x, rotatedTopPoints[0].y)
            for (i in 1 until 4) {
                tempPath.lineTo(rotatedTopPoints[i].x, rotatedTopPoints[i].y)
            }
            tempPath.close()
            canvas.drawPath(tempPath, stackHighlightPaint)
        }
    }
    
    /**
     * 绘制单个面
     */
    private fun drawFace(canvas: Canvas, faceIndices: List<Int>, color: Int, brightness: Float, paint: Paint) {
        // This relies on tempPointArray having already been filled for the current furniture by
        // drawFurniture3D.
        tempPath.reset()
        tempPath.moveTo(tempPointArray[faceIndices[0]].x, tempPointArray[faceIndices[0]].y)
        for (i in 1 until faceIndices.size) {
            tempPath.lineTo(tempPointArray[faceIndices[i]].x, tempPointArray[faceIndices[i]].y)
        }
        tempPath.close()
        
        // 计算并应用颜色亮度
        val adjustedColor = adjustColorBrightness(color, brightness)
        // The passed paint is mutated, so each face overwrites the colour left by the previous
        // face.
        paint.color = adjustedColor
        
        // 绘制填充面
        canvas.drawPath(tempPath, paint)
    }
    
    /**
     * 调整颜色亮度
     */
    private fun adjustColorBrightness(color: Int, factor: Float): Int {
        // Alpha is kept, and each RGB channel is scaled and clamped to 0–255, so factors above 1
        // saturate bright colours.
        val a = Color.alpha(color)
        val r = (Color.red(color) * factor).toInt().coerceIn(0, 255)
        val g = (Color.green(color) * factor).toInt().coerceIn(0, 255)
        val b = (Color.blue(color) * factor).toInt().coerceIn(0, 255)
        return Color.argb(a, r, g, b)
    }

    /**
     * 重写测量方法，计算视图尺寸
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When furniture is set, the parent's measure specs are ignored and the size comes from
        // the wrap bounds.
        furniture?.let { furniture ->
            val bounds = furniture.getCompleteWrapBounds()
            // A fixed 10000 pixels is added to each dimension on top of the scaled bounds.
            val padding = 10000

            // 考虑缩放后的实际尺寸
            val scaledWidth = (bounds.width() * viewScale).toInt() + padding
            val scaledHeight = (bounds.height() * viewScale).toInt() + padding

            // Each dimension is clamped to at least 1 pixel.
            setMeasuredDimension(scaledWidth.coerceAtLeast(1), scaledHeight.coerceAtLeast(1))
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        // 预计算常用的三角函数值，避免重复计算
        private val sin45 = kotlin.math.sin(45 * Math.PI / 180).toFloat()
        /**
         * Both values are computed once for the class and come to about 0.7071.
         */
        private val cos45 = kotlin.math.cos(45 * Math.PI / 180).toFloat()
        
        /**
         * 将3D坐标转换为2D屏幕坐标（等距投影）
         */
        fun transform3DTo2D(point: Vector3): PointF {
            // 等距投影（Isometric View）
            val screenX = (point.x * cos45 - point.z * cos45)
            // y is subtracted because screen y grows downward, so taller points move up, and x + z
            // sets the vertical placement. Example: (1, 0, 1) maps to x = 0 and y ≈ 2 × 0.707 ×
            // 0.5815 ≈ 0.82.
            val screenY = -point.y + (point.x * sin45 + point.z * sin45) * 0.5815f
            return PointF(screenX, screenY)
        }
    }
}
