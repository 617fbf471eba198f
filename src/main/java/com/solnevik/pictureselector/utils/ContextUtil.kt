/*
 * Reports whether a context is usable. It returns false only when the context, or a
 * ContextWrapper's direct base, is an Activity that is finishing or destroyed.
 */
package com.solnevik.pictureselector.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtil {
    fun assertValidRequest(context: Context): Boolean {
        return if (context is Activity) {
            !isDestroy(context)
        } else if (context is ContextWrapper) {
            // Only one wrapping level is unwrapped, so a wrapper around another wrapper returns
            // true.
            val baseContext: Context = context.baseContext
            if (baseContext is Activity) {
                !isDestroy(baseContext)
            } else {
                true
            }
        } else {
            true
        }
    }
    /**
     * Activity 是否正在结束或已经销毁
     */
    private fun isDestroy(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
}
