/*
 * Turns an old and a new furniture list into a reconcile plan, matching items by their id as a
 * Long. planFurnitureReconciliation indexes both lists by id. For each id present in both, it
 * first asks canReuseFurnitureContainer; if that fails, the id is replaced and nothing else is
 * checked. Otherwise placement and model fields are compared independently, so one id can be both
 * moved and updated.
 */
@file:JvmName("FurnitureReconcilePlanKt")

package com.solnevik.tomo.model

/**
 * 判断已有容器是否还能安全复用。
 *
 * 类型、放置平面、分层、尺寸、颜色和封面相关字段任一变化都需要重建容器。
 */
private fun canReuseFurnitureContainer(current: Furniture, incoming: Furniture): Boolean {
    // coverBitmap is compared by reference, so a different bitmap instance with identical pixels
    // still forces a rebuild. coverViewProvider is compared only by class, so two distinct
    // providers of the same class allow reuse.
    return current.type == incoming.type &&
        current.placementPlane == incoming.placementPlane &&
        current.layerRole == incoming.layerRole &&
        current.width == incoming.width &&
        current.height == incoming.height &&
        current.depth == incoming.depth &&
        current.zIndex == incoming.zIndex &&
        current.color == incoming.color &&
        current.coverBitmap === incoming.coverBitmap &&
        current.coverImage == incoming.coverImage &&
        current.coverImageOpacity == incoming.coverImageOpacity &&
        current.coverImageTiling == incoming.coverImageTiling &&
        current.coverViewProvider?.javaClass == incoming.coverViewProvider?.javaClass
}

/**
 * 判断非容器字段（展示信息与交互属性）是否一致。
 */
private fun hasSameFurnitureModel(current: Furniture, incoming: Furniture): Boolean {
    return current.label == incoming.label &&
        current.name == incoming.name &&
        current.price == incoming.price &&
        current.tinyImg == incoming.tinyImg &&
        current.isHave == incoming.isHave &&
        current.canMove == incoming.canMove &&
        current.canDecorate == incoming.canDecorate &&
        current.canRecall == incoming.canRecall &&
        current.dragMode == incoming.dragMode &&
        current.interactionTargetRole == incoming.interactionTargetRole &&
        current.source == incoming.source
}

/**
 * 判断位置、旋转、翻转和缩放是否一致。
 */
private fun hasSameFurniturePlacement(current: Furniture, incoming: Furniture): Boolean {
    return current.position == incoming.position &&
        current.rotation == incoming.rotation &&
        current.isTurn == incoming.isTurn &&
        current.scale == incoming.scale
}

fun planFurnitureReconciliation(
    current: List<Furniture>,
    incoming: List<Furniture>,
): FurnitureReconcilePlan {
    // associateBy keeps the last item for a duplicated id, so earlier duplicates in either list
    // never reach the plan.
    val currentById = current.associateBy { it.id.toLong() }
    val incomingById = incoming.associateBy { it.id.toLong() }

    val movedIds = mutableSetOf<Long>()
    val updatedIds = mutableSetOf<Long>()
    val replacedIds = mutableSetOf<Long>()
    val unchangedIds = mutableSetOf<Long>()

    (currentById.keys intersect incomingById.keys).forEach { id ->
        val oldFurniture = checkNotNull(currentById[id])
        val newFurniture = checkNotNull(incomingById[id])
        // The early return keeps the categories apart: a replaced id never also appears in moved,
        // updated or unchanged.
        if (!canReuseFurnitureContainer(oldFurniture, newFurniture)) {
            replacedIds += id
            return@forEach
        }

        val placementChanged = !hasSameFurniturePlacement(oldFurniture, newFurniture)
        val modelChanged = !hasSameFurnitureModel(oldFurniture, newFurniture)
        // A new position plus a new label puts the id in both movedIds and updatedIds.
        // unchangedIds gets it only when both checks pass.
        if (placementChanged) {
            movedIds += id
        }
        if (modelChanged) {
            updatedIds += id
        }
        if (!placementChanged && !modelChanged) {
            unchangedIds += id
        }
    }

    // With current ids {1,2} and incoming ids {2,3}, added is {3}, removed is {1}, and only 2 goes
    // through the loop above.
    return FurnitureReconcilePlan(
        addedIds = incomingById.keys - currentById.keys,
        removedIds = currentById.keys - incomingById.keys,
        movedIds = movedIds,
        updatedIds = updatedIds,
        replacedIds = replacedIds,
        unchangedIds = unchangedIds,
    )
}
