/*
 * Holds a uniform scale and an offset; mapX and mapY move loaded-image coordinates into output
 * coordinates.
 */
package com.solnevik.tomo.model

data class RoomShellTransform(
    val scale: Float,
    val translateX: Float,
    val translateY: Float,
) {
    fun mapX(x: Float): Float = x * scale + translateX

    fun mapY(y: Float): Float = y * scale + translateY
}
