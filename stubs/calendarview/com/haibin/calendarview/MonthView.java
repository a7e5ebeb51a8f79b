// Stand-in for the CalendarView library (com.haibin.calendarview): draws one month as a grid of
// seven columns, Monday first, through the subclass's onDrawScheme / onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Map;

public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int year;
    private int month;
    private Map<String, Calendar> schemes;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mSelectTextPaint, mCurMonthTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(14 * density);
        }
        mSelectTextPaint.setColor(Color.WHITE);
        mCurMonthTextPaint.setColor(0xFF333333);
        mItemHeight = (int) (46 * density);
    }

    void setup(int year, int month, Map<String, Calendar> schemes) {
        this.year = year;
        this.month = month;
        this.schemes = schemes;
        invalidate();
    }

    /** The month's first row starts at its Monday. */
    static int firstColumn(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        return (cal.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    static int daysIn(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (firstColumn(year, month) + daysIn(year, month) + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (year == 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        java.util.Calendar today = java.util.Calendar.getInstance();
        int first = firstColumn(year, month);
        for (int d = 1; d <= daysIn(year, month); d++) {
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(d);
            day.setCurrentMonth(true);
            day.setCurrentDay(year == today.get(java.util.Calendar.YEAR)
                    && month == today.get(java.util.Calendar.MONTH) + 1
                    && d == today.get(java.util.Calendar.DAY_OF_MONTH));
            Calendar scheme = schemes == null ? null : schemes.get(day.toString());
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
            }
            int cell = first + d - 1;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            boolean hasScheme = scheme != null;
            if (hasScheme) {
                mSchemePaint.setColor(day.getSchemeColor());
                onDrawScheme(canvas, day, x, y);
            }
            // isSelected is always false here and onDrawSelected is never called, so no day is
            // ever drawn as selected. The library calls onDrawSelected for the day the user picks.
            onDrawText(canvas, day, x, y, hasScheme, false);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
