/*
 * Guards the showing of an XDialog: when the activity lookup yields null, the dialog counts as
 * unavailable.
 */
package com.solnevik.tomo.ext

import com.mc.fastkit.dialog.XDialog
import com.mc.fastkit.ext.activity

/** Whether the dialog can still be shown: its host activity exists and is neither finishing nor destroyed. */
fun XDialog<*>.checkAvailable(): Boolean {
    val host = context.activity ?: return false
    return !host.isFinishing && !host.isDestroyed
}
