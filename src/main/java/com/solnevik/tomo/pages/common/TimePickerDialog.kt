/*
 * Builds and shows a wheel date picker through the pickerview TimePickerBuilder, with either
 * year-month or year-month-day columns and either Gregorian or lunar mode. It hands the chosen
 * Date and the mode in effect to onTimeSelect. The short show overload forwards to the full one
 * with full dates and the mode tabs shown. A custom layout supplies the tabs and a confirm view,
 * and confirming runs the builder's listener, where an optional future-date check can block the
 * result.
 */
package com.solnevik.tomo.pages.common

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toString
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.R
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

/**
 * 时间选择弹窗
 */
class TimePickerDialog {
    /**
     * Gives the year column zero width and lets the weight set its share of the row. At weight 2
     * it gets twice the room of a sibling at weight 1.
     */
    private fun setYeaWeight(
        yearLayoutView: View,
        weight: Float
    ) {
        val param = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        param.weight = weight
        yearLayoutView.layoutParams = param
    }

    fun show(
        context: Context,
        curDate: Calendar?,
        isLunar: Boolean = false,
        checkFuture: Boolean = false,
        onTimeSelect: (date: Date, isLunar: Boolean) -> Unit
    ) {
        show(context, curDate, false, false, isLunar, checkFuture, onTimeSelect)
    }

    /**
     * 是否只选择年月
     */
    fun show(
        context: Context,
        curDate: Calendar?,
        onlyYearMonth: Boolean,
        isChooseTitle: Boolean? = false,
        isLunar: Boolean = false,
        checkFuture: Boolean = false,
        onTimeSelect: (date: Date, isLunar: Boolean) -> Unit
    ) {

        // Declared before building so that the select listener and the layout callback, which run
        // later, can reach the picker to dismiss it or switch its mode.
        var picker: TimePickerView? = null
        picker = TimePickerBuilder(context, { date: Date?, v: View? ->
            if (checkFuture) {
                // The date is cut to yyyy-MM-dd, so a time later today is not future but tomorrow
                // is. A future pick shows a toast and keeps the picker open.
                val isFutureDate = isFutureDate(date!!.toString("yyyy-MM-dd"))
                if (isFutureDate) {
                    context.getString(R.string.select_date_alarm).toast()
                    return@TimePickerBuilder;
                }
            }
            picker?.dismiss()
            // Reports the mode the picker is in at confirm time, which can differ from isLunar
            // after the user taps a tab.
            onTimeSelect.invoke(date!!, picker?.isLunarCalendar ?: false)
        }).apply {
            // A null curDate starts the wheels at a fixed default, and the range ends at the
            // current moment. Calendar.Builder counts months from 0.
            this.isDialog(true)
        }
            .setDate(curDate ?: Calendar.Builder().setDate(2008, 0, 1).build())
            .setRangDate(
                Calendar.Builder().setDate(1949, 9, 1).build(),
                Calendar.getInstance()
            )
            .setLunarCalendar(isLunar)
            .setBgColor(Color.TRANSPARENT)
            .setDividerColor(Color.TRANSPARENT)
            .isAlphaGradient(true)
            .setItemVisibleCount(7)
            .setType(
                if (onlyYearMonth) {
                    // The six flags line up with the six setLabel slots: year, month, day, then
                    // three columns that stay hidden. onlyYearMonth turns off the day column.
                    booleanArrayOf(true, true, false, false, false, false)
                } else {
                    booleanArrayOf(true, true, true, false, false, false)
                }
            )
            .setLabel(
                context.getString(R.string.date_year),
                context.getString(R.string.date_month),
                if (onlyYearMonth) null else context.getString(R.string.date_day),
                null, null, null
            )
            .setLayoutRes(R.layout.view_select_date) {

                val yearLayoutView: View? = it.findViewById<View?>(R.id.year)
                val linearLayout: View? = it.findViewById<View?>(R.id.linearLayout)
                val tvGregorian: View? = it.findViewById<View?>(R.id.tv_gregorian)
                val tvLunar: View? = it.findViewById<View?>(R.id.tv_lunar)
                val tvChooseTitles: View? = it.findViewById<View?>(R.id.tv_choose_title)
                // With a title, the tabs are hidden and the mode stays as setLunarCalendar set it.
                // Otherwise, each tab tap switches the mode, the selection state and the year
                // width together.
                if(isChooseTitle!!){
                    tvLunar!!.gone()
                    tvGregorian!!.gone()
                    tvChooseTitles!!.visible()
                }else{
                    tvLunar!!.visible()
                    tvGregorian!!.visible()
                    tvChooseTitles!!.gone()
                    if (isLunar) {
                        picker?.setLunarCalendar(true)
                        tvGregorian.isSelected = false
                        tvLunar.isSelected = true
                        setYeaWeight(yearLayoutView!!, 2f)
                    }
                    tvGregorian.singleClick {
                        picker?.setLunarCalendar(false)
                        tvGregorian.isSelected = true
                        tvLunar.isSelected = false
                        setYeaWeight(yearLayoutView!!, 1f)
                    }
                    tvLunar.singleClick {
                        picker?.setLunarCalendar(true)
                        tvGregorian.isSelected = false
                        tvLunar.isSelected = true
                        setYeaWeight(yearLayoutView!!, 2f)
                    }
                }

                // Despite the variable name, this view confirms the pick: returnData passes the
                // current wheel values to the TimePickerBuilder listener.
                val ivCancel: View = it.findViewById(R.id.iv_confirm)
                ivCancel.singleClick {
                    picker?.returnData()
                }
            }
            .setContentTextSize(13)
            .setLineSpacingMultiplier(2.5f)
            .setTextColorOut(Color.parseColor("#B3474C38"))
            .setTextColorCenter(Color.parseColor("#474C38"))
            .build()
        picker?.show()

    }


    /**
     * 验证日期是否为未来日期
     * @param dateStr 待验证的日期字符串
     * @param pattern 日期格式，默认为"yyyy-MM-dd"
     * @return true表示是未来日期，false表示不是
     */
    fun isFutureDate(dateStr: String, pattern: String = "yyyy-MM-dd"): Boolean {
        // Any parse failure, such as a string that doesn't match pattern, counts as not future.
        // isAfter is strict, so today returns false.
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            val date = java.time.LocalDate.parse(dateStr, formatter)
            date.isAfter(java.time.LocalDate.now())
        } catch (e: Exception) {
            false
        }
    }
}
