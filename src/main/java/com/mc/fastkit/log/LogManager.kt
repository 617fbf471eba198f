/*
 * Writes log text to one file per day under the shared config directory and removes old files.
 * save captures the caller's stack element on the calling thread, then builds a timestamped entry
 * on an IO coroutine and appends it to the file from obtainLogFile. deleteOverdue runs on its own
 * thread and deletes entries in the log directory whose age in days exceeds config.saveDays. Both
 * read config when they run, so a change to ILogManager.config affects later calls.
 */
package com.mc.fastkit.log

import com.mc.fastkit.ext.createDir
import com.mc.fastkit.ext.listAll
import com.mc.fastkit.ext.toString
import com.mc.fastkit.utils.DateUtils
import com.mc.fastkit.utils.StackTraceUtils
import java.io.File
import java.util.Date
import kotlin.concurrent.thread
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 日志管理类
 */
class LogManager : ILogManager {

    /**
     * 获得当前日志文件
     */
    private fun obtainLogFile(): File {
        // Creates the directory before each append; the name is the current day as yyyyMMdd plus
        // the extension, so all entries of one day go to the same file.
        File(config.logDir).createDir()
        val logName =
            "${config.logDir}/${Date().toString("yyyyMMdd")}.${config.extension}"
        return File(logName)
    }

    /**
     * 日志保存
     */
    override fun save(log: String) {
        // Taken before the launch because the IO thread's stack would not contain the original
        // caller.
        val stackTrace = StackTraceUtils.getTargetStackTraceElement(LogUtils::class.java)
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            try {
                val time = Date().toString("yyyy-MM-dd HH:mm:ss:SS ")
                val content = if (stackTrace == null) {
                    "$time\n$log\n"
                } else {
                    val className = stackTrace.className.substringAfterLast(".")
                    val methodName = stackTrace.methodName
                    val lineNumber = stackTrace.lineNumber
                    val fileName = stackTrace.fileName
                    val link = "$className.$methodName($fileName:${lineNumber})"

                    val builder = StringBuilder()
                    builder.append(time)
                    builder.append(" ")
                    builder.append(link)
                    builder.append("\n")
                    builder.append(log)
                    if (!log.endsWith("\n") && !log.endsWith("\n\r")) {
                        builder.append("\n")
                    }

                    builder.toString()
                }
                obtainLogFile().appendText(content)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * 删除过期日志
     */
    @Synchronized
    override fun deleteOverdue() {
        thread(name = "deleteOverdue") {
            val dir = File(config.logDir)
            runCatching {
                if (dir.exists()) {
                    dir.listAll().forEach {
                        val diff = DateUtils.dayDiff(Date(it.lastModified()), Date())
                        // The comparison is strict: with saveDays 10, a file 10 days old stays and
                        // one 11 days old is deleted.
                        if (diff > config.saveDays) {
                            it.delete()
                        }
                    }
                }
            }
        }
    }
}
