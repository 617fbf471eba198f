// Stand-in for CalendarView's com.haibin.calendarview.CalendarUtil, which is not served here: only the members this app calls.
package com.haibin.calendarview

import android.content.Context
import java.util.GregorianCalendar

/** Unit conversion and month-grid helpers. */
object CalendarUtil {
    /** dp to px, rounded. */
    @JvmStatic
    fun dipToPx(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /** sp to px, rounded. */
    @JvmStatic
    fun spToPx(context: Context, spValue: Float): Int =
        (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /** Days in [month] (1..12) of [year]. */
    @JvmStatic
    fun getMonthDaysCount(year: Int, month: Int): Int =
        GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)

    /** Columns before the 1st of the month, for weeks starting on [weekStart] (1 Sun, 2 Mon, 7 Sat). */
    @JvmStatic
    fun getMonthViewStartDiff(year: Int, month: Int, weekStart: Int): Int {
        val dow = GregorianCalendar(year, month - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) // 1 = Sunday
        return (dow - weekStart + 7) % 7
    }

    /** 1-based row of [calendar] in its month grid. */
    @JvmStatic
    fun getWeekFromDayInMonth(calendar: Calendar, weekStart: Int): Int =
        (getMonthViewStartDiff(calendar.year, calendar.month, weekStart) + calendar.day - 1) / 7 + 1

    /**
     * The days shown for [year]-[month]: whole weeks starting on [weekStart], padded with days of
     * the neighbouring months, flagged with today and [schemes] (keyed by Calendar.toString()).
     */
    @JvmStatic
    fun initCalendarForMonthView(year: Int, month: Int, weekStart: Int, schemes: Map<String, Calendar>?): MutableList<Calendar> {
        val today = Calendar.getTodayCalendar()
        val start = GregorianCalendar(year, month - 1, 1)
        val diff = getMonthViewStartDiff(year, month, weekStart)
        // Only the rows the month needs are built, e.g. 3 leading days plus 31 days give
        // (3+31+6)/7 = 5 rows, 35 cells; the library's month list has 42 cells.
        val cells = ((diff + getMonthDaysCount(year, month) + 6) / 7) * 7
        start.add(java.util.Calendar.DAY_OF_MONTH, -diff)
        return MutableList(cells) {
            val c = Calendar(start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH) + 1, start.get(java.util.Calendar.DAY_OF_MONTH))
            c.isCurrentMonth = c.year == year && c.month == month
            c.isCurrentDay = c == today
            schemes?.get(c.toString())?.let(c::mergeScheme)
            start.add(java.util.Calendar.DAY_OF_MONTH, 1)
            c
        }
    }

    /** The 7 days of the week containing [calendar], for weeks starting on [weekStart]. */
    @JvmStatic
    fun initCalendarForWeekView(calendar: Calendar, weekStart: Int, schemes: Map<String, Calendar>?): MutableList<Calendar> {
        val today = Calendar.getTodayCalendar()
        val start = calendar.sysCalender
        val dow = start.get(java.util.Calendar.DAY_OF_WEEK)
        start.add(java.util.Calendar.DAY_OF_MONTH, -((dow - weekStart + 7) % 7))
        return MutableList(7) {
            val c = Calendar(start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH) + 1, start.get(java.util.Calendar.DAY_OF_MONTH))
            c.isCurrentMonth = c.year == calendar.year && c.month == calendar.month
            c.isCurrentDay = c == today
            schemes?.get(c.toString())?.let(c::mergeScheme)
            start.add(java.util.Calendar.DAY_OF_MONTH, 1)
            c
        }
    }
}
