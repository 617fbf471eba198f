package com.solnevik.tomo.bean

import com.google.gson.annotations.SerializedName

/**
 * 家具列表
 */
data class FurnitureListBean(
    @SerializedName("list")
    val list: List<FurnitureItem>? = null,
    val types: List<FurnitureTypes>? = null
)
