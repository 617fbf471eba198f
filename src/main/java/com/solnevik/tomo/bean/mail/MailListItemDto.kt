/*
 * Describes one mail list entry in which every constructor argument has a default, mostly null.
 */
package com.solnevik.tomo.bean.mail

import com.solnevik.tomo.bean.RewardBean

/**
 * isReceive defaults to false rather than null, and it and rewards stay mutable.
 */
data class MailListItemDto(
    val id: Int? = null,
    val sender: String? = null,
    val senderAvatar: String? = null,
    val title: String? = null,
    val content: String? = null,
    @Deprecated("邮件已读状态已改为本地维护，服务端字段仅为兼容保留")
    val isRead: Boolean? = null,
    val createTime: Long? = null,
    var isReceive: Boolean = false,
    var rewards: List<RewardBean>? = null
)
