/*
 * Parcels a selected uid together with a ConfirmPageInfo by hand. writeToParcel writes the long
 * first and then lets the page append its own fields. Creator reads them back in that same order.
 */
package com.solnevik.tomo.bean

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable


data class MatchSuccessToOtherData(
    val selectedUid: Long,
    val page: ConfirmPageInfo
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.run {
            writeLong(selectedUid)
            // The page is written inline with no presence flag, so it is never null here, and the
            // reader must use ConfirmPageInfo's creator.
            page.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchSuccessToOtherData> = Creator()
    }

    class Creator : Parcelable.Creator<MatchSuccessToOtherData> {
        override fun createFromParcel(parcel: Parcel): MatchSuccessToOtherData {
            return parcel.run {
                // readLong runs before the page is read, matching the write order.
                MatchSuccessToOtherData(readLong(), parcelableCreator<ConfirmPageInfo>().createFromParcel(this))
            }
        }

        override fun newArray(size: Int): Array<MatchSuccessToOtherData?> {
            return arrayOfNulls(size)
        }
    }
}
