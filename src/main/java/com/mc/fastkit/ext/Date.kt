package com.mc.fastkit.ext

import com.mc.fastkit.utils.DateUtils

/**
 * [com.mc.fastkit.utils.DateUtils] 扩展方法
 * */

/**获取年份 */
val java.util.Date.year2
    get() = DateUtils.getYear(this)

/**获取月份 */
val java.util.Date.month2
    get() = DateUtils.getMonth(this)

/**获取天(日期中的某天) */
val java.util.Date.day2
    get() = DateUtils.dayOfMonth(this)

/**
 * 获取星期(Calendar 中使用)
 */
val java.util.Date.week
    get() = DateUtils.dayOfWeek(this)

/**是否是今天 */
fun java.util.Date.isToday() = DateUtils.isToday(this)

/**是否是上午 */
fun java.util.Date.isAm() = DateUtils.isAm(this)

/**获取当前日期的简单星期值 */
val java.util.Date.simpleWeek
    get() = DateUtils.getSimpleWeek(this)

/**获取当前日期的完整星期值 */
val java.util.Date.fullWeek
    get() = DateUtils.getFullWeek(this)

/**
 * 是否是闰年
 * 四年一闰；百年不闰，四百年再闰
 */
fun java.util.Date.isLeapYear() = DateUtils.isLeapYear(this)

/**
 * date 转成 String
 * @param pattern 转换的规则
 */
fun java.util.Date.toString(pattern: String): String {
    // Date's own toString() takes no arguments and still runs when no pattern is passed; this
    // extension is picked only when a pattern is given.
    return DateUtils.date2String(this, pattern)
}

/** string 转成 date
 * @param pattern  被转换的 string 的日期格式. 默认为 yyyy-MM-dd HH:mm:ss
 * */
fun String.toDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): java.util.Date {
    // The default pattern expects a 24-hour time with seconds, so input with no time part needs an
    // explicit pattern.
    return DateUtils.string2Date(this, pattern)
}

/**Long time 转成 date */
fun Long.toDate(): java.util.Date = java.util.Date(this)

/**判断是不是同一天 */
fun java.util.Date.isSameDay(date: java.util.Date): Boolean = DateUtils.isSameDay(this, date)
