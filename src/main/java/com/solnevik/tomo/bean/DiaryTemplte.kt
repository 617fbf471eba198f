/*
 * Wraps one image string and copies it through a Parcel as a single string.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class DiaryTemplte(
    val image: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiaryTemplte> {
            override fun createFromParcel(parcel: Parcel): DiaryTemplte {
                // image is never null, so the string that writeToParcel wrote reads back non-null
                // for the assertion.
                return DiaryTemplte(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DiaryTemplte?> {
                return arrayOfNulls(size)
            }
        }
    }
}
