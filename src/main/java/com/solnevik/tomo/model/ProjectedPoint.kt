package com.solnevik.tomo.model

/**
 * 投影后的点
 */
data class ProjectedPoint(
    val x: Float,  // 投影后的 x 坐标
    val y: Float   // 投影后的 y 坐标
)
