/*
 * Holds one house's layout data as parsed by Gson. The JSON field groundImg fills house. Every
 * field is nullable except cellSize and showWidth, which default to 40 and 420.
 */
package com.solnevik.tomo.bean

import com.google.gson.annotations.SerializedName

data class House(
    @SerializedName("groundImg")
    val house: String? = null,
    // 单元格大小 默认40
    val cellSize: Int = 40,
    val height: Int? = null,
    val id: Int? = null,
    val length: Int? = null,
    val name: String? = null,
    val pointX: Int? = null,
    val pointY: Int? = null,
    val roofImg: String? = null,
    val scaling: Double? = null,
    val wholeLength: Int? = null,
    val wholeWidth: Int? = null,
    val width: Int? = null,
    val tinyImg: String? = null,


    val price: Int? = null,

    // 相对X坐标
    var relativeX: Int? = null,
    var relativeY: Int? = null,

    val showWidth: Int = 420,


    )
