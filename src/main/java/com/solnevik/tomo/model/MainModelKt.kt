/*
 * Pure helpers that return updated copies of a HomeFurnitureBean: they apply saved sizes and
 * positions to cached goods, update or delete one item, and restore required items from a previous
 * bean. withSavedFurnitureCache builds on withSavedFurnitureGoods and discards the result unless
 * the room matches and every saved id was found.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.FurnitureTransform
import com.solnevik.tomo.bean.HomeFurnitureBean
import com.solnevik.tomo.bean.SaveFurnitureBean
import com.solnevik.tomo.ext.isRequiredFurniture

private const val HOME_FLOOR_TYPE = 2
private const val HOME_WALL_TYPE = 3
private const val PET_FURNITURE_ID = 1L

internal fun HomeFurnitureBean.withSavedFurnitureGoods(
    furnitureList: List<SaveFurnitureBean>,
    displayedGoods: List<FurnitureItem>,
): HomeFurnitureBean {
    // Displayed items come after cached goods, so associateBy keeps the displayed entry when both
    // share an id.
    val furnitureMap = (goods.orEmpty() + displayedGoods).associateBy { it.id }
    // Output follows the order of furnitureList, and mapNotNull drops saved entries that have no
    // cached or displayed match.
    return copy(goods = furnitureList.mapNotNull { furniture ->
        val cached = furnitureMap[furniture.id]
        // Items of other types keep their cached state.
        if (cached != null && (cached.id == PET_FURNITURE_ID || cached.typeId in HOME_FLOOR_TYPE..HOME_WALL_TYPE || cached.typeId in 4..12)) {
            // A missing transform starts from the default FurnitureTransform; only size and
            // coordinates are overwritten, and the other transform fields carry over.
            val transform = (cached.transform ?: FurnitureTransform()).copy(
                length = furniture.length,
                width = furniture.width,
                height = furniture.height,
                x = furniture.x,
                y = furniture.y,
                z = furniture.z,
            )
            cached.copy(
                transform = transform,
                positionType = furniture.positionType,
                isTurn = furniture.isTurn,
                roomHave = true,
            )
        } else {
            cached
        }
    })
}

fun HomeFurnitureBean.withUpdatedFurniturePosition(
    furniture: SaveFurnitureBean,
): HomeFurnitureBean {
    // Null goods stay null; every entry with the matching id is updated, and the rest are returned
    // unchanged.
    return copy(goods = goods?.map { current ->
        if (current.id == furniture.id) {
            val transform = (current.transform ?: FurnitureTransform()).copy(
                length = furniture.length,
                width = furniture.width,
                height = furniture.height,
                x = furniture.x,
                y = furniture.y,
                z = furniture.z,
            )
            current.copy(
                transform = transform,
                positionType = furniture.positionType,
                isTurn = furniture.isTurn,
                roomHave = true,
            )
        } else {
            current
        }
    })
}

fun HomeFurnitureBean.withSavedFurnitureCache(
    goods: List<SaveFurnitureBean>,
    displayedItems: List<FurnitureItem>,
    roomId: Int,
): HomeFurnitureBean? {
    // Also returns null when house is null.
    if (house?.id != roomId) return null

    val cachedBean = withSavedFurnitureGoods(goods, displayedItems)
    val savedIds = goods.map { it.id }
    val cachedIds = cachedBean.goods?.map { it.id }.orEmpty()
    // Any dropped saved item makes the id lists differ; for example, saved [5, 7] with only 5
    // found gives [5], so the result is null.
    return cachedBean.takeIf { cachedIds == savedIds }
}

fun HomeFurnitureBean.withDeletedFurniture(
    furnitureId: Long,
): HomeFurnitureBean {
    return copy(goods = goods?.filterNot { it.id == furnitureId })
}

fun HomeFurnitureBean.mergeMissingRequiredFurniture(
    previous: HomeFurnitureBean?,
): HomeFurnitureBean {
    val existingIds = goods.orEmpty().mapTo(linkedSetOf()) { it.id }
    val missingRequiredGoods = previous?.goods.orEmpty().filter { previousGoods ->
        previousGoods.isRequiredFurniture() && previousGoods.id !in existingIds
    }
    // Returns this unchanged when nothing is missing; otherwise the missing required items are
    // appended after the current goods, in their previous order.
    return if (missingRequiredGoods.isEmpty()) {
        this
    } else {
        copy(goods = goods.orEmpty() + missingRequiredGoods)
    }
}
