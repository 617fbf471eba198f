// Stand-in for PickerView's com.bigkoo.pickerview.view.TimePickerView, which is not served here: only the members this app calls.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar
import java.util.Date

/**
 * A date picker holding the selected [Calendar]. The wheels are not interactive here: the
 * selection changes through [setDate], and [returnData] reports it.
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
        FrameLayout(builder.context)
    }

    init {
        builder.date?.let { selected.timeInMillis = it.timeInMillis }
        clampToRange()
        builder.customListener?.customLayout(rootView)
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
        }
    }

    /** The currently selected date. */
    val date: Date
        get() = selected.time

    /** Switches between lunar and solar display; the selected instant is unchanged. */
    fun setLunarCalendar(lunar: Boolean) {
        this.lunar = lunar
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
