/*
 * Extension helpers for strings: Base64 encoding through EncodeUtils, hex-text-to-byte decoding,
 * regex format checks, and span styling of numeric or letter runs. The two hex decoders share
 * hex2Dec, which turns each pair of characters into one byte after uppercasing. Each formatNumber
 * and formatText pair follows one shape: the size/style variant builds a callback, and the
 * callback variant finds regex matches on a SpannableString from SpannableString.valueOf and
 * passes each match's start and end to the callback.
 */
package com.mc.fastkit.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Patterns

import com.mc.fastkit.utils.EncodeUtils

import java.util.Locale

/**
 *String 要转换的字符串
 */
fun String.toBase64(flags: Int = Base64.NO_WRAP): ByteArray {
    return EncodeUtils.encode2Base64(this.toByteArray(), flags)
}

fun String.toBase64String(flags: Int = Base64.NO_WRAP): String {
    return EncodeUtils.encode2Base64String(this.toByteArray(), flags)
}

/**
 * Odd length makes require throw IllegalArgumentException, and any character outside 0-9/A-F after
 * uppercasing makes hex2Dec throw. For example, "1f" becomes "1F", and 1 shl 4 or 15 gives the
 * byte 31.
 */
fun String.toHexByteArray(): ByteArray {
    require(this.length % 2 == 0) { "长度不是偶数" }
    val hexBytes = this.uppercase(Locale.getDefault()).toCharArray()
    // Each byte uses two characters, so the array is half the string length.
    val ret = ByteArray(this.length.ushr(1))
    var i = 0
    while (i < this.length) {
        ret[i.ushr(1)] =
            (hex2Dec(hexBytes[i]).shl(4) or hex2Dec(hexBytes[i + 1])).toByte()
        i += 2
    }
    return ret
}

/**
 * Return the bytes of hex_string.
 *
 * @return the bytes of hex_string
 */
fun String.hexString2Bytes(): ByteArray? {
    // Unlike toHexByteArray, odd input is padded on the left with one zero: "ABC" becomes "0ABC"
    // and decodes to the bytes 0x0A and 0xBC.
    var hexString = this
    var len = hexString.length
    if (len % 2 != 0) {
        hexString = "0$hexString"
        len += 1
    }
    val hexBytes = hexString.uppercase(Locale.getDefault()).toCharArray()
    val ret = ByteArray(len ushr 1)
    var i = 0
    while (i < len) {
        ret[i ushr 1] =
            (hex2Dec(hexBytes[i]).shl(4) or hex2Dec(hexBytes[i + 1])).toByte()
        i += 2
    }
    return ret
}

/**
 * Maps one uppercase hex digit to 0..15, so callers must uppercase the text first.
 */
private fun hex2Dec(hexChar: Char): Int {
    if (hexChar in '0'..'9') {
        return hexChar - '0'
    } else if (hexChar in 'A'..'F') {
        return hexChar - 'A' + 10
    }
    throw IllegalArgumentException()
}

fun String.isMobileNum(): Boolean {
    return "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}\$".toRegex()
        .matches(this)
}

fun String.isPhoneNum(): Boolean {
    return Patterns.PHONE.toRegex().matches(this)
}

/**
 * Accepts only 15 characters: a nonzero digit, seven digits, a two-digit month 01-12, a
 * two-character day field, then three digits.
 */
fun String.isIdCardNum(): Boolean {
    return "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}\$".toRegex().matches(this)
}

fun String.isEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.toRegex().matches(this)
}

fun String.isDomain(): Boolean {
    return Patterns.DOMAIN_NAME.toRegex().matches(this)
}

fun String.isInternetUrl(): Boolean {
    return "[a-zA-z]+://\\S*".toRegex().matches(this)
}

fun String.isZh(): Boolean {
    return "^[\\u4e00-\\u9fa5]+$".toRegex().matches(this)
}

fun String.isIpAddress(): Boolean {
    return Patterns.IP_ADDRESS.toRegex().matches(this)
}

/**
 * 给数字添加样式
 * @param textSize 文本大小 dp
 * @param typeface
 */
fun CharSequence.formatNumber(textSize: Int, typeface: Int? = null): CharSequence? {
    // The text size goes through dp2pxi before it becomes an AbsoluteSizeSpan, and a StyleSpan is
    // added only when typeface is non-null.
    return formatNumber { spannable, start, end ->
        spannable.setSpan(
            AbsoluteSizeSpan(dp2pxi(textSize)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (typeface != null) {
            spannable.setSpan(StyleSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun CharSequence.formatNumber(predicate: (spannable: Spannable, start: Int, end: Int) -> Unit): CharSequence? {
    val spannable = SpannableString.valueOf(this)
    "\\d+(\\.\\d+)?|\\.\\d+".toRegex().findAll(this).forEach {
        // The regex matches integers, decimals, and decimals with a leading dot. In "共12.5元" the
        // match covers 1..4, and last + 1 turns that inclusive end into the exclusive end 5 that
        // setSpan expects.
        predicate(spannable, it.range.first, it.range.last + 1)
    }
    return spannable
}

/**
 * 给文字添装饰（加粗、倾斜、大小...）
 */
fun CharSequence.formatText(textSize: Int, style: Int? = null): CharSequence? {
    return formatText { spannable, start, end ->
        spannable.setSpan(
            AbsoluteSizeSpan(dp2pxi(textSize)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (style != null)
            spannable.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun CharSequence.formatText(predicate: (spannable: Spannable, start: Int, end: Int) -> Unit): CharSequence? {
    val spannable = SpannableString.valueOf(this)
    "[a-zA-Z\\u4e00-\\u9fa5]+".toRegex().findAll(this).forEach {
        // Only runs of ASCII letters or CJK characters get spans, and digits, spaces and
        // punctuation stay unstyled. For example, "ab12cd" yields the ranges 0..2 and 4..6.
        predicate(spannable, it.range.first, it.range.last + 1)
    }
    return spannable
}

/**
 * The lambda runs only for null or empty text; otherwise the receiver is returned through cast().
 */
fun CharSequence?.ifNullOrEmpty(defaultValue: () -> CharSequence): CharSequence =
    if (this.isNullOrEmpty()) defaultValue() else this.cast()
