/*
 * Carries the research-count screen's display state (progress, points, reward status, gold,
 * optional coffee and pet interaction) through Android Parcels. The Parcel constructor and
 * writeToParcel must always use the same field order.
 */
package com.solnevik.tomo.bean

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.solnevik.tomo.bean.pet.PetInteraction

/**
 *    desc : 专研计数模式内容展示的bean
 */
data class ResearchHomeBean(
    val progress: Float,
    val progressLimit: Int,
    var statePoint: Int,
    var knowledgePoint: Int,
    val rewardStatus: Int,
    val goldNum: Int,
    val isCompleted: Boolean,
    val coffee: Coffee? = null,
    val resting: Boolean,
    var interaction: PetInteraction?,
): Parcelable {
    /**
     * Reads fields strictly in writeToParcel's order. Each nullable object is preceded by an int
     * flag where 0 means null, so a written 0 for coffee skips straight to the resting flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<Coffee>().createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<PetInteraction>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(progress)
        parcel.writeInt(progressLimit)
        parcel.writeInt(statePoint)
        parcel.writeInt(knowledgePoint)
        parcel.writeInt(rewardStatus)
        parcel.writeInt(goldNum)
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads back as
        // true.
        parcel.writeInt(if (isCompleted) 1 else 0)
        if (coffee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coffee.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (resting) 1 else 0)
        if (interaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because interaction is a var, so the null check above does not
            // smart-cast it.
            interaction!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResearchHomeBean> {
        override fun createFromParcel(parcel: Parcel): ResearchHomeBean {
            return ResearchHomeBean(parcel)
        }

        override fun newArray(size: Int): Array<ResearchHomeBean?> {
            return arrayOfNulls(size)
        }
    }

}
