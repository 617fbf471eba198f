// Stand-in for CalendarView's com.haibin.calendarview.DefaultMonthView, which is not served here: the month view a CalendarView shows when no month view is set.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Plain day cells: the day number in the cell's top third (grey outside the shown month, on a
 * circle when selected) and a dot in the middle third for a day that has a scheme.
 */
public class DefaultMonthView extends MonthView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultMonthView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(CalendarUtil.spToPx(context, 14));
        markPaint.setColor(0xFFFBA166);
    }

    @Override
    protected boolean y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + s / 2f, y + r / 6f, Math.min(s, r / 3f) * 0.65f, markPaint);
        return true;
    }

    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + s / 2f, y + r / 2f, Math.min(s, r / 3f) * 0.3f, markPaint);
    }

    /**
     * Draws only the day number, unlike the library's DefaultMonthView, which also writes the
     * lunar date under it and shows the scheme's text in a small mark where this stub draws a
     * plain dot.
     */
    @Override
    protected void z(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        textPaint.setColor(isSelected ? Color.WHITE : calendar.isCurrentMonth() ? 0xFF5D4037 : 0xFFBAA9A3);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(calendar.getDay()), x + s / 2f, y + r / 6f - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
