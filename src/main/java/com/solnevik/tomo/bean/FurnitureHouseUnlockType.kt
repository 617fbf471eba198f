/*
 * Maps integer unlock codes to entries by scanning them in order; a null or unmatched code such as
 * 3 yields null.
 */
package com.solnevik.tomo.bean

enum class FurnitureHouseUnlockType(val code: Int) {
    Free(0),
    Coin(1),
    Member(2);

    companion object {
        fun fromCode(code: Int?): FurnitureHouseUnlockType? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
