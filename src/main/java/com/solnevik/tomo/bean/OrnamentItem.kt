/*
 * Holds one pet ornament entry and passes it between Android components as a Parcel. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR hands that
 * constructor to the framework. Nullable Ints carry a 0/1 presence flag in front of their value.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 宠物饰品类
 */
data class OrnamentItem(
    val id: Int = 0,
    val name: String = "",
    val pic: String = "",
    val words: String? = null,
    val videoName: String? = null,
    val duration: Int? = null,//时长
    val cooling: Int? = null,//冷却时间
    val unlockType: Int = 0,//解锁条件
    val goldNum: Int = 0,
    val isUse: Boolean = false,//是否使用
    val music: List<String>? = null,
) : Parcelable {

    /**
     * The string read after name and pic uses !! because writeToParcel always writes them from
     * non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(pic)
        parcel.writeString(words)
        parcel.writeString(videoName)
        // A flag of 0 means null. For example, duration 30 writes 1 then 30, while null writes
        // only 0. The constructor reads the flag first and only then decides whether to read a
        // value.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        if (cooling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cooling)
        }
        parcel.writeInt(unlockType)
        parcel.writeInt(goldNum)
        // The Boolean is stored as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isUse) 1 else 0)
        // A null list is written as length -1 and comes back from createStringArrayList as null.
        parcel.writeStringList(music)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrnamentItem> {
        override fun createFromParcel(parcel: Parcel): OrnamentItem {
            return OrnamentItem(parcel)
        }

        override fun newArray(size: Int): Array<OrnamentItem?> {
            return arrayOfNulls(size)
        }
    }
}
