// Stand-in for CalendarView's R8-renamed util class `com.haibin.calendarview.d`, which is not served here: only the members this app calls.
package com.haibin.calendarview;

/** Obfuscated-name entry points of [CalendarUtil]. */
public final class d {
    private d() {}

    /** 1-based row of [calendar] in its month grid for weeks starting on [weekStart]. */
    public static int A(Calendar calendar, int weekStart) {
        return CalendarUtil.getWeekFromDayInMonth(calendar, weekStart);
    }
}
