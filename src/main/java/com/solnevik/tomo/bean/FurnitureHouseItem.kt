/*
 * Holds one furniture house entry whose fields are all nullable with defaults, so any field the
 * data omits stays null. Its included goods are FurnitureItem values, and its raw unlock code is
 * also offered as an enum through the derived property.
 */
package com.solnevik.tomo.bean

/**
 * 家具示例
 */
data class FurnitureHouseItem(
    val designer: String? = null,
    val groundImg: String? = null,
    val height: Int? = null,
    val id: Int? = null,
    val includeGoods: List<FurnitureItem>? = null,
    val introduction: String? = null,
    val length: Int? = null,
    val name: String? = null,
    val owned: Boolean? = null,
    val pointX: Int? = null,
    val pointY: Int? = null,
    val relativeX: Int? = null,
    val relativeY: Int? = null,
    val price: Int?= null,
    val roofImg: String? = null,
    val scaling: Double? = null,
    val showWidth : Int = 420, //列表 图片展示 宽度
    val tinyImg: String? = null,
    //unlockType 解锁方式: 0:免费；1:金币；2:会员
    val unlockType: Int?= null,
    val wholeLength: Int?= null,
    val wholeWidth: Int?= null,
    val width: Int? = null,
    val selected: Boolean = false,
) {
    /**
     * Recomputed on every read from unlockType, so a null or unknown code such as 5 yields null
     * instead of throwing.
     */
    val unlock: FurnitureHouseUnlockType?
        get() = FurnitureHouseUnlockType.fromCode(unlockType)
}
