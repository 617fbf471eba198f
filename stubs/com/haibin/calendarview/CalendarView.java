// Stand-in for CalendarView's com.haibin.calendarview.CalendarView, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * A calendar holding the selected day (today at first), the shown month and the scheme days.
 * Selecting a day calls the select listeners and, when the shown month or year changes, the
 * month/year change listeners. It shows the app's week view class if one is set, else
 * [DefaultMonthView]; the year view shows the twelve months of the layout's year_view class (if
 * given) in a 3x4 grid, where a tapped day is reported as performYearViewDateClick reports it.
 * The one-letter names of its nested interfaces are the R8-renamed names the newer pages call.
 */
public class CalendarView extends FrameLayout {

    /** Selection callbacks of the older pages. */
    public interface OnCalendarSelectListener {
        /** A day outside the range was picked. */
        void onCalendarOutOfRange(Calendar calendar);
        /** [calendar] was selected; [isClick] tells a user click from a programmatic change. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Selection callbacks of the newer pages (obfuscated name). */
    public interface l_2 {
        /** [calendar] was selected; [status] tells which band of the day cell was tapped (0..2). */
        void D(Calendar calendar, boolean isClick, int status);
        /** A day outside the range was picked. */
        void M(Calendar calendar);
        /** A day was picked in the year view. */
        void G(Calendar calendar, boolean isClick);
    }

    /** Disables days; clicks on disabled days are reported. */
    public interface OnCalendarInterceptListener {
        /** Whether [calendar] is disabled. */
        boolean onCalendarIntercept(Calendar calendar);
        /** A disabled day was clicked. */
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Interceptor as the delegate holds it (obfuscated method names). */
    public interface InterceptListener {
        /** Whether [calendar] is disabled. */
        boolean a(Calendar calendar);
        /** A disabled day was clicked. */
        void b(Calendar calendar, boolean isClick);
    }

    /** How month and week views select a day (obfuscated method names). */
    public interface InnerListener {
        /** A day was picked in the month view. */
        void b(Calendar calendar, boolean isClick);
        /** A day was picked in the week view. */
        void a(Calendar calendar, boolean isClick);
    }

    /** The shown month changed. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** The shown year changed. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** A day was picked in the year view (or it was closed on a day). */
    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClick, int year, int month, int day);
    }

