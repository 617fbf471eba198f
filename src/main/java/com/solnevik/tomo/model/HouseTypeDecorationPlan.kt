package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureItem

/**
 * roomShell may be null, while roomGrid is always present.
 */
data class HouseTypeDecorationPlan(
    val houseId: Int,
    val name: String,
    val price: Int,
    val previewUrl: String,
    val isOwned: Boolean,
    val roomGrid: RoomGridConfig,
    val roomShell: RoomShellSpec?,
    val includedGoods: List<FurnitureItem>,
)
