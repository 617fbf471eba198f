// Stand-in for CalendarView's com.haibin.calendarview.WeekBar, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/** The week-label bar above the month view; subclasses inflate their own labels. */
public class WeekBar extends LinearLayout {

    /**
     * Adds no labels, unlike the library's WeekBar, whose constructor inflates its default row of
     * week names when the class is not subclassed.
     */
    public WeekBar(Context context) {
        super(context);
    }

    /** The week start changed to [weekStart] (1 Sunday, 2 Monday, 7 Saturday) (obfuscated name). */
    protected void d(int weekStart) {}
}
