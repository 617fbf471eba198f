/*
 * Room queries over the mail table, each scoped to one user and pair; Room builds the
 * implementation.
 */
package com.solnevik.tomo.pages.mail.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MailDao {
    @Query("SELECT * FROM mail WHERE user_id = :userId AND pair_id = :pairId AND mail_id IN (:mailIds)")
    fun findByIds(userId: Long, pairId: Long, mailIds: List<Int>): List<MailEntity>

    /**
     * REPLACE overwrites a row with the same user, pair and mail id, so its stored read and
     * received flags become the incoming ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(mails: List<MailEntity>)

    /** Returns the number of rows changed: 0 when the mail is not stored. */
    @Query("UPDATE mail SET is_read = 1 WHERE user_id = :userId AND pair_id = :pairId AND mail_id = :mailId")
    fun markRead(userId: Long, pairId: Long, mailId: Int): Int

    /** Returns the number of rows changed: 0 when the mail is not stored or already received. */
    @Query("UPDATE mail SET is_receive = 1 WHERE user_id = :userId AND pair_id = :pairId AND mail_id = :mailId AND is_receive = 0")
    fun markRewardReceived(userId: Long, pairId: Long, mailId: Int): Int
}
