package com.solnevik.tomo.model

/**
 * The surface a piece of furniture stands on or hangs from.
 */
enum class FurniturePlacementPlane { Floor, LeftWall, RightWall }
