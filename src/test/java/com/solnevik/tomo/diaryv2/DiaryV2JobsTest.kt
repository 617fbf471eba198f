/*
 * Exercises the diary v2 pages under Robolectric: each test starts from pairedUsers(), seeds
 * records through DataStore.apiService where it needs them, starts activities and then polls with
 * waitUntil until the screen or the backend's logged requests show the expected state. Assertions
 * read both view bindings and the requests the backend received, by path, query and body, so each
 * step runs as act, wait for the request, then inspect the last matching one. The statistics tests
 * share openStatistics, which seeds one mood-6 record dated today, and the home tests drive the
 * calendar with synthetic touches through tap. One test stops the backend and swaps the thread's
 * uncaught-exception handler to collect crashes from a failing delete.
 */
package com.solnevik.tomo.diaryv2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.MonthView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.pages.diaryV2.DiaryAddV2Activity
import com.solnevik.tomo.pages.diaryV2.DiaryHomeV2Activity
import com.solnevik.tomo.pages.diaryV2.DiaryRecordActivity
import com.solnevik.tomo.pages.diaryV2.DiaryStatisticsActivity
import com.solnevik.tomo.pages.scene.diary.DiarySceneActivity
import com.solnevik.tomo.bean.DiaryYearDayItem
import org.robolectric.Shadows.shadowOf
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Diary v2 (J52): the monthly mood statistics with the AI report's rating. */
@RunWith(RobolectricTestRunner::class)
class DiaryV2JobsTest : JobTest() {

    /**
     * Captured once per test instance; every expected date, year, month and calendar cell below is
     * computed from this same value.
     */
    private val now: Calendar = Calendar.getInstance()
    /**
     * Month-report requests in the order backend.received holds them; tests compare its size
     * before and after a click or read its last entry.
     */
    private fun reportsAsked() = backend.received.filter { it.path == "/api/diary/monthReport" }

