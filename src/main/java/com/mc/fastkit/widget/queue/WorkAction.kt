/*
 * Wraps a work lambda with an integer id and an optional weak context reference.
 */
package com.mc.fastkit.widget.queue

import android.content.Context
import java.lang.ref.WeakReference

class WorkAction(context: Context? = null, val work: (listener: OnWorkCompleteListener) -> Unit) {

    val id: Int

    var contextRef: WeakReference<Context>? = null

    init {
        // The id is the object's identity-based hash code, so separate instances can still share
        // an id.
        id = hashCode()
        if (context != null) this.contextRef = WeakReference(context)
    }
}
