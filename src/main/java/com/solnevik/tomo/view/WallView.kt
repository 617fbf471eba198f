/*
 * Draws a wall in a pseudo-3D style: a filled, outlined face polygon taken from the wall's 2D
 * vertices, with darker side quads joining it to a copy of the vertices pushed outward by the wall
 * thickness. The push direction depends on the wall type (north, south, east or west); for any
 * other type the outer copy equals the face, so the side quads have no area. All drawing happens
 * in scaled and offset canvas coordinates, and the setters only store values and invalidate. When
 * a wall is set, onMeasure sizes the view from the wall's wrap bounds plus padding for thickness;
 * otherwise it uses the default measuring.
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

import com.solnevik.tomo.model.Wall
import com.solnevik.tomo.model.WallType

class WallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var wall: Wall? = null

    // 预分配所有Paint对象
    private val wallFacePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        // Only the default colour: setWall replaces it with the wall's own colour.
        color = Color.rgb(200, 170, 140)
    }

    private val wallSidePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.rgb(150, 120, 100)
    }

    private val borderPaint: Paint = Paint().apply {
        this.color = Color.DKGRAY
        // Measured in canvas units before scaling, so on screen the stroke is this width times
        // viewScale.
        this.strokeWidth = 0.01f
        this.style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private var viewScale = 1f
    private var wallThickness = 0.2f

    // 复用Path对象
    private val tempPath = Path()
    private val sidePath = Path()

    // View offset
    private var viewOffsetX = 0f
    private var viewOffsetY = 0f

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setWall(wall: Wall) {
        this.wall = wall
        // Only the face paint follows the wall; sides and border keep fixed colours.
        wallFacePaint.color = wall.color
        invalidate()
    }

    fun setWallThickness(thickness: Float) {
        this.wallThickness = thickness
        invalidate()
    }

    fun getWallThickness(): Float = wallThickness

    fun setViewOffset(offsetX: Float, offsetY: Float) {
        this.viewOffsetX = offsetX
        this.viewOffsetY = offsetY
        invalidate()
    }

    fun setViewScale(scale: Float) {
        this.viewScale = scale
        invalidate()
    }

    fun getWall(): Wall? = wall

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        wall?.let {
            canvas.save()
            // Scale comes before translate, so the offset is in unscaled units: a screen
            // coordinate is (point + offset) * scale, e.g. point x 5, offset 10, scale 2 gives 30.
            canvas.scale(viewScale, viewScale)
            canvas.translate(viewOffsetX, viewOffsetY)
            drawWallWithThickness(canvas, it)
            canvas.restore()
        }
    }

    private fun drawWallWithThickness(canvas: Canvas, wall: Wall) {
        val vertices2D = wall.getAllVertices2D()
        // The side quads index vertices 0 to 3, so fewer than four vertices draws nothing at all,
        // not even the face.
        if (vertices2D.size < 4) return

        // Calculate outer vertices based on wall thickness
        val outerVertices = when (wall.type) {
            WallType.NORTH -> {
                // 北墙：向外(向北)扩展
                vertices2D.map { PointF(it.x, it.y - wallThickness * 0.707f) }
            }

            WallType.SOUTH -> {
                // 南墙：向外(向南)扩展
                vertices2D.map { PointF(it.x, it.y + wallThickness * 0.707f) }
            }

            WallType.EAST -> {
                // 东墙：向外(向东)扩展
                vertices2D.map { PointF(it.x + wallThickness * 0.707f, it.y) }
            }

            WallType.WEST -> {
                // 西墙：向外(向西)扩展
                vertices2D.map { PointF(it.x - wallThickness * 0.707f, it.y) }
            }

            else -> vertices2D
        }

        // Draw wall sides
        drawWallSides(canvas, vertices2D, outerVertices)

        // Draw wall face
        drawWallFace(canvas, vertices2D)
    }

    /**
     * Each quad pairs two inner points with the matching outer points; vertices 0 and 1 form the
     * top edge and 3 and 2 the bottom edge.
     */
    private fun drawWallSides(canvas: Canvas, innerVertices: List<PointF>, outerVertices: List<PointF>) {
        // Draw sides based on wall orientation
        // Top side
        drawWallSide(canvas, innerVertices[0], innerVertices[1], outerVertices[1], outerVertices[0])

        // Bottom side
        drawWallSide(canvas, innerVertices[3], innerVertices[2], outerVertices[2], outerVertices[3])

        // Left and right sides - depends on wall type
        when (wall?.type) {
            WallType.NORTH -> {
                // 北墙: 左右两侧
                drawWallSide(canvas, innerVertices[0], outerVertices[0], outerVertices[3], innerVertices[3])
                drawWallSide(canvas, innerVertices[1], outerVertices[1], outerVertices[2], innerVertices[2])
            }

            WallType.EAST -> {
                // 东墙: 内外两侧
                drawWallSide(canvas, innerVertices[1], outerVertices[1], outerVertices[2], innerVertices[2])
                drawWallSide(canvas, innerVertices[0], outerVertices[0], outerVertices[3], innerVertices[3])
            }

            WallType.WEST -> {
                // 西墙: 内外两侧
                drawWallSide(canvas, outerVertices[0], innerVertices[0], innerVertices[3], outerVertices[3])
                drawWallSide(canvas, outerVertices[1], innerVertices[1], innerVertices[2], outerVertices[2])
            }

            WallType.SOUTH -> {
                // 南墙: 内外两侧
                drawWallSide(canvas, outerVertices[0], innerVertices[0], innerVertices[3], outerVertices[3])
                drawWallSide(canvas, outerVertices[1], innerVertices[1], innerVertices[2], outerVertices[2])
            }

            else -> {}
        }
    }

    private fun drawWallSide(canvas: Canvas, p1: PointF, p2: PointF, p3: PointF, p4: PointF) {
        // 使用sidePath进行绘制
        sidePath.reset()
        sidePath.moveTo(p1.x, p1.y)
        sidePath.lineTo(p2.x, p2.y)
        sidePath.lineTo(p3.x, p3.y)
        sidePath.lineTo(p4.x, p4.y)
        sidePath.close()
        canvas.drawPath(sidePath, wallSidePaint)
    }

    /**
     * Draws the full vertex list, not just the first four, then outlines the same path with the
     * border paint.
     */
    private fun drawWallFace(canvas: Canvas, vertices: List<PointF>) {
        // 复用tempPath
        tempPath.reset()
        tempPath.moveTo(vertices[0].x, vertices[0].y)
        for (i in 1 until vertices.size) {
            tempPath.lineTo(vertices[i].x, vertices[i].y)
        }
        tempPath.close()

        canvas.drawPath(tempPath, wallFacePaint)
        canvas.drawPath(tempPath, borderPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        wall?.let { wall ->
            // 获取完整的墙体包裹范围（包括厚度）
            val completeWrapBounds = wall.getCompleteWrapBounds()

            // 计算实际需要的宽度和高度
            val contentWidth = completeWrapBounds.width() * viewScale
            val contentHeight = completeWrapBounds.height() * viewScale

            // 考虑墙体厚度，确保有足够的边距
            val padding = wallThickness * viewScale * 2

            val finalWidth = contentWidth.toInt() + padding.toInt() + 2
            val finalHeight = contentHeight.toInt() + padding.toInt() + 2

            // Ignores the parent's measure specs, so the size depends only on the wall, scale and
            // thickness; coerceAtLeast keeps it at least 1x1.
            setMeasuredDimension(
                finalWidth.coerceAtLeast(1),
                finalHeight.coerceAtLeast(1)
            )
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun cleanup() {
        // Leaves paints, paths and settings as they are; onDraw then draws nothing and onMeasure
        // falls back to the default.
        wall = null
    }
}
