package com.solnevik.tomo.bean

/**
 * One placed furniture item: pixel width and length, with height in stacked frames.
 */
data class SaveFurnitureBean(
    val id:Long,
    val isTurn:Boolean,
    val width:Int,//象素宽,
    val length:Int,//象素长
    val height:Int,//高度（帧堆叠）
    val positionType:Int,// 0X 左上角
    val x:Int,
    val y:Int,
    val z:Int,
)
