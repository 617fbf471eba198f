// Stand-in for the Getui push SDK, which is not served here: only the members this app calls.
package com.igexin.sdk

import android.content.Context
import android.content.Intent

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
        // This only sets the flag. The Getui SDK's initialize starts its push service, but no
        // service starts here and no client id is ever registered.
        isInitialized = true
    }

    /**
     * Test hook: the user taps a notification of the push service. As the service does, the
     * payload's click action ([intentUri], an `intent:` URI as set on the push console) is started
     * in a new task.
     */
    fun clickNotification(context: Context, intentUri: String) {
        context.startActivity(Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val INSTANCE = PushManager()

        /** The push client. */
        @JvmStatic
        fun getInstance(): PushManager = INSTANCE
    }
}
