/*
 * Bundles furniture data with its render plan, source and list of repairs.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.HomeFurnitureBean

data class ResolvedHomeFurniture(
    val data: HomeFurnitureBean,
    val renderPlan: HomeFurnitureRenderPlan,
    val source: HomeFurnitureSource,
    val repairs: List<HomeFurnitureRepair>,
)
