// Stand-in for CalendarView's com.haibin.calendarview.CalendarLayout, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Parent that can collapse the month view to the selected week; here it only records the positions. */
public class CalendarLayout extends LinearLayout {
    /** Last position passed to [L]. */
    public int selectPosition = -1;
    /** Last week row passed to [M]. */
    public int selectWeek = -1;

    public CalendarLayout(Context context) {
        super(context);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A day of the shown month at grid [position] was selected. */
    public void L(int position) {
        selectPosition = position;
    }

    /** A day in week row [week] (1-based) was selected. */
    public void M(int week) {
        selectWeek = week;
    }
}
