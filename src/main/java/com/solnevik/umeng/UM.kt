/*
 * Initializes Umeng analytics and sharing. It calls preInit and then init with the distribution
 * channel, and after that it configures the share platforms. WeChat and QQ are given the file
 * provider authority packageName + ".shareProvider", and the share config requires authorization
 * before fetching user info.
 */
package com.solnevik.umeng

import android.content.Context
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

/**
 * 友盟初始化
 */
object UM {

    /**
     * 初始化Umeng
     */
    fun init(context: Context, channel: String) {
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(context, "", channel)
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            channel,
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        initShare(context)
    }

    /**
     * 初始化分享
     */
    private fun initShare(context: Context) {
        // This tells the QQ SDK that permission consent has been granted before any share call is
        // made.
        Tencent.setIsPermissionGranted(true)
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        PlatformConfig.setWXFileProvider(context.packageName + ".shareProvider")

        PlatformConfig.setQQZone("", "")
        PlatformConfig.setQQFileProvider(context.packageName + ".shareProvider")
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(context).shareConfig = config
    }
}
