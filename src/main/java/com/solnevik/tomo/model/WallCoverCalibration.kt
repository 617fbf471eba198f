package com.solnevik.tomo.model

/**
 * 墙纸校准数据
 */
data class WallCoverCalibration(
    val startBottom: FrameAnchor,
    val endBottom: FrameAnchor,
    val endTop: FrameAnchor,
    val startTop: FrameAnchor,
)
