/*
 * Immutable apart from y: plus and rotateAroundY return new vectors and never change this one.
 */
package com.solnevik.tomo.model

import kotlin.math.cos
import kotlin.math.sin

/**
 * A point or direction in room space: x runs along the room width, y is the height above the
 * floor and z runs along the room depth (room units, one unit = one grid cell).
 */
data class Vector3(
    val x: Float,
    var y: Float,
    val z: Float
) {

    operator fun plus(other: Vector3): Vector3 = Vector3(x + other.x, y + other.y, z + other.z)


    /**
     * Turns the point around the vertical (y) axis through the origin by [degrees];
     * y is kept. A positive angle turns +x towards -z (right-handed, seen from above).
     */
    fun rotateAroundY(degrees: Float): Vector3 {
        // A whole number of turns returns this unchanged, for example 360 or -720. A turn of 90
        // maps (1, 0, 0) to about (0, 0, -1).
        if (degrees % 360f == 0f) return this
        val rad = Math.toRadians(degrees.toDouble())
        val c = cos(rad).toFloat()
        val s = sin(rad).toFloat()
        return Vector3(x * c + z * s, y, -x * s + z * c)
    }

}
