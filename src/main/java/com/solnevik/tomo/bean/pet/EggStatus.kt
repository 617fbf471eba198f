package com.solnevik.tomo.bean.pet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 蛋状态
 * @param eggId   蛋id
 * @param petId   宠物id
 * @param breakTime   破壳所需点击数
 * @param userAClick 已经点击次数
 * @param userBClick 已经点击次数
 * @param userAColor 涂抹信息
 * @param userBColor 涂抹信息
 * @param breakingCountdown 进入破壳页剩余时间(单位秒)
 */
@Parcelize
data class EggStatus(
    val eggId: Int = -1,
    val petId: Int,
    val breakTime: Int,
    var breakingCountdown: Int,
    val drawComplete: Boolean,
    val eggPic: String,
    var userAClick: Int,
    var userBClick: Int,
    var userAColor: String?,
    var userBColor: String?,
) : Parcelable
