package com.solnevik.tomo.ext

import android.os.Build
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.ChannelUtil
import com.solnevik.tomo.utils.DeviceUtil

//常用替换
fun String.replaceParam(): String {
    // Each call reads fresh values, so [T] is the current time. [AV] is a fixed literal, and a
    // missing matchInfo inserts the text "null".
    return this.replace("[UID]", "${CacheUtils.userId}")
        .replace("[OV]", "${Build.VERSION.RELEASE}")
        .replace("[AV]", "1.0.1")
        .replace("[CLIENT]", "android")
        .replace("[TOKEN]", "${CacheUtils.token}")
        .replace("[DEVICEID]", "${CacheUtils.deviceId}")
        .replace("[CHANNEL]", ChannelUtil.getChannel())
        .replace("[TZ]", "${DeviceUtil.getTimeZone()}")
        .replace("[T]", "${System.currentTimeMillis()}")
        .replace("[PAIRID]", "${CacheUtils.user.matchInfo?.pairId}")
}
