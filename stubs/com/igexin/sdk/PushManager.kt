// Stand-in for the Getui push SDK, which is not served here: only the members this app calls.
package com.igexin.sdk

import android.content.Context

/** Push client; records the set-up calls and does nothing else. */
class PushManager private constructor() {
    /** Whether [preInit] ran. */
    var isPreInit = false
        private set

    /** Whether [initialize] ran. */
    var isInitialized = false
        private set

    /** Early set-up before privacy consent. */
    fun preInit(context: Context?) {
        isPreInit = true
    }

    /** Starts the (absent) push service. */
    fun initialize(context: Context?) {
        isInitialized = true
    }

    companion object {
        private val INSTANCE = PushManager()

        /** The push client. */
        @JvmStatic
        fun getInstance(): PushManager = INSTANCE
    }
}
