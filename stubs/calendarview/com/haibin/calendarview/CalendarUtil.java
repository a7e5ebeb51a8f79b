// Stand-in for the CalendarView library (com.haibin.calendarview): date arithmetic.
package com.haibin.calendarview;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** Days from b to a (negative when a is earlier); a missing day compares as equal. */
    public static int differ(Calendar a, Calendar b) {
        if (a == null || b == null) {
            return 0;
        }
        return (int) ((toMillis(a) - toMillis(b)) / (24L * 60 * 60 * 1000));
    }

    private static long toMillis(Calendar c) {
        java.util.Calendar cal = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return cal.getTimeInMillis();
    }
}
