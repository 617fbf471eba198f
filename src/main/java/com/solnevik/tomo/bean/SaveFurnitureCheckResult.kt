package com.solnevik.tomo.bean

/**
 * goodIds is nullable, so callers must handle null even when confirmCode is 2.
 */
data class SaveFurnitureCheckResult(
    val confirmCode : Int, // 1 表示不用确认 直接可以保存 2表示需要二次确认是否要丢弃某些家具（版本冲突）
    val goodIds:List<Long>?  ,// 需要丢弃的家具商品id
)
