/*
 * Formats numbers as fixed or trimmed decimal strings, and turns a Long or Int count into a Flow
 * that counts down at a fixed interval.
 */
package com.mc.fastkit.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 固定补齐指定长度的 0
 */
fun Number.decimalFixed(
    decimals: Int = 1,
): String = String.format("%.${decimals}f", this)

/**
 * 根据不同的小数截断机制返回不同的结果，isRounds 为 true 时四舍五入，否则直接截断
 * 比如将99.00保留两个小数 ->  99.00 而不是 99.0 或者 99
 */
fun Number.decimalRetain(
    decimals: Int = 1,
    isRounds: Boolean = true,
): String = decimalRetain(decimals, if (isRounds) RoundingMode.HALF_UP else RoundingMode.DOWN)

/**
 * 格式化数值字符串，拥有丰富的进位形式
 */
fun Number.decimalRetain(
    decimals: Int = 1,
    roundingMode: RoundingMode,
): String =
    DecimalFormat(
        if (decimals >= 1) "0.${"0".repeat(decimals)}" else "#",
        DecimalFormatSymbols.getInstance(Locale.CHINA)).apply {
        // For decimals 2 the pattern is "0.00", which pads 99 to "99.00"; decimals of 0 or less
        // use "#", which drops the fraction; with grouping off, 12345 stays "12345".
        isGroupingUsed = false // 是否以分组的形式显示
        this.roundingMode = roundingMode
    }.format(this)

/**
 * 去除0，避免产生多余的0，这个只是单纯去除0，不设计加入0，因此不需要设置精度
 */
fun Number.stripZeros() =
    this.toString().stripZeros()

/**
 * Text that is not a number makes BigDecimal throw; toPlainString keeps "100" from turning into
 * "1E+2".
 */
fun String.stripZeros() = BigDecimal(this).stripTrailingZeros().toPlainString()

/**
 * 时间倒计时，以 flow 的形式按间隔持续发射剩余时间，最后发射 0
 */
fun Long.countdown(intervalMillis: Long = 1000): Flow<Long> =
    flow {
        var time = this@countdown
        if (time < 0L) return@flow
        emit(time)

        delay(intervalMillis)
        // With 2500 and a 1000 ms interval this emits 2500, 1500 and 500, then emits 0 once time
        // reaches zero or less; a negative start emits nothing.
        while (true) {
            time -= intervalMillis
            if (time <= 0L) {
                emit(0L)
                time = -1L
            }
            if (time < 0L) break
            emit(time)
            delay(intervalMillis)
        }
    }

fun Int.countdown(intervalMillis: Long = 1000): Flow<Long> = toLong().countdown(intervalMillis)
