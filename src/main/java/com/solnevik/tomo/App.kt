/*
 * Stores the application instance in a static reference, then configures logging and toast
 * styling, initializes MMKV storage and starts the SDK init manager, in that order.
 */
package com.solnevik.tomo

import android.app.Application
import android.view.Gravity
import com.mc.fastkit.FastKit
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.utils.ToastUtils
import com.tencent.mmkv.MMKV
import com.solnevik.tomo.manager.SdkInitManager

class App : Application() {
    companion object {
        lateinit var app: App
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        FastKit.init(this).configLog {
            debug = false
            saveLog = true
            // Logs go to a Log folder under the app's internal files directory and are kept for 7
            // days.
            logManager.config.logDir = filesDir.absolutePath + "/" + "Log"
            logManager.config.saveDays = 7

            ToastUtils.customViewRes = R.layout.view_toast
            // Toasts sit at the bottom, with an x offset of 0 and a y offset of 100 dp converted
            // to pixels.
            ToastUtils.config = ToastUtils.Config(
                Gravity.BOTTOM,
                0,
                dp2pxi(100)
            )
        }
        MMKV.initialize(this)
        SdkInitManager.instance.init(this)
    }

}
