/*
 * Parcelable bundle of optional pet and milk-feed info with the latest state and diary ids; only
 * petInfo can be reassigned.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import com.solnevik.tomo.bean.pet.PetInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeInfo(
    var petInfo: PetInfo?=null,
    val stateLastId: Int = 0,
    val diaryLastId: Int = 0,
    val stateLastWord:String="",
    val milkFeedInfo: MilkFeedInfo? = null,
):Parcelable
