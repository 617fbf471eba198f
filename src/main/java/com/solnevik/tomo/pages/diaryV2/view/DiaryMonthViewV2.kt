/*
 * Draws one month of the diary calendar: each day cell gets its number, or 今 on a filled circle
 * for today, and beneath it a column of mood icons read from the cell's DiaryYearDayItem. z draws
 * the label and then calls drawMoodIcons with the same x and y. Taps go through onClick, which
 * filters the day, may move A to another item for days outside the shown month, and then hands the
 * day on through a.D0, p and a.z0.
 */
package com.solnevik.tomo.pages.diaryV2.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.Calendar
import com.mc.fastkit.ext.i_2
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.DiaryYearDayItem
import com.solnevik.tomo.ext.dpToPxFloat
import com.solnevik.tomo.ext.isFutureDate
import com.solnevik.tomo.ext.isPastDate
import com.solnevik.tomo.ext.isSelectableDate
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.diaryV2.BitmapDrawUtils
import com.solnevik.tomo.pages.diaryV2.MoodIconProvider
import kotlin.math.min
import vb.u_2
import com.mc.fastkit.ext.dpi

class DiaryMonthViewV2(ctx: Context) : MonthView(ctx) {

    val ctx = ctx
    private val textPaint = Paint()
    private val secondaryPaint = Paint()
    private val tertiaryPaint = Paint()
    private val highlightPaint = Paint()
    private val textSize = 14f

    var clickSelfCalendar: Calendar? = null

    init {
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.parseColor("#5D4037")
        textPaint.textSize = i_2.k0(this.ctx, textSize)
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.tomo_x)

        secondaryPaint.isAntiAlias = true
        secondaryPaint.style = Paint.Style.FILL
        secondaryPaint.textAlign = Paint.Align.CENTER
        secondaryPaint.color = Color.parseColor("#5D4037")
        secondaryPaint.textSize = i_2.k0(this.ctx, textSize)
        secondaryPaint.typeface = ResourcesCompat.getFont(context, R.font.tomo_x)

        tertiaryPaint.isAntiAlias = true
        tertiaryPaint.style = Paint.Style.FILL
        tertiaryPaint.textAlign = Paint.Align.CENTER
        tertiaryPaint.color = Color.parseColor("#5D4037")
        tertiaryPaint.textSize = i_2.k0(this.ctx, textSize)

