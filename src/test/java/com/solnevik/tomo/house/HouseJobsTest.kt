package com.solnevik.tomo.house

import android.content.Intent
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.model.MainModel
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
    fun j38_closingTheWeekCardClaimsTodaysReward() {
        val (me, _) = pairedUsers()
        val card = weekCard()
        click(card.binding.closeBtn)
        waitUntil("today's claim") { backend.coinsOf(me.userId) > 0 }
        val today = backend.received.last { it.path == "/api/signin/claim" }.query["cid"]!!.toInt()
        assertEquals(today * 10, backend.coinsOf(me.userId))
        waitUntil("coins shown") { CoinManager.instance.coinBalance.value == today * 10 }
    }
}
