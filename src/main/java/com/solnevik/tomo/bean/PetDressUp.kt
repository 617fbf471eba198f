/*
 * Parcelable wrapper around one optional ornament, null by default.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 宠物装扮
 */
@Parcelize
data class PetDressUp(val ornament: OrnamentItem? = null) : Parcelable {

	override fun describeContents(): Int {
		// Zero means no file descriptors are flagged in the parceled contents.
		return 0
	}
}
