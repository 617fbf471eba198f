// Stand-in for PickerView's com.contrarywind.view.WheelView, which is not served here: only the members this app calls.
package com.contrarywind.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A plain view standing in for a wheel column in picker layouts. */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /** Index of the selected row. */
    var currentItem: Int = 0
}
