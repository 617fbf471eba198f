/*
 * Parcelable exam state; the countdown, own blessing, popup flag and record id are vars, so
 * holders can update them in place.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 宠物考试
 */
@Parcelize
data class PetExamBean(
	val nextExamTime: Int,
	var examCountDown: Long,
	var selfBless: PetBless? = null,
	val otherBless: PetBless? = null,
	var isReadyPop: Boolean = false,
	var examRecordId:Int
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}
}
