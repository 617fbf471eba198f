/*
 * Parcelable record of one exam: name, start and end times, two user comments, an optional nested
 * ExamScore and integer result, type and study fields, defaulting to empty strings and zeros.
 */
package com.solnevik.tomo.bean.pet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamResult(
    val id: Int = 0,
    val examName: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val userAComment: String = "",
    val userBComment: String = "",
    val examScore: ExamScore? = null,
    val result: Int = 0,
    val examType: Int = 0,
    val studyNum: Int = 0
) : Parcelable
