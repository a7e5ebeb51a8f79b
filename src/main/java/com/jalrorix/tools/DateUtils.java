/*
 * Converts between date text and milliseconds and formats durations as hours, minutes and seconds.
 * Each method builds a new SimpleDateFormat on every call and uses the default time zone.
 */
package com.jalrorix.tools;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class DateUtils {
    public static long parseTimeMillis(String timeText) {
        // Null or empty text yields the current time, and text that fails to parse yields 0.
        if (TextUtils.isEmpty(timeText)) {
            return System.currentTimeMillis();
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(timeText);
            return parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static HashMap<String, List<String>> stringListMap = new HashMap<>();
    public static List<String> stringList = new ArrayList<>();

    public static boolean enabled = true;

    public static int[] intPair = new int[2];

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(date);
    }

    public static String formatDuration(long duration, String holder) {
        long seconds = duration / 1000;
        int hour = (int) (seconds / 60 / 60);
        // At 72 hours or more the result is holder, the whole day count and a fixed suffix, so
        // 259200000 ms gives 72 hours and a count of 3. Below that the hours are not capped at 24,
        // so 90000000 ms gives "25:00:00".
        if (hour >= 24 * 3) {
            return String.format(holder + "%d天", (int) (seconds / 60 / 60 / 24));
        }
        int minute = (int) (seconds / 60 % 60);
        int second = (int) (seconds % 60);
        return padTwoDigits(hour) + ":" +
            padTwoDigits(minute) + ":" +
            padTwoDigits(second);
    }

    public static String formatDateTime(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(milliseconds));
    }

    public static String padTwoDigits(int number) {
        // Pads single digits only: 7 becomes "07" and 12 stays "12".
        if (number < 10) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }
}
