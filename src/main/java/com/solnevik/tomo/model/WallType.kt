package com.solnevik.tomo.model

// 墙面类型
enum class WallType { NORTH, SOUTH, EAST, WEST }
