/*
 * Parcelable wrapper around an optional PetStudyHomeBean, which is null by default.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PetStudyHome(
    val petInfo: PetStudyHomeBean? = null
) : Parcelable
