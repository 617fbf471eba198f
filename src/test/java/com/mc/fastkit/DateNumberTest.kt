/*
 * Runs the date and number helpers under Robolectric after FastKit is initialised with the test
 * application. Each test checks fixed inputs against exact strings or values. Dates are parsed and
 * printed as "yyyy-MM-dd HH:mm:ss" unless a pattern is given.
 */
package com.mc.fastkit

import com.mc.fastkit.ext.countdown
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.px2dpi
import com.mc.fastkit.ext.decimalFixed
import com.mc.fastkit.ext.decimalRetain
import com.mc.fastkit.ext.format
import com.mc.fastkit.ext.isLeapYear
import com.mc.fastkit.ext.localDateTime
import com.mc.fastkit.ext.month2
import com.mc.fastkit.ext.stripZeros
import com.mc.fastkit.ext.toDate
import com.mc.fastkit.ext.toLocalDate
import com.mc.fastkit.ext.toLocalDateTime
import com.mc.fastkit.ext.toString
import com.mc.fastkit.utils.DateUtils
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** The date helpers (DateUtils, Date and java.time extensions) and the number helpers. */
@RunWith(RobolectricTestRunner::class)
class DateNumberTest {

    @Before
    fun setUp() {
        FastKit.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun datesRoundTripAndCount() {
        val date = "2024-02-29 13:05:09".toDate()
        assertEquals("2024-02-29 13:05:09", DateUtils.date2String(date))
        assertEquals("29/02/2024", date.toString("dd/MM/yyyy"))
        // month2 counts from 1, so February is 2.
        assertEquals(2, date.month2)
        assertFalse(DateUtils.isAm(date))
        assertTrue(DateUtils.isAm("2024-02-29 11:59:59"))
        assertEquals(date.time, DateUtils.string2Millis("2024-02-29 13:05:09"))

        // Leap years: every fourth, not every hundredth, but every four hundredth.
        assertEquals(listOf(true, false, true, false),
            listOf("2024", "1900", "2000", "2023").map { "$it-06-01".toDate("yyyy-MM-dd").isLeapYear() })

        val start = DateUtils.getDateStartMillis(date)
        assertEquals("2024-02-29 00:00:00", DateUtils.date2String(start))
        // The day's last millisecond: 24 × 3,600,000 − 1 = 86,399,999 after its start.
        assertEquals(start + 86_399_999, DateUtils.getDateEndMillis(date))
        // Both shifts land on the end of the target day, and one day after 29 February is 1 March.
        assertEquals("2024-02-28 23:59:59", DateUtils.date2String(DateUtils.getDateBefore(date, 1)))
        assertEquals("2024-03-01 23:59:59", DateUtils.date2String(DateUtils.getAfterDate(date, 1)))
        // Whole days, rounded down.
        assertEquals(0, DateUtils.dayDiff(date, Date(date.time + 23 * 3_600_000L)))
        // 49 hours is two days and one hour, so 2.
        assertEquals(2, DateUtils.dayDiff(date, Date(date.time + 49 * 3_600_000L)))
        assertTrue(DateUtils.isSameDay(date, Date(start)))
        assertFalse(DateUtils.isSameDay(date, Date(start - 1)))
        assertTrue(DateUtils.isToday(Date()))
        // Without an argument this is today's start, so one millisecond earlier falls on
        // yesterday.
        assertFalse(DateUtils.isToday(DateUtils.getDateStartMillis() - 1))
        // Only two months apart yet 1, so whole elapsed years are not what is counted; the
        // calendar years differ by one.
        assertEquals(1, DateUtils.yearDiff("2023-12-31".toDate("yyyy-MM-dd"), date))

        assertEquals("2024/02/29", "2024-02-29".toLocalDate("yyyy-MM-dd").format("yyyy/MM/dd"))
        val ldt = "2024-02-29 13:05".toLocalDateTime("yyyy-MM-dd HH:mm")
        assertEquals(ldt, "2024-02-29 13:05:00".toDate().time.localDateTime)
    }

    @Test
    fun numbersFormatAndRound() {
        assertEquals("3.14", 3.14159.decimalFixed(2))
        assertEquals("99.00", 99.decimalRetain(2))
        // Half-up by default, so 1.25 becomes 1.3; with isRounds false the extra digit is cut
        // instead, giving 1.2.
        assertEquals("1.3", 1.25.decimalRetain(1))
        assertEquals("1.2", 1.25.decimalRetain(1, isRounds = false))
        assertEquals("8", 7.5.decimalRetain(0))
        assertEquals("1234567.5", 1234567.5.decimalRetain(1))
        assertEquals("1.5", "1.500".stripZeros())
        assertEquals("100", "100".stripZeros())
        assertEquals("2", 2.0.stripZeros())
        assertThrows(NumberFormatException::class.java) { "x1".stripZeros() }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun dimensionsRoundToTheNearestPixel() {
        // xxhdpi has a density of 3, so 10 dp is 30 px.
        assertEquals(30, 10.dpi)
        // The float form is 10 × 3 + 0.5, half a pixel above the exact value.
        assertEquals(30.5f, 10.dp, 0f)
        // 100 / 3 ≈ 33.3 rounds to 33 and 101 / 3 ≈ 33.7 rounds to 34, the nearest pixel either
        // way.
        assertEquals(33, px2dpi(100))
        assertEquals(34, px2dpi(101f))
    }

    @Test
    fun countdownEmitsEachRemainingTimeThenZero() = runBlocking {
        assertEquals(listOf(30L, 20L, 10L, 0L), 30L.countdown(10).toList())
        // Steps down by the interval and ends on 0: from 25, the last step is clamped to 0 instead
        // of −5.
        assertEquals(listOf(25L, 15L, 5L, 0L), 25.countdown(10).toList())
        // A start of 0 emits its own 0 and then the closing 0; a negative start emits nothing.
        assertEquals(listOf(0L, 0L), 0L.countdown(10).toList())
        assertEquals(emptyList<Long>(), (-1L).countdown(10).toList())
    }
}
