package com.solnevik.icloser.view.diary

import android.graphics.Bitmap

/**
 * 情绪气泡数据类
 */
data class Emotion(
    var x: Float,           // X 坐标
    var y: Float,           // Y 坐标
    var vx: Float = 0f,     // X 轴速度
    var vy: Float = 0f,     // Y 轴速度
    var radius: Float,      // 当前半径
    val type: EmotionType,  // 情绪类型
    var bitmap: Bitmap? = null,  // 贴图（可选）
    val resourceId: Int? = null   // 资源ID（可选）
)
