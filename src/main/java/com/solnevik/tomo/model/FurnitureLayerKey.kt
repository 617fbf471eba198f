/*
 * Orders furniture for layering by comparing fields lexicographically: category first, then
 * projected depth, role, secondary axis and finally id, so each later field only breaks earlier
 * ties.
 */
package com.solnevik.tomo.model

data class FurnitureLayerKey(
    val categoryPriority: Int,
    val projectedDepth: Float,
    val rolePriority: Int,
    val secondaryAxis: Float,
    val stableId: Long
) : Comparable<FurnitureLayerKey> {
    override fun compareTo(other: FurnitureLayerKey): Int =
        compareValuesBy(
            this,
            other,
            FurnitureLayerKey::categoryPriority,
            FurnitureLayerKey::projectedDepth,
            FurnitureLayerKey::rolePriority,
            FurnitureLayerKey::secondaryAxis,
            FurnitureLayerKey::stableId
        )
}
