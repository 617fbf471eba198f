/*
 * Callback interface reporting a countdown's remaining time per tick and its finish.
 */
package com.solnevik.tomo.manager

/**
 * 倒计时回调
 */
interface CountDownListener {
    fun onTick(remaining: Long)
    fun onFinish()
}
