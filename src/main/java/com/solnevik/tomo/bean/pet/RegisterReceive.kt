/*
 * Wraps an optional next step number and parcels it as a 0/1 presence flag, followed by the value
 * only when one is present.
 */
package com.solnevik.tomo.bean.pet

import android.os.Parcel
import android.os.Parcelable


data class RegisterReceive(
    val nextStep : Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nextStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextStep!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<RegisterReceive> {
        override fun createFromParcel(parcel: Parcel): RegisterReceive {
            // A nonzero flag means a value follows. For example, 3 arrives as 1, 3 and gives
            // nextStep 3, while a single 0 gives null.
            val nextStep = if (parcel.readInt() != 0) parcel.readInt() else null
            return RegisterReceive(
                nextStep
            )
        }

        override fun newArray(size: Int): Array<RegisterReceive?> {
            return arrayOfNulls(size)
        }
    }
}
