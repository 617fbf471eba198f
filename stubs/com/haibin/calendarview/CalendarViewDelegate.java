// Stand-in for CalendarView's com.haibin.calendarview.CalendarViewDelegate, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of a [CalendarView] and its month, week and year views. The public one-letter
 * fields and methods are the R8-renamed names the app uses.
 */
public final class CalendarViewDelegate {
    /** Week starts: Sunday, Monday, Saturday. */
    public static final int WEEK_START_WITH_SUN = 1, WEEK_START_WITH_MON = 2, WEEK_START_WITH_SAT = 7;
    /** Month view modes: all weeks, only the month's days, fit the month's rows. */
    public static final int MODE_ALL_MONTH = 0, MODE_ONLY_CURRENT_MONTH = 1, MODE_FIT_MONTH = 2;

    private final float density;
    int weekStart = WEEK_START_WITH_SUN;
    int monthViewShowMode = MODE_ALL_MONTH;
    Calendar minDate = new Calendar(1971, 1, 1);
    Calendar maxDate = new Calendar(2055, 12, 31);
    Calendar selectedCalendar = Calendar.getTodayCalendar();
    final Map<String, Calendar> schemeDates = new HashMap<>();
    int calendarItemHeightDp = 56;

    /** Interceptor (obfuscated field name): disables days and receives clicks on them. */
    public CalendarView.InterceptListener y0;
    /** Selection listener of the newer pages (obfuscated field name). */
    public CalendarView.l_2 z0;
    /** Selection listener of the older pages. */
    public CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    /** Inner listener through which month/week views select a day (obfuscated field name). */
    public CalendarView.InnerListener D0;

    /**
     * Reads only the screen density here, so every other setting keeps the fixed defaults below
     * and the year-view sizes return fixed dp values; the library's delegate reads these settings
     * from the CalendarView's XML attributes.
     */
    CalendarViewDelegate(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Month view show mode (obfuscated name). */
    public int G() {
        return monthViewShowMode;
    }

    /** Week start: 1 Sunday, 2 Monday, 7 Saturday (obfuscated name). */
    public int Y() {
        return weekStart;
    }

    /** The selected day. */
    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /** Scheme days keyed by Calendar.toString(). */
    public Map<String, Calendar> getSchemeDates() {
        return schemeDates;
    }

    /** Whether [calendar] lies inside the selectable range. */
    public boolean isInRange(Calendar calendar) {
        return calendar.compareTo(minDate) >= 0 && calendar.compareTo(maxDate) <= 0;
    }

    /** Whether the interceptor disables [calendar]. */
    public boolean isIntercepted(Calendar calendar) {
        return y0 != null && y0.a(calendar);
    }

    /** Tells both selection listeners that [calendar] was selected. */
    public void notifySelect(Calendar calendar, boolean isClick, int status) {
        if (z0 != null) z0.D(calendar, isClick, status);
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(calendar, isClick);
    }

    /** Tells both selection listeners that [calendar] is out of range. */
    public void notifyOutOfRange(Calendar calendar) {
        if (z0 != null) z0.M(calendar);
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarOutOfRange(calendar);
    }

    int px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    int getCalendarItemHeight() {
        return px(calendarItemHeightDp);
    }

    int getYearViewMonthPaddingTop() {
        return px(8);
    }

    int getYearViewMonthPaddingBottom() {
        return px(8);
    }

    int getYearViewMonthPaddingLeft() {
        return px(8);
    }

    int getYearViewMonthHeight() {
        return px(40);
    }

    int getYearViewWeekHeight() {
        return px(30);
    }
}
