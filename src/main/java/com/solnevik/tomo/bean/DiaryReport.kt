/*
 * Bundles a diary's self and other emotion reports, their emotion id lists, and the current and
 * previous AI reports, and copies them through an Android Parcel by hand. writeToParcel and
 * createFromParcel must walk the six fields in one order with one encoding, because a parcel holds
 * no field names and any mismatch shifts every later read. Each field starts with an int flag, 0
 * for null and 1 for present.
 */
package com.solnevik.tomo.bean

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class DiaryReport constructor(
    val selfReport: EmotionReportItem? = null,
    val otherReport: EmotionReportItem? = null,
    val selfEmotionIds: List<Int>? = null,
    val otherEmotionIds: List<Int>? = null,
    val aiReport: EmotionAIReportItem? = null,
    val lastAiReport: EmotionAIReportItem? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is selfReport, otherReport, selfEmotionIds, otherEmotionIds, aiReport,
     * lastAiReport; each nested report item writes its own fields straight into the same parcel
     * after its flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (selfReport == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selfReport.writeToParcel(dest, flags)
        }
        if (otherReport == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            otherReport.writeToParcel(dest, flags)
        }
        // A list is written as flag, size, then each id: [3, 5] gives 1, 2, 3, 5, and an empty
        // list gives 1, 0, which reads back as an empty list rather than null.
        if (selfEmotionIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selfEmotionIds.size)
            selfEmotionIds.forEach {
                dest.writeInt(it)
            }
        }
        if (otherEmotionIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(otherEmotionIds.size)
            otherEmotionIds.forEach {
                dest.writeInt(it)
            }
        }
        if (aiReport == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            aiReport.writeToParcel(dest, flags)
        }
        if (lastAiReport == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastAiReport.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiaryReport> {
            override fun createFromParcel(parcel: Parcel): DiaryReport {
                // The flag int is consumed before the nested item is read, so the item's creator
                // starts exactly where its writeToParcel began.
                val selfReport=if (parcel.readInt()==0) null else parcelableCreator<EmotionReportItem>().createFromParcel(parcel)
                val otherReport=if (parcel.readInt()==0) null else parcelableCreator<EmotionReportItem>().createFromParcel(parcel)
                val selfEmotionIds=if (parcel.readInt()==0)null else {
                    val size=parcel.readInt()
                    // Reads exactly size ints into a list presized to size, leaving the parcel
                    // positioned at the next field's flag.
                    ArrayList<Int>(size).apply {
                        repeat(size){
                            add(parcel.readInt())
                        }
                    }
                }
                val otherEmotionIds=if (parcel.readInt()==0)null else {
                    val size=parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size){
                            add(parcel.readInt())
                        }
                    }
                }
                val aiReport=if (parcel.readInt()==0) null else EmotionAIReportItem.CREATOR.createFromParcel(parcel)
                val lastAiReport=if (parcel.readInt()==0) null else EmotionAIReportItem.CREATOR.createFromParcel(parcel)
                return DiaryReport(selfReport,otherReport,selfEmotionIds,otherEmotionIds,aiReport,lastAiReport)
            }

            override fun newArray(size: Int): Array<DiaryReport?> {
                return arrayOfNulls(size)
            }
        }
    }
}
