// Stand-in for the Umeng share SDK, which is not served here: only the members this app calls.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/** Platform keys; recorded only. */
object PlatformConfig {
    /** Recorded settings, e.g. "weixin.appId" to its value. */
    @JvmStatic val settings: MutableMap<String, String?> = LinkedHashMap()

    @JvmStatic fun setWeixin(appId: String?, appSecret: String?) {
        settings["weixin.appId"] = appId; settings["weixin.appSecret"] = appSecret
    }

    @JvmStatic fun setWXFileProvider(authority: String?) { settings["weixin.fileProvider"] = authority }

    @JvmStatic fun setQQZone(appId: String?, appKey: String?) {
        settings["qq.appId"] = appId; settings["qq.appKey"] = appKey
    }

    @JvmStatic fun setQQFileProvider(authority: String?) { settings["qq.fileProvider"] = authority }
}

/** Share behaviour settings. */
class UMShareConfig {
    /** Whether fetching user info asks for authorisation each time. */
    var needAuthOnGetUserInfo = false
        private set

    /** Sets [needAuthOnGetUserInfo]. */
    fun isNeedAuthOnGetUserInfo(need: Boolean) {
        needAuthOnGetUserInfo = need
    }
}

/** Process-wide share API holder. */
class UMShareAPI private constructor() {
    /** The config set by the app. */
    var shareConfig: UMShareConfig? = null

    companion object {
        private val INSTANCE = UMShareAPI()

        /** The share API. */
        @JvmStatic
        fun get(context: Context?): UMShareAPI = INSTANCE
    }
}

/** Outcome of a share, reported on the calling thread. */
interface UMShareListener {
    fun onStart(platform: SHARE_MEDIA)
    fun onResult(platform: SHARE_MEDIA)
    fun onError(platform: SHARE_MEDIA, t: Throwable?)
    fun onCancel(platform: SHARE_MEDIA)
}

/**
 * Builds and performs a share. [share] "succeeds" locally: it records the share in [lastShare]
 * and calls the listener's onStart then onResult.
 */
class ShareAction(val activity: Activity?) {
    /** One performed share. */
    data class Share(val platform: SHARE_MEDIA, val media: Any?)

    companion object {
        /** The last share performed in this process, or null. */
        @JvmStatic
        @Volatile
        var lastShare: Share? = null
    }

    private var platform: SHARE_MEDIA? = null
    private var media: Any? = null
    private var listener: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA): ShareAction = apply { this.platform = platform }
    fun withMedia(image: UMImage?): ShareAction = apply { media = image }
    fun withMedia(web: UMWeb?): ShareAction = apply { media = web }
    fun setCallback(listener: UMShareListener?): ShareAction = apply { this.listener = listener }

    /** Performs the share; a missing platform is an error. */
    fun share() {
        val p = checkNotNull(platform) { "ShareAction: no platform set" }
        lastShare = Share(p, media)
        // No WeChat or QQ app is opened, so onError and onCancel are never called here, unlike
        // Umeng, which reports the outcome from the target app.
        listener?.onStart(p)
        listener?.onResult(p)
    }
}
