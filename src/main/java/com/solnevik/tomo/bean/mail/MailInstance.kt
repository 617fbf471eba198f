/*
 * Holds one mail entry in which every field is non-null except rewards.
 */
package com.solnevik.tomo.bean.mail

import com.solnevik.tomo.bean.RewardBean

/**
 * Only isReceive and rewards are var, so they can change after creation.
 */
data class MailInstance(
    val id: Int,
    val sender: String,
    val senderAvatar: String,
    val title: String,
    val content: String,
    val isRead: Boolean,
    val createTimeSeconds: Long,
    var isReceive: Boolean = false,
    var rewards: List<RewardBean>? = null
)
