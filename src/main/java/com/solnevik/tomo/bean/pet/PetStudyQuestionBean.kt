package com.solnevik.tomo.bean.pet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Title and id are required, while options may be null.
 */
@Parcelize
data class PetStudyQuestionBean(
    val title: String,
    val id: Int,
    val options: List<String>?,
) : Parcelable
