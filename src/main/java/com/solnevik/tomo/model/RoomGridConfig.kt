/*
 * Describes room size in whole cells, plus pixel sizing, zoom, thicknesses, snap step and an
 * optional roof, all checked once on construction.
 */
package com.solnevik.tomo.model

data class RoomGridConfig(
    val widthCells: Int,
    val depthCells: Int,
    val heightCells: Int,
    val preferredCellPx: Float = 30f,
    val minCellPx: Float = 16f,
    val maxZoomFactor: Float = 2f,
    val floorThicknessCells: Float = 0.01f,
    val wallThicknessCells: Float = 0f,
    val snapStepCells: Float = 1f,
    val roof: RoofGridConfig? = null,
) {
    /**
     * Construction throws IllegalArgumentException at the first failed check; sizes and snap step
     * must be positive, thicknesses may be zero.
     */
    init {
        require(widthCells > 0) { "widthCells must be greater than 0" }
        require(depthCells > 0) { "depthCells must be greater than 0" }
        require(heightCells > 0) { "heightCells must be greater than 0" }
        require(preferredCellPx > 0f) { "preferredCellPx must be greater than 0" }
        require(minCellPx > 0f) { "minCellPx must be greater than 0" }
        // A factor of exactly 1 passes.
        require(maxZoomFactor >= 1f) { "maxZoomFactor must be at least 1" }
        require(floorThicknessCells >= 0f) { "floorThicknessCells cannot be negative" }
        require(wallThicknessCells >= 0f) { "wallThicknessCells cannot be negative" }
        require(snapStepCells > 0f) { "snapStepCells must be greater than 0" }
    }
}
