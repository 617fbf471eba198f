package com.mc.fastkit.log

/**
 * 打印日志接口
 */
interface IPrinter {

    /**
     * 打印日志
     * @param priority 优先级
     * @param tag 日志标签
     * @param content 日志内容
     */
    fun println(priority: Int, tag: String, content: String, stackTrace: StackTraceElement? = null)
}
