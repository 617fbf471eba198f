/*
 * Furniture kinds, each with a renderPriority; NORMAL and BED share 200.
 */
package com.solnevik.tomo.model

enum class FurnitureType(val renderPriority: Int) {
    NORMAL(200),
    CARPET(100),  // 地毯优先级最低
    BED(200),
    TABLE(300),
    CHAIR(400),
    WALL_DECORATION(500)
}
