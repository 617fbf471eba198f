/*
 * Pairs an optional list of rewards with a reward status and writes both to a Parcel. The list is
 * written as a presence flag, then its size, then each reward in turn.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *    desc : 专研计数领取奖励
 */
data class ResearchRewardBean(
    val list: List<RewardBean>?,
    var rewardStatus: Int
) : Parcelable {
    /**
     * Mirrors writeToParcel, so a flag of 0 yields a null list. Otherwise a size follows, for
     * example 1, 2, reward, reward, then rewardStatus. A flag of 1 with size 0 gives an empty
     * list, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val tempList = mutableListOf<RewardBean>()
            for (i in 0 until size) {
                tempList.add(RewardBean.CREATOR.createFromParcel(parcel))
            }
            tempList
        } else {
            null
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(rewardStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResearchRewardBean> {
        override fun createFromParcel(parcel: Parcel): ResearchRewardBean {
            return ResearchRewardBean(parcel)
        }

        override fun newArray(size: Int): Array<ResearchRewardBean?> {
            return arrayOfNulls(size)
        }
    }
}
