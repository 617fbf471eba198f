/*
 * Holds a year's diary day entries, which Gson fills from the JSON key "list".
 */
package com.solnevik.tomo.bean

import com.google.gson.annotations.SerializedName

/**
 * 日记年度
 */
class DiaryYearDataBean {
    @SerializedName("list")
    var list: List<DiaryYearDayItem>? = null
}
