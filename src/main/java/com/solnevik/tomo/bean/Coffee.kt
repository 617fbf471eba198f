package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All three values are required and non-null; duration is in seconds.
 */
@Parcelize
data class Coffee(
    val level: Int, //  int 咖啡等级
    val pic: String, // string 背景图片
    val duration: Int // int 专注时长，秒
) : Parcelable
