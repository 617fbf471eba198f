/*
 * Parcelable score breakdown nested in ExamResult: rank, rank rate, total, and sport, art and
 * culture scores, all zero by default.
 */
package com.solnevik.tomo.bean.pet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamScore(
    // 排名
    val rank: Int = 0,
    // 排名比例
    val rankRate: Int = 0,
    // 总分
    val totalScore: Int = 0,
    val sportScore: Int = 0,
    val artScore: Int = 0,
    val cultureScore: Int = 0
) : Parcelable
