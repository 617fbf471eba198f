package com.solnevik.tomo.bean

/**
 * 家具坐标更新
 */
data class FurniturePositionUpdateBean(
    val id: Long,
    val isTurn: Boolean,
    val width: Int,
    val length: Int,
    val height: Int,
    val positionType: Int,
    val x: Int,
    val y: Int,
    val z: Int,
    val isDelete: Boolean
)
