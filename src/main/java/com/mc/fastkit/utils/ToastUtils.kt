/*
 * Shows one toast at a time from any thread. show drops empty text, optionally logs it, and runs
 * showOnMain on the main thread. showOnMain cancels the current toast, builds the new one in the
 * system style or from customViewRes, applies the given or default position, and keeps it for
 * cancel. The position and layout settings are read when that main-thread work runs.
 */
package com.mc.fastkit.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.mc.fastkit.ext.app
import com.mc.fastkit.log.LogUtils

/**
 * Toast工具：可在任意线程调用，新的Toast会取消上一个；设置[customViewRes]后使用自定义布局
 * （布局根View或其中第一个TextView显示文本）
 */
object ToastUtils {

    /**
     * Toast显示位置
     * @property gravity 对齐方式
     * @property x 横向偏移（px）
     * @property y 纵向偏移（px）
     */
    data class Config(
        val gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
        val x: Int = 0,
        val y: Int = 0
    )

    /*默认位置配置，show未传配置时使用*/
    var config: Config? = null

    /*自定义Toast布局，0表示使用系统样式*/
    @LayoutRes
    var customViewRes: Int = 0

    /*是否把Toast内容与调用位置写入日志*/
    var isLog: Boolean = false

    private val handler = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    fun show(@StringRes text: Int, duration: Int = Toast.LENGTH_SHORT) {
        show(app.getString(text), duration)
    }

    /**
     * 显示Toast
     * @param text 内容，空内容不显示
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     * @param newConfig 本次使用的位置，为空时使用[config]
     * @param stackTrace 调用位置，仅用于日志
     */
    fun show(
        text: CharSequence?,
        duration: Int = Toast.LENGTH_SHORT,
        newConfig: Config? = null,
        stackTrace: StackTraceElement? = null
    ) {
        if (text.isNullOrEmpty()) return
        if (isLog) LogUtils.print(android.util.Log.INFO, "ToastUtils", stackTrace, text)
        // Off the main thread the toast is posted, so it appears after the main thread's current
        // work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(text, duration, newConfig ?: config)
        } else {
            handler.post { showOnMain(text, duration, newConfig ?: config) }
        }
    }

    /**
     * 取消当前显示的Toast
     */
    fun cancel() {
        current?.cancel()
        current = null
    }

    @Suppress("DEPRECATION")
    private fun showOnMain(text: CharSequence, duration: Int, config: Config?) {
        cancel()
        val toast = if (customViewRes != 0) {
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            val view = LayoutInflater.from(app).inflate(customViewRes, null)
            findTextView(view)?.text = text
            Toast(app).apply {
                this.view = view
                this.duration = duration
            }
        } else {
            Toast.makeText(app, text, duration)
        }
        // With no config at all, the toast keeps the platform's default position.
        config?.let { toast.setGravity(it.gravity, it.x, it.y) }
        current = toast
        toast.show()
    }

    private fun findTextView(view: View): TextView? {
        // Searches depth first in child order: a TextView root wins, otherwise the first TextView
        // found along the first branch that has one.
        if (view is TextView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
