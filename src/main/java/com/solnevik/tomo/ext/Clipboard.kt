/*
 * Copies text to the system clipboard under the clip label "text".
 */
package com.solnevik.tomo.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts [text] on the system clipboard as plain text. */
fun Context.copyClipboard(text: CharSequence) {
    // When the service is missing or is not a ClipboardManager, the call returns quietly and
    // copies nothing.
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    manager.setPrimaryClip(ClipData.newPlainText("text", text))
}
