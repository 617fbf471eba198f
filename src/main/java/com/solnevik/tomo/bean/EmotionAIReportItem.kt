/*
 * Holds one AI report's self and other suggestions, creation time, like state, id, year and month,
 * and copies them through a Parcel. Every field has a default, so an instance can be built with no
 * arguments.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class EmotionAIReportItem constructor(
    val selfSuggestion: String = "",
    val otherSuggestion: String = "",
    /** 创建时间 */
    val createTime: String = "",

    var likeType: Int = 0,
    val id: Int = 0,
    val year: Int = 0,
    val month: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings, then the four ints. createFromParcel passes its reads to the
     * constructor by position in this same order, so reordering either side or the constructor
     * parameters breaks the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selfSuggestion)
        dest.writeString(otherSuggestion)
        dest.writeString(createTime)
        dest.writeInt(likeType)
        dest.writeInt(id)
        dest.writeInt(year)
        dest.writeInt(month)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmotionAIReportItem> {
            override fun createFromParcel(parcel: Parcel): EmotionAIReportItem {
                return EmotionAIReportItem(
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EmotionAIReportItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
