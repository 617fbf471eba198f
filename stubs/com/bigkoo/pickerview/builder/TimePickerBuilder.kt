// Stand-in for PickerView's com.bigkoo.pickerview.builder.TimePickerBuilder, which is not served here: only the members this app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

/** Collects the options of a [TimePickerView]. */
class TimePickerBuilder(internal val context: Context, internal val listener: OnTimeSelectListener) {
    internal var date: Calendar? = null
    internal var startDate: Calendar? = null
    internal var endDate: Calendar? = null
    internal var layoutRes: Int = 0
    internal var customListener: CustomListener? = null
    internal var lunar = false
    internal var dialog = false
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var labels: Array<String?> = arrayOfNulls(6)
    /**
     * The stub's TimePickerView never reads bgColor, so setBgColor has no visible effect, unlike
     * PickerView, which paints the wheel background with it.
     */
    internal var bgColor = Color.WHITE
    internal var dividerColor = Color.LTGRAY
    internal var itemVisibleCount = 7
    internal var alphaGradient = false
    internal var contentTextSize = 18
    internal var lineSpacingMultiplier = 1.6f
    internal var textColorOut = Color.GRAY
    internal var textColorCenter = Color.BLACK

    /** The initially selected date. */
    fun setDate(date: Calendar?) = apply { this.date = date }

    /** The selectable range; null ends are open. */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
        this.startDate = startDate
        this.endDate = endDate
    }

    /** A custom layout, handed to [listener] once inflated. */
    fun setLayoutRes(res: Int, listener: CustomListener?) = apply {
        layoutRes = res
        customListener = listener
    }

    /** Whether the picker starts in lunar mode. */
    fun setLunarCalendar(lunar: Boolean) = apply { this.lunar = lunar }

    /** Shows the picker in a dialog instead of the decor view. */
    fun isDialog(isDialog: Boolean) = apply { dialog = isDialog }

    /** Which of year, month, day, hour, minute, second are shown. */
    fun setType(type: BooleanArray) = apply { this.type = type }

    /** Unit labels of the six columns. */
    fun setLabel(year: String?, month: String?, day: String?, hours: String?, mins: String?, seconds: String?) =
        apply { labels = arrayOf(year, month, day, hours, mins, seconds) }

    /** Background colour. */
    fun setBgColor(color: Int) = apply { bgColor = color }

    /** Colour of the selection dividers. */
    fun setDividerColor(color: Int) = apply { dividerColor = color }

    /** Number of wheel rows visible. */
    fun setItemVisibleCount(count: Int) = apply { itemVisibleCount = count }

    /** Whether rows fade towards the wheel edges. */
    fun isAlphaGradient(gradient: Boolean) = apply { alphaGradient = gradient }

    /** Wheel text size in sp. */
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }

    /** Row spacing multiplier. */
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacingMultiplier = multiplier }

    /** Colour of rows outside the selection. */
    fun setTextColorOut(color: Int) = apply { textColorOut = color }

    /** Colour of the selected row. */
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }

    /** Creates the picker (inflating the custom layout now). */
    fun build(): TimePickerView = TimePickerView(this)
}
