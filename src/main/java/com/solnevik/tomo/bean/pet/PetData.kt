/*
 * Wraps an optional PetInfo so it can be passed through a Parcel.
 */
package com.solnevik.tomo.bean.pet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PetData(
    val petInfo: PetInfo? = null
) : Parcelable
