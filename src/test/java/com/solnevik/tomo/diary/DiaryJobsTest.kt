package com.solnevik.tomo.diary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.view.TimePickerView
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.solnevik.icloser.view.diary.DiaryScrollView
import com.solnevik.icloser.view.diary.DiaryView
import com.solnevik.icloser.view.diary.EmotionBottleView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.manager.DiaryHomeManager
import com.solnevik.tomo.pages.diary.DiaryAddActivity
import com.solnevik.tomo.pages.diary.DiaryFoodActivity
import com.solnevik.tomo.pages.diary.DiaryResultActivity
import com.solnevik.tomo.pages.diary.ImagePreviewActivity
import com.solnevik.tomo.pages.diary.DiaryFoodDetailActivity
import com.solnevik.tomo.pages.diary.DiaryHomeActivity
import com.solnevik.tomo.pages.diary.DiaryReportActivity
import com.solnevik.tomo.pages.diary.helper.getDiaryBoyListMood
import com.solnevik.tomo.pages.diary.DiaryReportDetailActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.diary.DiaryYearView
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The diary jobs (J20–J23): the calendar home, writing an entry, a day's entries, the monthly
 * report. The couple's entries are written through the app's API as each of them; the server is
 * the backend stand-in, which answers the month, day and report calls from them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: a month of six weeks is taller than the default screen
class DiaryJobsTest : JobTest() {

    private val today = LocalDate.now()

    /**
     * The mood bottles animate on every frame while shown; frames come as the test's clock moves
     * (as on a device), not all at once whenever the looper idles.
     */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @After
    fun releaseDiary() = DiaryHomeManager.instance.release()

    // ------------------------------------------------------------------ J20 calendar home

