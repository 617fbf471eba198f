package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 伴侣解绑信息
 * @param createAt 创建时间
 * @param endAt 结束时间
 * @param otherAvatar 对方头像
 * @param otherNickname 对方昵称
 * @param otherSex 对方性别
 * @param pairId 配对ID
 * @param pairPet 配对宠物信息
 */

@Parcelize
data class UnpairedInfo(
    val createAt: Long,
    val endAt: Long,
    val otherAvatar: String,
    val otherNickname: String,
    val otherSex: Int,
    val pairId: Long,
    val pairPet: PetSimpleInfo
): Parcelable
