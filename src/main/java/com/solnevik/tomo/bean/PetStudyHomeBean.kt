/*
 * Bundles optional study, detail and dress-up data, each null by default; Parcelize generates the
 * Parcelable code.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import com.solnevik.tomo.bean.pet.PetInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class PetStudyHomeBean(
    val petStudy: PetStudyInfo? = null,
    val petDetail: PetInfo? = null,
    val petDressUp: PetDressUp? = null
) : Parcelable
