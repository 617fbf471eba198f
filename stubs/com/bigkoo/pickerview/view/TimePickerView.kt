// Stand-in for PickerView's com.bigkoo.pickerview.view.TimePickerView, which is not served here: only the members this app calls.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.utils.ChinaDate
import com.bigkoo.pickerview.utils.LunarCalendar
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Date

/**
 * A date picker holding the selected [Calendar]. The layout's year, month and day wheels (found by
 * those ids) show it, in solar or lunar dates; picking a row on a wheel changes it, as does
 * [setDate], and [returnData] reports it.
 */
class TimePickerView(private val builder: TimePickerBuilder) {
    private val selected: Calendar = Calendar.getInstance()
    private var lunar = builder.lunar
    private var dialog: Dialog? = null
    private var showing = false

    /** The picker's root view: the custom layout if one was given, else an empty frame. */
    val rootView: View = if (builder.layoutRes != 0) {
        LayoutInflater.from(builder.context).inflate(builder.layoutRes, FrameLayout(builder.context), false)
    } else {
        // With no custom layout this frame holds no wheels and nothing can be picked, unlike
        // PickerView, which inflates its own default time layout.
        FrameLayout(builder.context)
    }

    /** The year, month, day, hour, minute and second wheels of the layout (null where it has none). */
    private val allWheels: List<WheelView?> = listOf("year", "month", "day", "hour", "min", "second").map {
        rootView.findViewById(builder.context.resources.getIdentifier(it, "id", builder.context.packageName))
    }

    /** The year, month and day wheels, the ones that pick a date. */
    private val wheels = allWheels.take(3)

    init {
        builder.date?.let { selected.timeInMillis = it.timeInMillis }
        clampToRange()
        allWheels.forEachIndexed { i, wheel ->
            wheel?.apply {
                visibility = if (builder.type.getOrElse(i) { false }) View.VISIBLE else View.GONE
                label = builder.labels.getOrNull(i)
                visibleCount = builder.itemVisibleCount
                textSizeSp = builder.contentTextSize.toFloat()
                lineSpacingMultiplier = builder.lineSpacingMultiplier
                textColorOut = builder.textColorOut
                textColorCenter = builder.textColorCenter
                dividerColor = builder.dividerColor
                alphaGradient = builder.alphaGradient
            }
        }
        // Only the year, month and day wheels get items and a handler; hour, minute and second
        // wheels are styled and shown per type but never filled, unlike PickerView, which picks
        // the time too.
        wheels.forEachIndexed { i, wheel -> wheel?.onItemSelected = { pick(i, it) } }
        refreshWheels()
        builder.customListener?.customLayout(rootView)
    }

    private val firstYear: Int get() = builder.startDate?.get(Calendar.YEAR) ?: 1900
    private val lastYear: Int get() = builder.endDate?.get(Calendar.YEAR) ?: 2100

    /** The selected date as `[year, month 1..12, day]`, in lunar dates when the picker is lunar. */
    private fun shown(): IntArray {
        val y = selected.get(Calendar.YEAR)
        val m = selected.get(Calendar.MONTH) + 1
        val d = selected.get(Calendar.DAY_OF_MONTH)
        return if (lunar) LunarCalendar.solarToLunar(y, m, d).copyOf(3) else intArrayOf(y, m, d)
    }

    /** Fills the wheels from the selected date. */
    private fun refreshWheels() {
        val (y, m, d) = shown()
        // Lunar mode always lists 12 months and 30 days, and pick converts with isLeap false, so
        // leap months can't be chosen, unlike PickerView, which lists leap months and real month
        // lengths.
        val days = if (lunar) 30 else selected.getActualMaximum(Calendar.DAY_OF_MONTH)
        wheels[0]?.apply { setItems((firstYear..lastYear).map { "$it" }); currentItem = y - firstYear }
        wheels[1]?.apply { setItems((1..12).map { "$it" }); currentItem = m - 1 }
        wheels[2]?.apply {
            setItems((1..days).map { if (lunar) ChinaDate.getChinaDate(it) else "$it" })
            currentItem = d - 1
        }
    }

    /** The user picked row [index] of wheel [wheel] (0 year, 1 month, 2 day). */
    private fun pick(wheel: Int, index: Int) {
        val ymd = shown()
        ymd[wheel] = if (wheel == 0) firstYear + index else index + 1
        if (lunar) {
            val solar = LunarCalendar.lunarToSolar(ymd[0], ymd[1], ymd[2], false)
            selected.set(solar[0], solar[1] - 1, solar[2])
        } else {
            selected.set(Calendar.DAY_OF_MONTH, 1)
            selected.set(Calendar.YEAR, ymd[0])
            selected.set(Calendar.MONTH, ymd[1] - 1)
            selected.set(Calendar.DAY_OF_MONTH, ymd[2].coerceAtMost(selected.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        clampToRange()
        refreshWheels()
    }

    private fun clampToRange() {
        builder.startDate?.let { if (selected.before(it)) selected.timeInMillis = it.timeInMillis }
        builder.endDate?.let { if (selected.after(it)) selected.timeInMillis = it.timeInMillis }
    }

    /** Selects [date], kept inside the range. */
    fun setDate(date: Calendar?) {
        if (date != null) {
            selected.timeInMillis = date.timeInMillis
            clampToRange()
            refreshWheels()
        }
    }

    /** The currently selected date. */
    val date: Date
        get() = selected.time

    /** Switches between lunar and solar display; the selected instant is unchanged. */
    fun setLunarCalendar(lunar: Boolean) {
        this.lunar = lunar
        refreshWheels()
    }

    /** Whether the picker is in lunar mode. */
    val isLunarCalendar: Boolean
        get() = lunar

    /** Whether the picker is on screen. */
    val isShowing: Boolean
        get() = showing

    /** Reports the selected date to the time-select listener. */
    fun returnData() {
        builder.listener.onTimeSelect(selected.time, rootView)
    }

    /** Shows the picker in a dialog, or adds it to the activity's content view. */
    fun show() {
        if (showing) return
        lastShown = this
        (rootView.parent as? ViewGroup)?.removeView(rootView)
        val ctx = builder.context
        if (builder.dialog) {
            dialog = Dialog(ctx).apply {
                setContentView(rootView)
                setOnDismissListener { showing = false }
                show()
            }
        } else {
            val parent = (ctx as? Activity)?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
                ?: return
            parent.addView(rootView)
        }
        showing = true
    }

    /** Removes the picker from the screen. */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        (rootView.parent as? ViewGroup)?.removeView(rootView)
        showing = false
    }

    companion object {
        /** Test hook: the picker shown last, whose wheels a test turns with [setDate]. */
        @JvmStatic
        var lastShown: TimePickerView? = null
    }
}
