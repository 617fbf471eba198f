package com.solnevik.tomo.bean

/**
 * This is not Parcelable, so it cannot be put into a Bundle as a Parcelable.
 */
data class CoffeeBuyResult(
    val goldNum: Int, // int 用户剩余金币数量
    val upNum: Int // int 上架数量
)
