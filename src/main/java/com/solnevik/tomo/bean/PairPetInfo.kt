/*
 * Carries a pair's pet record between Android components as a Parcel. Each nullable field,
 * including the two nested PetSimpleInfo values, is preceded by an int flag, 0 for null and 1 for
 * present. The constructor must check the flags in the same order writeToParcel emits them. Nested
 * pets are written through their own writeToParcel and read back through the creator that
 * parcelableCreator finds for PetSimpleInfo, so that class's write and read must also agree.
 */
package com.solnevik.tomo.bean

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class PairPetInfo(
    val createAt: Long? = null,
    val goldNum: Int? = null,
    val moodRecordCount: Int? = null,
    val pairId: Long = 0,
    val pairPet: PetSimpleInfo? = null,
    val soloPet: PetSimpleInfo? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if ((parcel.readInt() == 0)) null else parcel.readLong(),
        if ((parcel.readInt() == 0)) null else parcel.readInt(),
        if ((parcel.readInt() == 0)) null else parcel.readInt(),
        parcel.readLong(),
        if ((parcel.readInt() == 0)) null else parcelableCreator<PetSimpleInfo>().createFromParcel(parcel),
        if ((parcel.readInt() == 0)) null else parcelableCreator<PetSimpleInfo>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (createAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createAt)
        }

        if (goldNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goldNum)
        }

        if (moodRecordCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moodRecordCount)
        }
        // pairId is a non-null Long, so it is written bare with no flag, and the constructor reads
        // it fourth without checking a flag.
        parcel.writeLong(pairId)
        // If pairPet is null, only 0 is written, and soloPet's flag follows directly after it.
        if (pairPet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pairPet.writeToParcel(parcel, flags)
        }

        if (soloPet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            soloPet.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PairPetInfo> {
        override fun createFromParcel(parcel: Parcel): PairPetInfo {
            return PairPetInfo(parcel)
        }

        override fun newArray(size: Int): Array<PairPetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
