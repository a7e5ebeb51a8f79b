// Stand-in for the CalendarView library (com.haibin.calendarview): a month calendar that pages
// between months within a range, showing the marked days (schemes) through the app's MonthView.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private int minYear = 1971, minMonth = 1;
    private int maxYear = 2055, maxMonth = 12;
    private Map<String, Calendar> schemes = new HashMap<>();
    private MonthView monthView;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
    }

    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }

    public void setMonthView(Class<? extends MonthView> cls) {
        try {
            monthView = cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        removeAllViews();
        addView(monthView);
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes == null ? new HashMap<>() : schemes;
        refresh();
    }

    /**
     * The minDay and maxDay arguments are ignored, so paging is bounded only by month. The library
     * also keeps the day bounds of the range.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * The smoothScroll argument is ignored: the stub jumps straight to the next month without
     * animation, unlike the library's paged scroll.
     */
    public void scrollToPre(boolean smoothScroll) {
        if (year * 12 + month > minYear * 12 + minMonth) {
            moveTo(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
        }
    }

    public void scrollToNext(boolean smoothScroll) {
        if (year * 12 + month < maxYear * 12 + maxMonth) {
            moveTo(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
        }
    }

    private void moveTo(int year, int month) {
        this.year = year;
        this.month = month;
        refresh();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void refresh() {
        if (monthView != null) {
            monthView.setup(year, month, schemes);
            monthView.requestLayout();
        }
    }
}
