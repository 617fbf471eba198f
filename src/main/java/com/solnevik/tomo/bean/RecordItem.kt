/*
 * Carries one record entry with optional numeric ids and timestamps plus text fields, and flattens
 * it to and from an Android Parcel so it can be passed between components. Each nullable number is
 * stored as an int flag, 1 for present and 0 for absent, and the value follows only when the flag
 * is 1. Strings go straight through writeString, which also handles null.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class RecordItem(
    val id: Int? = null,
    val userId: Long? = null,
    val word: String? = null,
    val wordFront: String? = null,
    val color: String? = null,
    val pic: String? = null,
    val createTime: Long? = null,
    val duration: Long? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, and because arguments evaluate
     * left to right, each flag is read just before its value. Example: id 5 and userId null arrive
     * as the ints 1, 5, 0, and no long is read for userId.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        parcel.writeString(word)
        parcel.writeString(wordFront)
        parcel.writeString(color)
        parcel.writeString(pic)
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordItem> {
        override fun createFromParcel(parcel: Parcel): RecordItem {
            return RecordItem(parcel)
        }

        override fun newArray(size: Int): Array<RecordItem?> {
            return arrayOfNulls(size)
        }
    }
}
