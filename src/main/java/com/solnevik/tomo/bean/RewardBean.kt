/*
 * Holds one reward entry (id, name, count, picture) and writes it to a Parcel as int, string, int,
 * string.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *    desc : 专研计数的奖励
 */
data class RewardBean(
    val id: Int,
    val name: String,
    val num: Int,
    val pic: String
):Parcelable {
    /**
     * Must read in the same order writeToParcel writes. The !! makes a null name or pic fail here
     * instead of producing a bean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(num)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardBean> {
        override fun createFromParcel(parcel: Parcel): RewardBean {
            return RewardBean(parcel)
        }

        override fun newArray(size: Int): Array<RewardBean?> {
            return arrayOfNulls(size)
        }
    }
}
