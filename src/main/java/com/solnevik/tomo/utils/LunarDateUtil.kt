/*
 * Formats a Gregorian date as lunar text through the picker library's LunarCalendar. The text
 * starts with the lunar year, or with the every-year string when isRepeat is set. Next comes a
 * month name, using the leap-month form when the fourth returned value is non-zero and the date
 * does not repeat. The day text from ChinaDate comes last.
 */
package com.solnevik.tomo.utils

import android.content.Context
import com.bigkoo.pickerview.utils.ChinaDate
import com.bigkoo.pickerview.utils.LunarCalendar
import com.solnevik.tomo.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

object LunarDateUtil {
    //获取农历
    fun getLunarDate(context: Context, date: Date, isRepeat: Boolean): String {
        val lunarMonth = context.resources.getStringArray(R.array.lunar_month)
        //获取农历
        val calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        calendar.time = date
        var cYear = calendar.get(Calendar.YEAR)
        // 年份最小取1887
        if (cYear < 1887) {
            cYear = 1887
        }
        // Calendar months are zero-based, so January is 0 and becomes 1 here before conversion.
        val cMonth = calendar.get(Calendar.MONTH) + 1
        val cDate = calendar[Calendar.DAY_OF_MONTH]
        val chinaDate: IntArray = LunarCalendar.solarToLunar(cYear, cMonth, cDate)
        val strLunarText = StringBuilder()
        if (isRepeat) {
            strLunarText.append(context.getString(R.string.every_year))
        } else {
            strLunarText.append(context.getString(R.string.format_year, chinaDate[0]))
        }
        // lunarMonth is indexed directly by the month value from solarToLunar, so the string array
        // must have an entry at every index that call can return.
        if (chinaDate[3] == 0 || isRepeat) {
            strLunarText.append(
                context.getString(
                    R.string.format_month,
                    lunarMonth[chinaDate[1]]
                )
            )
        } else {
            strLunarText.append(
                context.getString(
                    R.string.format_leap_month,
                    lunarMonth[chinaDate[1]]
                )
            )
        }
        strLunarText.append(ChinaDate.getChinaDate(chinaDate[2]))
        return strLunarText.toString()
    }
}