        highlightPaint.isAntiAlias = true
        highlightPaint.style = Paint.Style.FILL
        highlightPaint.textAlign = Paint.Align.CENTER
        highlightPaint.color = Color.parseColor("#FDE383")
    }

    /**
     * Checks run in order and any of them can end the click: a null index, a day isSelectableDate
     * rejects, a day outside the shown month while a.G() is 1, then f(calendar), which routes the
     * day to a.y0.b. A day failing d goes only to a.z0.M, so only days passing d reach the code
     * below.
     */
    override fun onClick(view: View?) {
        val calendar = index ?: return
        if (!isSelectableDate(calendar)) {
            return
        }
        if (a.G() == 1 && !calendar.isCurrentMonth) {
            return
        }
        if (f(calendar)) {
            a.y0.b(calendar, true)
            return
        }

        if (!d(calendar)) {
            if (a.z0 != null) {
                a.z0.M(calendar)
            }
            return
        } else {
            // For a day outside the shown month, a position in q below 7 moves A back one item and
            // any other position moves it forward: position 3 turns item 5 into 4, and position 30
            // turns it into 6. A day missing from q gives -1 and also moves back.
            x = q.indexOf(calendar)
            if (!calendar.isCurrentMonth) {
                val pager = A
                if (pager != null) {
                    val currentItem = pager.currentItem
                    A.currentItem = if (x < 7) {
                        currentItem - 1
                    } else {
                        currentItem + 1
                    }
                }
            }

            a.D0?.b(calendar, true)
            if (p != null) {
                // Days of the shown month pass their position in q; other days are converted
                // through com.haibin.calendarview.CalendarUtil.getWeekFromDayInMonth with a.Y().
                if (calendar.isCurrentMonth) {
                    p.L(q.indexOf(calendar))
                } else {
                    p.M(com.haibin.calendarview.CalendarUtil.getWeekFromDayInMonth(calendar, a.Y()))
                }
            }
            if (a.z0 != null) {
                // value is v / r modulo 1, split into thirds: below 0.33 gives position 0, below
                // 0.66 gives 1, otherwise 2, so 0.5 gives 1 and 0.7 gives 2.
                val value: Float = ((v / r % 1).toFloat())
                Log.d("DiaryHomeV2Activity", "${value}")
                val position: Int
                position = if (value < 0.33) {
                    0
                } else if (value < 0.66) {
                    1
                } else {
                    2
                }
                a.z0.D(calendar, true, position)
            }
        }
    }

    override fun v(canvas: Canvas, calendar: Calendar, index: Int, x: Int, y: Int) {
        super.v(canvas, calendar, index, x, y)
    }

    override fun y(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        return true
    }

    override fun x(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {

    }

    /**
     * The label is centered at x + s / 2 and raised by r / 3 from the baseline t + y;
     * drawMoodIcons uses that same raised line as its textTop.
     */
    override fun z(
        canvas: Canvas,
        calendar: Calendar,
        x: Int, y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val baseLine = t + y
        val cx = x + s / 2
        val top = -r / 3

        val day = calendar.day
        if (!isSelectableDate(calendar)){
            // 加入判断是否处于可日记日期
            canvas.drawText(day.toString(), cx.toFloat(), baseLine + top, textPaint)
        }else if (calendar.isCurrentDay){
            // Today shows 今 in white on a filled circle whose radius is half the diagonal of the
            // padded glyph box, so the box's corners touch the circle: a 14 by 18 glyph with 1 px
            // padding gives 16 by 20, a diagonal of about 25.6 and a radius of about 12.8.
            run {
                val typeface = ResourcesCompat.getFont(getContext(),R.font.tomo_x)
                // l is reconfigured on every call and is left with white as its color.
                l.typeface = typeface
                l.textSize = i_2.y(14)
                val padding = 1.dpi
                val textWidth = l.measureText("今")
                val metrics = l.fontMetrics
                val height = metrics.descent - metrics.ascent
                val ovalWidth = textWidth + 2 * padding
                val ovalHeight = height + 2 * padding
                val b = Math.sqrt((ovalWidth*ovalWidth + ovalHeight*ovalHeight + 0f).toDouble()).toFloat()
                val radius = b/2f

                l.color = Color.parseColor("#FBA166")
                // The center y lies midway between the glyph's ascent and descent lines, so the
                // circle wraps the glyph rather than its baseline.
                canvas.drawCircle(cx.toFloat(), (baseLine + top + metrics.ascent + baseLine+top + metrics.descent)/2f,radius, l)
                l.color = Color.parseColor("#FFFFFF")
                canvas.drawText("今", cx.toFloat(), baseLine + top, l)
            }
        }else{
            canvas.drawText(day.toString(), cx.toFloat(), baseLine + top, textPaint)
        }
        this.drawMoodIcons(canvas,calendar,x,y)
    }

    /**
     * Builds a list of up to two icons, the user's own first and the other person's second, and
     * stacks them down the cell, slot i starting heightSpace * i lower. A null entry keeps slot 0
     * blank so the other icon stays second, and guest accounts get no second entry. With no item
     * and a day that is neither isFutureDate nor isPastDate, nothing is drawn.
     */
    fun drawMoodIcons(canvas: Canvas, calendar: Calendar,x:Int,y:Int){

        // 绘制心情icon
        val margin = 4.dpi
        val textTop = t + y - r / 3
        val baseLine = textTop + margin
        val item = calendar.schemeObj as DiaryYearDayItem?
        val heightSpace = (y + r - textTop - margin) / 2

        val moodIconsBitmap = arrayListOf<Bitmap?>()

        if (item == null){
            // 空数据，分未来可日期和非可日记日期
            if (isFutureDate(calendar) || isPastDate(calendar)) {
                // Own icons use isNightMode and the other person's use isNightModeOther; an empty
                // past day gets id -2 and other empty days get id 0.
                if(isPastDate(calendar)){
                    moodIconsBitmap.add(
                        MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightMode,-2)
                    )
                }else{
                    moodIconsBitmap.add(
                        MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightMode,0)
                    )
                }
                if (!CoinManager.accountManager.currentAccount().isGuest){
                    moodIconsBitmap.add(
                        MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightModeOther,-1)
                    )
                }
            }
        }else{
            // 获取自己的、否则加入undefined
            if (item.selfMoodId != null && item.selfMoodId != 0){
                moodIconsBitmap.add(
                    MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightMode,item.selfMoodId!!)
                )
            }else{
                // 自己处于未记录状态, 加入判断是否是 今天可记录日
                if (isFutureDate(calendar) || isPastDate(calendar)){
                    // 证明没有记录心情, 加入undefined
                    moodIconsBitmap.add(
                        MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightMode,0)
                    )
                }else{
                    moodIconsBitmap.add(
                        null
                    )
                }
            }
            if (!CoinManager.accountManager.currentAccount().isGuest) {
                // 获取另一半的，否则加入undefined
                if (item.otherMoodId != null && item.otherMoodId != 0){
                    moodIconsBitmap.add(
                        MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightModeOther,item.otherMoodId!!)
                    )
                }else{
                    // 证明对方没有记录心情, 加入undefined
                    moodIconsBitmap.add(
                        MoodIconProvider.getMoodIcon(CoinManager.accountManager.currentAccount().isNightModeOther,-1)
                    )
                }
            }
        }

        // Each icon is size wide and centered on x + s / 2; null entries leave their slot blank.
        val size = u_2.B((heightSpace).toInt(),s)
        val centerX = x + s / 2
        moodIconsBitmap.forEachIndexed{i, it ->
            val rect = RectF((centerX - size / 2).toFloat(),(baseLine + margin + (heightSpace * i)),(centerX + size / 2 ).toFloat() , ( baseLine + (heightSpace * i) + size))
            if (it != null)
                BitmapDrawUtils.drawBitmap(canvas,it,rect,o)
        }
    }

    /**
     * Fills a 34 by 22 dp rounded rectangle centered horizontally on x. ascent plus descent is
     * negative, so with a 22 px height and a sum of -10, the top lands 16 px above the baseline
     * and the bottom 6 px below it.
     */
    fun drawHighlight(canvas:Canvas,calendar: Calendar,x:Float,y:Float){
        val top = -r / 4
        val baseLine = t + y + top
        val textHeight = l.ascent() + l.descent()
        val width = 34f.dpToPxFloat()
        val height = 22f.dpToPxFloat()
        val top1: Float = baseLine - (height / 2 - textHeight / 2)
        val left: Float = x - width / 2
        val rect = RectF(left, top1, left + width, top1 + height)
        // Half the height, capped at 100, fully rounds the short ends.
        val r = min(100f, height / 2)

        canvas.drawRoundRect(rect, r, r, highlightPaint)
    }
}
