// Stand-in for PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener, which is not served here: only the members this app calls.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

/** Receives the date confirmed in a time picker. */
fun interface OnTimeSelectListener {
    /** Called with the selected date and the picker's root view. */
    fun onTimeSelect(date: Date?, v: View?)
}
