package com.solnevik.tomo.bean

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its JSON key is absent, so callers must null-check.
 */
class DiaryYearDayItem {
    @SerializedName("date")
    var date: String? = null

    @SerializedName("otherEmotions")
    var otherEmotions: List<Int>? = null

    @SerializedName("selfEmotions")
    var selfEmotions: List<Int>? = null
}
