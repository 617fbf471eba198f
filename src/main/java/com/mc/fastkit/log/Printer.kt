/*
 * Writes one log call to Logcat. When a caller location is given, its file, line and method go
 * before the text, and the text is written in pieces of at most MAX_LENGTH characters.
 */
package com.mc.fastkit.log

import android.util.Log

/**
 * 默认日志打印，输出到Logcat；有调用位置时在内容前加上可点击的链接，超长内容分段输出
 */
class Printer : IPrinter {

    override fun println(priority: Int, tag: String, content: String, stackTrace: StackTraceElement?) {
        val text = if (stackTrace == null) {
            content
        } else {
            "(${stackTrace.fileName}:${stackTrace.lineNumber}) ${stackTrace.methodName}\n$content"
        }
        // Logcat truncates a single entry at about 4k, so long text goes out in pieces.
        var start = 0
        // A 7000-character text goes out as pieces of 3000, 3000 and 1000 characters.
        while (start < text.length) {
            val end = minOf(start + MAX_LENGTH, text.length)
            Log.println(priority, tag, text.substring(start, end))
            start = end
        }
        // The loop writes nothing for empty text, so an empty message is logged once here.
        if (text.isEmpty()) Log.println(priority, tag, text)
    }

    private companion object {
        const val MAX_LENGTH = 3000
    }
}
