/*
 * Carries a date string and a lunar-calendar flag, and writes them to a Parcel in a fixed order so
 * that Creator can read them back.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class Birthday(
    val date:String="",
    val isLunar: Boolean=false
):Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Birthday> =Creator()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        // The boolean is stored as an int, 1 for true and 0 for false, and readInt() != 0 turns it
        // back into a boolean.
        dest.writeInt(if (isLunar) 1 else 0)
    }
    class Creator: Parcelable.Creator<Birthday> {
        /**
         * Reads the fields in the same order they were written; readString() is forced non-null
         * because date is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = Birthday(
            parcel.readString()!!,
            parcel.readInt() !=0,
        )


        override fun newArray(size: Int)= arrayOfNulls<Birthday>(size)

    }
}
