// Stand-in for PickerView's com.bigkoo.pickerview.utils.ChinaDate, which is not served here: only the members this app calls.
package com.bigkoo.pickerview.utils

/** Chinese names of lunar dates. */
object ChinaDate {
    private val tens = arrayOf("初", "十", "廿", "三")
    private val units = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /** The name of lunar day [day] (1..30): 初一 … 初十, 十一 … 二十, 廿一 … 三十; "" outside that range. */
    @JvmStatic
    fun getChinaDate(day: Int): String = when {
        day !in 1..30 -> ""
        day == 10 -> "初十"
        day == 20 -> "二十"
        day == 30 -> "三十"
        else -> tens[day / 10] + units[day % 10 - 1]
    }
}
