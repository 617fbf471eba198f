/*
 * Parcelable record of one pet interaction. Every property has a default, so an instance can be
 * built from any subset of fields, and unset values stay null, -1 or 0.
 */
package com.solnevik.tomo.bean.pet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all constructor properties, so Plot and RegisterReceive must be types it can
 * parcel.
 */
@Parcelize
data class PetInteraction(
    val id: Int = -1,
    val clientType: Int? = null, //客户端类型标识
    val interactionKey: String? = null,
    val interactionType: Int = BASE_INTERACTION, //互动类型
    val interactionName: String? = null, //互动名称
    val noDisturbWords: String? = null, //不打扰文案
    val videoName: String? = null, //视频名称
    val furnitureId: Int? = null, //道具ID
    val duration: Long = 0, //持续时间
    val plots: List<Plot>? = null,
    val registerReceive: RegisterReceive? = null,
    val nextStep: Int? = null,
    val goldPrice: Int? = null,
    val extra: String? = null
) : Parcelable {
    /**
     * A value of 1 is the default interactionType.
     */
    companion object {
        //基础互动
        const val BASE_INTERACTION = 1
    }
}
