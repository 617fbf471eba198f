/*
 * Projects a 3D point to 2D by rotating it 45 degrees about the vertical axis, then scaling depth
 * and subtracting scaled height.
 */
package com.solnevik.tomo.model

import kotlin.math.sqrt

object RoomProjection {
    const val COS_45 = 0.70710677f
    const val SIN_45 = 0.70710677f
    const val DEPTH_SCALE = 0.57735026f
    val verticalScale: Float = sqrt(0.6666666f)

    fun project(point: Vector3): ProjectedPoint {
        val isometricX = point.x * COS_45 - point.z * SIN_45
        // Example: point (1, 0, 0) projects to about (0.707, 0.408).
        val isometricY =
            (point.x * SIN_45 + point.z * COS_45) * DEPTH_SCALE -
                point.y * verticalScale
        return ProjectedPoint(isometricX, isometricY)
    }
}
