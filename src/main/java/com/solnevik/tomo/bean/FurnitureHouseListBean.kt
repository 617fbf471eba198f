package com.solnevik.tomo.bean

import b5.c

/**
 * list may be null as well as empty; handle both.
 */
data class FurnitureHouseListBean(
    @c("list")
    val list: List<FurnitureHouseItem>? = null
)
