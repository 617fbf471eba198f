/*
 * Parcelable data class that carries a bind query result between Android components.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields have defaults, so absent values give sex 1 and userId 0.
 */
@Parcelize
data class BindQueryBean(
    val avatar: String? = null, // 头像。
    val confirmPage: ConfirmPageInfo? = null,
    val nickname: String? = null, // 用户昵称。
    val sex: Int = 1, // 1-男 2-女。
    val userId: Long = 0, // 用户id。
    val recoverItem: RecoverItem? = null
) : Parcelable
