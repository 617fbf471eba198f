/*
 * Draws a whole year on one canvas as a 3-column by 4-row grid of month calendars. Each month has
 * a centred title, a Monday-first weekday header and day numbers, and today's date is circled when
 * the shown year is the current one. onDraw splits the view into equal cells and hands each one to
 * drawMonthCalendar. That method builds its own calendar for the month from the year held in the
 * shared calendar field. Setting year updates that field and invalidates the view, so the next
 * draw uses the new year.
 */
package com.solnevik.icloser.view.diary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.mc.fastkit.ext.dp2px as getDp2px
import java.util.GregorianCalendar

class YearView(ctx: Context, attributeSet: AttributeSet) : View(ctx, attributeSet, 0) {

    private val rows = 4
    private val columns = 3

    private fun initPaint() {
        textPaint = Paint()
        monthTextPaint = Paint()
        todayPaint = Paint()
        linePaint = Paint()

        monthTextPaint.color = Color.parseColor("#FFA366")
        monthTextPaint.textSize = getDp2px(16)
        monthTextPaint.isAntiAlias = true
        monthTextPaint.style = Paint.Style.FILL

        textPaint.color = Color.parseColor("#2E2D35")
        textPaint.textSize = getDp2px(12)
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL

        todayPaint.color = Color.parseColor("#7CCF85")
        todayPaint.style = Paint.Style.FILL
        todayPaint.isAntiAlias = true

        linePaint.color = Color.parseColor("#F7ECD1")
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = getDp2px(1)
    }

    private lateinit var textPaint: Paint
    private lateinit var monthTextPaint: Paint
    private lateinit var todayPaint: Paint
    private lateinit var linePaint: Paint

    private val calendar = GregorianCalendar()

    init {

        initPaint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cellWidth = width.toFloat() / columns
        val cellHeight = height.toFloat() / rows

        for (month in 0 until 12) {
            // The cells fill the view evenly; for example, month index 7 falls in row 7/3 = 2 and
            // column 7%3 = 1.
            val row = month / columns
            val col = month % columns
            val left = col * cellWidth
            val top = row * cellHeight
            drawMonthCalendar(canvas, left, top, cellWidth, cellHeight, month + 1)
        }
    }

    private fun drawMonthCalendar(
        canvas: Canvas,
        left: Float,
        top: Float,
        width: Float,
        height: Float,
        month: Int
    ) {
        val monthText = "${month}月"
        canvas.drawText(
            monthText,
            left + (width - monthTextPaint.measureText(monthText)) / 2,
            top + getDp2px(20),
            monthTextPaint
        )

        val weekDays = arrayOf("一", "二", "三", "四", "五", "六", "日")
        val cellWidth = width / 7
        for ((index, day) in weekDays.withIndex()) {
            canvas.drawText(
                day,
                left + cellWidth * index + (cellWidth - textPaint.measureText(day)) / 2,
                top + getDp2px(35),
                textPaint
            )
        }

        // A fresh calendar is used here so that the shared field's month and day stay untouched
        // across the twelve calls.
        val calendar = GregorianCalendar()
        calendar.set(GregorianCalendar.YEAR, this.calendar.get(GregorianCalendar.YEAR))
        calendar.set(GregorianCalendar.MONTH, month - 1)
        calendar.set(GregorianCalendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 2 puts Monday in column 0;
        // Sunday gives -1 and is moved to column 6.
        var startDayOfWeek = calendar[GregorianCalendar.DAY_OF_WEEK] - 2
        if (startDayOfWeek < 0) {
            startDayOfWeek = 6
        }

        val daysInMonth = calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH)

        val today = GregorianCalendar()
        // Only the displayed year and this month are compared with the current date, and todayDay
        // matters only when both match.
        val isCurrentMonth =
            this.calendar.get(GregorianCalendar.YEAR) == today.get(GregorianCalendar.YEAR) &&
                    month == today.get(GregorianCalendar.MONTH) + 1
        val todayDay = today.get(GregorianCalendar.DAY_OF_MONTH)

        // 计算每行的绘制位置
        val startY = top + getDp2px(50)
        val rowHeight = (height - getDp2px(50)) / 6 // 假设最多有6行

        for (day in 1..daysInMonth) {
            // For example, a month starting on Wednesday has offset 2, so day 10 lands at position
            // 11, which is row 1, column 4.
            val dayPosition = startDayOfWeek + day - 1
            val row = dayPosition / 7
            val col = dayPosition % 7
            val adjustedTop = startY + row * rowHeight
            // Text baselines sit 5dp above each row's bottom edge, and the circle is centred 10dp
            // above it, so it lies behind the number.
            if (isCurrentMonth && day == todayDay) {
                canvas.drawCircle(
                    left + col * cellWidth + cellWidth / 2,
                    adjustedTop - getDp2px(10),
                    getDp2px(10),
                    todayPaint
                )
            }
            val dayText = day.toString()
            canvas.drawText(
                dayText,
                left + col * cellWidth + (cellWidth - textPaint.measureText(dayText)) / 2,
                adjustedTop - getDp2px(5),
                textPaint
            )
        }
    }


    var year: Int
        get() = calendar.get(GregorianCalendar.YEAR)
        set(value) {
            // Month and day are reset to 1 January, and invalidate triggers onDraw so all twelve
            // months are redrawn for the new year.
            calendar.set(GregorianCalendar.YEAR, value)
            calendar.set(GregorianCalendar.MONTH, 0)
            calendar.set(GregorianCalendar.DAY_OF_MONTH, 1)
            invalidate()
        }
}
