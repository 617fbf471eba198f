// Stand-in for CalendarView's com.haibin.calendarview.MonthView, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one month as a 7-column grid through the subclass's hooks. Fields and methods carry the
 * R8-renamed names the app's subclass uses: a delegate, q days, x selected index, v touch y,
 * r item height, s item width, t text baseline, l today paint, o bitmap paint, A pager, p parent;
 * y = draw selected, x = draw scheme, z = draw text, v = draw one day.
 */
public abstract class MonthView extends View implements View.OnClickListener {
    /** Shared state (obfuscated name). */
    protected CalendarViewDelegate a;
    /** Days shown (obfuscated name). */
    protected List<Calendar> q = new ArrayList<>();
    /** Index of the selected day in [q], or -1 (obfuscated name). */
    protected int x = -1;
    /** Last touch y (obfuscated name). */
    protected float v;
    /** Last touch x. */
    protected float mTouchX;
    /** Item height (obfuscated name). */
    protected int r;
    /** Item width (obfuscated name). */
    protected int s;
    /** Baseline of the day text inside an item (obfuscated name). */
    protected float t;
    /** Today's text paint (obfuscated name). */
    protected Paint l = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** General paint for bitmaps (obfuscated name). */
    protected Paint o = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Month pager (obfuscated name); null in this stand-in. */
    protected MonthViewPager A;
    /** Parent layout (obfuscated name); null in this stand-in. */
    protected CalendarLayout p;
    protected int mYear;
    protected int mMonth;

    public MonthView(Context context) {
        super(context);
        l.setTextAlign(Paint.Align.CENTER);
        l.setColor(Color.RED);
        o.setFilterBitmap(true);
        setOnClickListener(this);
    }

    /** Shows [year]-[month] with the delegate's settings and schemes. */
    void setup(CalendarViewDelegate delegate, int year, int month) {
        a = delegate;
        mYear = year;
        mMonth = month;
        q = CalendarUtil.initCalendarForMonthView(year, month, delegate.weekStart, delegate.schemeDates);
        x = q.indexOf(delegate.selectedCalendar);
        r = delegate.getCalendarItemHeight();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, q.size() / 7);
        int height = r > 0 ? r * rows : getSuggestedMinimumHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        s = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (q.isEmpty()) return;
        s = getWidth() / 7;
        if (r <= 0) r = getHeight() / Math.max(1, q.size() / 7);
        Paint.FontMetrics fm = l.getFontMetrics();
        t = r / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < q.size(); i++) {
            v(canvas, q.get(i), i, (i % 7) * s, (i / 7) * r);
        }
    }

    /** Draws one day: selection, scheme, then text (obfuscated name). */
    protected void v(Canvas canvas, Calendar calendar, int index, int x, int y) {
        boolean isSelected = index == this.x;
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean drawn = isSelected && y(canvas, calendar, x, y, true);
            if (drawn || !isSelected) x(canvas, calendar, x, y);
        } else if (isSelected) {
            y(canvas, calendar, x, y, false);
        }
        z(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** Draws the selection; returning true lets the scheme be drawn too (obfuscated name). */
    protected abstract boolean y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the scheme mark (obfuscated name). */
    protected abstract void x(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day text (obfuscated name). */
    protected abstract void z(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** The day under the last touch, or null. */
    protected Calendar getIndex() {
        if (s <= 0 || r <= 0) return null;
        int col = (int) (mTouchX / s);
        int row = (int) (v / r);
        if (col < 0 || col >= 7 || row < 0) return null;
        int i = row * 7 + col;
        return i < q.size() ? q.get(i) : null;
    }

    /** Whether the interceptor disables [calendar] (obfuscated name). */
    protected boolean f(Calendar calendar) {
        return a != null && a.isIntercepted(calendar);
    }

    /** Whether [calendar] is inside the selectable range (obfuscated name). */
    protected boolean d(Calendar calendar) {
        return a == null || a.isInRange(calendar);
    }

    /**
     * Only records where the touch is; the library's view stops counting the touch as a click once
     * the finger has moved a short distance, so here a drag that stays inside the view can still
     * select a day.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() <= 1) {
            mTouchX = event.getX();
            v = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** Selects the tapped day and reports it with the third of its cell that was tapped (0..2). */
    @Override
    public void onClick(View view) {
        // A tap on a neighbouring month's day only selects it here, since A and p stay null in
        // this stub; the library's MonthView also turns the month pager to that month and updates
        // the parent layout's selected row.
        Calendar calendar = getIndex();
        if (calendar == null || a == null) return;
        if (a.G() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) return;
        if (f(calendar)) {
            if (a.y0 != null) a.y0.b(calendar, true);
            return;
        }
        if (!d(calendar)) {
            a.notifyOutOfRange(calendar);
            return;
        }
        x = q.indexOf(calendar);
        if (a.D0 != null) a.D0.b(calendar, true);
        float band = r > 0 ? (v % r) / r : 0f;
        a.notifySelect(calendar, true, band < 0.33f ? 0 : band < 0.66f ? 1 : 2);
        invalidate();
    }
}
