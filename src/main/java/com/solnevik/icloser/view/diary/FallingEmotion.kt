package com.solnevik.icloser.view.diary

/**
 * 下落中的情绪数据类
 */
data class FallingEmotion(
    var y: Float,          // 当前 Y 坐标
    var velocity: Float,   // 下落速度
    var currentSize: Float, // 当前图标大小
    val startY: Float,     // 起始 Y 坐标
    val endY: Float,       // 目标 Y 坐标
    val startSize: Float,  // 起始大小
    val endSize: Float,    // 目标大小
    val type: EmotionType, // 情绪类型
    var elapsedTime: Float = 0f // 已用时间
)
