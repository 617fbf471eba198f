package com.solnevik.tomo.ext

import android.view.View
import com.mc.fastkit.ext.setOnSingleClickListener

/**
 * Clicks within 500 ms are dropped. The vibration runs even when listener is null.
 */
fun View.singleClickWithVibrate(listener: ((View) -> Unit)?) {
    setOnSingleClickListener(500L) {
        context.addVibrate()
        listener?.invoke(it)
    }
}
