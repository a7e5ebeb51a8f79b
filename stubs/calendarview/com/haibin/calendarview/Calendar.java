// Stand-in for the CalendarView library (com.haibin.calendarview): one day of the calendar, with
// an optional scheme (a mark drawn on that day).
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public boolean isCurrentMonth() { return currentMonth; }
    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public boolean isCurrentDay() { return currentDay; }
    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty() || schemeColor != 0;
    }

    /** The day as yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
