package com.mc.fastkit.log

import com.mc.fastkit.R
import com.mc.fastkit.ext.app

/**
 * 日志管理类
 */
interface ILogManager {

    /**
     * 日志配置，默认读写共享的 ILogManager.config
     */
    var config: Config
        get() = ILogManager.config
        set(value) {
            // Setting config on any instance replaces the shared companion config, so every
            // manager using the default accessors sees the change.
            ILogManager.config = value
        }

    /**
     * 保存日志
     */
    fun save(log: String)

    /**
     * 删除过期日志
     */
    fun deleteOverdue()

    /**
     * 日志配置
     * @param logDir Log保存目录
     * @param extension Log文件后缀
     * @param maxFileSize Log文件最大大小
     * @param saveDays Log文件保留天数
     */
    data class Config(
        var logDir: String = "${app.filesDir.absolutePath}/${app.getString(R.string.app_name)}/Log",
        var extension: String = "log",
        var maxFileSize: Int = 1024000,
        var saveDays: Int = 10
    )

    /**
     * The default Config is built on first companion access and reads the app's files directory
     * and app name at that moment.
     */
    companion object {
        /**
         * 日志配置
         */
        var config: Config = Config()
    }
}
