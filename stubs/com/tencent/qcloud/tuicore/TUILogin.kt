// Stand-in for Tencent TUICore, which is not served here: only the members this app calls.
package com.tencent.qcloud.tuicore

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.interfaces.TUICallback

/** Logs in to the IM stand-in: sets the user of [V2TIMManager]; callbacks run on the main thread. */
object TUILogin {
    private val main: Handler get() = Handler(Looper.getMainLooper())

    /** Logs [userId] in; fails for a blank user id (code 6017) or an unreachable server (code 6012, a time-out). */
    @JvmStatic
    fun login(context: Context?, sdkAppId: Int, userId: String?, userSig: String?, callback: TUICallback?) {
        if (userId.isNullOrBlank()) {
            main.post { callback?.onError(6017, "userId is empty") }
            return
        }
        if (!V2TIMManager.getInstance().isReachable) {
            main.post { callback?.onError(6012, "request timed out") }
            return
        }
        // sdkAppId and userSig are ignored and no server is contacted, whereas the real TUILogin
        // signs in to the IM service with that signature.
        V2TIMManager.getInstance().setLoginUser(userId)
        main.post { callback?.onSuccess() }
    }

    /** Logs the current user out. */
    @JvmStatic
    fun logout(callback: TUICallback?) {
        V2TIMManager.getInstance().setLoginUser(null)
        main.post { callback?.onSuccess() }
    }

    /** The logged-in user id, or null. */
    @JvmStatic
    fun getLoginUser(): String? = V2TIMManager.getInstance().loginUser
}
