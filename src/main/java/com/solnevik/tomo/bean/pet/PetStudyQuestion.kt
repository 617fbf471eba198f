package com.solnevik.tomo.bean.pet

import android.os.Parcelable

import re.d

/**
 * studyRecordId has no default and must always be given. studyQuestion may be null.
 */
@d
data class PetStudyQuestion(
    val studyQuestion: PetStudyQuestionBean? = null,
    val studyRecordId: Int
) : Parcelable
