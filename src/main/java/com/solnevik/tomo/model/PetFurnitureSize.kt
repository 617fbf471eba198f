/*
 * Holds a furniture footprint as width and depth float values.
 */
package com.solnevik.tomo.model

data class PetFurnitureSize(
    val width: Float,
    val depth: Float,
)
