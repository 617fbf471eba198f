/*
 * Goods and house default to null; only updateTime is mutable after construction.
 */
package com.solnevik.tomo.bean

data class HomeFurnitureBean(
    val goods: List<FurnitureItem>? = null,
    val house: House? = null,
    var updateTime: Long = 0
)
