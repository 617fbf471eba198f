/*
 * Prints any value, including null, through LogUtils at a chosen priority, finding the caller by
 * searching the stack for the LogKt class name; each logX shortcut fixes one priority.
 */
package com.mc.fastkit.ext

import android.util.Log
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.utils.StackTraceUtils

/**
 * <p>
 * 打印log
 * 注意：此方法位于顶层，编译后属于 LogKt，因此按该类名查找调用者的栈信息
 * </p>
 */
fun Any?.println(priority: Int = Log.DEBUG) {
    LogUtils.print(priority,
            LogUtils.tag,
            StackTraceUtils.getTargetStackTraceElement("com.mc.fastkit.ext.LogKt"),
            this)
}

fun Any?.logV() {
    println(Log.VERBOSE)
}

fun Any?.logD() {
    println(Log.DEBUG)
}

fun Any?.logI() {
    println(Log.INFO)
}

fun Any?.logW() {
    println(Log.WARN)
}

fun Any?.logE() {
    println(Log.ERROR)
}

fun Any?.logA() {
    println(Log.ASSERT)
}

fun Any?.logWtf() {
    println(Log.WARN)
}
