package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureItem

/**
 * Only roomShell may be absent; floor, wall and both wall images must always be present.
 */
data class HomeFurnitureRenderPlan(
    val houseId: Int,
    val roomGrid: RoomGridConfig,
    val roomShell: RoomShellSpec?,
    val items: List<FurnitureItem>,
    val floorItem: FurnitureItem,
    val wallItem: FurnitureItem,
    val leftWallImage: String,
    val rightWallImage: String,
    val roomItems: List<FurnitureItem>
)
