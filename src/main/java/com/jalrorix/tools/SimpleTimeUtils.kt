/*
 * Formats and parses date strings with a new Locale.US SimpleDateFormat on each call, and turns a
 * count of seconds into a minutes:seconds string. Errors are printed and replaced by a default
 * value (an empty string, null or 0L) rather than thrown.
 */
package com.jalrorix.tools

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SimpleTimeUtils {

    fun currentTimeString(pattern: String? = "yyyy-MM-dd HH:mm:ss"): String {
        return try {
            // A null or invalid pattern makes the constructor throw, and the result is then an
            // empty string.
            val sdf = SimpleDateFormat(pattern, Locale.US)
            sdf.format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun parseTimeDate(pattern: String?, time: String?): Date? {
        try {
            // A null or empty time skips parsing and returns null.
            if (!TextUtils.isEmpty(time)) {
                val sdf = SimpleDateFormat(pattern, Locale.US)
                return sdf.parse(time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun parseTimeLong(pattern: String?, time: String?): Long {
        try {
            if (!TextUtils.isEmpty(time)) {
                val sdf = SimpleDateFormat(pattern, Locale.US)
                // Returns epoch milliseconds; empty input and parse errors give 0L, the same value
                // as the epoch itself.
                return sdf.parse(time).time
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    fun parseTimeString(
        time: String?,
        pattern: String = "yyyy-MM-dd HH:mm:ss",
        targetPattern: String = "MM月dd日"
    ): String {
        return try {
            val sdf = SimpleDateFormat(targetPattern, Locale.US)
            // If parseTimeDate returns null, the resulting exception is caught here and an empty
            // string is returned.
            sdf.format(parseTimeDate(pattern, time))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    //秒数转为 mm:ss
    fun videoDuration(seconds: Long): String {
        // For example, 125 gives "02:05"; minutes are not capped at 59, so 3725 gives "62:05".
        val minute = seconds / 60
        val minuteStr = if (minute < 10) "0" + minute else minute.toString()
        val second = seconds % 60
        return minuteStr + ":" + (if (second < 10) "0" + second else second.toString())
    }
}
