/*
 * Converts among Date, epoch milliseconds and pattern strings, and reads calendar fields and day
 * boundaries. All text goes through date2String and string2Date, which use the app's current
 * locale. Field and boundary helpers use a fresh Calendar in the default time zone. isToday builds
 * on getDateStartMillis, and the day-shift helpers pin getDateEndMillis before adding days.
 */
package com.mc.fastkit.utils

import com.mc.fastkit.ext.getApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

/**
 * Read from the app's resource configuration on every access, so a language change applies to the
 * next call; a null first entry throws.
 */
private val locale: Locale
    get() = getApp().resources.configuration.locales[0]!!

const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

fun now(pattern: String = YMD_HMS): String = date2String(Date(), pattern)

/**
 * 日期是否为今天
 */
fun isToday(date: Date): Boolean = isToday(date.time)

fun isToday(millis: Long): Boolean {
    val today = getDateStartMillis()
    // Half-open range from local midnight to just before the next one; with a start of 0 it
    // accepts 0 through 86,399,999 and rejects 86,400,000.
    return millis in today..<(today + 24 * 60 * 60 * 1000)
}

// Date Long String 之间互相转换
fun date2String(date: Date, pattern: String = YMD_HMS): String {
    // A new formatter per call, since SimpleDateFormat holds mutable state and is not meant to be
    // shared across threads.
    return SimpleDateFormat(pattern, locale).format(date)
}

fun date2String(millis: Long, pattern: String = YMD_HMS): String {
    return date2String(Date(millis), pattern)
}

fun string2Date(source: String, pattern: String = YMD_HMS): Date {
    // Throws ParseException when the text does not match the pattern.
    return SimpleDateFormat(pattern, locale).parse(source)!!
}

fun millis2Date(millis: Long): Date = Date(millis)

fun string2Millis(source: String, pattern: String = YMD_HMS): Long =
    string2Date(source, pattern).time

fun millis2String(millis: Long, pattern: String = YMD_HMS): String {
    return date2String(Date(millis), pattern)
}

/**
 * 计算两个时间相差天数
 *
 * @return date2 - date1 返回结果天向下取整
 */
fun dayDiff(
    date1: Date,
    date2: Date
): Long {
    // Integer division by one day of milliseconds drops the remainder: a 36-hour gap gives
    // 129,600,000 / 86,400,000 = 1.
    return (date2.time - date1.time) / (24 * 60 * 60 * 1000)
}

/**
 * 计算两个时间相差年
 */
fun yearDiff(date1: Date, date2: Date): Int {
    return getYear(date2) - getYear(date1)
}

/**
 * 获取日期相关字段
 *
 */
fun getYear(date: Date = Date()): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.YEAR)
}

fun getMonth(date: Date = Date()): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar.MONTH counts from 0, so January becomes 1 and December 12.
    return calendar.get(Calendar.MONTH) + 1
}

fun dayOfMonth(date: Date = Date()): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.DAY_OF_MONTH)
}

fun dayOfWeek(date: Date = Date()): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar numbering: Sunday = 1 through Saturday = 7.
    return calendar.get(Calendar.DAY_OF_WEEK)
}

/**
 * 获取向前推移几天的日期（取该日结束时间）
 *
 * @param date 传入的时间
 * @param day  推移天数，正数为向前推移，负数为向后推移
 */
fun getDateBefore(date: Date, day: Int): Date {
    val now: Calendar = Calendar.getInstance()
    now.timeInMillis = getDateEndMillis(date)
    // The day is snapped to 23:59:59.999 first, then the count is negated so a positive day moves
    // into the past: day = 2 on the 10th yields the 8th at 23:59:59.999.
    now.add(Calendar.DAY_OF_YEAR, -day)
    return now.time
}

/**
 * 获取向后推移几天的日期
 */
fun getAfterDate(date: Date, day: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = getDateEndMillis(date)
    // Same end-of-day snap, but the count is added unchanged, so positive values move forward.
    calendar.add(Calendar.DAY_OF_YEAR, day)
    return calendar.time
}

/**
 * 获取日期的具体星期
 */
fun getSimpleWeek(source: String, pattern: String = YMD_HMS): String =
    getSimpleWeek(string2Date(source, pattern))

fun getSimpleWeek(millis: Long): String =
    getSimpleWeek(Date(millis))

fun getSimpleWeek(date: Date): String {
    // Pattern E gives the abbreviated weekday name in the app locale; EEEE below gives the full
    // name.
    return SimpleDateFormat("E", locale).format(date)
}

fun getFullWeek(source: String, pattern: String = YMD_HMS): String =
    getFullWeek(string2Date(source, pattern))

fun getFullWeek(millis: Long): String =
    getFullWeek(Date(millis))

fun getFullWeek(date: Date): String {
    return SimpleDateFormat("EEEE", locale).format(date)
}

/**
 * 判断一个日期是否是上午
 */
fun isAm(millis: Long): Boolean =
    isAm(millis2Date(millis))

fun isAm(source: String, pattern: String = YMD_HMS): Boolean =
    isAm(string2Date(source, pattern))

fun isAm(date: Date = Date()): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // AM covers hours 0 through 11, so midnight counts as morning and noon does not.
    return calendar[Calendar.AM_PM] == Calendar.AM
}

/**
 * 判断是否是闰年
 */
fun isLeapYear(date: Date): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = date
    val year = calendar[Calendar.YEAR]
    // Divisible by 4 and not by 100, or divisible by 400, so a century year is leap only when
    // divisible by 400.
    return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
}

/**
 * 获得某一天的开始时间戳
 */
fun getDateStartMillis(date: Date = Date()): Long {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Zeroing every field below the day yields that day's first millisecond in the default time
    // zone.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * 获得某一天的结束时间戳
 */
fun getDateEndMillis(date: Date = Date()): Long {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar[Calendar.MILLISECOND] = 999
    return calendar.timeInMillis
}

/**
 * 判断是否是同一年
 *
 */
fun isSameYear(mills1: Long, mills2: Long) = isSameYear(Date(mills1), Date(mills2))

fun isSameYear(date1: Date, date2: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.time = date1
    val calendar2 = Calendar.getInstance()
    calendar2.time = date2
    return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
}

/**
 * 判断是否是同一天
 */
fun isSameDay(date1: Date, date2: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.time = date1
    val calendar2 = Calendar.getInstance()
    calendar2.time = date2
    // All three fields must match; day and month alone would equate the same date in different
    // years.
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] && calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
}

}
