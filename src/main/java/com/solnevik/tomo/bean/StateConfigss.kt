/*
 * Holds one state configuration, made of an optional numeric id and six optional strings, and
 * writes it to a Parcel in a fixed field order that the parcel constructor reads back.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class StateConfigss(
    val id: Int? = null,
    val word: String? = null,
    val wordFront: String? = null,
    val color: String? = null,
    val backGround: String? = null,
    val aiReport: String? = null,
    val wordGuide: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The flag is 1 when id is present and 0 when it is null; the next line writes the id
            // only in the first case, which matches the conditional read in the constructor.
            writeInt(id?.let { 1 } ?: kotlin.run {  0 })
            id?.let { writeInt(it) }
            writeString(word)
            writeString(wordFront)
            writeString(color)
            writeString(backGround)
            writeString(aiReport)
            writeString(wordGuide)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateConfigss> {
        override fun createFromParcel(parcel: Parcel): StateConfigss {
            return StateConfigss(parcel)
        }

        override fun newArray(size: Int): Array<StateConfigss?> {
            return arrayOfNulls(size)
        }
    }
}
