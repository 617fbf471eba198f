/*
 * A process-wide logging entry point whose settings live in this object and are changed through
 * chained setters. Each level method maps to an android.util.Log priority and calls print. print
 * turns the arguments into one string, sends it to printer when isDebug is set and to
 * logManager.save when isSaveLog is set. Strings that look like JSON objects or arrays are
 * pretty-printed, and arrays and throwables are turned into readable text.
 */
package com.mc.fastkit.log

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * 日志工具，需要输出和保存日志，只需要前置调用 setDebug(true) 和 setSaveLog(true)
 */
object LogUtils {

    var tag: String = "LogUtils" //日志tag标签
        private set

    var isDebug: Boolean = true //是否输出日志到控制台
        private set

    var isSaveLog: Boolean = false //是否保存日志
        private set

    var printer: IPrinter = Printer() //打印日志
        private set

    var logManager: ILogManager = LogManager() //日志保存管理
        private set


    /**
     * Each setter returns the object so calls can chain, for example
     * LogUtils.setTag("App").setSaveLog(true).
     */
    fun setTag(tag: String): LogUtils {
        this.tag = tag
        return this
    }

    fun setDebug(debug: Boolean): LogUtils {
        this.isDebug = debug
        return this
    }

    fun setSaveLog(saveLog: Boolean): LogUtils {
        this.isSaveLog = saveLog
        return this
    }

    fun setPrinter(printer: IPrinter): LogUtils {
        this.printer = printer
        return this
    }

    fun setLogManager(logManager: ILogManager): LogUtils {
        this.logManager = logManager
        return this
    }

    /**
     * The one-letter methods use the configured tag and the methods ending in 2 take an explicit
     * one; all of them pass a null stack element to print.
     */
    fun v(vararg content: Any?) = v2(this.tag, *content)

    fun v2(tag: String, vararg content: Any?) = print(Log.VERBOSE, tag, null, *content)

    fun d(vararg content: Any?) = d2(this.tag, *content)

    fun d2(tag: String, vararg content: Any?) = print(Log.DEBUG, tag, null, *content)

    fun i(vararg content: Any?) = i2(this.tag, *content)

    fun i2(tag: String, vararg content: Any?) = print(Log.INFO, tag, null, *content)

    fun w(vararg content: Any?) = w2(this.tag, *content)

    fun w2(tag: String, vararg content: Any?) = print(Log.WARN, tag, null, *content)

    fun e(vararg content: Any?) = e2(this.tag, *content)

    fun e2(tag: String, vararg content: Any?) = print(Log.ERROR, tag, null, *content)

    fun wtf(vararg content: Any?) = wtf2(this.tag, *content)

    fun wtf2(tag: String, vararg content: Any?) = print(Log.ASSERT, tag, null, *content)

    /**
     * 打印日志
     */
    fun print(priority: Int, tag: String, stackTrace: StackTraceElement? = null, vararg content: Any?) {
        // Arguments are joined with ", ", so d("id", 5, null) gives "id, 5, null"; with no
        // arguments the result is an empty string.
        val result = if (content.isEmpty()) "" else content.joinToString { parseToString(it) }
        if (isDebug) printer.println(priority, tag, result, stackTrace)
        // Saving does not depend on isDebug, so logs can go to a file without any console output.
        if (isSaveLog) logManager.save(result)
    }

    /**
     * 删除日志
     */
    fun deleteOverdue() {
        // With the default LogManager this returns before any file is deleted, because the removal
        // runs on a separate thread.
        logManager.deleteOverdue()
    }

    /**
     * 将日志值转字符串
     */
    private fun parseToString(value: Any?) = when (value) {
        is String -> parseString(value)
        is Array<*> -> value.contentToString()
        is IntArray -> value.contentToString()
        is FloatArray -> value.contentToString()
        is DoubleArray -> value.contentToString()
        is LongArray -> value.contentToString()
        is ShortArray -> value.contentToString()
        is ByteArray -> value.contentToString()
        is CharArray -> value.contentToString()
        is Throwable -> Log.getStackTraceString(value)
        else -> value.toString()
    }

    /**
     * 将日志字符串格式化
     */
    private fun parseString(content: String): String {
        // The check looks only at the first and last characters. A match is parsed again and
        // indented by two spaces, so {"a":1} becomes several lines. If parsing fails, the
        // exception is printed and the text is kept as given.
        return when {
            content.startsWith("{") && content.endsWith("}") -> {
                try {
                    JSONObject(content).toString(2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    content
                }
            }
            content.startsWith("[") && content.endsWith("]") -> {
                try {
                    JSONArray(content).toString(2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    content
                }
            }
            else -> content
        }
    }
}
