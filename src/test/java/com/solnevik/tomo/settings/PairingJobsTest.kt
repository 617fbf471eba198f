/*
 * Drives the person centre, the pairing-history page with its paid recovery, and the unpair flow
 * through real activities under Robolectric, checking both the screens and the requests the
 * backend recorded. Each test builds its pairing with pairedUsers, then opens pages from an intent
 * the app fired, which assertStarted captures and start builds, so extras travel as the app set
 * them. Payment runs through PayTask and WeChatStandIn, whose answers a test sets before paying.
 * PayTask is used only through static calls, so its answer and sent orders are reset around every
 * test. Orders are counted by path, so payWith can wait for each new one even after earlier tries.
 */
package com.solnevik.tomo.settings

import android.content.Intent
import com.alipay.sdk.app.PayTask
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.BindQueryBean
import com.solnevik.tomo.bean.PetSimpleInfo
import com.solnevik.tomo.bean.RecoverItem
import com.solnevik.tomo.bean.RecoverPair
import com.solnevik.tomo.bean.UnpairedInfo
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.home.PersonCenterActivity
import com.solnevik.tomo.pages.login.LoginActivity
import com.solnevik.tomo.pages.settings.AboutActivity
import com.solnevik.tomo.pages.settings.LogoutActivity
import com.solnevik.tomo.pages.settings.MatchHistoryActivity
import com.solnevik.tomo.pages.settings.RecoverResultActivity
import com.solnevik.tomo.pages.settings.UnpairNoticeActivity
import com.solnevik.tomo.pages.settings.UnpairResultActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.openapi.WeChatStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The other version's person centre (J53), pairing history with paid recovery (J54) and
 * unpairing (J55). Payment goes through the Alipay and WeChat Pay stand-ins, which answer unpaid
 * unless the test's own hook says paid.
 */
@RunWith(RobolectricTestRunner::class)
class PairingJobsTest : JobTest() {

    /**
     * Resetting before each test clears an answer or a sent order left behind by a test that ran
     * earlier.
     */
    @Before
    fun resetAlipay() = PayTask.reset()

    /**
     * Resetting afterwards as well means no answer set here, such as "6004", is still in place
     * when the next test starts.
     */
    @After
    fun resetAlipayAfter() = PayTask.reset()

    /** A screen to start the page from (nothing in this version starts it). */
    private fun host() = start(AboutActivity::class.java).also { shadowOf(app).clearNextStartedActivities() }

    /**
     * Every pay-order request the backend recorded in this test; callers compare its size before
     * and after a payment rather than expect a fixed count.
     */
    private fun orders() = backend.received.filter { it.path == "/api/pay/order" }

    /** The history of the signed-in user's pairing (ended), at [price] cents. */
    private fun history(price: Float = 1990f): MatchHistoryActivity {
        // The signed-in user is me, and its matchInfo supplies both the pair id and the creation
        // time that bound the one history entry.
        val (me, partner) = pairedUsers()
        // One RecoverPair, spanning createAt to createAt + 86_400, gives exactly one pager page;
        // the price is in cents, so 1990 is later shown as 19.9.
        val bean = BindQueryBean(partner.avatar, nickname = "Partner", sex = 2, userId = partner.userId, recoverItem = RecoverItem(price, "recover_pair", "gid-1",
            listOf(RecoverPair(me.matchInfo!!.createAt, me.matchInfo!!.createAt + 86_400, me.matchInfo!!.pairId, pairPet = PetSimpleInfo(petName = "Momo", petStage = 1)))))
        // The static starter only fires an intent from the host, and host cleared earlier starts
        // so assertStarted finds this one; the page is built when start is given that intent.
        MatchHistoryActivity.start(host(), bean)
        return start(MatchHistoryActivity::class.java, assertStarted(MatchHistoryActivity::class.java))
    }

    /** Restore, pay with the given provider; the order reaches the server. */
    private fun payWith(page: MatchHistoryActivity, provider: Int) {
        // Counting before the click lets the wait work for a second or third payment in the same
        // test, when orders() already holds earlier requests.
        val before = orders().size
        click(page.binding.btnRestore)
        // The provider is the id of the row picked in the payment dialog, R.id.ll_alipay or
        // R.id.ll_wechat.
        click(dialogView(provider))
        waitUntil("the order") { orders().size > before }
        // settle runs the work queued after the order, so the caller sees the payment outcome.
        settle()
    }

