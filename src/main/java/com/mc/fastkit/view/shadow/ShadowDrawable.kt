/*
 * A MaterialShapeDrawable that passes every drawable state change to its registered listeners
 * before MaterialShapeDrawable handles that change.
 */
package com.mc.fastkit.view.shadow

import com.google.android.material.shape.MaterialShapeDrawable

class ShadowDrawable : MaterialShapeDrawable() {
    interface OnStateChangedListener {
        fun onStateChanged(state: IntArray?)
    }

    private val onStateChangedListeners = ArrayList<OnStateChangedListener>()
    /**
     * Listeners run first, in registration order; the return value comes only from super.
     */
    override fun onStateChange(state: IntArray): Boolean {
        for (listener in onStateChangedListeners) {
            listener.onStateChanged(state)
        }
        return super.onStateChange(state)
    }

    /**
     * This adds a listener rather than replacing one, so a listener registered twice is notified
     * twice.
     */
    fun setOnStateChangedListener(onStateChangedListener: OnStateChangedListener) {
        onStateChangedListeners.add(onStateChangedListener)
    }

    fun removeOnStateChangedListener(onStateChangedListener: OnStateChangedListener) {
        onStateChangedListeners.remove(onStateChangedListener)
    }
}
