/*
 * Models one vertical wall of a box room centred on the origin with the floor at y = 0, and
 * derives all geometry on demand from the room dimensions. getVertices builds the four 3D corners
 * for the wall type. getBounds, getAllVertices2D and getPolygonPoints pass those corners through
 * RoomView.transform3DTo2D on every call, so they follow the current projection. thickness, color
 * and the cover image fields are carried but not read here.
 */
package com.solnevik.tomo.model

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF

import com.solnevik.tomo.view.RoomView

data class Wall(
    val id: Int,
    val type: WallType,
    val roomWidth: Float,    // 房间宽度（X轴）
    val roomDepth: Float,    // 房间深度（Z轴）
    val roomHeight: Float,
    val thickness: Float = 0.2f,
    val color: Int = Color.LTGRAY,
    val coverImage: Bitmap? = null,
    val coverImageOpacity: Float = 0.8f,
    val coverImageTiling: Boolean = true
) {
    // 根据墙面类型计算顶点
    fun getVertices(): List<Vector3> {
        // Half extents centre the room on the origin; for example, roomWidth 4 gives x from -2 to
        // 2.
        val halfWidth = roomWidth / 2
        val halfDepth = roomDepth / 2

        return when (type) {
            // Corners run bottom-left, bottom-right, top-right, top-left, so consecutive entries
            // trace the outline that getPolygonPoints returns. NORTH sits at z = -halfDepth and
            // SOUTH at +halfDepth.
            WallType.NORTH -> listOf(
                Vector3(-halfWidth, 0f, -halfDepth),
                Vector3(halfWidth, 0f, -halfDepth),
                Vector3(halfWidth, roomHeight, -halfDepth),
                Vector3(-halfWidth, roomHeight, -halfDepth)
            )
            WallType.SOUTH -> listOf(
                Vector3(-halfWidth, 0f, halfDepth),
                Vector3(halfWidth, 0f, halfDepth),
                Vector3(halfWidth, roomHeight, halfDepth),
                Vector3(-halfWidth, roomHeight, halfDepth)
            )
            // EAST and WEST span the depth at a fixed x of +halfWidth or -halfWidth.
            WallType.EAST -> listOf(
                Vector3(halfWidth, 0f, -halfDepth),
                Vector3(halfWidth, 0f, halfDepth),
                Vector3(halfWidth, roomHeight, halfDepth),
                Vector3(halfWidth, roomHeight, -halfDepth)
            )
            WallType.WEST -> listOf(
                Vector3(-halfWidth, 0f, -halfDepth),
                Vector3(-halfWidth, 0f, halfDepth),
                Vector3(-halfWidth, roomHeight, halfDepth),
                Vector3(-halfWidth, roomHeight, -halfDepth)
            )
        }
    }

    // 当前投影的边界
    fun getBounds(): RectF {
        // The axis-aligned box of the four projected corners, recomputed on each call.
        val corners = getVertices().map { RoomView.transform3DTo2D(it) }
        return RectF(
            corners.minOf { it.x },
            corners.minOf { it.y },
            corners.maxOf { it.x },
            corners.maxOf { it.y }
        )
    }


    fun getCompleteWrapBounds(): RectF {
        return getBounds()
    }

    // 获取所有顶点的2D坐标
    fun getAllVertices2D(): List<PointF> {
        return getVertices().map { RoomView.transform3DTo2D(it) }
    }

    // 获取墙面的多边形点
    fun getPolygonPoints(): Array<PointF> {
        return getAllVertices2D().toTypedArray()
    }

    /**
     * Mean of the four corners; for example, a NORTH wall in a room 4 wide, 6 deep and 3 high
     * gives (0, 1.5, -3).
     */
    fun getCenter(): Vector3 {
        val vertices = getVertices()
        return Vector3(
            vertices.map { it.x }.average().toFloat(),
            vertices.map { it.y }.average().toFloat(),
            vertices.map { it.z }.average().toFloat()
        )
    }
}
