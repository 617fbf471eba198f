/*
 * Holds a pet's weight, weight gap, current weight and words, and copies them into an Android
 * Parcel and back. Three ints then one string are written and read back in the same fixed order.
 */
package com.solnevik.tomo.bean.pet

import android.os.Parcel
import android.os.Parcelable


data class PetWeight(
    var weight : Int = 0,
    var weightGap : Int = 0,
    var currentWeight: Int,
    var petWords: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(weight)
        parcel.writeInt(weightGap)
        parcel.writeInt(currentWeight)
        parcel.writeString(petWords)
    }

    companion object CREATOR : Parcelable.Creator<PetWeight> {
        override fun createFromParcel(parcel: Parcel): PetWeight {
            // Values are passed by position, so the read order must match both the constructor
            // order and the write order.
            return PetWeight(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PetWeight?> {
            return arrayOfNulls(size)
        }
    }
}
