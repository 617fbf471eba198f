/*
 * Holds the process's Application for the library and applies log settings. init must run first:
 * app throws until it has, and init also starts activity tracking in ActivityStack. configLog
 * builds a LogConfig seeded from LogUtils' current values, lets the block change them, and writes
 * them back.
 */
package com.mc.fastkit

import android.app.Application
import com.mc.fastkit.log.ILogManager
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.widget.ActivityStack

/**
 * 库入口，在Application.onCreate中调用[init]
 */
object FastKit {

    private var application: Application? = null

    /**
     * 应用Application对象，[init]之前访问会抛出异常
     */
    val app: Application
        get() = application ?: throw IllegalStateException("FastKit.init(app) has not been called")

    /**
     * 初始化：保存Application并开始记录Activity栈
     */
    fun init(app: Application): FastKit {
        // Once per Application: a test host creates a new one for each test in the same JVM.
        if (application !== app) {
            application = app
            ActivityStack.instance.init(app)
        }
        return this
    }

    /**
     * 配置日志（也可在块中配置其他工具），块执行后应用到LogUtils并清理过期日志
     */
    fun configLog(block: LogConfig.() -> Unit): FastKit {
        val config = LogConfig()
        config.block()
        LogUtils.setDebug(config.debug).setSaveLog(config.saveLog).setTag(config.tag)
        // Old log files are pruned only when saving is still on after the block has run.
        if (config.saveLog) LogUtils.deleteOverdue()
        return this
    }

    /**
     * 日志配置
     * @property debug 是否输出日志到控制台
     * @property saveLog 是否保存日志到文件
     * @property tag 默认日志标签
     */
    class LogConfig {
        /**
         * Seeded from LogUtils, so a setting the block leaves alone is written back unchanged.
         */
        var debug: Boolean = LogUtils.isDebug
        var saveLog: Boolean = LogUtils.isSaveLog
        var tag: String = LogUtils.tag

        /**
         * 日志保存管理，可修改其config
         */
        val logManager: ILogManager
            get() = LogUtils.logManager
    }
}
