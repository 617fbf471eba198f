/*
 * Checks the mailbox: mails and their rewards come from the backend, while read and received flags
 * are kept in MailDatabase's Room tables. A Before hook empties all tables because the database
 * instance outlives each test. One test walks MailboxDialog from the listed mail to the opened
 * mail to the claimed reward, checking the stored row, the backend's coins and CoinManager's
 * balance. The other calls MailRepository directly to pin its ordering, per-user read state,
 * paging and merge of server claims, then checks that BackendMailboxViewModel refuses a second
 * claim.
 */
package com.solnevik.tomo.house

import androidx.fragment.app.FragmentActivity
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.mail.MailboxDialog
import com.solnevik.tomo.pages.mail.data.MailDatabase
import com.solnevik.tomo.pages.mail.data.MailEntity
import com.solnevik.tomo.pages.mail.data.MailRepository
import com.solnevik.tomo.pages.mail.viewmodel.BackendMailboxViewModel
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The mailbox of issue 11 (J39): mails and their rewards come from the server, the read state
 * is kept in the local Room database tomo_mail.db.
 */
@RunWith(RobolectricTestRunner::class)
class MailJobsTest : JobTest() {

    /** The database lives as long as the JVM: each test starts with an empty mailbox. */
    @Before
    fun emptyMailDb() = runBlocking { withContext(Dispatchers.IO) { MailDatabase.instance.clearAllTables() } }

    /**
     * Reads the stored row for this user, the current pair id and one mail id on the IO
     * dispatcher. single throws unless exactly one row matches, so every call also proves that the
     * row exists once.
     */
    private fun stored(me: User, mailId: Int): MailEntity = runBlocking(Dispatchers.IO) {
        MailDatabase.instance.mailDao().findByIds(me.userId, UserManager.getPairId(), listOf(mailId)).single()
    }

    @Test
    fun j39_aMailIsListedOpenedAndItsRewardClaimed() {
        val (me, _) = pairedUsers()
        // sendMail returns the new mail's id. Its reward of 30 is what the claim later adds to the
        // backend coins.
        val mailId = backend.sendMail(me.userId, 30)
        val box = MailboxDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()).also { it.show() }
        waitUntil("the mail listed") { box.binding.rvMail.childCount == 1 }
        assertFalse(box.binding.boxEmpty.isShown)
        assertFalse(stored(me, mailId).isRead)

        // Tapping the first row opens the mail's detail dialog, and idle(1500) gives it time to
        // appear before its title is read.
        click(box.binding.rvMail.getChildAt(0))
        idle(1500)
        assertEquals("《Gift $mailId》", dialogText(R.id.tvTitle))
        // The read flag is written asynchronously, so the stored row is polled until it shows the
        // mail as read.
        waitUntil("read state stored") { stored(me, mailId).isRead }

        val claim = dialogView(R.id.claim_btn) as android.widget.TextView
        click(claim)
        waitUntil("the reward shown") { shownDialog().findViewById<android.view.View>(R.id.tv_further) != null }
        assertTrue(stored(me, mailId).isReceive)
        assertEquals(30, backend.coinsOf(me.userId))
        waitUntil("coins shown") { CoinManager.instance.coinBalance.value == 30 }
        // After a successful claim, the claim button's text switches to the already-claimed
        // string.
        assertEquals(text(R.string.formation_research_reward_already_claim), claim.text.toString())
    }

    @Test
    fun rules_readStateIsLocalClaimsCountOnceAndTheServerIsMerged() {
        val (me, _) = pairedUsers()
        val first = backend.sendMail(me.userId, 10)
        val second = backend.sendMail(me.userId, 20)
        val pairId = UserManager.getPairId()
        runBlocking {
            // newest first; a new mail is unread and unclaimed
            val page = MailRepository.fetchMailPage(me.userId, pairId, 20, 1)
            // Pages are newest first, so second, sent later, leads the list.
            assertEquals(listOf(second, first), page.items.map { it.id })
            assertTrue(page.items.none { it.isRead || it.isReceive })
            assertFalse(page.hasMore)
            // a read mail stays read when the server lists it again; only this user's row is marked
            assertTrue(MailRepository.markRead(me.userId, pairId, first))
            // markRead answers false for an id that has no row, here 999.
            assertFalse(MailRepository.markRead(me.userId, pairId, 999))
            // A different user id sees none of this user's read marks.
            assertFalse(MailRepository.fetchMailPage(me.userId + 1, pairId, 20, 1).items.any { it.isRead })
            // The order is second, then first, so only the second entry, the first mail, reads
            // true.
            assertEquals(listOf(false, true), MailRepository.fetchMailPage(me.userId, pairId, 20, 1).items.map { it.isRead })
            // a reward is marked received once; a claim on the server counts after the next load
            assertTrue(MailRepository.markRewardReceived(me.userId, pairId, first))
            assertFalse(MailRepository.markRewardReceived(me.userId, pairId, first))
            // This claims second through the API, bypassing the repository. The next fetch still
            // reports it as received, merged from the server's list.
            DataStore.apiService.rewardReceive(second)
            assertEquals(listOf(true, true), MailRepository.fetchMailPage(me.userId, pairId, 20, 1).items.map { it.isReceive })
            // With a page size of 1, page 2 holds only the older mail.
            assertEquals(listOf(first), MailRepository.fetchMailPage(me.userId, pairId, 1, 2).items.map { it.id })
        }
        // a reward the server has already paid is refused: no coins, no success
        val coins = backend.coinsOf(me.userId)
        var claimed = false
        BackendMailboxViewModel().getRewardReceive(second) { claimed = true }
        // Two rewardReceive requests are expected in total: the direct API call above and this
        // one. The second is refused, so the success callback never runs and no coins are added.
        waitUntil("the refusal") { backend.received.count { it.path == "/api/mail/rewardReceive" } == 2 }
        settle()
        assertFalse(claimed)
        assertEquals(coins, backend.coinsOf(me.userId))
    }
}
