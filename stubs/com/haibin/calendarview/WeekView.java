// Stand-in for CalendarView's com.haibin.calendarview.WeekView, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws the selected day's week as one row of 7 items through the subclass's hooks. */
public abstract class WeekView extends View implements View.OnClickListener {
    protected CalendarViewDelegate mDelegate;
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected int mCurrentItem = -1;
    protected float mX;
    protected float mY;
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            p.setTextSize(14 * density);
        }
        mSelectedPaint.setColor(0x80CFCFCF);
        mSchemePaint.setColor(Color.WHITE);
        setOnClickListener(this);
    }

    static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        return paint;
    }

    /** Shows the week containing [calendar]. */
    void setup(CalendarViewDelegate delegate, Calendar calendar) {
        mDelegate = delegate;
        mItems = CalendarUtil.initCalendarForWeekView(calendar, delegate.weekStart, delegate.schemeDates);
        mCurrentItem = mItems.indexOf(delegate.selectedCalendar);
        mItemHeight = delegate.getCalendarItemHeight();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mItemHeight > 0 ? mItemHeight : getSuggestedMinimumHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7; // a tap can come before the first draw
    }

    /** Called before each draw, after the item size is known. */
    protected void onPreviewHook() {}

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        mItemWidth = getWidth() / 7;
        if (mItemHeight <= 0) mItemHeight = getHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawn = isSelected && onDrawSelected(canvas, calendar, x, true);
                if (drawn || !isSelected) onDrawScheme(canvas, calendar, x);
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    /** Draws the selection; returning true lets the scheme be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the scheme mark. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws the day text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only records where the touch is; the library's view stops counting a touch that has
        // moved a short distance as a click, so here a drag inside the view can still select a
        // day.
        mX = event.getX();
        mY = event.getY();
        return super.onTouchEvent(event);
    }

    /** Selects the tapped day and reports it. */
    @Override
    public void onClick(View view) {
        if (mDelegate == null || mItemWidth <= 0) return;
        int i = (int) (mX / mItemWidth);
        if (i < 0 || i >= mItems.size()) return;
        Calendar calendar = mItems.get(i);
        if (mDelegate.isIntercepted(calendar)) {
            if (mDelegate.y0 != null) mDelegate.y0.b(calendar, true);
            return;
        }
        if (!mDelegate.isInRange(calendar)) {
            mDelegate.notifyOutOfRange(calendar);
            return;
        }
        mCurrentItem = i;
        if (mDelegate.D0 != null) mDelegate.D0.a(calendar, true);
        mDelegate.notifySelect(calendar, true, 0);
        invalidate();
    }
}
