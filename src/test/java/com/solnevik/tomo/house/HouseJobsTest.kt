package com.solnevik.tomo.house

import android.content.Intent
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.model.MainModel
import com.solnevik.tomo.pages.home.dialog.DecorationShareDialog
import android.graphics.Bitmap
import android.net.Uri
import com.solnevik.tomo.pages.signin.dialog.DailyCheckDialog
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import com.solnevik.tomo.pages.user.PlayModeChooseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other version's house jobs of issue 11 (J34–J39, J53–J55): each screen is started by the
 * Intent its own start helper builds and runs against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HouseJobsTest : JobTest() {

    // ------------------------------------------------------------------ J34 play mode

    @Test
    fun j34_doubleModeIsSavedThenTheHomeOpens() {
        pairedUsers()
        val page = start(PlayModeChooseActivity::class.java, Intent(app, PlayModeChooseActivity::class.java))
        click(page.findViewById(R.id.double_mode))
        assertStarted(MainActivity::class.java)
        assertEquals("2", backend.received.last { it.path == "/api/pair/playMode" }.query["mode"])
        assertFalse(CoinManager.instance.isSinglePlayerMode())
        assertTrue(page.isFinishing)
    }

    // ------------------------------------------------------------------ J38 weekly sign-in

    /** The week card on a plain screen, filled from the server's list as its host fills it. */
    private fun weekCard(): DailyCheckDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = MainModel()
        return DailyCheckDialog(host, model).also { card ->
            runBlocking { model.loadDailyCheck(false) { card.updateBinding(it) } }
            card.show()
            idle(500)
        }
    }

    @Test
    fun j38_theWeekCardClaimsTodaysRewardWhenShown() {
        val (me, _) = pairedUsers()
        val card = weekCard()
        // shown, the card claims today, and its close button appears
        waitUntil("today's claim") { backend.coinsOf(me.userId) > 0 }
        assertEquals(android.view.View.VISIBLE, card.binding.closeBtn.visibility)
        val today = backend.received.last { it.path == "/api/signin/claim" }.query["cid"]!!.toInt()
        assertEquals(today * 10, backend.coinsOf(me.userId))
        waitUntil("coins shown") { CoinManager.instance.coinBalance.value == today * 10 }
        // the stamp plays on today's day, then the reward is shown (Robolectric shows no window,
        // so the stamp's drawable is made visible as playWhenShown does)
        card.binding.stampLottie.drawable.setVisible(true, false)
        waitUntil("the reward shown") { shownDialogOrNull()?.findViewById<android.view.View>(R.id.tv_further) != null }
    }

    // ------------------------------------------------------------------ J37 share card

    @Test
    fun j37_theShareCardIsDrawnSavedAndSharedOnce() {
        pairedUsers()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val saved = mutableListOf<Bitmap>()
        val shared = mutableListOf<Uri>()
        val card = DecorationShareDialog(host, "RC-2024", object : DecorationShareDialog.Host {
            override fun requestBitmap(callback: (Bitmap?) -> Unit) = callback(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
            override fun saveBitmap(bitmap: Bitmap, callback: (Uri?) -> Unit) { saved += bitmap; callback(Uri.parse("content://cards/${saved.size}")) }
            override fun share(uri: Uri) { shared += uri }
        })
        card.show()
        waitUntil("the card shared") { shared.isNotEmpty() }
        assertEquals("RC-2024", card.binding.residenceCode.text.toString())
        assertEquals(listOf(Uri.parse("content://cards/1")), shared)
        click(card.binding.shareCard)
        assertEquals(2, shared.size)
    }

    // ------------------------------------------------------------------ rules

    @Test
    fun rules_onlyWhatTheServerAcceptsMovesOn() {
        // a play mode the server does not save keeps the choice open and stores nothing
        val page = start(PlayModeChooseActivity::class.java, Intent(app, PlayModeChooseActivity::class.java))
        click(page.findViewById(R.id.single_mode))
        waitUntil("the refused save") { backend.received.any { it.path == "/api/pair/playMode" } }
        settle()
        assertFalse(page.isFinishing)
        assertFalse(CoinManager.instance.isSinglePlayerMode())

        // today is claimed once: the card opened again only shows its close button
        val (me, _) = pairedUsers()
        click(weekCard().binding.closeBtn)
        waitUntil("today's claim") { backend.coinsOf(me.userId) > 0 }
        val coins = backend.coinsOf(me.userId)
        click(weekCard().binding.closeBtn)
        settle()
        assertEquals(1, backend.received.count { it.path == "/api/signin/claim" })
        assertEquals(coins, backend.coinsOf(me.userId))

        // a card the host cannot save is not shared, and the user is told
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var shared = 0
        DecorationShareDialog(host, "RC-1", object : DecorationShareDialog.Host {
            override fun requestBitmap(callback: (Bitmap?) -> Unit) = callback(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
            override fun saveBitmap(bitmap: Bitmap, callback: (Uri?) -> Unit) = callback(null)
            override fun share(uri: Uri) { shared++ }
        }).show()
        waitUntil("the failure told") { latestToast() == text(R.string.room_share_failed) }
        assertEquals(0, shared)
    }
}
