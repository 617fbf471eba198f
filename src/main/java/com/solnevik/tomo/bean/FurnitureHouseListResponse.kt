/*
 * An extension turns a furniture item's positionType code into its position through
 * FurnitureHouseIncludedFurniturePosition.fromCode.
 */
package com.solnevik.tomo.bean

fun FurnitureItem.getIncludedFurniturePosition(): FurnitureHouseIncludedFurniturePosition? {
    return FurnitureHouseIncludedFurniturePosition.fromCode(positionType)
}
