/*
 * Describes a recovery offer: a price, a product id, a gid and an optional list of RecoverPair
 * entries. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order. The list is delegated to RecoverPair's own write and read methods, one entry after
 * another, so changes to RecoverPair's layout carry through here.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class RecoverItem(
    val price: Float = 0.0f,
    val productId: String?,
    val gid: String?,
    val recoverList: List<RecoverPair>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(price)
        dest.writeString(productId)
        dest.writeString(gid)
        // A leading flag tells the reader whether a list follows. 0 means null, and 1 means a
        // count and the entries follow. This keeps a null list apart from an empty one.
        if (recoverList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recoverList.size)
            for (item in recoverList) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecoverItem> {
        override fun createFromParcel(parcel: Parcel): RecoverItem {
            val price = parcel.readFloat()
            val productId = parcel.readString()
            val gid = parcel.readString()
            var recoverList: ArrayList<RecoverPair>? = null
            val hasCheckList = parcel.readInt() != 0
            if (hasCheckList) {
                val size: Int = parcel.readInt()
                recoverList = ArrayList(size)
                // For example, with flag 1 and a count of 2, two RecoverPair records are read one
                // after the other, in the order they were written.
                for (index in 0 until size) {
                    recoverList.add(RecoverPair.createFromParcel(parcel))
                }
            }
            return RecoverItem(price, productId, gid, recoverList)
        }

        override fun newArray(size: Int): Array<RecoverItem?> {
            return arrayOfNulls(size)
        }
    }
}
