/*
 * Fetches one page of mail from the server and folds in the read and received flags already stored
 * for the same user and pairing. It writes the merged rows back through the DAO and returns them
 * as MailInstance lists. Every call switches to Dispatchers.IO, so callers may start it from the
 * main thread. markRead and markRewardReceived change only rows an earlier fetch has stored.
 */
package com.solnevik.tomo.pages.mail.data

import com.solnevik.tomo.bean.mail.MailPage
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The mailbox of one user and pairing: the server sends the mails and whether their reward was
 * claimed; whether a mail was read is kept only in [MailDatabase].
 */
object MailRepository {
    /**
     * Looked up again on each access; this object holds no DAO of its own.
     */
    private val dao: MailDao
        get() = MailDatabase.instance.mailDao()

    /**
     * Loads page [pageIndex] (from 1) from the server and merges it with the stored rows: the
     * stored read state is kept, and a reward counts as received when either side says so. The
     * merged rows are stored. A failed answer is thrown as [ApiException].
     */
    suspend fun fetchMailPage(userId: Long, pairId: Long, pageSize: Int, pageIndex: Int): MailPage =
        withContext(Dispatchers.IO) {
            val response = DataStore.apiService.mailList(pageIndex, pageSize)
            // Checked before the database is touched, so a failed answer leaves every stored row
            // as it was.
            if (!response.isSuccess) throw ApiException(response.status, response.msg)
            // A missing data or list counts as an empty page: nothing is looked up or written, and
            // the returned page has no items.
            val remote = response.data?.list.orEmpty()
            // A mail without id is looked up and stored under mail id 0.
            val stored = dao.findByIds(userId, pairId, remote.map { it.id ?: 0 }).associateBy { it.mailId }
            val merged = remote.map { dto ->
                val local = stored[dto.id ?: 0]
                // Server fields win except for two flags. Read state comes only from the stored
                // row and is false for a new mail. Received is an OR of both sides, so remote
                // false with local true stays true.
                MailEntity(
                    userId = userId,
                    pairId = pairId,
                    mailId = dto.id ?: 0,
                    sender = dto.sender.orEmpty(),
                    senderAvatar = dto.senderAvatar.orEmpty(),
                    title = dto.title.orEmpty(),
                    content = dto.content.orEmpty(),
                    isRead = local?.isRead ?: false,
                    createTimeSeconds = dto.createTime ?: 0L,
                    isReceive = dto.isReceive || local?.isReceive == true,
                    rewards = dto.rewards,
                )
            }
            // Written before returning, so a later markRead or markRewardReceived on a mail of
            // this page finds its row.
            dao.upsertAll(merged)
            MailPage(pageIndex = pageIndex, pageSize = pageSize, items = merged.map { it.toMailInstance() })
        }

    /** Marks a stored mail read; false when it is not stored. */
    suspend fun markRead(userId: Long, pairId: Long, mailId: Int): Boolean = withContext(Dispatchers.IO) {
        // The DAO returns the number of rows changed; 0 gives false.
        dao.markRead(userId, pairId, mailId) > 0
    }

    /** Marks a stored mail's reward received; false when it is not stored or was already received. */
    suspend fun markRewardReceived(userId: Long, pairId: Long, id: Int): Boolean = withContext(Dispatchers.IO) {
        // Changes only the stored row; nothing is sent to the server here.
        dao.markRewardReceived(userId, pairId, id) > 0
    }
}
