/*
 * Gson fills this nullable list of house items from the JSON "list" key.
 */
package com.solnevik.tomo.bean

import com.google.gson.annotations.SerializedName

data class FurnitureHouseListBean(
    @SerializedName("list")
    val list: List<FurnitureHouseItem>? = null
)
