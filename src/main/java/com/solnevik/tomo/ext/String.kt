package com.solnevik.tomo.ext

import android.os.Build
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.ChannelUtil
import com.solnevik.tomo.utils.DeviceUtil

/** A server text with the pet's and the pair's names for petName, userName and otherUserName. */
fun String.resolve(petInfo: PetInfo = CacheUtils.petInfo): String {
    return replace("petName", petInfo.petName)
        .replace("userName", petInfo.selfOwnerName)
        .replace("otherUserName", petInfo.otherOwnerName)
}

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

/** This text with the first occurrence of [part] in [color]; the plain text when [part] is absent. */
fun String.highlight(part: String, color: Int): CharSequence = highlightFirst(part, color)

/** This text with the first occurrence of [part] in [color] as well, keeping the spans it has. */
fun CharSequence.highlightFirst(part: String, color: Int): CharSequence {
    val start = indexOf(part)
    if (part.isEmpty() || start < 0) return this
    return android.text.SpannableString(this).apply {
        setSpan(android.text.style.ForegroundColorSpan(color), start, start + part.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** The HTML of [html] as styled text (legacy mode: block tags are separated by blank lines). */
fun parseHtml(html: String): android.text.Spanned = androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
