/*
 * Parcelable record whose countdown, effect and isSecond fields can change after construction,
 * while studyRecordId stays fixed.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PetStudyBean(
    val studyRecordId: Int,
    var studyCountDown: Long,
    var effectType: Int,
    var effectNum: Int,
    var isSecond:Boolean//时间粒度秒
) : Parcelable