    @Test
    fun j20_theCalendarShowsBothMoodsByDayAndOpensTheDay() {
        val (me, partner) = pairedUsers()
        val first = today.withDayOfMonth(1)
        val lastMonth = first.minusDays(1) // the last day of the month before (across a year end in January)
        write(partner, first, 6)
        write(me, today, 4)
        write(me, today, 2)
        write(me, lastMonth, 3)

        val home = start(DiaryHomeActivity::class.java)
        waitUntil("this month and the one before") { months().containsAll(listOf(ym(today), ym(lastMonth))) }
        assertEquals("${today.year}年${today.monthValue}月", home.text(R.id.tv_month_year))

        // own icon (top) → own day; the partner's (below) → the partner's day
        tapIcon(home, "titleIconRects", today)
        var day = assertStarted(DiaryFoodDetailActivity::class.java)
        assertEquals(today.toString(), day.getStringExtra("extra_date"))
        assertTrue(day.getBooleanExtra("extra_ISSELF", false))
        tapIcon(home, "lockIconRects", first)
        day = assertStarted(DiaryFoodDetailActivity::class.java)
        assertEquals(first.toString() to false, day.getStringExtra("extra_date") to day.getBooleanExtra("extra_ISSELF", true))

        // a swipe to the right shows the month before, and loads the one before that
        swipe(home, 120f)
        assertEquals("${lastMonth.year}年${lastMonth.monthValue}月", home.text(R.id.tv_month_year))
        waitUntil("the month before last") { ym(lastMonth.minusMonths(1)) in months() }
        tapIcon(home, "titleIconRects", lastMonth)
        assertEquals(lastMonth.toString(), assertStarted(DiaryFoodDetailActivity::class.java).getStringExtra("extra_date"))
        // a day without an entry offers to write one
        tapIcon(home, "addIconRects", lastMonth.withDayOfMonth(1))
        assertEquals(lastMonth.withDayOfMonth(1).toString(), assertStarted(DiaryFoodActivity::class.java).getStringExtra("extra_date"))

        // the year: month=0, each day's moods as the year view's scheme
        click(home.findViewById(R.id.tv_month_year))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llcalendarLayout).visibility)
        waitUntil("the year") { backend.received.any { it.path == "/api/diary/recordMonth" && it.query["month"] == "0" } }
        assertEquals(lastMonth.year.toString(), backend.received.last { it.query["month"] == "0" }.query["year"])
        val calendar = home.findViewById<CalendarView>(R.id.calendarLayout)
        waitUntil("the year's days") { calendar.delegate.schemeDates.isNotEmpty() }
        val cell = calendar.delegate.schemeDates.values.single { it.day == lastMonth.dayOfMonth && it.month == lastMonth.monthValue }
        assertEquals(listOf(3), (cell.schemeObj as DiaryYearView.YearDayData).selfEmotions)
        // a day picked in the year view goes back to its month
        val asked = months().size
        calendar.performYearViewDateClick(today.year, today.monthValue, today.dayOfMonth)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.lllweekView).visibility)
        assertEquals("${today.year}年${today.monthValue}月", home.text(R.id.tv_month_year))
        waitUntil("the picked month") { months().drop(asked).contains(ym(today)) }

        click(home.findViewById(R.id.iv_chart))
        val report = assertStarted(DiaryReportActivity::class.java)
        assertEquals(today.year to today.monthValue, report.getIntExtra("selectedYear", 0) to report.getIntExtra("selectedMonth", 0))
    }

    // ------------------------------------------------------------------ J21 write an entry

    @Test
    fun j21_writingAnEntryWithAPhotoGoesThroughTheResultBackToTheHome() {
        pairedUsers()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = start(DiaryHomeActivity::class.java)
        click(home.findViewById(R.id.ivDiaryAdd))
        val food = start(DiaryFoodActivity::class.java, assertStarted(DiaryFoodActivity::class.java))
        assertEquals("平静", food.text(R.id.tv_mood_name)) // the middle mood first
        click(food.findViewById(R.id.iv_mood_next))
        waitUntil("the next mood") { food.text(R.id.tv_mood_name) == "还不错" }
        click(food.findViewById(R.id.rlnext))
        val next = assertStarted(DiaryAddActivity::class.java)
        assertEquals(5 to today.toString(), next.getIntExtra("moodIndex", 0) to next.getStringExtra("dateTime"))
        assertTrue(food.isFinishing)

        val add = start(DiaryAddActivity::class.java, next)
        assertEquals("\"还不错\"", add.text(R.id.tv_mood))
        waitUntil("the AI guide") { add.text(R.id.tv_description).contains("还不错") }
        add.findViewById<EditText>(R.id.et_content).setText("  A good day  ")

        // a photo from the camera, previewed and deleted, then taken again
        takePhoto(add)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.fl_image).visibility)
        click(add.findViewById(R.id.iv_image))
        val previewed = shadowOf(app).nextStartedActivity
        assertTrue(previewed.getBooleanExtra("extra_show_delete", false))
        val preview = start(ImagePreviewActivity::class.java, previewed)
        click(preview.findViewById(R.id.iv_delete))
        assertTrue(preview.isFinishing)
        shadowOf(add).receiveResult(previewed, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        idle()
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.fl_add_image).visibility)
        val photo = takePhoto(add)
        click(add.findViewById(R.id.rb_private))

        // the AI layout first, then send
        click(add.findViewById(R.id.rlnext))
        waitUntil("the AI layout") { add.text(R.id.tv_mood_content) == "A good day" }
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.rlReulst).visibility)
        click(add.findViewById(R.id.iv_send))
        val result = assertStarted(DiaryResultActivity::class.java)
        assertEquals(5, result.getIntExtra("index", 0))
        assertTrue(add.isFinishing)
        val sent = backend.received.last { it.path == "/api/diary/recordCreate" }.body
        assertTrue(sent, sent.contains("\"emotionId\":5") && sent.contains("\"content\":\"A good day\"") && sent.contains("\"isPrivate\":true") &&
            sent.contains("\"date\":\"$today\"") && sent.contains("files/template.png"))
        val pic = Regex("\"pic\":\"([^\"]+)\"").find(sent)!!.groupValues[1]
        assertTrue(pic, java.net.URL(pic).readBytes().contentEquals(photo)) // the uploaded photo

        // the home, still below, shows the new entry
        waitUntil("the home's refresh") { monthView(home).let { dayIcons(it, "titleIconRects").containsKey(today.toString()) } }
        val shown = start(DiaryResultActivity::class.java, result)
        waitUntil("the mood's fall into the bottle", 20_000) { shown.isFinishing }
        assertEquals("完成心情记录", latestToast())
        assertTrue(backend.received.any { it.path == "/api/diary/monthReport" && it.query["month"] == today.monthValue.toString() })

        // another entry: the camera opened and cancelled, then sent without a photo
        val again = start(DiaryAddActivity::class.java, next)
        again.findViewById<EditText>(R.id.et_content).setText("No photo")
        click(again.findViewById(R.id.fl_add_image))
        click(dialogView(R.id.tvTakePhoto))
        shadowOf(again).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_CANCELED, null)
        click(again.findViewById(R.id.rlnext))
        waitUntil("the AI layout") { again.text(R.id.tv_mood_content) == "No photo" }
        click(again.findViewById(R.id.iv_send))
        assertStarted(DiaryResultActivity::class.java)
        assertTrue(backend.received.last { it.path == "/api/diary/recordCreate" }.body.contains("\"pic\":\"\""))
    }

    // ------------------------------------------------------------------ J22 a day's entries

    @Test
    fun j22_aDayTakesCommentsAnEditAndADelete() {
        val (me, partner) = pairedUsers()
        write(me, today, 4, "first")
        write(me, today, 6, "second", isPrivate = true)
        write(partner, today, 2, "theirs")
        write(partner, today, 7, "not for me", isPrivate = true)

        val day = start(DiaryFoodDetailActivity::class.java, dayIntent(isSelf = true))
        waitUntil("the day") { day.text(R.id.tv_mood_content) == "first" }
        assertEquals(me.userId.toString(), backend.received.last { it.path == "/api/diary/recordDay" }.query["targetUserId"])
        val moods = day.findViewById<ViewGroup>(R.id.ll_mood_group)
        assertEquals(2, moods.childCount)
        assertEquals("\"平静\"", day.text(R.id.tv_mood_title))
        click(moods.getChildAt(1))
        assertEquals("second" to "\"开心\"", day.text(R.id.tv_mood_content) to day.text(R.id.tv_mood_title))
        assertEquals(2, (moods.getChildAt(1) as ViewGroup).childCount) // the lock of a private entry
        val second = entries(me).single { it.content == "second" }.id.toString()

        // a comment, then its deletion by a long press
        click(day.findViewById(R.id.tv_comment_empety))
        day.findViewById<EditText>(R.id.et_comment_input).setText("Nice")
        click(day.findViewById(R.id.tv_send_comment))
        val comments = day.findViewById<RecyclerView>(R.id.rv_comments)
        waitUntil("the comment") { comments.adapter!!.itemCount == 1 }
        assertTrue(backend.received.last { it.path == "/api/diary/commentCreate" }.body.contains("\"recordId\":$second"))
        waitUntil("the comment's row") { comments.childCount == 1 }
        val row = comments.getChildAt(0)
        assertEquals("我: " to "Nice", row.text(R.id.tv_comment_me) to row.text(R.id.tv_comment_messs))
        click(moods.getChildAt(0)) // another mood and back: the new comment still counts
        click(moods.getChildAt(1))
        assertEquals("1" to View.GONE, day.text(R.id.tv_comment_me) to day.findViewById<View>(R.id.tv_comment_empety).visibility)
        row.performLongClick()
        idle()
        click(dialogView(R.id.tv_positive))
        waitUntil("the comment's deletion") { day.findViewById<View>(R.id.tv_comment_empety).visibility == View.VISIBLE }
        assertEquals("删除成功", latestToast())

        // edit through the writing page
        click(day.findViewById(R.id.iv_send))
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_edit))
        val editing = shadowOf(app).nextStartedActivity
        assertEquals(second, editing.getLongExtra("edit_record_id", 0).toString())
        val edit = start(DiaryAddActivity::class.java, editing)
        assertEquals("second", edit.text(R.id.et_content))
        assertTrue(edit.findViewById<CompoundButton>(R.id.rb_private).isChecked)
        edit.findViewById<EditText>(R.id.et_content).setText("second, edited")
        click(edit.findViewById(R.id.iv_send))
        waitUntil("the update") { edit.isFinishing }
        assertEquals("second, edited", entries(me).single { it.id.toString() == second }.content)
        val days = backend.received.count { it.path == "/api/diary/recordDay" }
        shadowOf(day).receiveResult(editing, shadowOf(edit).resultCode, null)
        waitUntil("the day again") { backend.received.count { it.path == "/api/diary/recordDay" } > days }

        // the reload shows the first entry again, and the menu acts on it
        settle()
        click(day.findViewById(R.id.iv_send))
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_edit))
        assertEquals(entries(me).single { it.content == "first" }.id.toLong(), shadowOf(app).nextStartedActivity.getLongExtra("edit_record_id", 0))

        // delete the one shown, then comment on the one left
        click(day.findViewById(R.id.iv_send))
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_delete))
        click(dialogView(R.id.tv_positive))
        waitUntil("the deletion") { entries(me).size == 1 }
        waitUntil("the day's reload") { moods.childCount == 1 }
        click(day.findViewById(R.id.tv_comment_empety))
        day.findViewById<EditText>(R.id.et_comment_input).setText("Still here")
        click(day.findViewById(R.id.tv_send_comment))
        waitUntil("the comment on the one left") { comments.adapter!!.itemCount == 1 }

        // the partner's day: no private entry, no menu
        val theirs = start(DiaryFoodDetailActivity::class.java, dayIntent(isSelf = false))
        waitUntil("the partner's day") { theirs.text(R.id.tv_mood_content) == "theirs" }
        assertTrue(backend.received.any { it.path == "/api/diary/recordDay" && it.query["targetUserId"] == partner.userId.toString() })
        assertEquals(1, theirs.findViewById<ViewGroup>(R.id.ll_mood_group).childCount)
        assertEquals(View.INVISIBLE, theirs.findViewById<View>(R.id.iv_send).visibility)
    }

    // ------------------------------------------------------------------ J23 monthly report

    @Test
    fun j23_theMonthlyReportItsBannerAndItsRating() {
        val (me, partner) = pairedUsers()
        val lastMonth = today.withDayOfMonth(1).minusDays(1)
        write(me, today, 4)
        write(me, today, 4)
        write(partner, today, 2)
        write(me, lastMonth, 3)

        val report = start(DiaryReportActivity::class.java, Intent(app, DiaryReportActivity::class.java)
            .putExtra("selectedYear", today.year).putExtra("selectedMonth", today.monthValue))
        waitUntil("the report") { report.text(R.id.tv_right_count) == "x2" }
        assertEquals("x1", report.text(R.id.tv_left_count))
        assertEquals("${today.year}-${today.monthValue}", backend.received.last { it.path == "/api/diary/monthReport" }.query.let { "${it["year"]}-${it["month"]}" })

        // last month's report is unread: the banner opens it, and it counts as read
        assertEquals("${lastMonth.monthValue}月", dialogText(R.id.tv_ai_report_month))
        click(dialogView(R.id.tv_ai_report_month).parent as View)
        val last = start(DiaryReportDetailActivity::class.java, assertStarted(DiaryReportDetailActivity::class.java))
        assertEquals("${lastMonth.year}年${lastMonth.monthValue}月情绪报告", last.text(R.id.tv_report_title))
        waitUntil("the read mark") { backend.received.any { it.path == "/api/diary/monthReportRead" && it.query["id"] == reportId(lastMonth) } }

        // this month's report: a like, which the report page learns through DiaryHomeManager
        click(report.findViewById(R.id.tv_current_report))
        val current = start(DiaryReportDetailActivity::class.java, assertStarted(DiaryReportDetailActivity::class.java))
        click(current.findViewById(R.id.btn_feedback_like))
        waitUntil("the rating") { latestToast() == "提交成功" }
        assertEquals(reportId(today) to "1", backend.received.last { it.path == "/api/diary/monthReportSuggest" }.query.let { it["id"] to it["likeType"] })
        assertFalse(current.findViewById<View>(R.id.btn_feedback_dislike).isEnabled)
        idle()
        click(report.findViewById(R.id.tv_current_report))
        val again = start(DiaryReportDetailActivity::class.java, assertStarted(DiaryReportDetailActivity::class.java))
        assertFalse(again.findViewById<View>(R.id.btn_feedback_like).isEnabled)

        // the month picker: the month before
        click(report.findViewById(R.id.tv_month))
        TimePickerView.lastShown!!.setDate(java.util.Calendar.getInstance().apply { set(lastMonth.year, lastMonth.monthValue - 1, 15) })
        click(dialogView(R.id.iv_confirm))
        assertEquals("%d年%02d月".format(lastMonth.year, lastMonth.monthValue), report.text(R.id.tv_month))
        waitUntil("the month before") { report.text(R.id.tv_right_count) == "x1" }
        assertEquals("x0", report.text(R.id.tv_left_count))
        // a load made while the last one still drops its icons keeps only its own
        val bottle = report.findViewById<EmotionBottleView>(R.id.emotion_bottle)
        idle(1000)
        val mood = app.getDiaryBoyListMood()[0]
        bottle.loadInitialEmotionsInstant(listOf(mood, mood, mood))
        bottle.loadInitialEmotionsInstant(listOf(mood))
        idle(1000)
        assertEquals(1, bottle.getEmotionCount())

        // read, the banner does not come back
        val reopened = start(DiaryReportActivity::class.java)
        waitUntil("this month's report again") { reopened.text(R.id.tv_right_count) == "x2" }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_ai_report_month) != null })
    }

    // ------------------------------------------------------------------ the calendar's rules

    @Test
    fun calendarRules_cellsAndTheMoodOfADay() {
        val (me, partner) = pairedUsers()
        write(me, LocalDate.of(2026, 2, 1), 2)
        write(me, LocalDate.of(2026, 2, 1), 5)
        write(partner, LocalDate.of(2026, 2, 1), 7)
        val home = start(DiaryHomeActivity::class.java)
        val calendar = home.findViewById<CalendarView>(R.id.calendarLayout)

        // February 2026 begins on a Sunday and weeks begin on Monday: the 1st ends the first row
        calendar.performYearViewDateClick(2026, 2, 10)
        waitUntil("February's entries") { dayIcons(monthView(home), "titleIconRects").containsKey("2026-02-01") }
        val canvas = Recorder(home.findViewById<View>(R.id.diary_home_view))
        val feb = monthView(home, canvas)
        val adds = dayIcons(feb, "addIconRects")
        assertEquals(27, adds.size) // every past day but the 1st, which has an entry
        val first = dayIcons(feb, "titleIconRects").getValue("2026-02-01")
        assertTrue(first.left > adds.getValue("2026-02-07").left && adds.getValue("2026-02-02").top > first.bottom)
        assertEquals(adds.getValue("2026-02-02").left, adds.getValue("2026-02-09").left)
        // the mood of the day is its first entry's (own on top, the partner's below); "+2" counts own entries
        assertTrue(canvas.drew(R.mipmap.dia_mood_boy_three, first))
        assertTrue(canvas.drew(R.mipmap.dia_mood_boy_seven, dayIcons(feb, "lockIconRects").getValue("2026-02-01")))
        assertEquals(listOf("+", "2") + (1..28).map { "$it" }, canvas.texts)

        // a leap February has 29 cells; a month to come has nothing to add
        calendar.performYearViewDateClick(2024, 2, 29)
        waitUntil("February 2024, 29 days to add to") { dayIcons(monthView(home), "addIconRects").size == 29 }
        calendar.performYearViewDateClick(today.year + 1, 3, 1)
        waitUntil("a month to come") { "${today.year + 1}-3" in months() }
        settle()
        assertTrue(dayIcons(monthView(home), "addIconRects").isEmpty())
        assertEquals("${today.year + 1}年3月", home.text(R.id.tv_month_year))
    }

    @Test
    fun calendarRules_datesAcrossMonthAndYearEnds() {
        pairedUsers()
        val home = start(DiaryHomeActivity::class.java)
        val calendar = home.findViewById<CalendarView>(R.id.calendarLayout)

        // January: the page before is December of the year before
        calendar.performYearViewDateClick(2026, 1, 31)
        waitUntil("January and the December before") { months().containsAll(listOf("2025-12", "2026-1")) }
        settle()
        swipe(home, 120f)
        assertEquals("2025年12月", home.text(R.id.tv_month_year))
        waitUntil("November") { "2025-11" in months() }
        // from the 31st of March, the page before is February (the day is held within the month)
        calendar.performYearViewDateClick(2026, 3, 31)
        waitUntil("March and February") { months().containsAll(listOf("2026-2", "2026-3")) }
        settle()
        // the home does not page past today's month
        val before = months().size
        calendar.performYearViewDateClick(today.year, today.monthValue, 1)
        waitUntil("this month") { months().size == before + 2 }
        settle() // the answers drawn before the next drag
        swipe(home, -120f)
        settle()
        assertEquals("${today.year}年${today.monthValue}月", home.text(R.id.tv_month_year))
        assertEquals(before + 2, months().size)

        // an entry's day from the picker, which may show lunar dates: the entry keeps the solar date
        val food = start(DiaryFoodActivity::class.java)
        click(food.findViewById(R.id.llData))
        click(dialogView(R.id.tv_lunar))
        assertTrue(TimePickerView.lastShown!!.isLunarCalendar)
        TimePickerView.lastShown!!.setDate(java.util.Calendar.getInstance().apply { set(today.year - 1, 11, 31) })
        click(dialogView(R.id.iv_confirm))
        assertEquals("12月31日", food.text(R.id.tv_date))
        click(food.findViewById(R.id.rlnext))
        assertEquals("${today.year - 1}-12-31", assertStarted(DiaryAddActivity::class.java).getStringExtra("dateTime"))
    }

    // ------------------------------------------------------------------ helpers

    /** An entry [user] writes through the app's API; the signed-in user stays who it was. */
    private fun write(user: User, date: LocalDate, emotionId: Int, content: String = "entry of $date", isPrivate: Boolean = false) {
        val self = CacheUtils.user
        actAs(user)
        runBlocking {
            DataStore.apiService.diaryRecordsCreate(mapOf("emotionId" to emotionId, "pic" to "", "content" to content,
                "isPrivate" to isPrivate, "date" to date.toString(), "templatePic" to "template.png"))
        }
        actAs(self)
    }

    private fun ym(d: LocalDate) = "${d.year}-${d.monthValue}"

    /** The months the app asked for, in order ("2026-12"). */
    private fun months() = backend.received.filter { it.path == "/api/diary/recordMonth" && it.query["month"] != "0" }
        .map { "${it.query["year"]}-${it.query["month"]}" }

    private fun dayIntent(isSelf: Boolean, date: LocalDate = today) = Intent(app, DiaryFoodDetailActivity::class.java)
        .putExtra("extra_date", date.toString()).putExtra("extra_ISSELF", isSelf)

    /** [user]'s entries of today as the server keeps them, asked for as the signed-in user. */
    private fun entries(user: User) = runBlocking { DataStore.apiService.diaryRecord(user.userId, today.toString()) }.data!!.records.orEmpty()

    private fun reportId(d: LocalDate) = "%d%02d".format(d.year, d.monthValue)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The month page in the middle, drawn as the screen draws it (which places its icons). */
    private fun monthView(home: Activity, canvas: Canvas? = null): DiaryView {
        val pages = home.findViewById<DiaryScrollView>(R.id.diary_home_view)
        val view = (0 until pages.childCount).map { pages.getChildAt(it) }.filterIsInstance<DiaryView>().single { it.tag == 1 }
        view.draw(canvas ?: Recorder(view))
        return view
    }

    /** A canvas that keeps what was drawn on it: texts, and pictures with where they went. */
    private class Recorder(view: View) : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
        val texts = mutableListOf<String>()
        val pictures = mutableListOf<kotlin.Pair<Bitmap, Rect>>()

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += text
            super.drawText(text, x, y, paint)
        }

        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
            pictures += bitmap to dst
            super.drawBitmap(bitmap, src, dst, paint)
        }

        /** Whether the picture [res] was drawn within [at]. */
        fun drew(res: Int, at: RectF): Boolean {
            val expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().resources, res)
            return pictures.any { (b, r) -> b.sameAs(expected) && RectF(r).intersect(at) }
        }
    }

    /**
     * Adds a photo from the camera: the app's own sheet and permission check, then the camera's
     * part as a camera app does it (it writes the picture at the output address and answers OK).
     */
    private fun takePhoto(add: Activity): ByteArray {
        click(add.findViewById(R.id.fl_add_image))
        click(dialogView(R.id.tvTakePhoto))
        val camera = shadowOf(app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.solnevik.tomo.fileprovider", output.authority)
        val bytes = "photo ${System.nanoTime()}".toByteArray()
        // the file behind the address (file_paths.xml: "cache" is the cache folder)
        java.io.File(app.cacheDir, output.path!!.removePrefix("/cache/")).writeBytes(bytes)
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, Intent())
        idle()
        return bytes
    }

    @Suppress("UNCHECKED_CAST")
    private fun dayIcons(view: DiaryView, icons: String) =
        DiaryView::class.java.getDeclaredField(icons).apply { isAccessible = true }.get(view) as Map<String, RectF>

    /**
     * Taps the icon the middle month page drew for [date], once drawn: "titleIconRects" own,
     * "lockIconRects" the partner's, "addIconRects" add.
     */
    private fun tapIcon(home: Activity, icons: String, date: LocalDate) {
        waitUntil("$icons on $date") { dayIcons(monthView(home), icons).containsKey(date.toString()) }
        val view = monthView(home)
        val rect = dayIcons(view, icons).getValue(date.toString())
        val pages = view.parent as View
        touch(pages, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY())
        touch(pages, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY())
    }

    /** A horizontal drag over the month pages by [dx] pixels. */
    private fun swipe(home: Activity, dx: Float) {
        val pages = home.findViewById<View>(R.id.diary_home_view)
        touch(pages, MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(pages, MotionEvent.ACTION_MOVE, 100f + dx / 2, 200f)
        touch(pages, MotionEvent.ACTION_MOVE, 100f + dx, 200f)
        touch(pages, MotionEvent.ACTION_UP, 100f + dx, 200f)
        idle(500)
    }

    private var downTime = 0L

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) downTime = now
        val event = MotionEvent.obtain(downTime, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        idle(50)
    }
}
