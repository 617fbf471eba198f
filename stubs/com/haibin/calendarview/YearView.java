// Stand-in for CalendarView's com.haibin.calendarview.YearView, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one month of the year view: title, week labels, then a 6x7 day grid. Subclasses implement
 * the onDraw* hooks, or override the R8-renamed g/i/j/k (which call them by default). The renamed
 * fields alias the real ones: r item width, q item height, s text baseline, t month baseline,
 * A left padding.
 */
public abstract class YearView extends View {
    protected CalendarViewDelegate mDelegate;
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mYear;
    protected int mMonth;
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;
    protected Paint mCurMonthTextPaint = WeekView.textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = WeekView.textPaint(0xFFE1E1E1);
    protected Paint mCurDayTextPaint = WeekView.textPaint(Color.RED);
    protected Paint mSelectTextPaint = WeekView.textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = WeekView.textPaint(0xFF111111);
    protected Paint mMonthTextPaint = WeekView.textPaint(0xFF111111);
    protected Paint mWeekTextPaint = WeekView.textPaint(0xFF666666);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Item width (obfuscated name). */
    protected int r;
    /** Item height (obfuscated name). */
    protected int q;
    /** Day text baseline (obfuscated name). */
    protected int s;
    /** Month title baseline (obfuscated name). */
    protected int t;
    /** Horizontal month title offset (obfuscated name). */
    protected int A;

    public YearView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint,
                mSchemeTextPaint, mWeekTextPaint}) {
            p.setTextSize(10 * density);
        }
        mMonthTextPaint.setTextSize(14 * density);
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT); // a month title starts at its x
        mSelectedPaint.setColor(0x80CFCFCF);
        mSchemePaint.setColor(0xFFEFEFEF);
    }

    /** Shows [year]-[month]. */
    void setup(CalendarViewDelegate delegate, int year, int month) {
        mDelegate = delegate;
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.initCalendarForMonthView(year, month, delegate.weekStart, delegate.schemeDates);
        invalidate();
    }

    private int monthHeight() {
        return mDelegate == null ? 0 : mDelegate.getYearViewMonthHeight();
    }

    private int weekHeight() {
        return mDelegate == null ? 0 : mDelegate.getYearViewWeekHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        int top = monthHeight() + weekHeight();
        mItemWidth = getWidth() / 7;
        mItemHeight = Math.max(1, (getHeight() - top) / 6);
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        Paint.FontMetrics mf = mMonthTextPaint.getFontMetrics();
        mMonthTextBaseLine = monthHeight() / 2f - (mf.ascent + mf.descent) / 2f;
        Paint.FontMetrics wf = mWeekTextPaint.getFontMetrics();
        mWeekTextBaseLine = weekHeight() / 2f - (wf.ascent + wf.descent) / 2f;
        r = mItemWidth;
        q = mItemHeight;
        s = (int) mTextBaseLine;
        t = (int) mMonthTextBaseLine;
        // The title offset is always 0 and the delegate's year-view paddings are never read here,
        // while the library's YearView insets the title and the day grid by those paddings.
        A = 0;

        g(canvas, mYear, mMonth, 0, 0, getWidth(), monthHeight());
        for (int w = 0; w < 7; w++) {
            onDrawWeek(canvas, w, w * mItemWidth, monthHeight(), mItemWidth, weekHeight());
        }
        Calendar selected = mDelegate == null ? null : mDelegate.selectedCalendar;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth()) continue;
            int x = (i % 7) * mItemWidth;
            int y = top + (i / 7) * mItemHeight;
            boolean isSelected = calendar.equals(selected);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawn = isSelected && j(canvas, calendar, x, y, true);
                if (drawn || !isSelected) i(canvas, calendar, x, y);
            } else if (isSelected) {
                j(canvas, calendar, x, y, false);
            }
            k(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** Draws the month title (obfuscated name; calls onDrawMonth). */
    protected void g(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        onDrawMonth(canvas, year, month, x, y, width, height);
    }

    /** Draws the scheme mark (obfuscated name; calls onDrawScheme). */
    protected void i(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x, y);
    }

    /** Draws the selection (obfuscated name; calls onDrawSelected). */
    protected boolean j(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, y, hasScheme);
    }

    /** Draws the day text (obfuscated name; calls onDrawText). */
    protected void k(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** Draws the month title; [month] is 1..12. */
    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    /** Draws the label of week column [week] (0..6). */
    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    /** Draws the selection; returning true lets the scheme be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the scheme mark. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
