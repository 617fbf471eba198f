package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 拜访确认信息
 * @param otherFurnitureCount 他们房间家具总数
 * @param otherGold mommmmm果实总数
 * @param otherPet 他们的宠物
 * @param selfFurnitureCount 我的房间家具总数
 * @param selfGold mommmmm果实总数
 * @param selfPet 我的宠物
 */
@Parcelize
data class ConfirmPageInfo(
    val otherFurnitureCount: Int = 0,
    val otherGold: Int = 0,
    val otherPet: PetSimpleInfo? = null,
    val selfFurnitureCount: Int = 0,
    val selfGold: Int = 0,
    val selfPet: PetSimpleInfo? = null
) : Parcelable
