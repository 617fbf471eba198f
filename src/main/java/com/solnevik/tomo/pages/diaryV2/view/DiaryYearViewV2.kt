/*
 * Draws the year view of the diary calendar: each small month gets a title that is accented when
 * it is today's month, day numbers in the tomo_x font, and the stored moods as icons. Both i and j
 * call drawMoodIcons, which reads the cell's DiaryYearDayItem and draws zero, one or two icons. k
 * draws the number only for cells that are neither selected nor disabled.
 */
package com.solnevik.tomo.pages.diaryV2.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.res.ResourcesCompat
import com.haibin.calendarview.DefaultYearView
import com.haibin.calendarview.Calendar
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.DiaryYearDayItem
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.diaryV2.BitmapDrawUtils
import com.solnevik.tomo.pages.diaryV2.MoodIconProvider

class DiaryYearViewV2 : DefaultYearView {

    var mBitmapPaint: Paint

    /**
     * All three day paints get the tomo_x font; mBitmapPaint starts as a plain Paint and is given
     * gray in drawMoodIcons.
     */
    constructor(context: Context) : super(context) {
        this.mCurDayTextPaint.typeface = ResourcesCompat.getFont(context, R.font.tomo_x)
        this.mOtherMonthTextPaint.typeface = ResourcesCompat.getFont(context, R.font.tomo_x)
        this.mCurMonthTextPaint.typeface = ResourcesCompat.getFont(context, R.font.tomo_x)

        mBitmapPaint = Paint()
    }

    /**
     * Draws the month title. month is 1-based, so month 1 reads entry 0 of month_string_array, and
     * the title is accented only when both year and month match today's date.
     */
    override fun g(canvas: Canvas?, year: Int, month: Int, x: Int, y: Int, w: Int, h: Int) {
        val calendar = com.haibin.calendarview.Calendar.getTodayCalendar()

        mMonthTextPaint.color = if (calendar.year == year && month == calendar.month){
            Color.parseColor("#ED8350")
        }else{
            Color.parseColor("#5D4037")
        }
        val date = context.resources.getStringArray(com.haibin.calendarview.R.array.month_string_array)[month - 1]
        canvas?.drawText(date, (x + r / 2 - A).toFloat(), (y + t).toFloat(), mMonthTextPaint)

    }

    override fun i(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        drawMoodIcons(canvas,calendar,x,y)
    }

    /**
     * Mood icons are drawn before super.j runs, so anything super.j draws lands on top of them;
     * its result is returned unchanged.
     */
    override fun j(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        drawMoodIcons(canvas,calendar,x,y)
        return super.j(canvas, calendar, x, y, hasScheme)
    }

    /**
     * Selected and disabled days get no number here.
     */
    override fun k(
        canvas: Canvas,
        calendar: Calendar,
        x: Int, y: Int,
        isDisabled: Boolean,
        isSelected: Boolean
    ) {
        val baseLine = (s + y).toFloat()
        val cx = x + r / 2
        if (isSelected) {
        } else if (isDisabled) {
        } else {
            // Today uses mCurDayTextPaint, days of the shown month use mCurMonthTextPaint, and all other days use mOtherMonthTextPaint.
            val textPaint = if (calendar.isCurrentDay) {
                mCurDayTextPaint
            } else if (calendar.isCurrentMonth) {
                mCurMonthTextPaint
            } else {
                mOtherMonthTextPaint
            }
            canvas.drawText(calendar.day.toString(), cx.toFloat(), baseLine, textPaint)
        }
    }

    /**
     * Returns early when the day has no schemeObj. Moods with id 0 or no icon are skipped, so
     * zero, one or two icons remain.
     */
    fun drawMoodIcons(canvas: Canvas, calendar: Calendar,x:Int,y:Int){
        // 绘制心情icon
        val delegate = calendar.schemeObj
            ?: return
        val item = delegate as DiaryYearDayItem

        val padding = 10f
        // When there are two icons they use this rect, r - 10 by q - 10, with the second moved 10
        // px down and right so both fit in an r by q area: with x = y = 0 and r = q = 40, the
        // first covers 0 to 30 and the second 10 to 40.
        var rect = RectF(x.toFloat(), y.toFloat(), (r + x.toFloat()) - padding, (y.toFloat() + q.toFloat()) - padding)

        mBitmapPaint.color = Color.GRAY

        val bitmaps = arrayListOf<Bitmap>()
        val selfMoodId = item.selfMoodId
        if (selfMoodId != null){
            val selfMood = selfMoodId.toInt()

            if (selfMood == 0){
                // 不填充
            }else{
                val moodIcon = MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightMode,selfMood)
                if (moodIcon != null){
                    bitmaps.add(moodIcon)
                }
            }
        }
        val otherMoodId = item.otherMoodId
        if (otherMoodId != null){
            val selfMood = otherMoodId.toInt()

            if (selfMood == 0){
                // 不填充
            }else{
                val otherMoodIcon = MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightModeOther,selfMood)
                if (otherMoodIcon != null)
                    bitmaps.add(otherMoodIcon)
            }
        }

        val filterMoodIcons = bitmaps.filterNotNull()
        if (filterMoodIcons.size == 2){
            filterMoodIcons.forEachIndexed{ i,b ->
                val padding = i*10
                rect.offsetTo((x + padding).toFloat(), (padding + y).toFloat())

                BitmapDrawUtils.drawBitmap(
                    canvas,
                    b,
                    rect,mBitmapPaint)
            }
        }else if(filterMoodIcons.size == 1){
            // A single icon fills the whole r by q area starting at x, y.
            rect = RectF(x.toFloat(), y.toFloat(), (x + r).toFloat(), (y.toFloat() + q))
            BitmapDrawUtils.drawBitmap(
                canvas,
                filterMoodIcons[0],
                rect,mBitmapPaint)
        }
    }

}