    // ------------------------------------------------------------------ J53 person centre

    @Test
    fun j53_musicTogglesAreSaved_accountCentreSignsOut() {
        val (me, _) = pairedUsers()
        val page = start(PersonCenterActivity::class.java)
        // The number row shows the pair id as plain text.
        assertEquals(me.matchInfo!!.pairId.toString(), page.binding.tvNumberValue.text.toString())

        // Each switch click flips one setting and saves it at once: background off, effects off,
        // then background back on, which leaves effects off.
        click(page.binding.lvMusicOpen)
        click(dialogView(R.id.switch_bg_music))
        click(dialogView(R.id.switch_effect_music))
        assertFalse(UserManager.isMusicOn())
        assertFalse(UserManager.isEffectMusicOn())
        click(dialogView(R.id.switch_bg_music))
        assertTrue(UserManager.isMusicOn())
        shownDialog().dismiss(); idle(500)

        click(page.binding.lvAccountCenter)
        click(dialogView(R.id.btnLogout))
        assertStarted(LogoutActivity::class.java)

        click(page.binding.lvAccountCenter)
        // Sign-out asks for confirmation first; only after tv_positive does the login page open
        // with the cached token emptied.
        click(dialogView(R.id.btnSignOut))
        click(dialogView(R.id.tv_positive))
        assertStarted(LoginActivity::class.java)
        assertEquals("", CacheUtils.token)
    }

    // ------------------------------------------------------------------ J54 history and paid recovery

