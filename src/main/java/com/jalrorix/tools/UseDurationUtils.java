/*
 * Accumulates the app's usage time for the current day in preferences: each call adds the time
 * since the stored start_use to use_duration, saves both with start_use set to now, and returns
 * the new total.
 */
package com.jalrorix.tools;

import android.content.Context;
import android.text.TextUtils;

import app.support.AppPrefs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class UseDurationUtils {

    public static long updateUseDuration(Context context) {
        long start_use = AppPrefs.getLongValue(context, "start_use", 0L);
        long use_duration = AppPrefs.getLongValue(context, "use_duration", 0L);
        Date start = new Date(start_use);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String start_date = dateFormat.format(start);
        Date now = new Date(System.currentTimeMillis());
        String now_date = dateFormat.format(now);
        // The accumulated duration restarts on a new day
        if (!TextUtils.equals(start_date, now_date)) {
            // On a new day, including a first call where start_use defaults to 0, the total
            // becomes just the milliseconds between reading now and the next clock read.
            use_duration = 0;
            start_use = now.getTime();
        }
        use_duration += System.currentTimeMillis() - start_use;
        AppPrefs.setLongValue(context, "use_duration", use_duration);
        AppPrefs.setLongValue(context, "start_use", System.currentTimeMillis());
        return use_duration;
    }
}
