/*
 * Describes a moving ball by position, radius, velocity, colour and mass; speed is the length of
 * the velocity vector.
 */
package com.solnevik.tomo.model

import kotlin.math.sqrt

data class Ball(
    // 位置
    var x: Float,
    var y: Float,
    
    // 半径
    var radius: Float,
    
    // 速度
    var velocityX: Float = 0f,
    var velocityY: Float = 0f,
    
    // 颜色
    val color: Int,
    
    // 质量
    var mass: Float = 1f
) {
    // 自增 id
    val id: Int = nextId++
    
    companion object {
        // Shared by every Ball, so each instance gets the next number; copy() also draws a new id,
        // and id is not part of equals.
        private var nextId = 0
    }
    
    // 获取小球当前的速度大小
    val speed: Float
        get() = sqrt(velocityX * velocityX + velocityY * velocityY)
}
