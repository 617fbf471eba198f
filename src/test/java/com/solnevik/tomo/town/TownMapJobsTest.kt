/*
 * Robolectric tests cover the town map's buttons, the simple and the shop bath, and the ornament
 * picker. The bath interaction with id "8" is fetched once from the backend and passed as the
 * "data" extra to both bath screens, so the price shown and the price charged come from one
 * object. The hold helper presses the centre of a view through the shop screen's root and releases
 * it after a set time, and idle lets timers and posted work advance. Server effects are read from
 * backend.received, filtered by path.
 */
package com.solnevik.tomo.town

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.OrnamentItem
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.flutter.CustomFlutterActivity
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.model.MainModel
import com.solnevik.tomo.pages.formation.FormationHomeActivity
import com.solnevik.tomo.pages.formation.PetCleanActivity
import com.solnevik.tomo.pages.formation.PetCleanInShopActivity
import com.solnevik.tomo.pages.formation.dialog.OrnamentListDialog
import com.solnevik.tomo.pages.town.TownMapActivity
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Town: the map (J40), bathing the pet (J49), dressing it up (J50). */
@RunWith(RobolectricTestRunner::class)
class TownMapJobsTest : JobTest() {

    /** J40: the mayor says one of the town's messages; the school opens its hub, the bank the Flutter bank, the HR market only talks. */
    @Test
    fun j40_townMap() {
        pairedUsers()
        val a = start(TownMapActivity::class.java, Intent(app, TownMapActivity::class.java))
        assertTrue(a.binding.townDialogueText.text.toString() in app.resources.getStringArray(R.array.town_mayor_messages))
        click(a.binding.townSchool)
        // The school click must have fired an intent for the formation hub, and that intent is
        // then started to show that the hub opens.
        start(FormationHomeActivity::class.java, assertStarted(FormationHomeActivity::class.java))
        click(a.binding.townBank)
        // The bank opens the Flutter screen on the "/bank" route.
        assertEquals("/bank", assertStarted(CustomFlutterActivity::class.java).getStringExtra("flutter_route"))
        click(a.binding.townHrMarket)
        // The HR market starts nothing; it only puts its own line into the dialogue text.
        assertEquals(text(R.string.town_hr_market_building), a.binding.townDialogueText.text.toString())
    }

    /** The bath as the server hands it out (asked once a user is signed in). */
    private val bath by lazy {
        // Lazy, so the fetch happens on first use, which must come after pairedUsers has signed
        // in; the response data is turned into JSON and read back by Gson as a PetInteraction, and
        // data!! throws if the server sends none.
        runBlocking { DataStore.apiService.fetchInteraction("8") }.data!!.let { com.google.gson.Gson().fromJson(it.toJSONString(), PetInteraction::class.java) }
    }

    /** Opened with the extras its start helper puts. */
    private fun openBath(): PetCleanActivity {
        return start(PetCleanActivity::class.java, Intent(app, PetCleanActivity::class.java).putExtra("data", bath))
    }

    /**
     * Every clean request received so far, in order; the tests use single() to demand exactly one.
     */
    private fun cleans() = backend.received.filter { it.path == "/api/interaction/clean" }

    /** J49: the pet rinses itself; the server hears the simple clean and the result closes the screen. */
    @Test
    fun j49_selfBath() {
        pairedUsers()
        val a = openBath()
        // The coin cost is shown as the bath's goldPrice with a minus sign.
        assertEquals("-${bath.goldPrice}", a.binding.tvCoins.text.toString())
        click(a.binding.layoutSimpleClean)
        waitUntil("the clean") { cleans().isNotEmpty() }
        // Only these two keys are compared: the simple clean sends feedScoreId "1", while the paid
        // shop clean sends "2".
        assertEquals(mapOf("interactionId" to "8", "feedScoreId" to "1"), cleans().single().query.filterKeys { it in setOf("interactionId", "feedScoreId") })
        a.binding.lottieView.drawable.setVisible(true, false) // as a shown window would
        // The wait gives the rinse animation time to finish before the result panel is checked.
        settle(); idle(1_500)
        assertTrue(a.binding.layoutSimpleCleanResult.isVisible)
        click(a.binding.layoutSimpleCleanResult)
        assertTrue(a.isFinishing)
    }

    /** J49: the shop bath is refused without coins; with coins from a claimed reward it is paid and the shop opens. */
    @Test
    fun j49_shopBathNeedsCoins() {
        val (me, _) = pairedUsers()
        val a = openBath()
        click(a.binding.layoutCostClean)
        settle()
        assertEquals(text(R.string.pet_clean_coins_not_enough), latestToast())
        // The refusal is decided on the client, so no payCleaning request may reach the server.
        assertFalse(backend.received.any { it.path == "/api/care/payCleaning" })

        // coins: a mail reward on the server, today's sign-in claimed through the home's model
        runBlocking { DataStore.apiService.rewardReceive(backend.sendMail(me.userId, 60)) }
        val today = runBlocking { DataStore.apiService.weeklyCheckinList() }.data!!.todayCid
        MainModel().claimToday(today) {}
        // Waits for a threshold rather than an exact sum, since the mail reward and the sign-in
        // both add coins.
        waitUntil("the sign-in coins") { (CoinManager.instance.coinBalance.value ?: 0) >= 10 }
        // The server balance after both rewards; the paid clean must take exactly goldPrice from
        // it.
        val before = backend.coinsOf(me.userId)

        click(a.binding.layoutCostClean)
        waitUntil("the paid clean") { cleans().isNotEmpty() }
        assertEquals("2", cleans().single().query["feedScoreId"])
        // the price the screen shows is the one charged
        assertEquals(before - bath.goldPrice!!, backend.coinsOf(me.userId))
        settle()
        // After settling, the app's own balance must match the server's: for example, 70 before
        // and a price of 20 give 50 in both places.
        assertEquals(before - bath.goldPrice!!, CoinManager.instance.coinBalance.value)
        assertStarted(PetCleanInShopActivity::class.java)
    }

