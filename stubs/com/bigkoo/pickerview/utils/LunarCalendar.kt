// Stand-in for PickerView's com.bigkoo.pickerview.utils.LunarCalendar, which is not served here: only the members this app calls.
package com.bigkoo.pickerview.utils

import android.icu.util.ChineseCalendar
import android.icu.util.TimeZone
import java.util.GregorianCalendar

/**
 * Gregorian <-> Chinese lunar date conversion, computed with ICU's [ChineseCalendar].
 * Lunar years are numbered like the Gregorian year in which they begin.
 */
object LunarCalendar {
    /** ICU's extended Chinese year minus this is the Gregorian-numbered lunar year. */
    private const val YEAR_OFFSET = 2637
    private val UTC = java.util.TimeZone.getTimeZone("UTC")

    /**
     * Conversions go through android.icu, which needs API level 24 or later, rather than the fixed
     * lunar tables PickerView's own LunarCalendar carries, so results follow ICU's calendar.
     */
    private fun chinese(): ChineseCalendar = ChineseCalendar(TimeZone.getTimeZone("UTC"))

    /** Converts a solar date (month 1..12) to `[lunarYear, lunarMonth 1..12, lunarDay, isLeap 0/1]`. */
    @JvmStatic
    fun solarToLunar(year: Int, month: Int, day: Int): IntArray {
        val g = GregorianCalendar(UTC).apply {
            clear()
            set(year, month - 1, day, 12, 0, 0)
        }
        val cc = chinese()
        cc.timeInMillis = g.timeInMillis
        return intArrayOf(
            cc.get(ChineseCalendar.EXTENDED_YEAR) - YEAR_OFFSET,
            cc.get(ChineseCalendar.MONTH) + 1,
            cc.get(ChineseCalendar.DAY_OF_MONTH),
            cc.get(ChineseCalendar.IS_LEAP_MONTH),
        )
    }

    /**
     * Converts a lunar date to a solar `[year, month 1..12, day]`. A leap month the year does not
     * have falls back to the ordinary month, and a day past the month's end to its last day.
     */
    @JvmStatic
    fun lunarToSolar(year: Int, month: Int, day: Int, isLeapMonth: Boolean): IntArray {
        var cc = monthStart(year, month, isLeapMonth)
        if (isLeapMonth && cc.get(ChineseCalendar.IS_LEAP_MONTH) != 1) cc = monthStart(year, month, false)
        val last = cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)
        cc.add(ChineseCalendar.DAY_OF_MONTH, day.coerceIn(1, last) - 1)
        val g = GregorianCalendar(UTC).apply { timeInMillis = cc.timeInMillis }
        return intArrayOf(
            g.get(java.util.Calendar.YEAR),
            g.get(java.util.Calendar.MONTH) + 1,
            g.get(java.util.Calendar.DAY_OF_MONTH),
        )
    }

    private fun monthStart(year: Int, month: Int, leap: Boolean): ChineseCalendar {
        val cc = chinese()
        cc.clear()
        cc.set(ChineseCalendar.EXTENDED_YEAR, year + YEAR_OFFSET)
        cc.set(ChineseCalendar.MONTH, month - 1)
        cc.set(ChineseCalendar.IS_LEAP_MONTH, if (leap) 1 else 0)
        cc.set(ChineseCalendar.DAY_OF_MONTH, 1)
        cc.set(ChineseCalendar.HOUR_OF_DAY, 12)
        cc.timeInMillis // resolve fields
        return cc
    }
}
