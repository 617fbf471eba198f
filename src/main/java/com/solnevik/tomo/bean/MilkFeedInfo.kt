/*
 * Parcels a first-feed flag and a text string by hand. The boolean is written as an int, followed
 * by the string, and Creator reads them back in the same order.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable


data class MilkFeedInfo(
    var isFirstFeed: Boolean = false,
    var feedCopywriting: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Booleans are stored as 1 or 0. On read, any nonzero int becomes true.
            writeInt(if (isFirstFeed) 1 else 0)
            writeString(feedCopywriting)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MilkFeedInfo> = Creator()
    }

    class Creator : Parcelable.Creator<MilkFeedInfo> {
        override fun createFromParcel(parcel: Parcel): MilkFeedInfo {
            return parcel.run {

                // The assertion relies on feedCopywriting being a non-null String when it was
                // written.
                MilkFeedInfo(readInt() != 0, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<MilkFeedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
