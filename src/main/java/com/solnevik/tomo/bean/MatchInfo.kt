package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires UserInfo to be Parcelable, or this will not compile.
 */
@Parcelize
data class MatchInfo(
    val pairId: Long,
    val userA: Long,
    val userB: Long,
    val createAt: Long,
    val selfUser: UserInfo,
    val otherUser: UserInfo,
    /** What was kept when the pair was confirmed; absent when nothing was chosen. */
    val confirmSelection: ConfirmSelection? = null
):Parcelable
