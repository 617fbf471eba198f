package com.solnevik.tomo.bean

/** Where an item included with a house type stands: its positionType (1 floor, 2 left wall, 3 right wall). */
enum class FurnitureHouseIncludedFurniturePosition(val code: Int) {
    Floor(1),
    LeftWall(2),
    RightWall(3);

    companion object {
        /**
         * A null or unmatched code returns null instead of throwing.
         */
        fun fromCode(code: Int?): FurnitureHouseIncludedFurniturePosition? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
