/*
 * Carries one item's center, extents, rotation and enclosing room size as floats, plus its
 * placement plane, layer role and carpet flag.
 */
package com.solnevik.tomo.model

data class FurnitureLayerInput(
    val id: Long,
    val centerX: Float,
    val centerY: Float,
    val centerDepth: Float,
    val width: Float,
    val height: Float,
    val depth: Float,
    val rotationDegrees: Float,
    val roomWidth: Float,
    val roomDepth: Float,
    val placementPlane: FurniturePlacementPlane,
    val layerRole: FurnitureLayerRole,
    val isCarpet: Boolean,
)
