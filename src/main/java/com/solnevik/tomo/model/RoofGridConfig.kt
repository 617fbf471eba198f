/*
 * Holds roof size and offsets in grid cells; init rejects any size that is not positive, while
 * offsets may be zero or negative.
 */
package com.solnevik.tomo.model

data class RoofGridConfig(
    val widthCells: Float,
    val depthCells: Float,
    val thicknessCells: Float,
    val offsetXCells: Float = 0f,
    val offsetYCells: Float = 0f,
    val offsetZCells: Float = 0f,
) {
    init {
        require(widthCells > 0f) { "widthCells must be greater than 0" }
        require(depthCells > 0f) { "depthCells must be greater than 0" }
        require(thicknessCells > 0f) { "thicknessCells must be greater than 0" }
    }
}
