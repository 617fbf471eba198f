/*
 * Pairs a furniture layout with the house catalog entry it uses; resolveOneClickDecorationPlan
 * returns this pair.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureHouseItem
import com.solnevik.tomo.bean.HomeFurnitureBean

data class OneClickDecorationPlan(
    val furniture: HomeFurnitureBean,
    val houseCatalogItem: FurnitureHouseItem,
)
