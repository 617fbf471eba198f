/*
 * Immutable integer dimensions and x, y, z position, each defaulting to zero.
 */
package com.solnevik.tomo.bean

data class FurnitureTransform(
    val length: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val lengthPic: Int = 0,
    val widthPic: Int = 0,
    val x: Int = 0,
    val y: Int = 0,
    val z: Int = 0,
)
