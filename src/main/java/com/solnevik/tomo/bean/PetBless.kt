/*
 * Holds a blessing text with its picture and tool id, and passes it between components as a
 * Parcel. The constructor reads the int and the two strings in the order writeToParcel writes
 * them, and CREATOR exposes that constructor to the framework.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 祝福语
 */
data class PetBless(
    val toolId: Int,
    val pic: String,
    val blessing: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(toolId)
        parcel.writeString(pic)
        parcel.writeString(blessing)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PetBless> {
        override fun createFromParcel(parcel: Parcel): PetBless {
            return PetBless(parcel)
        }

        override fun newArray(size: Int): Array<PetBless?> {
            return arrayOfNulls(size)
        }
    }
}