    @Test
    fun j54_historyIsListed_unpaidAlipayRecoversNothing() {
        val page = history()
        // The one RecoverPair in the bean gives one pager item.
        assertEquals(1, page.binding.viewPager.adapter!!.itemCount)
        // 1990 cents divided by 100 gives 19.9, shown after a space at the end of the restore
        // label.
        assertTrue(page.binding.tvRestore.text.toString().endsWith(" 19.9"))

        payWith(page, R.id.ll_alipay)
        val order = orders().single().body
        // The order body is matched by JSON fragments, so field order and extra fields do not
        // matter; polymerId must carry the pair id and productId the item's product.
        listOf("\"quantity\":4", "\"payType\":1", "\"feePreType\":3", "\"polymerId\":${CacheUtils.user.matchInfo!!.pairId}", "\"productId\":\"recover_pair\"")
            .forEach { assertTrue(order, order.contains(it)) }
        // Exactly one order went on to PayTask, which answers unpaid after the reset unless a test
        // says otherwise.
        assertEquals(1, PayTask.sentOrders().size)
        // cancelled: the retry dialog, no recovery
        assertEquals(text(R.string.pay_error), dialogText(R.id.tv_content))
        assertFalse(page.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun j54_paidWeChatPayOpensTheRecoveryResult() {
        val page = history()
        // Set before paying, so the answer given to this order is paid.
        WeChatStandIn.setPayAnswersPaid(true)
        payWith(page, R.id.ll_wechat)
        // The payment result arrives through WXPayEntryActivity, which the test must build from
        // its started intent; only then is the recovery result looked for.
        start(WXPayEntryActivity::class.java, assertStarted(WXPayEntryActivity::class.java))
        val result = assertStarted(RecoverResultActivity::class.java)
        // The result carries the recovered RecoverPair as a parcelable extra, and its pairId must
        // match the ended pairing.
        assertEquals(CacheUtils.user.matchInfo!!.pairId, result.getParcelableExtra<RecoverPair>(RecoverResultActivity.EXTRA_RECOVER_BEAN)!!.pairId)
        // The history page closes once the recovery succeeds.
        assertTrue(page.isFinishing)
        // Building the result page from its intent checks that it opens with that extra without
        // throwing.
        start(RecoverResultActivity::class.java, result)
    }

    // ------------------------------------------------------------------ J55 unpair

    @Test
    fun j55_unpairOpensTheResult_singleModeReachesTheServer() {
        val (me, partner) = pairedUsers()
        // The pair's figures are made through the API as the signed-in user: an egg chosen and
        // broken into a pet that is then renamed, plus one diary record.
        runBlocking {
            DataStore.apiService.chooseEgg(1)
            DataStore.apiService.eggBreak("pet.png").data!!.petInfo!!.let { DataStore.apiService.updatePetInfo(it.id, "Momo", "", "") }
            DataStore.apiService.createRecord(mapOf("date" to "2026-01-02", "moodId" to 1, "content" to "ours"))
            // The partner, not me, claims a mail of 60 coins; the test then switches back so the
            // rest runs as me.
            actAs(partner); DataStore.apiService.rewardReceive(backend.sendMail(partner.userId, 60)); actAs(me)
        }
        // The notice page is fed the same pair-pet info the app would fetch for this pair id.
        val info = runBlocking { DataStore.apiService.getPairPetInfo(me.matchInfo!!.pairId).data!! }
        UnpairNoticeActivity.start(host(), info)
        val notice = start(UnpairNoticeActivity::class.java, assertStarted(UnpairNoticeActivity::class.java))
        // the pair's figures: its diary record, its pet, the coins of both sides
        assertEquals("1", notice.binding.notice2.recordNum.text.toString())
        // Only the partner's 60 coins exist, so the total for both sides reads x60.
        assertEquals("x60", notice.binding.notice3.allCoinNum.text.toString())
        assertEquals(app.getString(R.string.unpair_notice_before_pet_name, "Momo"), notice.binding.notice1.beforeUnpairPetName.text.toString())
        click(notice.binding.tvConfirm)
        // Confirming before any notice is ticked is refused with a toast asking to agree to all.
        assertEquals(text(R.string.unpair_agree_all), latestToast())
        // Ticking each of the three check views is what lets the second confirm go through.
        notice.binding.run { listOf(notice1.checkView, notice2.checkView, notice3.checkView) }.forEach { click(it) }
        click(notice.binding.tvConfirm)

        val result = assertStarted(UnpairResultActivity::class.java)
        // The unpair reached the server and the local pairing is gone, while the result page gets
        // an UnpairedInfo naming the old pair id.
        assertTrue(backend.received.any { it.path == "/api/pair/unpair" })
        assertEquals(me.matchInfo!!.pairId, result.getParcelableExtra<UnpairedInfo>(UnpairResultActivity.EXTRA_PAIR_INFO)!!.pairId)
        assertNull(CacheUtils.user.matchInfo)

        val page = start(UnpairResultActivity::class.java, result)
        // Choosing single mode sends playMode with mode=1, switches CoinManager into single-player
        // mode and clears the cached unpairedInfo before the main page opens.
        click(page.binding.tvSingle)
        assertStarted(MainActivity::class.java)
        assertEquals("1", backend.received.last { it.path == "/api/pair/playMode" }.query["mode"])
        assertTrue(CoinManager.instance.isSinglePlayerMode())
        assertNull(CacheUtils.user.unpairedInfo)
    }

    // ------------------------------------------------------------------ rules

    @Test
    fun rules_payResultCodes_priceInYuan() {
        // A round price checks the formatting: 2000 cents gives 20.0, shown as 20.
        val page = history(price = 2000f)
        // price/100 without trailing zeros
        assertTrue(page.binding.tvRestore.text.toString().endsWith(" 20"))

        // no result yet (-4): the user is told, both buttons only close, nothing is recovered
        PayTask.answerWith("6004")
        // First payment: order 1, answered with "6004".
        payWith(page, R.id.ll_alipay)
        assertEquals(text(R.string.pay_no_result), dialogText(R.id.tv_content))
        // The positive button only closes this notice, and no further order is made.
        click(dialogView(R.id.tv_positive))
        waitUntil("the notice closed") { shownDialogOrNull() == null }

        // failed (-3): retry pays again with the same provider
        PayTask.answerWith("4000")
        // Second payment: order 2, answered with "4000".
        payWith(page, R.id.ll_alipay)
        assertEquals(text(R.string.pay_error), dialogText(R.id.tv_content))
        click(dialogView(R.id.tv_positive))
        // Three orders in all: the "6004" try, the "4000" try and the retry from tv_positive, each
        // reaching both the server and PayTask.
        waitUntil("the second try") { orders().size == 3 && PayTask.sentOrders().size == 3 }
        assertEquals(3, PayTask.sentOrders().size)
        // Even after the retry nothing is recovered: the page stays open and no page is started.
        assertFalse(page.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
