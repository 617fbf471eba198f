/*
 * Describes one room shell: frame and roof image URLs, the source image size, a back-floor anchor
 * and cell size in source pixels, and an optional outdoor anchor. Construction fails with
 * IllegalArgumentException on blank URLs, non-positive sizes, or non-finite values.
 */
package com.solnevik.tomo.model

data class RoomShellSpec(
    val houseId: Int,
    val frameUrl: String,
    val roofUrl: String,
    val sourceWidth: Int,
    val sourceHeight: Int,
    val backFloorX: Float,
    val backFloorY: Float,
    val cellSize: Float,
    val showWidth: Float,
    val outdoorAnchorX: Float? = null,
    val outdoorAnchorY: Float? = null,
) {
    init {
        require(frameUrl.isNotBlank()) { "Room frame URL must not be blank" }
        require(roofUrl.isNotBlank()) { "Room roof URL must not be blank" }
        require(sourceWidth > 0 && sourceHeight > 0) {
            "Room shell source dimensions must be positive"
        }
        require(backFloorX.isFinite() && backFloorY.isFinite()) {
            "Room shell anchor must be finite"
        }
        require(cellSize.isFinite() && cellSize > 0f) {
            "Room shell cell size must be positive"
        }
        require(showWidth.isFinite() && showWidth > 0f) {
            "Room shell outdoor display width must be positive"
        }
    }
}
