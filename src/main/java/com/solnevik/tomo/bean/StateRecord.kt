/*
 * Groups two optional lists of RecordItem, two optional single records and a mutable date string,
 * and parcels them as one unit. Each list is written as a presence flag, a count and then the
 * items inline, and each single record as a flag followed by its fields, with the date last. The
 * parcel constructor reads these five parts back in the same order, so a change to one side must
 * be matched on the other.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class StateRecord(
    val selfRecords: List<RecordItem>? = null,
    val otherRecords: List<RecordItem>? = null,
    val selfLastRecord: RecordItem? = null,
    val otherLastRecord: RecordItem? = null,
    var date: String? = null
) : Parcelable {
    /**
     * Nested RecordItem fields carry no length prefix, so each item must be read in full before
     * the next flag. For example, a selfRecords list of two followed by a null otherRecords reads
     * 1, 2, the two items, then 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { RecordItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { RecordItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else RecordItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RecordItem.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selfRecords?.let {
            parcel.writeInt(1)
            parcel.writeInt(selfRecords.size)
            for (record in selfRecords){
                record.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }

        otherRecords?.let {
            parcel.writeInt(1)
            parcel.writeInt(otherRecords.size)
            for(record in otherRecords){
                record.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }

        selfLastRecord?.let {
            parcel.writeInt(1)
            selfLastRecord.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }

        otherLastRecord?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }


        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateRecord> {
        override fun createFromParcel(parcel: Parcel): StateRecord {
            return StateRecord(parcel)
        }

        override fun newArray(size: Int): Array<StateRecord?> {
            return arrayOfNulls(size)
        }
    }
}
