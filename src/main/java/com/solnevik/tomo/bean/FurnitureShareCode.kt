package com.solnevik.tomo.bean

/**
 * 家具分享码
 */
data class FurnitureShareCode(
    val shareCode: String? = null
)
