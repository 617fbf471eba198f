/*
 * Holds a point as x and y fractions, and construction fails for either value outside zero to one.
 */
package com.solnevik.tomo.model

/**
 * 帧信息
 */
data class FrameAnchor(val xRatio: Float, val yRatio: Float) {
    /**
     * Both bounds are inclusive, and a failed check throws IllegalArgumentException.
     */
    init {
        require(xRatio in 0f..1f) { "xRatio must be between 0 and 1" }
        require(yRatio in 0f..1f) { "yRatio must be between 0 and 1" }
    }
}
