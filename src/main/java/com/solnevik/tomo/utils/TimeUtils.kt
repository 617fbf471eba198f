/*
 * Provides date, time and duration helpers: formatting epoch milliseconds or Date values into
 * fixed patterns (many with Chinese labels), parsing date strings back to milliseconds, counting
 * whole days between dates, and turning durations or elapsed time into text. The helpers keep no
 * state. Most methods build a new SimpleDateFormat or Calendar on each call, and each df_ property
 * is a getter that returns a new formatter on every read, so no formatter is shared between calls.
 * Day arithmetic works in one of two ways: it either sets two Calendars to local midnight and
 * divides their difference by a day in milliseconds, or, in toDay, adds the default zone offset
 * and divides. The lunar helpers convert through the picker library's LunarCalendar, and
 * getLunarGapCount then hands the solar result to getGapCount.
 */
package com.solnevik.tomo.utils

import android.content.Context
import com.bigkoo.pickerview.utils.LunarCalendar
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Singleton object holding no mutable fields; every member is reached as TimeUtils.member.
 */
object TimeUtils {
    /**
     * The range check first rejects any pair 24 hours or more apart, and toDay then decides
     * between the remaining pairs. For example, 23:00 and 01:00 the next local day are only 2
     * hours apart, but their day indexes differ, so the result is false. Swapping the arguments
     * gives the same answer.
     */
    fun isSameDayOfMillis(ms1: Long, ms2: Long): Boolean {
        val interval = ms1 - ms2
        return interval < MILLIS_IN_DAY && interval > -1L * MILLIS_IN_DAY && toDay(
            ms1
        ) == toDay(
            ms2
        )
    }

    /**
     * Adds the default zone's offset at that instant before dividing, so the quotient counts local
     * days since the epoch. In UTC+8, 72000000 ms becomes 72000000 + 28800000 = 100800000, which
     * is day 1 rather than day 0.
     */
    fun toDay(millis: Long): Long {
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY
    }

    /**
     * 24 × 60 × 60 × 1000, a fixed day length used by isSameDayOfMillis and toDay.
     */
    const val MILLIS_IN_DAY: Long = 86400000

    const val SECONDS_IN_DAY: Int = 86400

    /**
     * Each read creates a new SimpleDateFormat. SimpleDateFormat is not synchronized, so a fresh
     * instance per use keeps callers on different threads from sharing parse or format state.
     */
    val df_HH_mm: SimpleDateFormat
        get() = SimpleDateFormat("HH:mm", Locale.CHINA)

    val df_yyyy_MM_dd: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    val df_MM_dd: SimpleDateFormat
        get() = SimpleDateFormat("MM-dd", Locale.CHINA)

    val dd: SimpleDateFormat
        get() = SimpleDateFormat("dd", Locale.CHINA)

    val df_MM_dd_point: SimpleDateFormat
        get() = SimpleDateFormat("MM.dd", Locale.CHINA)

