// Stand-in for CalendarView's com.haibin.calendarview.MonthViewPager, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pager of month views (not used by this stand-in's CalendarView). */
public class MonthViewPager extends ViewPager {
    /**
     * Builds no pages and has no adapter, unlike the library's MonthViewPager, which fills each
     * page with a month view.
     */
    public MonthViewPager(Context context) {
        super(context);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