    /**
     * Seeds one record for today with moodId 6, with "%tF" giving the ISO year-month-day form,
     * then opens the page on the current month through the "time" extra, and returns only once
     * llStatics is visible, that is after the report has loaded.
     */
    private fun openStatistics(): DiaryStatisticsActivity {
        pairedUsers()
        runBlocking {
            DataStore.apiService.createRecord(mapOf("date" to "%tF".format(now), "moodId" to 6, "content" to "good day"))
        }
        val screen = start(DiaryStatisticsActivity::class.java,
            android.content.Intent(app, DiaryStatisticsActivity::class.java).putExtra("time", now.timeInMillis))
        waitUntil("the month's report") { screen.binding.llStatics.visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun j52_theMonthsReportShowsTheMoodsAndTakesOneRating() {
        val screen = openStatistics()
        val asked = reportsAsked().last().query
        assertEquals(now.get(Calendar.YEAR).toString(), asked["year"])
        // The query's month is 1-based while Calendar.MONTH is 0-based, so a January now has MONTH
        // 0 and sends month "1".
        assertEquals((now.get(Calendar.MONTH) + 1).toString(), asked["month"])
        // the one record of the month is "开心" (6th mood): all of the user's side, none of the partner's
        waitUntil("the happy mood's share") { screen.binding.subStatics6.progressBarLeft.progress == 1f }
        // A mood with no records this month must show an empty bar.
        assertEquals(0f, screen.binding.subStatics1.progressBarLeft.progress)
        assertEquals(0f, screen.binding.subStatics6.progressBarRight.progress)

        assertTrue(screen.binding.colLike.isEnabled)
        click(screen.binding.colLike)
        waitUntil("the rating") { backend.received.any { it.path == "/api/diary/monthReportSuggest" } }
        // The like button maps to likeType "1"; last picks the newest rating request.
        assertEquals("1", backend.received.last { it.path == "/api/diary/monthReportSuggest" }.query["likeType"])
        // the reloaded report carries the rating: no second one
        waitUntil("the rated report") { !screen.binding.colLike.isEnabled }
        // Both buttons are disabled once the report carries a rating.
        assertFalse(screen.binding.colNotLike.isEnabled)
    }

    @Test
    fun rules_monthsStepBackButNotPastTheCurrentOne() {
        val screen = openStatistics()
        // On the current month the forward arrow is hidden, so no later month can be asked for.
        assertEquals(View.INVISIBLE, screen.binding.titleBar.ivArrowRight.visibility)
        // Counting first lets the wait detect the new request rather than the one made on opening.
        val before = reportsAsked().size
        click(screen.binding.titleBar.ivArrowLeft)
        waitUntil("the previous month's report") { reportsAsked().size > before }
        // clone leaves now untouched; add rolls the year back as well, so in January the expected
        // month is "12".
        val prev = (now.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        assertEquals((prev.get(Calendar.MONTH) + 1).toString(), reportsAsked().last().query["month"])
        assertEquals(View.VISIBLE, screen.binding.titleBar.ivArrowRight.visibility)
        // the earlier month has no records: empty bars
        waitUntil("the empty month") { screen.binding.subStatics6.progressBarLeft.progress == 0f }
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, a plain tap for the view's own touch
     * handling, then idles so the click and any started activity are processed before the caller
     * checks.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(100)
    }

    /**
     * J52: home → write today's mood → saved on the server → the first record ever opens the
     * diary scene (J51) → the day shows the mood and opens its record → deleted.
     */
    @Test
    fun j52_writeTodaysMoodThenOpenAndDeleteTheRecord() {
        pairedUsers()
        val home = start(DiaryHomeV2Activity::class.java)
        click(home.binding.ivAdd)
        idle(100)
        // The add page is started for a result, so its intent is taken from the shadow and started
        // by hand; the same intent goes back with the result.
        val opened = shadowOf(home).nextStartedActivityForResult.intent
        val add = start(DiaryAddV2Activity::class.java, opened)
        settle()
        click(add.binding.recyclerIcons.getChildAt(1)) // "烦躁"
        add.binding.input.setText("a good day")
        click(add.binding.mrComplete)
        waitUntil("the saved record") { backend.received.any { it.path == "/api/diary/recordCreate" } }
        val sent = backend.received.last { it.path == "/api/diary/recordCreate" }.body
        // The body is the failure message, so a failed check shows what was sent; child 1 must map
        // to moodId 2.
        assertTrue(sent, sent.contains("\"moodId\":2") && sent.contains("a good day") && sent.contains("%tF".format(now)))
        settle(); idle(600)
        assertTrue(add.isFinishing)
        // The add page's result code and intent are handed to home through its shadow, which leads
        // to the dialog clicked next.
        shadowOf(home).receiveResult(opened, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        click(shownDialog().findViewById<View>(R.id.lottie).parent as View)
        assertEquals(1, assertStarted(DiarySceneActivity::class.java).getIntExtra("type", 0))

        // Reloads the year from January 1 so the new record reaches dayMapLiveData.
        home.viewModel.loadYearData("${now.get(Calendar.YEAR)}-01-01", true)
        waitUntil("today's record on the calendar") { home.viewModel.dayMapLiveData.value?.isNotEmpty() == true }
        assertEquals(2, (home.viewModel.dayMapLiveData.value!!.values.first().schemeObj as DiaryYearDayItem).selfMoodId)
        // today's cell on the calendar, tapped in its middle third: the user's own record
        val calendar = home.binding.diaryCalendarView
        val month = (0 until calendar.childCount).map(calendar::getChildAt).first { it is MonthView }
        val (y, m) = now.get(Calendar.YEAR) to now.get(Calendar.MONTH) + 1
        // Cells count from the grid's top-left: getMonthViewStartDiff gives the days before the
        // 1st with week start 1, so if the month starts 3 cells in, day 10 is cell 12, row 1,
        // column 5.
        val cell = CalendarUtil.getMonthViewStartDiff(y, m, 1) + now.get(Calendar.DAY_OF_MONTH) - 1
        // Rows are the month's day list size over 7, so 42 days give 6 rows and each row is a
        // sixth of the height.
        val rowHeight = month.height / (CalendarUtil.initCalendarForMonthView(y, m, 1, null).size / 7f)
        tap(month, (cell % 7 + 0.5f) * month.width / 7f, (cell / 7 + 0.5f) * rowHeight)
        val record = start(DiaryRecordActivity::class.java, assertStarted(DiaryRecordActivity::class.java))
        // the home page made again (a rotation, say) does not open the record a second time
        shadowOf(app).clearNextStartedActivities()
        home.recreate(); idle(600)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        waitUntil("the record") { record.binding.tvContent.text.toString() == "a good day" }
        val again = start(DiaryRecordActivity::class.java, record.intent) // the same record on a second screen
        waitUntil("the record again") { again.binding.tvContent.text.toString() == "a good day" }
        // Overflow popup, delete, then the dialog's confirm: all three steps come before the
        // request is sent.
        click(record.binding.titleBar.ivRight)
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_delete))
        click(dialogView(R.id.tv_positive))
        waitUntil("the deletion") { backend.received.any { it.path == "/api/diary/recordDelete" } }
        settle()
        assertTrue(record.isFinishing)

        // the second screen's delete with the server down: it fails without a crash, the screen stays
        val crashes = mutableListOf<Throwable>()
        // The old handler is kept so it can be put back; meanwhile exceptions are collected
        // instead of ending the run.
        val onCrash = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // With the backend stopped the second screen's delete request fails.
        backend.stop()
        click(again.binding.titleBar.ivRight)
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_delete))
        click(dialogView(R.id.tv_positive))
        settle()
        Thread.currentThread().uncaughtExceptionHandler = onCrash
        assertEquals(emptyList<Throwable>(), crashes)
        assertFalse(again.isFinishing)
    }

    /** Today written, the calendar stepped back into last year: the add button still knows today is done. */
    @Test
    fun j52_todaysRecordStillCountsWhileLastYearIsShown() {
        pairedUsers()
        runBlocking {
            DataStore.apiService.createRecord(mapOf("date" to "%tF".format(now), "moodId" to 6, "content" to "good day"))
        }
        val home = start(DiaryHomeV2Activity::class.java)
        waitUntil("today's record on the calendar") { home.viewModel.dayMapLiveData.value?.isNotEmpty() == true }
        // month by month back to last December, a year without records
        repeat(now.get(Calendar.MONTH) + 1) { click(home.binding.titleBar.ivArrowLeft) }
        waitUntil("last year's empty calendar") { home.viewModel.dayMapLiveData.value?.isEmpty() == true }
        assertEquals(now.get(Calendar.YEAR) - 1, home.viewModel.yearMonthLive.value!!.year)
        click(home.binding.ivAdd)
        // The add button checks today's record, not the shown year's data, so it shows this toast
        // instead of opening the add page.
        assertEquals(text(R.string.diary_today_has_record_tips), latestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity) // no add page
    }
}
