/*
 * Wraps the platform DatePickerDialog. show opens it on the given date and reports a picked day to
 * the listener together with whether that day is today. It returns this so calls can be chained.
 */
package com.solnevik.tomo.pages.common

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import java.util.Calendar
import java.util.Date

/**
 * Picks a day, starting on [show]'s date. The listener gets the picked day and whether it is
 * today; with mClickGoToToday a "today" button picks today at once. showTodayIcon, showTomo and
 * isImg choose the look of the calendar.
 */
class CalendarPickerDialog {

    fun show(
        context: Context,
        date: Calendar,
        mClickGoToToday: Boolean,
        showTodayIcon: Boolean,
        showTomo: Boolean,
        isImg: Boolean,
        listener: (Date, Boolean) -> Unit,
    ): CalendarPickerDialog {
        val picker = DatePickerDialog(
            context,
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply { set(year, month, day) }
                // The picked Calendar keeps the current time of day, because set changes only the
                // year, month and day.
                listener(picked.time, isToday(picked))
            },
            date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)
        )
        if (mClickGoToToday) {
            // The neutral button skips the picker and reports the current moment, flagged as
            // today.
            picker.setButton(DialogInterface.BUTTON_NEUTRAL, "今天") { _, _ ->
                listener(Date(), true)
            }
        }
        picker.show()
        return this
    }

    /**
     * Compares the year and the day of the year: the fifth of a month this year matches today's
     * date, while the same day last year does not.
     */
    private fun isToday(day: Calendar): Boolean {
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }
}
