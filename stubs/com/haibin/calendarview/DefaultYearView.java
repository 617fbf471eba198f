// Stand-in for CalendarView's com.haibin.calendarview.DefaultYearView, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** A plain year view: month name, week labels, day numbers, a circle for the selection and a dot for schemes. */
public class DefaultYearView extends YearView {

    public DefaultYearView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        String[] names = getContext().getResources().getStringArray(R.array.month_string_array);
        canvas.drawText(names[month - 1], x + mItemWidth / 2f, y + mMonthTextBaseLine, mMonthTextPaint);
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        String[] names = getContext().getResources().getStringArray(R.array.year_view_week_string_array);
        canvas.drawText(names[week], x + width / 2f, y + mWeekTextBaseLine, mWeekTextPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float radius = Math.min(mItemWidth, mItemHeight) / 2f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float radius = Math.min(mItemWidth, mItemHeight) / 10f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 2 * radius, radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint
                        : calendar.isCurrentDay() ? mCurDayTextPaint
                        : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }
}
