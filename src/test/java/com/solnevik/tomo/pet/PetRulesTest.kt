/*
 * Checks the rules beneath the pet journeys one at a time. The first test covers how the hatch
 * page turns the remaining countdown into cracks, and how CountDownUtil ticks, stops and resets.
 * The others cover how the name field filters and limits its input, and how painting collects one
 * colour per own egg part. Each test sets up only the state it needs: it chooses an egg straight
 * through the API and writes the result into CacheUtils or PetManager before starting a page.
 */
package com.solnevik.tomo.pet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.pet.EggHatchActivity
import com.solnevik.tomo.pages.pet.EggObtainActivity
import com.solnevik.tomo.pages.pet.PetInfoEditActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.CountDownUtil
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the pet jobs rest on: cracks and countdown, the name limit, the colour slices. */
@RunWith(RobolectricTestRunner::class)
class PetRulesTest : JobTest() {

    @Test
    fun crackCountFollowsTheCountdown() {
        // The activity is built but never created, since calculateCrackCount needs no views.
        // Traced: 3000 left is 600 gone, one crack; 1500 left is 2100 gone, three; 599 left is
        // 3001 gone, five; 4000 and -5 end at 0 and 6.
        val hatch = Robolectric.buildActivity(EggHatchActivity::class.java).get()
        // an hour in all, one crack each ten minutes gone
        assertEquals(listOf(0, 0, 1, 3, 5, 6, 6), listOf(4000L, 3600L, 3000L, 1500L, 599L, 0L, -5L).map { hatch.calculateCrackCount(it) })

        val ticks = mutableListOf<Long>()
        var finished = 0
        val timer = CountDownUtil()
        // A 3000 ms countdown ticks once a second with the time left, 2000, then 1000, then 0, and
        // finishes once.
        timer.startCountDownGlobal(3000, onTick = { ticks += it }, onFinish = { finished++ })
        idle(1000)
        // At 1000 ms in, it is still running.
        assertTrue(timer.isCountingDown())
        idle(2500)
        assertEquals(listOf(2000L, 1000L, 0L), ticks)
        assertEquals(1, finished)
        assertFalse(timer.isCountingDown())
        // a stopped countdown never finishes; a reset to nothing finishes at once
        timer.startCountDownGlobal(3000, onFinish = { finished++ })
        // Once stopped it neither ticks on nor finishes, so finished stays at 1 after 4 s.
        timer.stopCountDown()
        idle(4000)
        assertEquals(1, finished)
        // Resetting to 0 finishes within 10 ms, bringing finished to 2.
        timer.resetCountDown(0, onFinish = { finished++ })
        idle(10)
        assertEquals(2, finished)
    }

    @Test
    fun petNamesHoldFiveGraphemesOfLettersDigitsAndEmoji() {
        pairedUsers()
        // A chosen egg is enough pet info for the edit page to open.
        PetManager.instance.savePetInfo(runBlocking { DataStore.apiService.chooseEgg(1).data!!.petInfo!! })
        val page = start(PetInfoEditActivity::class.java)
        val name = page.findViewById<EditText>(R.id.et_name)!!
        // The field is cleared first; append passes through the field's input filters just as
        // typing does.
        name.setText("")
        name.append("a b!c")
        assertEquals("abc", name.text.toString()) // spaces and punctuation are dropped
        name.append("\uD83D\uDC4D\uD83C\uDFFD") // a thumb with its skin tone stays one emoji
        assertEquals("abc\uD83D\uDC4D\uD83C\uDFFD", name.text.toString())
        name.setText("abc")
        // With abc present, the flag is the fourth grapheme and 猫 the fifth, so 1 and 2 are
        // refused at the limit.
        name.append("\uD83C\uDDEF\uD83C\uDDF5猫12") // a flag (two code points) counts once
        assertEquals("abc\uD83C\uDDEF\uD83C\uDDF5猫", name.text.toString())
        // Past five, d is refused too, and the counter reads 5 of 5.
        name.append("d")
        assertEquals(5, com.solnevik.tomo.ext.getGraphemeLength(name.text))
        assertEquals(page.getString(R.string.format_count_progress, 5, 5), page.findViewById<TextView>(R.id.tv_nickname_count)!!.text.toString())
        // an empty field (the names the pet calls them are not set yet) is refused before anything is sent
        click(page.findViewById(R.id.tv_save)!!)
        assertFalse(page.isFinishing)
        assertFalse(backend.received.any { it.path == "/api/pet/updatePet" })
        assertEquals(page.getString(R.string.format_please_input_call_you, "Tomo"), latestToast())
    }

    @Test
    fun drawEggSendsOneColourPerOwnPart() {
        pairedUsers()
        CacheUtils.petInfo = runBlocking { DataStore.apiService.chooseEgg(1).data!!.petInfo!! }
        // The guide is marked as shown so that nothing covers the palette.
        CacheUtils.isShownEggDrawGuide = true
        val page = start(EggObtainActivity::class.java) // the style is chosen: painting is open
        val colours = page.findViewById<RecyclerView>(R.id.recycler_egg_paint)!!
        fun paint(part: Int, colour: Int) {
            click(page.findViewById(part)!!)
            click(colours.getChildAt(colour))
        }
        paint(R.id.ivEgg1, 0)
        paint(R.id.ivEgg2, 1) // the partner's part: not selectable, the colour goes to part 1 again
        paint(R.id.ivEgg4, 2)
        paint(R.id.ivEgg5, 3)
        click(page.findViewById(R.id.btn_paint_complete)!!) // three parts: nothing is sent
        assertFalse(backend.received.any { it.path == "/api/pet/drawEgg" })
        paint(R.id.ivEgg7, 4)
        paint(R.id.ivEgg4, 11) // painted again: its colour is replaced
        click(page.findViewById(R.id.btn_paint_complete)!!)
        waitUntil("drawEgg") { backend.received.any { it.path == "/api/pet/drawEgg" } }
        // The body holds colorSlice as a JSON string inside JSON, listing parts 1, 4, 5 and 7.
        // Part 1 keeps the colour from the second pick, and part 4 the one from index 11.
        assertEquals(
            """{"colorSlice":"[{\"id\":1,\"color\":\"#F3B03D\"},{\"id\":4,\"color\":\"#33404B\"},{\"id\":5,\"color\":\"#C6E54E\"},{\"id\":7,\"color\":\"#A4CD58\"}]"}""",
            backend.received.single { it.path == "/api/pet/drawEgg" }.body
        )
        // The palette stays visible after sending.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.eggPaintColorView)!!.visibility)
    }

    @Test
    fun theSecondPainterStillPaintsAfterTheFirst() {
        val partner = pairedUsers().second
        runBlocking { DataStore.apiService.chooseEgg(1) }
        // This side paints part 1 through the API, and that reply is cached, so the page can see
        // that the first side has painted.
        CacheUtils.petInfo = runBlocking { DataStore.apiService.drawEgg(mapOf("colorSlice" to "[{\"id\":1,\"color\":\"#F3B03D\"}]")).data!!.petInfo!! }
        actAs(partner)
        // Switching to the partner and refreshing from fetchUserInfo makes this device the second
        // painter.
        actAs(runBlocking { DataStore.apiService.fetchUserInfo().data!! }) // B, with the match
        val page = start(EggObtainActivity::class.java)
        // The second painter can still finish its own half.
        assertTrue(page.findViewById<View>(R.id.btn_paint_complete)!!.isEnabled)
        assertFalse(page.findViewById<View>(R.id.iv_ask_help)!!.isEnabled) // A has painted
    }
}