    /**
     * J49: the shop bath's steps follow each other: the shower and the scrub are held for their
     * three seconds; the wipe step puts the water on the pet as a bitmap the towel can wipe away.
     * The completion panel stays hidden meanwhile.
     */
    @Test
    fun j49_shopBathStepsProgress() {
        pairedUsers()
        val a = openShop()
        // 3.1 seconds is just past the three-second step, so the shower completes; the 400 ms idle
        // lets the screen switch to the scrub step.
        hold(a, a.binding.ivShowerGuide, 3_100)
        idle(400)
        assertEquals(text(R.string.pet_clean_slide_to_scrub), a.binding.tvOperation.text.toString())
        // The new step starts its bar at 0 instead of carrying over the shower's 100.
        assertEquals(0, a.binding.progressBar.progress)
        assertTrue(a.binding.ivGloveGuide.isVisible)
        hold(a, a.binding.ivGloveGuide, 3_100)
        idle(400)
        assertEquals(text(R.string.pet_clean_slide_to_wipe_bubbles), a.binding.tvOperation.text.toString())
        // A positive width shows the water image has been laid out, not only made visible.
        assertTrue(a.binding.imgWaterDrop.isVisible && a.binding.imgWaterDrop.width > 0)
        assertTrue((a.binding.imgWaterDrop.drawable as BitmapDrawable).bitmap.isMutable) // the wipeable copy
        assertFalse(a.binding.layoutComplete.isVisible)
    }

    /**
     * The steps' progress rules: a released hold keeps its share and the next hold goes on from it;
     * a small nonzero share shows at least 10 on the bar; leaving tells the bath screen to close.
     */
    @Test
    fun cleaningStepsProgressRules() {
        pairedUsers()
        // The bath screen is opened first so there is a screen to be closed when the shop screen
        // is left.
        val bathScreen = openBath()
        val a = openShop()
        hold(a, a.binding.ivShowerGuide, 1_500)
        // 1.5 of 3 seconds gives 50, and the prompt still asks to hold for the shower because the
        // step is not done.
        assertEquals(50, a.binding.progressBar.progress)
        assertEquals(text(R.string.pet_clean_hold_to_shower), a.binding.tvOperation.text.toString())
        // Holding on the animation view instead of the guide still continues the shower; the range
        // allows for a few milliseconds lost between events.
        hold(a, a.binding.lottieView, 600)
        assertTrue(a.binding.progressBar.progress in 65..70) // 2.1 of 3 seconds

        val b = openShop()
        // A fresh screen: 100 ms is about 3 of 100, yet the bar shows at least 10.
        hold(b, b.binding.ivShowerGuide, 100)
        assertEquals(10, b.binding.progressBar.progress)

        click(a.binding.titleBar.ivBack)
        assertTrue(a.isFinishing)
        // Each check runs idle first, so the message that closes the bath screen can be delivered.
        waitUntil("the bath screen told to close") { idle(); bathScreen.isFinishing }
    }

    /** J50: the loaded ornaments are listed; a locked one cannot be picked; an open one is put on through the server. */
    @Test
    fun j50_putOnAnOrnament() {
        pairedUsers()
        val ornaments = runBlocking { DataStore.apiService.getOrnament() }.data!!.list!!
        val picked = mutableListOf<OrnamentItem>()
        // The list is handed in already loaded, and each put-on item is collected in picked.
        val dialog = OrnamentListDialog(openBath(), cachedOrnamentList = ornaments) { picked += it }.show()
        idle(500)
        val list = dialog.binding.rvOrnamentList
        // Three ornaments come from the server; the third row is locked and the second is open.
        assertEquals(3, list.adapter!!.itemCount)
        click(list.getChildAt(2)) // locked
        assertFalse(dialog.binding.tvConfirm.isEnabled)
        click(list.getChildAt(1))
        assertTrue(dialog.binding.tvConfirm.isEnabled)
        // The confirm view forwards clicks to its clickView, so the click is sent there.
        click(dialog.binding.tvConfirm.clickView)
        waitUntil("put on") { picked.isNotEmpty() }
        // The open second row is ornament 2; the server gets its id, and the callback receives the
        // same item.
        assertEquals("2", backend.received.single { it.path == "/api/ornament/put" }.query["id"])
        assertEquals(2, picked.single().id)
    }

    private fun openShop(): PetCleanInShopActivity {
        // Each call starts a fresh shop screen with the same bath, so progress never carries over
        // between calls.
        val a = start(PetCleanInShopActivity::class.java, Intent(app, PetCleanInShopActivity::class.java).putExtra("data", bath))
        settle()
        return a
    }

    /** Presses on the middle of [on], holds for [ms] and lets go. */
    private fun hold(a: PetCleanInShopActivity, on: View, ms: Long) {
        // Centre of the view on screen, used because the events go to the root view, which finds
        // the touched child itself.
        val r = android.graphics.Rect().also { on.getGlobalVisibleRect(it) }
        val (x, y) = r.exactCenterX() to r.exactCenterY()
        val t = SystemClock.uptimeMillis()
        a.binding.main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The screen's timers run while the finger is down; the up event is stamped ms later to
        // match the held time.
        idle(ms)
        a.binding.main.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}
