/*
 * Callback a queued unit of work calls when it has finished.
 */
package com.mc.fastkit.widget.queue

/**
 * 工作完成回调
 */
interface OnWorkCompleteListener {
    fun complete()
}
