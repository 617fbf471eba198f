/*
 * Checks the rules behind the status screens by setting state directly instead of posting through
 * the UI. openHome starts StateHomeActivity, waits for its first records request and settles. It
 * then returns the StateHomeViewModel the activity already uses, because ViewModelProvider scoped
 * to the activity gives back the existing instance. Tests write StateRecord values into that view
 * model's timeline and read the views. They also call mapToTimeline, getTimelineForDate and
 * loadStates directly, checking the per-day cache and the paging query.
 */
package com.solnevik.tomo.state

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.RecordItem
import com.solnevik.tomo.bean.StateRecord
import com.solnevik.tomo.pages.state.StateHomeActivity
import com.solnevik.tomo.pages.state.StateHomeViewModel
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rules the status jobs rest on: which tip (and whether the nudge) a day's records give,
 * the timeline's first page (lastId 0) in minute rows, and the date keys of the day pages.
 */
@RunWith(RobolectricTestRunner::class)
class StateRulesTest : JobTest() {

    /**
     * This holds every records request received, in arrival order. The last one is the query the
     * screen sent most recently.
     */
    private fun records() = backend.received.filter { it.path == "/api/state/records" }

    private fun openHome(): kotlin.Pair<StateHomeActivity, StateHomeViewModel> {
        val home = start(StateHomeActivity::class.java)
        waitUntil("today's records") { records().isNotEmpty() }
        settle()
        // The provider is scoped to the activity, so this is the same view model the screen
        // observes. Values set on it therefore redraw the screen.
        return home to ViewModelProvider(home)[StateHomeViewModel::class.java]
    }

    /**
     * The cases bracket the two staleness limits. The user's own record counts as stale at 90
     * minutes but not at 89, and the partner's at 60 but not at 59. When both are stale, the
     * partner's tip and the nudge win.
     */
    @Test
    fun theTipAndTheNudgeFollowWhoPostedTodayAndHowLongAgo() {
        pairedUsers()
        val (home, vm) = openHome()
        // Record times are in seconds, so the current time is converted from milliseconds.
        val now = System.currentTimeMillis() / 1000
        // For example, rec(5) is a record whose createTime is now - 300.
        fun rec(minutesAgo: Long) = RecordItem(word = "w", createTime = now - minutesAgo * 60)
        // This posts the record pair straight into the timeline LiveData, bypassing the server. It
        // returns the tip text, or "" when the tip view is hidden, along with whether the nudge
        // shows.
        fun show(self: Long?, other: Long?): kotlin.Pair<String, Boolean> {
            (vm.timeline as MutableLiveData).value = StateRecord(selfLastRecord = self?.let(::rec), otherLastRecord = other?.let(::rec))
            idle()
            val tip = home.findViewById<View>(R.id.spState).takeIf { it.visibility == View.VISIBLE }
                ?.let { home.findViewById<TextView>(R.id.tvSpStateText).text.toString() } ?: ""
            return tip to (home.findViewById<View>(R.id.tvtink).visibility == View.VISIBLE)
        }
        assertEquals("主动分享你的状态，不让Ta瞎猜~" to false, show(null, null)) // 1
        assertEquals("好想知道Ta在做什么？" to true, show(5, null)) // 2: nudge
        assertEquals("" to false, show(89, 59)) // both recent: no tip
        assertEquals("Ta 的状态好久没更新咯～" to true, show(5, 60)) // 4: nudge
        assertEquals("你好久没分享状态啦~" to false, show(90, 5)) // 3
        assertEquals("Ta 的状态好久没更新咯～" to true, show(120, 120)) // both stale: 4 wins
    }

    @Test
    fun theTimelineIsTheNewestPageOfTheDayInMinuteRows() {
        val (me, partner) = pairedUsers()
        // The current time is cut down to the start of its minute in seconds. For example, 125
        // becomes 120, so offsets from it land in known minutes.
        val minute = System.currentTimeMillis() / 1000 / 60 * 60
        fun post(word: String, at: Long) = runBlocking { DataStore.apiService.stateCreate(mapOf("word" to word, "createTime" to at)) }
        actAs(partner)
        post("P-early", minute - 60)
        actAs(me)
        // This is 30 s after P-early and inside the same minute, so the two share one row.
        post("M-early", minute - 60 + 30) // same minute as P-early: one row
        post("M-late", minute)
        val (_, vm) = openHome()
        val asked = records().last().query
        // The first page asks for 100 items with both cursors at 0.
        assertEquals(listOf("100", "0", "0"), listOf(asked["pageSize"], asked["lastStateId"], asked["lastId"]))
        // This maps the cached record for today into rows, the newest first.
        val rows = vm.mapToTimeline(vm.getTimelineForDate(TimeUtils.getTodayTime())!!)
        assertEquals(listOf("M-late", "M-early"), rows.map { it.record.word }) // newest first
        // Only the shared-minute row is flagged simultaneous. The row holds the partner's record
        // as otherRecord.
        assertEquals(listOf(false, true), rows.map { it.isSimultaneous })
        assertEquals("P-early", rows[1].otherRecord!!.word)
    }

    /**
     * Records are cached per date key. Loading another day adds that day's entry and makes it the
     * shown timeline, without touching today's entry.
     */
    @Test
    fun eachDayPageKeepsItsOwnRecords() {
        pairedUsers()
        // This is exactly 24 hours earlier in seconds, so it falls on the previous calendar date.
        val yesterday = System.currentTimeMillis() / 1000 - 86_400
        runBlocking { DataStore.apiService.stateCreate(mapOf("word" to "Before", "createTime" to yesterday)) }
        val (_, vm) = openHome()
        val today = TimeUtils.getTodayTime()
        // The key is built in the same yyyy-MM-dd local format the cache uses, so the lookup below
        // matches.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(yesterday * 1000))
        assertEquals(today, vm.getTimelineForDate(today)!!.date)
        // Today's entry exists but has no own record, because the only post belongs to yesterday.
        assertEquals(null, vm.getTimelineForDate(today)!!.selfLastRecord) // yesterday's is not today's
        // This takes the pair and the user from the cached signed-in user.
        vm.loadStates(CacheUtils.user.matchInfo!!.pairId, CacheUtils.user.userId, day) // as a tap on that day does
        waitUntil("yesterday's records") { vm.getTimelineForDate(day) != null }
        assertEquals("Before", vm.getTimelineForDate(day)!!.selfLastRecord!!.word)
        // The shown timeline follows the day that was loaded last.
        assertEquals(day, vm.timeline.value!!.date)
    }
}
