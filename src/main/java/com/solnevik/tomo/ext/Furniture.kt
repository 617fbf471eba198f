/*
 * Classifies home furniture by fixed ids and type ids, and converts an item into the grid spec the
 * room renderer places. The pet's item (id 1) counts as both required and hidden, and it is the
 * only item given the Pet layer role. Floor and wall types only count as required.
 */
package com.solnevik.tomo.ext

import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.model.FurnitureGridSpec
import com.solnevik.tomo.model.FurnitureLayerRole
import com.solnevik.tomo.model.FurniturePlacementPlane
import com.solnevik.tomo.model.GridPosition
import com.solnevik.tomo.model.GridSize

/** The id of the pet's own item among the home furniture. */
private const val PET_FURNITURE_ID = 1L

/**
 * typeId values of the floor and wall items; only isRequiredFurniture compares against them.
 */
private const val HOME_FLOOR_TYPE = 2
private const val HOME_WALL_TYPE = 3

/**
 * Items a home needs in any case (the floor, the wall and the pet's item): kept from the previous
 * snapshot when a new one lacks them.
 */
fun FurnitureItem.isRequiredFurniture(): Boolean =
    id == PET_FURNITURE_ID || typeId == HOME_FLOOR_TYPE || typeId == HOME_WALL_TYPE

/**
 * Items not shown while the user has no partner: the pet's item (the pet belongs to the pair).
 */
fun FurnitureItem.isHiddenFurniture(): Boolean = id == PET_FURNITURE_ID

/**
 * The item as the room grid places it: its transform gives the position (x, y, z) and the size
 * (width, height, length as depth), its positionType the plane (1 floor, 2 left wall, 3 right
 * wall). Throws IllegalArgumentException when it has no transform, a size that is not positive or
 * an unknown positionType.
 */
fun FurnitureItem.toRoomRenderItem(): FurnitureGridSpec {
    // A missing transform fails at once with IllegalArgumentException instead of placing the item
    // at a default spot.
    val t = requireNotNull(transform) { "Furniture $id has no transform" }
    // All six transform values are widened to Float with no scaling; for example, width 2, height
    // 3 and length 1 become GridSize(2f, 3f, 1f), with length as the depth.
    return FurnitureGridSpec(
        id = id,
        position = GridPosition(t.x.toFloat(), t.y.toFloat(), t.z.toFloat()),
        size = GridSize(t.width.toFloat(), t.height.toFloat(), t.length.toFloat()),
        placementPlane = when (positionType) {
            // A positionType of 0, or any value above 3, falls through to the else branch and
            // throws.
            1 -> FurniturePlacementPlane.Floor
            2 -> FurniturePlacementPlane.LeftWall
            3 -> FurniturePlacementPlane.RightWall
            else -> throw IllegalArgumentException("Furniture $id has unknown positionType $positionType")
        },
        layerRole = if (id == PET_FURNITURE_ID) FurnitureLayerRole.Pet else FurnitureLayerRole.Furniture,
        label = name,
        canMove = canMove,
        coverImage = img,
    )
}