    private final CalendarViewDelegate mDelegate;
    /** Holds the year views; read by reflection in the app. */
    private final FrameLayout mYearViewPager;
    private final GridLayout yearGrid;
    private Class<?> yearViewClass;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnYearViewChangeListener yearViewChangeListener;
    private Class<?> weekViewClass;
    private View content;
    private int shownYear;
    private int shownMonth;
    private boolean yearSelectVisible;
    private int yearSelectYear;
    private boolean weekViewScrollable = true;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context);
        mDelegate.D0 = new InnerListener() {
            @Override
            public void b(Calendar calendar, boolean isClick) {
                select(calendar, false, isClick, 0);
            }

            @Override
            public void a(Calendar calendar, boolean isClick) {
                select(calendar, false, isClick, 0);
            }
        };
        // A plain FrameLayout with one 3x4 month grid; in the library this field is a
        // YearViewPager that pages through years.
        mYearViewPager = new FrameLayout(context);
        mYearViewPager.setVisibility(GONE);
        addView(mYearViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        yearGrid = new GridLayout(context);
        yearGrid.setColumnCount(3);
        mYearViewPager.addView(yearGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        String yearView = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "year_view");
        // Without a year_view attribute no year view is ever built, whereas the library falls back
        // to its DefaultYearView.
        if (yearView != null) {
            try {
                yearViewClass = Class.forName(yearView);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("Cannot find " + yearView, e);
            }
        }
        Calendar today = mDelegate.selectedCalendar;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        rebuildContent();
    }

    /** The shared delegate. */
    public CalendarViewDelegate getDelegate() {
        return mDelegate;
    }

    // ---- listeners ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        // Setting the listener reports nothing; the library at once calls onCalendarSelect with
        // the selected day and false when that day is in range (single-select mode).
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnCalendarSelectListener(l_2 listener) {
        mDelegate.z0 = listener;
    }

    public void setOnCalendarInterceptListener(final OnCalendarInterceptListener listener) {
        mDelegate.y0 = listener == null ? null : new InterceptListener() {
            @Override
            public boolean a(Calendar calendar) {
                return listener.onCalendarIntercept(calendar);
            }

            @Override
            public void b(Calendar calendar, boolean isClick) {
                listener.onCalendarInterceptClick(calendar, isClick);
            }
        };
        refreshContent();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    // ---- settings ----

    /** The selectable range, months 1..12. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mDelegate.minDate = new Calendar(minYear, minMonth, minDay);
        mDelegate.maxDate = new Calendar(maxYear, maxMonth, maxDay);
        refreshContent();
    }

    public void setWeekStarWithMon() {
        setWeekStart(CalendarViewDelegate.WEEK_START_WITH_MON);
    }

    private void setWeekStart(int weekStart) {
        mDelegate.weekStart = weekStart;
        refreshContent();
    }

    public void setWeekViewScrollable(boolean scrollable) {
        // The flag is only stored and nothing here reads it; in the library it turns off swiping
        // of the week pager.
        weekViewScrollable = scrollable;
    }

    /** Shows the selected week with [cls], a [WeekView] subclass with a (Context) constructor. */
    public void setWeekView(Class<?> cls) {
        weekViewClass = cls;
        rebuildContent();
    }

    // ---- schemes ----

    /** Replaces the scheme days (keyed by Calendar.toString()). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mDelegate.schemeDates.clear();
        if (schemes != null) mDelegate.schemeDates.putAll(schemes);
        applySchemes();
    }

    /** Adds scheme days (keyed by Calendar.toString()). */
    public void addSchemeDate(Map<String, Calendar> schemes) {
        if (schemes != null) mDelegate.schemeDates.putAll(schemes);
        applySchemes();
    }

    /** Adds one scheme day. */
    public void addSchemeDate(Calendar calendar) {
        if (calendar != null) mDelegate.schemeDates.put(calendar.toString(), calendar);
        applySchemes();
    }

    private void applySchemes() {
        Calendar selected = mDelegate.selectedCalendar;
        Calendar scheme = mDelegate.schemeDates.get(selected.toString());
        if (scheme != null) selected.mergeScheme(scheme);
        refreshContent();
        refreshYear();
    }

    /** Builds the twelve month views of the year view once, then shows [yearSelectYear] in them. */
    private void refreshYear() {
        if (yearViewClass == null || yearSelectYear == 0) return;
        if (yearGrid.getChildCount() == 0) {
            for (int i = 0; i < 12; i++) {
                final YearView month;
                try {
                    month = (YearView) yearViewClass.getConstructor(Context.class).newInstance(getContext());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot create " + yearViewClass, e);
                }
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(i / 3, 1f), GridLayout.spec(i % 3, 1f));
                lp.width = 0;
                lp.height = 0;
                int gap = mDelegate.px(8);
                lp.setMargins(gap, 0, gap, 0);
                month.setOnTouchListener((v, e) -> {
                    if (e.getAction() == MotionEvent.ACTION_UP) tapYearDay(month, e.getX(), e.getY());
                    return false;
                });
                yearGrid.addView(month, lp);
            }
        }
        for (int i = 0; i < 12; i++) ((YearView) yearGrid.getChildAt(i)).setup(mDelegate, yearSelectYear, i + 1);
    }

    /** A tap at ([x], [y]) in [month]: the day drawn there, as the year view's date click. */
    private void tapYearDay(YearView month, float x, float y) {
        if (month.mItemWidth <= 0 || month.mItemHeight <= 0) return;
        int top = mDelegate.getYearViewMonthHeight() + mDelegate.getYearViewWeekHeight();
        if (y < top) return;
        int index = (int) ((y - top) / month.mItemHeight) * 7 + (int) (x / month.mItemWidth);
        if (index < 0 || index >= month.mItems.size()) return;
        Calendar day = month.mItems.get(index);
        if (day.isCurrentMonth()) performYearViewDateClick(day.getYear(), day.getMonth(), day.getDay());
    }

    // ---- state ----

    /** Today's year. */
    public int getCurYear() {
        return Calendar.getTodayCalendar().getYear();
    }

    /** Today's month (1..12). */
    public int getCurMonth() {
        return Calendar.getTodayCalendar().getMonth();
    }

    /** The selected day. */
    public Calendar getSelectedCalendar() {
        return mDelegate.selectedCalendar;
    }

    /** Selects [year]-[month]-[day] and calls the select listeners (isClick = false). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day);
        // Out-of-range days go to the out-of-range listeners here and the interceptor is never
        // asked; the library's scrollToCalendar returns silently when out of range and reports
        // disabled days through onCalendarInterceptClick.
        if (!mDelegate.isInRange(calendar)) {
            mDelegate.notifyOutOfRange(calendar);
            return;
        }
        select(calendar, true, false, 0);
    }

    /** Selects today. */
    public void scrollToCurrent(boolean smoothScroll) {
        // smoothScroll is ignored in this stub; the library animates the pager when it is true.
        Calendar today = Calendar.getTodayCalendar();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Shows the previous month; the selection is unchanged. */
    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored here too; the library animates the month pager when it is true.
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        showMonth(y, m);
    }

    /** Opens the year view on [year]. */
    public void showYearSelectLayout(int year) {
        yearSelectVisible = true;
        mYearViewPager.setVisibility(VISIBLE);
        if (content != null) content.setVisibility(GONE);
        if (year != yearSelectYear) {
            yearSelectYear = year;
            if (yearChangeListener != null) yearChangeListener.onYearChange(year);
        }
        refreshYear();
    }

    /** Closes the year view. */
    public void closeYearSelectLayout() {
        yearSelectVisible = false;
        mYearViewPager.setVisibility(GONE);
        if (content != null) content.setVisibility(VISIBLE);
    }

    /** Whether the year view is open. */
    public boolean isYearSelectLayoutVisible() {
        return yearSelectVisible;
    }

    /** Acts as a tap on [year]-[month]-[day] in the year view: calls the year-view listeners. */
    public void performYearViewDateClick(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day);
        if (yearViewChangeListener != null) yearViewChangeListener.onYearViewChange(true, year, month, day);
        if (mDelegate.z0 != null) mDelegate.z0.G(calendar, true);
    }

    // ---- internals ----

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        boolean monthChanged = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(year);
        refreshContent();
    }

    /** Makes [calendar] the selection, follows it with the shown month and optionally notifies. */
    void select(Calendar calendar, boolean notify, boolean isClick, int status) {
        Calendar today = Calendar.getTodayCalendar();
        calendar.setCurrentDay(calendar.equals(today));
        calendar.setCurrentMonth(true);
        Calendar scheme = mDelegate.schemeDates.get(calendar.toString());
        if (scheme != null) calendar.mergeScheme(scheme);
        mDelegate.selectedCalendar = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
        if (notify) mDelegate.notifySelect(calendar, isClick, status);
    }

    private void rebuildContent() {
        if (content != null) removeView(content);
        content = null;
        // A single view is built: a set week view class replaces the month view, whereas the
        // library keeps a month pager and a week pager and switches between them.
        Class<?> cls = weekViewClass != null ? weekViewClass : DefaultMonthView.class;
        try {
            Constructor<?> constructor = cls.getConstructor(Context.class);
            content = (View) constructor.newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls, e);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (yearSelectVisible) content.setVisibility(GONE);
        refreshContent();
    }

    private void refreshContent() {
        if (content instanceof MonthView) {
            ((MonthView) content).setup(mDelegate, shownYear, shownMonth);
        } else if (content instanceof WeekView) {
            ((WeekView) content).setup(mDelegate, mDelegate.selectedCalendar);
        }
    }
}
