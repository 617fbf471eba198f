/*
 * Dialog that sets its content from a layout resource or a supplied view in its onCreate hook.
 */
package com.mc.fastkit.dialog

import android.content.Context
import android.view.View

/**
 * A simple dialog implementation
 */
open class SimpleDialog(
    context: Context,
    private val layoutRes: Int = 0,
    private val view: View? = null
) : XDialog<SimpleDialog>(context) {

    override fun onCreate() {
        when {
            // A nonzero layoutRes takes priority over view; with neither given, no content is set.
            layoutRes != 0 -> setContentView(layoutRes)
            view != null -> setContentView(view)
        }
    }
}