    /**
     * Only ASCII letters are pattern symbols, so 年, 月 and 日 are copied into the output as literal
     * text.
     */
    val df_yyyy_MM_dd_chinese: SimpleDateFormat
        get() = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)

    val df_yyyy_MM_chinese: SimpleDateFormat
        get() = SimpleDateFormat("yyyy年MM月", Locale.CHINA)

    val df_yyyy_MM_dd_HH_mm_ss: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    val df_yyyy_MM_dd_HH_mm: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    val df_yyyyMMddHHmmss: SimpleDateFormat
        get() = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)

    /**
     * Treats millis as an instant in the default time zone and keeps only its minute and second.
     * With a whole-hour zone offset, 125000 ms gives 02:05. Any exception returns an empty string.
     */
    fun milliSecondToMinute(millis: Long): String {
        return try {
            val format = SimpleDateFormat("mm:ss")
            format.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Formats clock time, not a duration: the hour includes the zone offset, so 0 ms in UTC+8
     * gives 08:00:00. milliToHourMinuteSecond2 instead gives 00:00:00 for 0 ms.
     */
    fun milliSecondToTime(millis: Long): String {
        return try {
            val format = SimpleDateFormat("HH:mm:ss")
            format.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    /***
     * 毫秒格式化成小时分钟秒 12小时43分钟38秒
     */
    fun milliToHourMinuteSecond3(millis: Long): String {
        // secondTemp is a Long and every division is integer, so the floor calls return the same
        // whole values. Hours are not wrapped at 24.
        val secondTemp = millis / 1000
        var hour = Math.floor((secondTemp / 3600).toDouble()).toInt()
        var minute = Math.floor((secondTemp / 60 % 60).toDouble()).toInt()
        var second = Math.floor((secondTemp % 60).toDouble()).toInt()
        var hourStr = hour.toString()
        var minuteStr = minute.toString()
        var secondStr = second.toString()
        // Pads each unit below 10 with a leading zero; an hour count of 100 or more keeps all of
        // its digits.
        if (hour < 10) {
            hourStr = "0$hourStr"
        }
        if (minute < 10) {
            minuteStr = "0$minuteStr"
        }
        if (second < 10) {
            secondStr = "0$secondStr"
        }
        // Leading zero units are dropped by comparing the padded strings with "00". 3725000 ms
        // gives 01小时02分钟05秒, 65000 ms gives 01分钟05秒 and 5000 ms gives 05秒. A nonzero hour still
        // shows 00分钟 when the minutes are zero.
        return if (hourStr == "00") {
            if (minuteStr == "00") {
                "${secondStr}秒"
            } else {
                "${minuteStr}分钟${secondStr}秒"
            }
        } else {
            hourStr + "小时" + minuteStr + "分钟" + secondStr + "秒"
        }
    }

    /***
     * 毫秒格式化成小时分钟秒 03:14:08
     */
    fun milliToHourMinuteSecond2(millis: Long): String {
        // Hours come from the duration itself, so the time zone plays no part. 3725000 ms gives
        // 01:02:05, and 360000000 ms (100 hours) gives 100:00:00.
        val secondTemp = millis / 1000
        val hour = Math.floor((secondTemp / 3600).toDouble()).toInt()
        val minute = Math.floor((secondTemp / 60 % 60).toDouble()).toInt()
        val second = Math.floor((secondTemp % 60).toDouble()).toInt()
        var hourStr = hour.toString()
        var minuteStr = minute.toString()
        var secondStr = second.toString()
        if (hour < 10) {
            hourStr = "0$hourStr"
        }
        if (minute < 10) {
            minuteStr = "0$minuteStr"
        }
        if (second < 10) {
            secondStr = "0$secondStr"
        }
        return "$hourStr:$minuteStr:$secondStr"
    }

    /***
     * 毫秒格式化成小时分钟秒 03:14:08
     */
    fun milliToHourMinuteSecond(millis: Long): String {
        val secondTemp = millis / 1000
        var hour = Math.floor((secondTemp / 3600).toDouble()).toInt()
        var minute = Math.floor((secondTemp / 60 % 60).toDouble()).toInt()
        var second = Math.floor((secondTemp % 60).toDouble()).toInt()
        var hourStr = hour.toString()
        var minuteStr = minute.toString()
        var secondStr = second.toString()
        if (hour < 10) {
            hourStr = "0$hourStr"
        }
        if (minute < 10) {
            minuteStr = "0$minuteStr"
        }
        if (second < 10) {
            secondStr = "0$secondStr"
        }
        // Same breakdown as milliToHourMinuteSecond2, but the hour field is left out when it is
        // zero: 65000 ms gives 01:05 and 3725000 ms gives 01:02:05.
        return if (hourStr == "00") {
            "$minuteStr:$secondStr"
        } else {
            "$hourStr:$minuteStr:$secondStr"
        }
    }

    /***
     * 毫秒格式化成分钟秒毫秒 mm:ss:SS
     */
    fun milliToHourMinuteSecondMilliSecond(millis: Long): String {
        return try {
            // In SimpleDateFormat, S is the millisecond field, and SS pads it to at least two
            // digits. The last field is therefore milliseconds rather than hundredths: 1234 ms
            // ends in 234 and 5 ms ends in 05. Minutes and seconds are read from the instant in
            // the default zone.
            val format = SimpleDateFormat("mm:ss:SS")
            format.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    /***
     * 毫秒格式化成年月日
     */
    fun milliToYearMonthDay(millis: Long): String {
        // Uses the default time zone and locale. getAgeByMillis relies on this output to reduce a
        // timestamp to its local date.
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            format.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    fun milliToYearMonthDay2(millis: Long): String {
        return try {
            val format = SimpleDateFormat("yyyy.MM.dd")
            format.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Parses in the default time zone, so a date-only pattern returns the start of that local day.
     * Any failure returns 0L: text that does not match, or a null or invalid pattern, which the
     * SimpleDateFormat constructor rejects.
     */
    fun dateToMillis(date: String, format: String? = "yyyy-MM-dd"): Long {
        return try {
            val dateFormat = SimpleDateFormat(format)
            val toDay = dateFormat.parse(date).time
            toDay
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Formats with the Chinese year, month and day suffixes in the default zone; an exception
     * returns an empty string.
     */
    fun dateToYearMonthDay(date: Date): String {
        return try {
            val format = SimpleDateFormat("yyyy年MM月dd日")
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun dateToMonthDay(date: Date): String {
        return try {
            val format = SimpleDateFormat("MM月dd日")
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Year and month joined by a hyphen, in the default zone.
     */
    fun milliToYearMonth(millis: Long): String {
        return try {
            val format = SimpleDateFormat("yyyy-MM")
            format.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    fun milliToMonth(millis: Long): String {
        return try {
            // Same output as the df_yyyy_MM_chinese pattern, built here without Locale.CHINA.
            val format = SimpleDateFormat("yyyy年MM月")
            format.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    /***
     * 毫秒格式化成年月日
     */
    fun milliToYearMonthDayChinese(millis: Long): String {
        return try {
            val format = SimpleDateFormat("yyyy年MM月dd日")
            format.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    /***
     * 毫秒格式化成时间：小时分钟
     */
    fun milliToHourMinute(millis: Long): String {
        // The output carries the full date as well as hour and minute (yyyy-MM-dd HH:mm).
        // getPassedDay uses it for timestamps older than 前天.
        return try {
            df_yyyy_MM_dd_HH_mm.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Expects a Calendar.DAY_OF_WEEK value, where SUNDAY is 1 and SATURDAY is 7. Any other number
     * returns an empty string.
     */
    fun dayToWeek(day: Int): String {
        var dayWeek = ""
        when (day) {
            Calendar.MONDAY -> dayWeek = "周一"
            Calendar.TUESDAY -> dayWeek = "周二"
            Calendar.WEDNESDAY -> dayWeek = "周三"
            Calendar.THURSDAY -> dayWeek = "周四"
            Calendar.FRIDAY -> dayWeek = "周五"
            Calendar.SATURDAY -> dayWeek = "周六"
            Calendar.SUNDAY -> dayWeek = "周日"
        }
        return dayWeek
    }

    /***
     * 毫秒获取年龄
     */
    fun getAgeByMillis(time: Long): Int {
        return try {
            // Formats the timestamp to yyyy-MM-dd and parses it back, so date holds local midnight
            // of that day with the time of day dropped. A birth date later than now returns 0, as
            // does any exception.
            val currentDate = milliToYearMonthDay(time)
            val format = SimpleDateFormat("yyyy-MM-dd")
            val date = format.parse(currentDate)
            val now = GregorianCalendar()
            if (now.time.before(date)) {
                return 0
            }
            val year = now[Calendar.YEAR]
            val month = now.get(Calendar.MONTH) + 1
            val day = now.get(Calendar.DAY_OF_MONTH)
            // The current year, month and day are read first, and then the same Calendar is reused
            // to read the birth date's fields.
            now.time = date
            val year1 = now[Calendar.YEAR]
            val month1 = now.get(Calendar.MONTH) + 1
            val day1 = now.get(Calendar.DAY_OF_MONTH)
            // Starts from the difference in calendar years and subtracts one when this year's
            // birthday has not come yet. For a birthday on month 6 day 15: on month 6 day 14 the
            // months match and 14 < 15, so the result is age − 1; on day 15 the result is age; in
            // any earlier month it is age − 1.
            val age = year - year1
            if (month > month1) {
                return age
            } else {
                if (month == month1) {
                    if (day < day1) {
                        return age - 1
                    } else {
                        return age
                    }
                } else {
                    return age - 1
                }
            }
        } catch (e: Exception) {
            0
        }
    }

    fun floatToThreeDecimal(num: Float): String {
        // "#0.000" keeps at least one integer digit and exactly three decimals, and HALF_UP rounds
        // exactly representable halves away from zero: 1.5f gives 1.500.
        val format = DecimalFormat("#0.000")
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(num.toDouble())
    }

    fun floatToOneDecimal(num: Float): String {
        val format = DecimalFormat("#0.0")
        format.roundingMode = RoundingMode.HALF_UP
        // Rounds to one decimal and then strips ".0", so 3.0f gives "3" and 2.25f gives "2.3".
        return format.format(num.toDouble()).replace(".0", "")
    }

    /**
     * 获取两个时间相隔的天数
     * @param startDate
     * @param endDate
     * @param isRepeat
     * @return
     */
    fun getGapCount(startDate: Date, endDate: Date, isRepeat: Boolean): Int {
        // Both calendars are set to local midnight so that their difference is a whole number of
        // days, and it is then divided by a fixed 86400000 ms. The result is positive when endDate
        // is later and negative when it is earlier.
        val fromCalendar = Calendar.getInstance()
        fromCalendar.time = startDate
        fromCalendar[Calendar.HOUR_OF_DAY] = 0
        fromCalendar[Calendar.MINUTE] = 0
        fromCalendar[Calendar.SECOND] = 0
        fromCalendar[Calendar.MILLISECOND] = 0
        val toCalendar = Calendar.getInstance()
        toCalendar.time = endDate
        toCalendar[Calendar.HOUR_OF_DAY] = 0
        toCalendar[Calendar.MINUTE] = 0
        toCalendar[Calendar.SECOND] = 0
        toCalendar[Calendar.MILLISECOND] = 0
        // With isRepeat, both calendars get the same year, so only month and day decide the count.
        // From month 12 day 30 to month 1 day 2 the count is negative, because both dates sit in
        // one year. getLunarGapCount passes true when the occurrence is in the current solar year.
        if (isRepeat) {
            fromCalendar[Calendar.YEAR] = 0
            toCalendar[Calendar.YEAR] = 0
        }
        // 24.toLong() turns the product into a Long: 1000 × 60 × 60 × 24 = 86400000.
        val dayTime = 1000 * 60 * 60 * 24.toLong()
        val count = (toCalendar.time.time - fromCalendar.time.time) / dayTime
        return count.toInt()
    }

    /**
     * Same midnight-to-midnight count as the Date overload without the year option, taking epoch
     * milliseconds.
     */
    fun getGapCount(startDate: Long, endDate: Long): Int {
        val fromCalendar = Calendar.getInstance()
        fromCalendar.time = Date(startDate)
        fromCalendar[Calendar.HOUR_OF_DAY] = 0
        fromCalendar[Calendar.MINUTE] = 0
        fromCalendar[Calendar.SECOND] = 0
        fromCalendar[Calendar.MILLISECOND] = 0
        val toCalendar = Calendar.getInstance()
        toCalendar.time = Date(endDate)
        toCalendar[Calendar.HOUR_OF_DAY] = 0
        toCalendar[Calendar.MINUTE] = 0
        toCalendar[Calendar.SECOND] = 0
        toCalendar[Calendar.MILLISECOND] = 0
        val dayTime = 1000 * 60 * 60 * 24.toLong()
        val count = (toCalendar.time.time - fromCalendar.time.time) / dayTime
        return count.toInt()
    }

    /**
     * Counts days from today to the next solar date on which chooseDate's lunar month and day come
     * round again. Each solarToLunar result is read as year, month and day at indexes 0–2. Index 3
     * is compared with 1 and passed as the Boolean fourth argument of lunarToSolar.
     */
    fun getLunarGapCount(chooseDate: Date): Int {
        val calToday = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        val dateTime = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        dateTime.time = chooseDate
        val anniversay =
            LunarCalendar.solarToLunar(dateTime[Calendar.YEAR], dateTime[Calendar.MONTH] + 1, dateTime[Calendar.DAY_OF_MONTH])
        val currentDate =
            LunarCalendar.solarToLunar(calToday[Calendar.YEAR], calToday[Calendar.MONTH] + 1, calToday[Calendar.DAY_OF_MONTH])
        val year = calToday[Calendar.YEAR]
        // Combines today's lunar year (currentDate[0]) with the chosen lunar month and day. The
        // solar date this produces can fall in the following solar year.
        val anniversayThisYear =
            LunarCalendar.lunarToSolar(currentDate[0], anniversay[1], anniversay[2], anniversay[3] == 1)
        // 放入到日历中
        calToday[anniversayThisYear[0], anniversayThisYear[1] - 1] = anniversayThisYear[2]
        // The three-argument set above stores the solar year, the zero-based month and the day.
        // The time fields are then zeroed so that getGapCount compares midnights.
        calToday[Calendar.HOUR_OF_DAY] = 0
        calToday[Calendar.MINUTE] = 0
        calToday[Calendar.SECOND] = 0
        calToday[Calendar.MILLISECOND] = 0
        // When the occurrence lies in this solar year, passing true compares only month and day.
        // Otherwise the real years are kept, so a date in the next solar year still counts forward
        // across the year boundary.
        val count = if (anniversayThisYear[0] == year) {
            getGapCount(Date(), calToday.time, true)
        } else {
            getGapCount(Date(), calToday.time, false)
        }
        // 今年的纪念日已过，按明年计算
        return if (count < 0) {
            // A count of 0 means today, so only an occurrence strictly in the past moves on to the
            // next lunar year (currentDate[0] + 1).
            val anniversayNextYear = LunarCalendar.lunarToSolar(
                currentDate[0] + 1,
                anniversay[1],
                anniversay[2],
                anniversay[3] == 1
            )
            // Overwrites the same calendar with the next year's occurrence and zeroes its time,
            // then counts with the real years kept.
            calToday[anniversayNextYear[0], anniversayNextYear[1] - 1] = anniversayNextYear[2]
            calToday[Calendar.HOUR_OF_DAY] = 0
            calToday[Calendar.MINUTE] = 0
            calToday[Calendar.SECOND] = 0
            calToday[Calendar.MILLISECOND] = 0
            val x = getGapCount(Date(), calToday.time, false)
            x
        } else {
            count
        }
    }

    /**
     * Moves endDate's month and day into the year after startDate's year, then counts whole days
     * between midnights. A start of month 12 day 1 in year Y with an end of month 1 day 1 becomes
     * Y+1 month 1 day 1, which is 31 days later.
     */
    fun getGapCountNextYear(startDate: Date, endDate: Date): Int {
        val fromCalendar = Calendar.getInstance()
        fromCalendar.time = startDate
        fromCalendar[Calendar.HOUR_OF_DAY] = 0
        fromCalendar[Calendar.MINUTE] = 0
        fromCalendar[Calendar.SECOND] = 0
        fromCalendar[Calendar.MILLISECOND] = 0
        val toCalendar = Calendar.getInstance()
        toCalendar.time = endDate
        toCalendar.set(Calendar.YEAR, fromCalendar[Calendar.YEAR] + 1)
        toCalendar[Calendar.HOUR_OF_DAY] = 0
        toCalendar[Calendar.MINUTE] = 0
        toCalendar[Calendar.SECOND] = 0
        toCalendar[Calendar.MILLISECOND] = 0
        val dayTime = (1000 * 60 * 60 * 24).toLong()
        val count = (toCalendar.time.time - fromCalendar.time.time) / dayTime
        return count.toInt()
    }

    /**
     * 获取小时和分钟
     * @param l
     * @return
     */
    fun getHoursAndMinutes(l: Long): String {
        // Formats with the default time zone and locale.
        val sdf = SimpleDateFormat("HH:mm")
        val date = sdf.format(l)
        return date
    }

    /**
     * 显示日期
     *
     * @param time
     * @return
     */
    fun getPassedStringDay(time: Long): String {
        // Today shows only HH:mm, and the previous local day adds the 昨天: prefix. Anything else,
        // future days included, shows yyyy-MM-dd.
        val cur = System.currentTimeMillis()
        return if (isSameDayOfMillis(time, cur)) {
            getHoursAndMinutes(time)
        } else if (isSameDayOfMillis(time, cur - 86400000)) {
            "昨天:" + getHoursAndMinutes(time)
        } else {
            milliToYearMonthDay(time)
        }
    }

    fun getPassedDay(time: Long): String {
        val cur = System.currentTimeMillis()
        // Checks today, yesterday and the day before in turn by shifting now back by whole days.
        // Anything older, or in the future, falls through to the full date and time.
        return if (isSameDayOfMillis(time, cur)) {
            "今天 ${getHoursAndMinutes(time)}"
        } else if (isSameDayOfMillis(time, cur - 86400000)) {
            "昨天 ${getHoursAndMinutes(time)}"
        } else if (isSameDayOfMillis(time, cur - 86400000 * 2)) {
            "前天 ${getHoursAndMinutes(time)}"
        } else {
            milliToHourMinute(time)
        }
    }

    fun chooseDate(context: Context, currentDate: Calendar, result: (Date) -> Unit) {
    }

    /**
     * The caller supplies the formatter, typically one of the df_ properties, which already fixes
     * the pattern and the locale.
     */
    fun format(date: Date, format: SimpleDateFormat): String {
        return format.format(date)
    }

    fun format(calendar: Calendar, format: SimpleDateFormat): String {
        // Passes the calendar's Date to the Date overload.
        return format(calendar.time, format)
    }

    fun getWeek(calendar: Calendar): String {
        var weekDay = ""
        // The literals 1 to 7 match Calendar.SUNDAY through SATURDAY, giving the same strings as
        // dayToWeek.
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            1 -> {
                weekDay = "周日"
            }
            2 -> {
                weekDay = "周一"
            }
            3 -> {
                weekDay = "周二"
            }
            4 -> {
                weekDay = "周三"
            }
            5 -> {
                weekDay = "周四"
            }
            6 -> {
                weekDay = "周五"
            }
            7 -> {
                weekDay = "周六"
            }
        }
        return weekDay
    }

    fun toTime(timeLength: Int): String {
        // Adds 200 ms before truncating to whole seconds, so a remainder of 800 ms or more rounds
        // up: 1800 ms gives 2 s and 1799 ms gives 1 s.
        val time = (timeLength + 200) / 1000
        var hour = 0
        var minute = time / 60
        var second = time % 60

        // Hours are split out only when the minutes reach 60. 3723000 ms gives 3723 s, which is 62
        // minutes, then 1 hour and 2 minutes, formatted as " 1:02:03". %2d pads with a space, not
        // a zero.
        if (minute >= 60) {
            hour = minute / 60
            minute %= 60
        }
        return if (hour > 0) {
            String.format("%2d:%02d:%02d", hour, minute, second)
        } else String.format("%2d:%02d", minute, second)
    }

    fun randomNumber(low: Int, high: Int): Int {
        // Math.random() lies in [0, 1), so scaling by high − low + 1 and truncating gives, for low
        // 1 and high 6, an integer from 1 to 6 inclusive.
        return (Math.random() * (high - low + 1) + low).toInt()
    }

    fun isSameYear(inputTime: Long): Boolean {
        // Compares against the current time, with both calendars in the default zone.
        val cal = Calendar.getInstance()
        cal.timeInMillis = inputTime

        val current = Calendar.getInstance()

        return cal.get(Calendar.YEAR) == current.get(Calendar.YEAR)
    }

    fun isSameYearAndMonth(inputTime: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.timeInMillis = inputTime
        val current = Calendar.getInstance()
        // Both the year and the zero-based month must match the current ones.
        return cal.get(Calendar.YEAR) == current.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == current.get(
            Calendar.MONTH
        )
    }

    fun dateStringToMillis(dateStr: String, pattern: String): Long {
        return try {
            // Behaves like dateToMillis, but the pattern is required; any failure returns 0L.
            val format = SimpleDateFormat(pattern)
            val current = format.parse(dateStr)
            current.year
            current.time
        } catch (e: Exception) {
            0L
        }
    }

    fun getUpdateTimeText(time: Long): String {
        val calendar = Calendar.getInstance()
        // time is in seconds, hence × 1000. timePass holds the whole minutes elapsed since then.
        calendar.timeInMillis = time * 1000
        val date = calendar.time
        val dateString = SimpleDateFormat("yyyy-MM-dd").format(date)
        val timePass = (System.currentTimeMillis() - time * 1000) / 1000 / 60

        // The first matching branch wins: under 5 minutes gives 刚刚, which includes future times
        // because their timePass is negative. 5–60 gives minutes (60 gives 60分钟前), 61–1440 gives
        // whole hours (150 gives 2小时前), 1441–2880 gives 昨天 and 2881–4320 gives 前天. Anything older
        // shows yyyy-MM-dd.
        if (timePass < 5) {
            return "刚刚"
        } else if (5 <= timePass && timePass < 61) {
            return "${timePass}分钟前"
        } else if (60 <= timePass && timePass < 1441) {
            return "${timePass / 60}小时前"
        } else if (1440 <= timePass && timePass < 2881) {
            return "昨天"
        } else if (2880 <= timePass && timePass < 4321) {
            return "前天"
        }
        return dateString
    }

    fun isTimeOverCurrentTime(time: Long, timeBarrier: Int): Boolean {
        // time is in epoch seconds. A time in the future is clamped to 0 elapsed seconds, so it
        // only returns true when timeBarrier ≤ 0. A time 300 s ago with a barrier of 300 returns
        // true.
        var pastTime = System.currentTimeMillis() / 1000 - time
        if (pastTime < 0) {
            pastTime = 0
        }
        if (pastTime >= timeBarrier) {
            return true
        }
        return false
    }

    /***
     * 毫秒格式化成天_小时_分_秒
     */
    fun millisToDayTime(dayMillis: Long): String {
        val secondTemp = dayMillis / 1000
        // Days are not padded and hours wrap at 24. 90061000 ms is 86400 + 3600 + 60 + 1 seconds,
        // which gives 1_01_01_01.
        val day = Math.floor((secondTemp / 3600 / 24).toDouble()).toInt()
        var hour = Math.floor((secondTemp / 3600 % 24).toDouble()).toInt()
        var minute = Math.floor((secondTemp / 60 % 60).toDouble()).toInt()
        var second = Math.floor((secondTemp % 60).toDouble()).toInt()
        var dayStr = day.toString()
        var hourStr = hour.toString()
        var minuteStr = minute.toString()
        var secondStr = second.toString()
        if (hour < 10) {
            hourStr = "0$hourStr"
        }
        if (minute < 10) {
            minuteStr = "0$minuteStr"
        }
        if (second < 10) {
            secondStr = "0$secondStr"
        }
        return "$dayStr"+"_"+"$hourStr"+"_"+"$minuteStr"+"_"+"$secondStr"
    }

    fun getQADataCreateTime(createTime: Long): String {
        return ""
    }
    /**
     * 根据开始时间和目标时间 计算天、小时、分钟差值
     */
    fun getCountTimeText(dataTime: Long, targetTime: Long): String {
        val minuteByTime = 60L
        val builder = StringBuilder()
        // Treats the difference as seconds. The value named seconds then holds whole minutes, and
        // grandTotalCount holds whole hours.
        val seconds = (dataTime - targetTime) / minuteByTime
        val grandTotalCount = seconds / minuteByTime
        // From 24 hours upward the text shows days plus the hours left over: a difference of 93900
        // gives 1565 minutes, which is 26 hours, shown as 1天2小时. Below 24 hours it shows hours and
        // minutes: 5400 gives 90 minutes, shown as 1小时30分. Zero units are left out, so a
        // difference under one minute gives an empty string.
        if (grandTotalCount >= 1 * 24) {
            val dayCount = 24 * 1
            val dayIntegerCount = grandTotalCount / dayCount
            val hour = grandTotalCount - dayIntegerCount * dayCount
            builder.append(dayIntegerCount).append("天")
            if (hour != 0L) {
                builder.append(hour).append("小时")
            }
        } else {
            val min = seconds % minuteByTime
            if (grandTotalCount != 0L) {
                builder.append(grandTotalCount).append("小时")
            }
            if (min != 0L) {
                builder.append(min).append("分")
            }
        }
        return builder.toString()
    }

    /**
     * 获取小时分钟时间串：如23:12
     * @param date
     * @return
     */
    fun getHmString(date: Date): String {
        return df_HH_mm.format(date)
    }

    /**
     * 获取小时分钟时间串：如23:12
     * @param mills
     * @return
     */
    fun getHmString(mills: Long): String {
        // Wraps the milliseconds in a Date and formats with HH:mm under Locale.CHINA.
        return df_HH_mm.format(Date(mills))
    }

    /**
     * 获取月-日时间串：如08.23
     * @return
     */
    fun getMdString(mills: Long): String {
        return df_MM_dd_point.format(Date(mills))
    }

    /**
     * 获取时间戳：（年月日时分秒）
     * @param mills
     * @return
     */
    fun getTimeStampString(mills: Long): String {
        return df_yyyyMMddHHmmss.format(Date(mills))
    }

    @Throws(ParseException::class)
    fun getDate(dateString: String): Date {
        return df_yyyy_MM_dd.parse(dateString)
    }

    /**
     * 获取yyyy-MM-dd格式的日期串
     * @param date
     * @return
     */
    fun getDateString(date: Date): String {
        return df_yyyy_MM_dd.format(date)
    }

    /**
     * 获取中文年月格式字符串：如2012年09月
     * @param date
     * @return
     */
    fun getStringYM(date: Date): String {
        return df_yyyy_MM_chinese.format(date)
    }
    /**
     * @param cal  当前基础日期的calendar对象
     * @param days 从来天前开始算起(1:前1天 2:前2天，以此类推)
     * @return
     */
    fun getPreDaysCalendar(cal: Calendar, days: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = cal[Calendar.YEAR]
        calendar[Calendar.MONTH] = cal[Calendar.MONTH] - 1
        calendar[Calendar.DATE] = cal[Calendar.DATE]
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // The returned calendar holds cal's exact instant moved back by days × 86400000 ms, so it
        // keeps cal's time of day. For example, days = 2 moves back 172800000 ms.
        val preTimeMillis = cal.timeInMillis - 24 * 60 * 60 * 1000 * days.toLong()
        calendar.timeInMillis = preTimeMillis
        return calendar
    }

    /**
     * @param cal
     * @param days 从来天后开始算起(1:后1天 2:后2天，以此类推)
     * @return
     */
    fun getNextDaysCalendar(cal: Calendar, days: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = cal[Calendar.YEAR]
        calendar[Calendar.MONTH] = cal[Calendar.MONTH] - 1
        calendar[Calendar.DATE] = cal[Calendar.DATE]
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // Moves cal's instant forward by days × 86400000 ms, keeping its time of day.
        val nextTimeMillis = cal.timeInMillis + 24 * 60 * 60 * 1000 * days.toLong()
        calendar.timeInMillis = nextTimeMillis
        return calendar
    }

    fun getHourByMills(millis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        // Returns 0–23 in the default zone.
        return calendar[Calendar.HOUR_OF_DAY]
    }

    /**
     * @param days  的0点0分0秒
     * @return
     */
    fun getPreDaysZeroMills(days: Int): Long {
        // Starts from the current time with hour, minute and second set to 0, then steps back days
        // × 86400000 ms; days = 0 stays on today.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.timeInMillis - 24 * 60 * 60 * 1000 * days.toLong()
    }

    fun getTimeText(time: Int): String {
        var timeText = ""
        // time is in minutes. Up to 60 it stays in minutes, so 60 gives 60分钟. 125 gives 2小时5分钟,
        // and 120 gives 2小时0分钟.
        if (time <= 60) {
            timeText = "$time" + "分钟"
        } else {
            val hour = time / 60
            val min = time - hour * 60
            timeText = "$hour" + "小时" + "$min" + "分钟"
        }
        return timeText
    }

    fun getTimeTextBySecond(time: Long): String {
        var timeText = ""
        // time is in seconds. Anything up to 60, including 0 and negative values, shows 1分钟. 3599
        // gives 59分钟 and 3660 gives 1小时1分钟.
        if (time <= 60) {
            timeText = "1分钟"
        } else if (time < 3600) {
            timeText = "${time / 60}分钟"
        } else {
            val pastHour = time / 3600
            val pastMinutes = (time - 3600 * pastHour) / 60
            timeText = "${pastHour}小时${pastMinutes}分钟"
        }
        return timeText
    }

    /**
     * 获取月-日时间串：如08-23
     * @return
     */
    fun getMdString1(mills: Long): String {
        return df_MM_dd.format(Date(mills))
    }

    /**
     * 获取月/日时间串：如08/23
     * @return
     */
    fun getMdString2(mills: Long): String {
        // Builds a new formatter on each call, just as the df_ getters do.
        return SimpleDateFormat("MM/dd", Locale.CHINA).format(Date(mills))
    }

    /**
     * 获取月日时间串：如08月23日
     * @return
     */
    fun getMdString3(mills: Long): String {
        return SimpleDateFormat("MM月dd日", Locale.CHINA).format(Date(mills))
    }

    fun getTimeTextBySecond2(time: Long): String {
        var timeText = ""
        // Every branch divides by 1000, so the input is milliseconds. 5400000 gives 1h30min, and
        // anything up to 60000 shows 1min.
        if (time / 1000 <= 60) {
            timeText = "1min"
        } else if (time / 1000 < 3600) {
            timeText = "${time / 60 / 1000}min"
        } else {
            val pastHour = time / 3600 / 1000
            val pastMinutes = (time / 1000 - 3600 * pastHour) / 60
            timeText = "${pastHour}h${pastMinutes}min"
        }
        return timeText
    }

    fun getLunarTimemills(date: Date): Long {
        // Returns the solar midnight of chooseDate's lunar month and day within today's lunar
        // year. Unlike getLunarGapCount, it does not move to the next year when that date has
        // already passed.
        val calToday = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        val dateTime = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        dateTime.time = date
        val anniversay =
            LunarCalendar.solarToLunar(dateTime[Calendar.YEAR], dateTime[Calendar.MONTH] + 1, dateTime[Calendar.DAY_OF_MONTH])
        val currentDate =
            LunarCalendar.solarToLunar(calToday[Calendar.YEAR], calToday[Calendar.MONTH] + 1, calToday[Calendar.DAY_OF_MONTH])
        val year = calToday[Calendar.YEAR]
        // Takes the solar year, month and day of this lunar year's occurrence. The year set below
        // is anniversayThisYear[0], the occurrence's own solar year.
        val anniversayThisYear =
            LunarCalendar.lunarToSolar(currentDate[0], anniversay[1], anniversay[2], anniversay[3] == 1)
        // 放入到日历中
        calToday[Calendar.YEAR] = anniversayThisYear[0]
        // Calendar.MONTH is zero-based, while the library's month starts at 1.
        calToday[Calendar.MONTH] = anniversayThisYear[1] - 1
        calToday[Calendar.DAY_OF_MONTH] = anniversayThisYear[2]

        // 时分秒归零
        calToday[Calendar.HOUR_OF_DAY] = 0
        calToday[Calendar.MINUTE] = 0
        calToday[Calendar.SECOND] = 0
        calToday[Calendar.MILLISECOND] = 0
        return calToday.timeInMillis
    }
    fun getTodayTime(patern: String? = "yyyy-MM-dd"): String {
        val calendar = Calendar.getInstance()
        // Uses the device's default locale, unlike the df_ properties. Nothing is caught here, so
        // a null or invalid pattern throws from the SimpleDateFormat constructor.
        val simple: SimpleDateFormat = SimpleDateFormat(patern, Locale.getDefault())
        return simple.format(calendar.time)
    }

    //xx小时xx分钟
    fun Long.secondsToHour(): String {
        // The receiver is a count of seconds. Because it is declared inside TimeUtils, callers
        // need TimeUtils in scope, for example through with(TimeUtils) or an import of the member.
        if (this < 0) {
            return "0分钟"
        }
        //向上取整，最短一分钟
        val minutes: Long = kotlin.math.ceil(this / 60.0).toLong()
        // 3661 s rounds up to 62 minutes, giving 1小时2分钟. 3600 s is exactly 60 minutes, giving 1小时.
        // 0 s gives 0分钟 through the last branch.
        val hour = minutes / 60
        val minute = minutes % 60
        return if (hour > 0 && minute > 0) {
            //XX小时XX分钟
            "${hour}小时${minute}分钟"
        } else if (hour > 0) {
            //XX小时
            "${hour}小时"
        } else if (minute > 0) {
            //XX分钟
            "${minute}分钟"
        } else {
            "0分钟"
        }
    }
}
