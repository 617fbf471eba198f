/*
 * One diary day: its date, an is_mine flag and the day's emotion entries.
 */
package com.solnevik.icloser.bean

import com.google.gson.annotations.SerializedName

class DiaryHomeDayBean {
    /**
     * 日期
     */
    var date: String? = null

    /**
     * 是否自己的日记
     */
    @SerializedName("is_mine")
    val is_mine: Boolean = false
    var list: List<EmotionBean>? = null
    /**
     * Treats the date string as the key: true only on exact equality, and false when date is null.
     */
    fun containsKey(key: String): Boolean {
        return date == key
    }
}
