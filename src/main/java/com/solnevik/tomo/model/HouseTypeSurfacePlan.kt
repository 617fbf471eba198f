/*
 * Bundles floor and wall furniture items with left and right wall image strings.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureItem

internal data class HouseTypeSurfacePlan(
    val floorItem: FurnitureItem,
    val wallItem: FurnitureItem,
    val leftWallImage: String,
    val rightWallImage: String,
)
