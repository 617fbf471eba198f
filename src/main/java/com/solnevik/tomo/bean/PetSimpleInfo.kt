/*
 * Parcelable pet summary; every field except id is nullable and defaults to null, while id
 * defaults to 0.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PetSimpleInfo(
    val gradeId: Int? = null, // 成长阶段id
    val gradeName: String? = null, // 成长阶段名称
    val id: Long = 0,
    val petName: String? = null,
    val petStage: Int? = null,
    val raiseDays: Int? = null // 养成天数
) : Parcelable
