/*
 * Passes a push payload's non-empty "target" string to SchemeHelper, which opens a page or screen.
 */
package com.solnevik.tomo.widget

import android.content.Context
import android.os.Bundle

object PushHelper {


    fun process(context: Context, extras: Bundle) {
        extras.getString("target")?.takeIf { it.isNotEmpty() }?.let {
            SchemeHelper.process(context, it)
        }
    }
}
