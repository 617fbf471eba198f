/*
 * Pairs an optional study question with its required study record id.
 */
package com.solnevik.tomo.bean.pet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PetStudyQuestion(
    val studyQuestion: PetStudyQuestionBean? = null,
    val studyRecordId: Int
) : Parcelable
