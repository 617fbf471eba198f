// Stand-in for the Umeng common SDK, which is not served here: only the members this app calls.
package com.umeng.commonsdk

import android.content.Context

/** Umeng set-up; records what it is given and sends nothing. */
object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1
    const val DEVICE_TYPE_BOX = 2

    /** Whether SDK logging was switched on. */
    @JvmStatic var isLogEnabled = false
        private set

    /** The app key given to [init], or null before it. */
    @JvmStatic var appKey: String? = null
        private set

    /** The channel given to [preInit] or [init]. */
    @JvmStatic var channel: String? = null
        private set

    /** Whether [init] has run. */
    @JvmStatic var isInit = false
        private set

    /** Switches SDK logging. */
    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        isLogEnabled = enabled
    }

    /** Early set-up before privacy consent: only records the channel. */
    @JvmStatic
    fun preInit(context: Context?, appKey: String?, channel: String?) {
        this.channel = channel
    }

    /** Full set-up: records key and channel. */
    @JvmStatic
    fun init(context: Context?, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        // deviceType and pushSecret are ignored and nothing starts or is sent, whereas Umeng's
        // init starts its SDK.
        this.appKey = appKey
        this.channel = channel
        isInit = true
    }
}
