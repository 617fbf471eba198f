package com.mc.fastkit.ext

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** 应用当前使用的 Locale */
private val appLocale: Locale get() = app.resources.configuration.locales.get(0)!!

/** 是否为今天 */
val LocalDate.isToday: Boolean
    get() = this == LocalDate.now()

/** 是否为今天 */
val LocalDateTime.isToday: Boolean
    get() = this.toLocalDate() == LocalDateTime.now().toLocalDate()

/** Long 转 LocalDate 时间 */
val Long.localDate: LocalDate
    get() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

/** Long 转 LocalTime 时间 */
val Long.localTime: LocalTime
    get() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalTime()

/** Long 转 LocalDateTime 时间 */
val Long.localDateTime: LocalDateTime
    get() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

/** LocalDate 转 字符串 */
fun LocalDate.format(
    pattern: String,
    locale: Locale = appLocale
): String = this.format(DateTimeFormatter.ofPattern(pattern, locale))

/** LocalTime 转 字符串 */
fun LocalTime.format(
    pattern: String,
    locale: Locale = appLocale
): String = this.format(DateTimeFormatter.ofPattern(pattern, locale))

/** LocalDateTime 转 字符串 */
fun LocalDateTime.format(
    pattern: String,
    locale: Locale = appLocale
): String = this.format(DateTimeFormatter.ofPattern(pattern, locale))

/** 字符串转 LocalDate */
fun String.toLocalDate(
    pattern: String,
    locale: Locale = appLocale
): LocalDate = LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern, locale))

/** 字符串转 LocalTime */
fun String.toLocalTime(
    pattern: String,
    locale: Locale = appLocale
): LocalTime = LocalTime.parse(this, DateTimeFormatter.ofPattern(pattern, locale))

/** 字符串转 LocalDateTime */
fun String.toLocalDateTime(
    pattern: String,
    locale: Locale = appLocale
): LocalDateTime = LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern, locale))
