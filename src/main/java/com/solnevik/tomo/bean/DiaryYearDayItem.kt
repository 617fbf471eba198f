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

    /** Diary v2: the day's record of each side (its id, 0 or absent for none) and its mood. */
    var selfRecordId: Int? = null
    var otherRecordId: Int? = null
    var selfMoodId: Int? = null
    var otherMoodId: Int? = null
}
