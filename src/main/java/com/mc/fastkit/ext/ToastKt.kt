/*
 * Top-level toast helpers resolve string resources through app.getString and forward the text to
 * ToastUtils.show. They pass a short or long duration, an optional config, and a stack frame
 * looked up by this file's class name.
 */
package com.mc.fastkit.ext

import android.widget.Toast

import com.mc.fastkit.utils.StackTraceUtils
import com.mc.fastkit.utils.ToastUtils

fun toast(text: Int, newConfig: ToastUtils.Config? = null) {
    toast(app.getString(text), newConfig)
}

fun toast(text: CharSequence, newConfig: ToastUtils.Config? = null) {
    ToastUtils.show(text, Toast.LENGTH_SHORT, newConfig, stackTraceElement)
}

/** Shows this text as a short toast. */
fun CharSequence.toast() = toast(this)

/** Shows this string resource as a short toast. */
fun Int.toast() = toast(this)

fun toastLong(text: Int, newConfig: ToastUtils.Config? = null) {
    toastLong(app.getString(text), newConfig)
}

fun toastLong(text: CharSequence, newConfig: ToastUtils.Config? = null) {
    ToastUtils.show(text, Toast.LENGTH_LONG, newConfig, stackTraceElement)
}

/**
 * This is recomputed on every access, so each toast call looks up the frame again.
 */
private val stackTraceElement: StackTraceElement?
    get() = StackTraceUtils.getTargetStackTraceElement("com.mc.fastkit.ext.ToastKt")
