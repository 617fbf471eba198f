/*
 * Maps one mailbox row to and from a Room table and turns it into the MailInstance that the pages
 * show. Because the primary key combines user, pairing and mail id, the same mail id can be stored
 * once per user and pairing without clashing. The second index adds is_read, so queries that also
 * filter on read state can use it.
 */
package com.solnevik.tomo.pages.mail.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.solnevik.tomo.bean.RewardBean
import com.solnevik.tomo.bean.mail.MailInstance

/**
 * One mail as kept in tomo_mail.db, per user and pairing. The read state lives only here; the
 * other columns are what the server last sent.
 */
@Entity(
    tableName = "mail",
    primaryKeys = ["user_id", "pair_id", "mail_id"],
    indices = [
        Index(value = ["user_id", "pair_id"]),
        Index(value = ["user_id", "pair_id", "is_read"]),
    ]
)
data class MailEntity(
    @ColumnInfo(name = "user_id") val userId: Long,
    @ColumnInfo(name = "pair_id") val pairId: Long,
    @ColumnInfo(name = "mail_id") val mailId: Int,
    @ColumnInfo(name = "sender") val sender: String,
    @ColumnInfo(name = "sender_avatar") val senderAvatar: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "is_read") val isRead: Boolean,
    @ColumnInfo(name = "create_time_seconds") val createTimeSeconds: Long,
    @ColumnInfo(name = "is_receive") val isReceive: Boolean,
    @ColumnInfo(name = "rewards") val rewards: List<RewardBean>?,
) {
    /**
     * Drops userId and pairId, which only scope the row, and passes mailId on as the instance's
     * id.
     */
    fun toMailInstance() = MailInstance(
        id = mailId,
        sender = sender,
        senderAvatar = senderAvatar,
        title = title,
        content = content,
        isRead = isRead,
        createTimeSeconds = createTimeSeconds,
        isReceive = isReceive,
        rewards = rewards,
    )
}
