/*
 * Builds a one-click decoration plan from a shared layout. It needs a positive house id that
 * exists in the house catalog. Each shared item that has a catalog entry is rebuilt from that
 * entry, with the shared placement and any non-blank or positive shared values laid over it. Items
 * with no catalog entry pass through unchanged, except that ownership is recomputed and unlockType
 * is cleared.
 */
@file:JvmName("OneClickDecorationPlanKt")

package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureHouseItem
import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.FurnitureTransform
import com.solnevik.tomo.bean.HomeFurnitureBean

internal fun HomeFurnitureBean.resolveOneClickDecorationPlan(
    ownedFurnitureIds: Set<Long>,
    furnitureCatalog: List<FurnitureItem>,
    houseCatalog: List<FurnitureHouseItem>,
): OneClickDecorationPlan {
    // A missing house, a null id or an id of zero or less throws IllegalArgumentException, and
    // requireNotNull below also throws it when the id is not in the catalog.
    val houseId = house?.id?.takeIf { it > 0 }
        ?: throw IllegalArgumentException("Shared decoration has no valid house id")
    val houseCatalogItem = requireNotNull(houseCatalog.firstOrNull { it.id == houseId }) {
        "Shared decoration house $houseId is unavailable"
    }

    // If the catalog has duplicate ids, associateBy keeps the last item with each id.
    val catalogById = furnitureCatalog.associateBy(FurnitureItem::id)
    val plannedItems = (goods ?: emptyList()).map { sharedItem ->
        val plannedItem = catalogById[sharedItem.id]?.let { catalogItem ->
            mergeSharedPlacement(catalogItem, sharedItem)
        } ?: sharedItem
        // Any isHave value in the shared data is ignored: an item counts as owned if it has the
        // pet furniture id, is a system item or is in the owned set.
        plannedItem.copy(
            isHave = plannedItem.id == PET_FURNITURE_ID || plannedItem.isSystem || plannedItem.id in ownedFurnitureIds,
            unlockType = 0,
        )
    }

    return OneClickDecorationPlan(
        furniture = copy(goods = plannedItems),
        houseCatalogItem = houseCatalogItem,
    )
}

private fun mergeSharedPlacement(
    base: FurnitureItem,
    shared: FurnitureItem,
): FurnitureItem = base.copy(
    id = shared.id,
    img = shared.img.ifBlank { base.img },
    name = shared.name.ifBlank { base.name },
    target = shared.target.ifBlank { base.target },
    positionType = shared.positionType.takeIf { it in 1..3 } ?: base.positionType,
    transform = mergeSharedPlacement(base.transform, shared.transform),
    typeId = shared.typeId.takeIf { it > 0 } ?: base.typeId,
    isTurn = shared.isTurn,
    isSystem = base.isSystem || shared.isSystem,
)

private fun mergeSharedPlacement(
    base: FurnitureTransform?,
    shared: FurnitureTransform?,
): FurnitureTransform? = when {
    // If either transform is null the other is used as it is, so two null transforms give null.
    base == null -> shared
    shared == null -> base
    else -> base.copy(
        // Positive shared dimensions win; placement always comes from the shared item.
        length = shared.length.takeIf { it > 0 } ?: base.length,
        width = shared.width.takeIf { it > 0 } ?: base.width,
        height = shared.height.takeIf { it > 0 } ?: base.height,
        lengthPic = shared.lengthPic.takeIf { it > 0 } ?: base.lengthPic,
        widthPic = shared.widthPic.takeIf { it > 0 } ?: base.widthPic,
        x = shared.x,
        y = shared.y,
        z = shared.z,
    )
}

private const val PET_FURNITURE_ID = 1L
