/*
 * Parcelable holder of one emotion's report figures, whose accessors show "--" in place of empty
 * time strings or non-positive counts.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmotionReportItem(
    val emotionId: Int =0,
    val emotionIdCount: Int=0,
    val publicCount: Int=0,
    val publicLastTime: String="",
    val emotionRichTime: String="",
    val commentMostTime: String="",
): Parcelable {

    fun richTime():String{
        if (emotionRichTime.isEmpty()) return "--"
        return emotionRichTime
    }

    fun mostTime():String{
        if (commentMostTime.isEmpty()) return "--"
        return commentMostTime
    }

    /**
     * A real count of zero also shows "--", so it looks the same as a missing count.
     */
    fun publicCountString():String{
        if (publicCount<=0) return "--"
        return publicCount.toString()
    }
}
