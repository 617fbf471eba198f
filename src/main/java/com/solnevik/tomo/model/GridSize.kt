package com.solnevik.tomo.model

/**
 * 家具的网格尺寸定义，三个值都必须大于 0。
 *
 * @property width 宽度（网格单位）
 * @property height 高度（网格单位）
 * @property depth 深度（网格单位）
 */
data class GridSize(
    val width: Float,
    val height: Float,
    val depth: Float
) {
    init {
        // Zero, negative and NaN values all fail, since any comparison with NaN is false.
        require(width > 0 && height > 0 && depth > 0) { "GridSize values must be greater than 0" }
    }
}
