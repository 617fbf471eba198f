/*
 * Describes one pairing record: optional create and end times, a pair id, two user ids and an
 * optional PetSimpleInfo. All six fields are nullable, so writeToParcel puts a 0/1 presence flag
 * before each one and writes the value only when the flag is 1. CREATOR.createFromParcel reads the
 * same flag-then-value sequence in the same field order. RecoverItem uses these two methods to
 * write and read each entry of its list.
 */
package com.solnevik.tomo.bean

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class RecoverPair(
    val createAt: Long? = null,
    val endAt: Long? = null,
    val pairId: Long? = null,
    val userA: Int? = null,
    val userB: Int? = null,
    val pairPet: PetSimpleInfo? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a non-null createAt such as 1700000000000, this writes an int 1 followed by that
        // long. For null it writes only an int 0, with no placeholder long.
        if (createAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createAt)
        }

        if (endAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endAt)
        }

        if (pairId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(pairId)
        }

        if (userA == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userA)
        }

        if (userB == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userB)
        }

        if (pairPet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The pet is written inline by its own writeToParcel, with no class name. The reader
            // must therefore know the type and cannot rely on readParcelable.
            pairPet.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecoverPair> {
        override fun createFromParcel(parcel: Parcel): RecoverPair {
            // Each flag is read before its value. Reading a value whose flag was 0 would consume
            // the next field's flag and shift every later read.
            val hasCreateAt = parcel.readInt() != 0
            val createAt: Long? = if (hasCreateAt) {
                parcel.readLong()
            } else {
                null
            }
            val hasEndAt = parcel.readInt() != 0
            val endAt: Long? = if (hasEndAt) {
                parcel.readLong()
            } else {
                null
            }
            val hasPairId = parcel.readInt() != 0
            val pairId: Long? = if (hasPairId) {
                parcel.readLong()
            } else {
                null
            }
            val hasUserA = parcel.readInt() != 0
            val userA: Int? = if (hasUserA) {
                parcel.readInt()
            } else {
                null
            }
            val hasUserB = parcel.readInt() != 0
            val userB: Int? = if (hasUserB) {
                parcel.readInt()
            } else {
                null
            }
            val hasPairPet = parcel.readInt() != 0
            val pairPet: PetSimpleInfo? = if (hasPairPet) {
                // parcelableCreator looks up PetSimpleInfo's CREATOR. That creator reads the bytes
                // that pairPet.writeToParcel produced.
                parcelableCreator<PetSimpleInfo>().createFromParcel(parcel)
            } else {
                null
            }
            // Fields that were absent in the parcel come back as null, matching the defaults of
            // the constructor.
            return RecoverPair(createAt, endAt, pairId, userA, userB, pairPet)
        }

        override fun newArray(size: Int): Array<RecoverPair?> {
            return arrayOfNulls(size)
        }
    }
}
