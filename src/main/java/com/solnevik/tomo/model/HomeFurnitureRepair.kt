/*
 * Pairs a repair kind with an optional furniture id, which defaults to null when omitted.
 */
package com.solnevik.tomo.model

data class HomeFurnitureRepair(
    val type: Type,
    val furnitureId: Long? = null,
) {
    enum class Type {
        FLOOR_REPLACED,
        WALL_REPLACED,
        FURNITURE_REPLACED,
        FURNITURE_REMOVED,
    }
}
