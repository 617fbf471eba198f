// Stand-in for PickerView's com.bigkoo.pickerview.listener.CustomListener, which is not served here: only the members this app calls.
package com.bigkoo.pickerview.listener

import android.view.View

/** Set-up hook for a custom picker layout. */
fun interface CustomListener {
    /** Called once with the inflated custom layout. */
    fun customLayout(v: View)
}
