package com.solnevik.tomo.model

/**
 * 家具在网格中的位置。
 */
data class GridPosition(
    /** 网格中的 x 坐标。 */
    val x: Float,
    /** 网格中的 y 坐标。 */
    val y: Float,
    /** 网格中的 z 坐标。 */
    val z: Float,
)
