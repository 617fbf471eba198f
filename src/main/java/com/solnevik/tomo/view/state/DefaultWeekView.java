/*
 * Draws each day cell of a week row: a filled circle behind the selected day, the day number
 * centred in every cell, and no scheme marker. The radius is set in onPreviewHook from the cell
 * size and read by onDrawSelected, so it depends on mItemWidth and mItemHeight already holding the
 * cell size.
 */
package com.solnevik.tomo.view.state;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.WeekView;

public class DefaultWeekView extends WeekView {

    private float mRadius;

    public DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // The radius is 40% of the smaller cell side, capped at 20dp. For example, a 100×120 px
        // cell gives 40 px, which is kept when 20dp converts to more than 40 px.
        mRadius = Math.min(Math.min(mItemWidth, mItemHeight) * 0.4f, CalendarUtil.dipToPx(getContext(), 20));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // x is the cell's left edge, so adding half the width centres the circle on the same point
        // the text uses.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //没有点
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        Paint textPaint;
        if (isSelected) {
            textPaint = mSelectTextPaint;
        } else if (hasScheme) {
            // With a scheme, today keeps its own paint first; other current-month days use the
            // scheme paint, and days outside the month use the other-month paint.
            textPaint = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint;
        } else {
            textPaint = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
        }

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the midpoint of ascent and descent moves the baseline
        // down to centre the glyphs on cy; for example, ascent -30 and descent 8 give cy + 11.
        float baselineY = cy - (metrics.ascent + metrics.descent) / 2.0f;

        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);
    }
}
