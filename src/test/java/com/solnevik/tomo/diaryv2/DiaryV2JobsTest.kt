package com.solnevik.tomo.diaryv2

import android.view.View
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.pages.diaryV2.DiaryStatisticsActivity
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

    private val now: Calendar = Calendar.getInstance()
    private fun reportsAsked() = backend.received.filter { it.path == "/api/diary/monthReport" }

    private fun openStatistics(): DiaryStatisticsActivity {
        pairedUsers()
        runBlocking {
            DataStore.apiService.diaryRecordsCreate(mapOf("date" to "%tF".format(now), "emotionId" to 6, "content" to "good day"))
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
        assertEquals((now.get(Calendar.MONTH) + 1).toString(), asked["month"])
        // the one record of the month is "开心" (6th mood): all of the user's side, none of the partner's
        assertEquals(1f, screen.binding.subStatics6.progressBarLeft.progress)
        assertEquals(0f, screen.binding.subStatics1.progressBarLeft.progress)
        assertEquals(0f, screen.binding.subStatics6.progressBarRight.progress)

        assertTrue(screen.binding.colLike.isEnabled)
        click(screen.binding.colLike)
        waitUntil("the rating") { backend.received.any { it.path == "/api/diary/monthReportSuggest" } }
        assertEquals("1", backend.received.last { it.path == "/api/diary/monthReportSuggest" }.query["likeType"])
        // the reloaded report carries the rating: no second one
        waitUntil("the rated report") { !screen.binding.colLike.isEnabled }
        assertFalse(screen.binding.colNotLike.isEnabled)
    }

    @Test
    fun rules_monthsStepBackButNotPastTheCurrentOne() {
        val screen = openStatistics()
        assertEquals(View.INVISIBLE, screen.binding.titleBar.ivArrowRight.visibility)
        val before = reportsAsked().size
        click(screen.binding.titleBar.ivArrowLeft)
        waitUntil("the previous month's report") { reportsAsked().size > before }
        val prev = (now.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        assertEquals((prev.get(Calendar.MONTH) + 1).toString(), reportsAsked().last().query["month"])
        assertEquals(View.VISIBLE, screen.binding.titleBar.ivArrowRight.visibility)
        // the earlier month has no records: empty bars
        waitUntil("the empty month") { screen.binding.subStatics6.progressBarLeft.progress == 0f }
    }
}
