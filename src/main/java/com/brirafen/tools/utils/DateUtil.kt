/*
 * Provides stateless helpers that turn millisecond or second counts into clock or Chinese-unit
 * strings, format and parse the current time with fixed patterns, and compute days in a month. It
 * also decides the half of the year from the current date. Formatting methods build a fresh
 * SimpleDateFormat or Formatter on each call, and parsing returns 0 in place of throwing.
 */
package com.brirafen.tools.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale

object DateUtil {

    private const val yearMonthFormatter = "yyyy年MM月"
    private const val yearMonthShortFormatter = "yyyy年M月"
    private const val yearMonthDayFormatter = "yyyy年MM月dd日"
    private const val yearMonthDayShortFormatter = "yyyy年M月d日"
    private const val yearMonthDayWithWeekFormatter = "yyyy年MM月dd日 EEEE"

    /**
     * Spans of three whole days or more are shown as days only. For example, 259,200,000 ms gives
     * preTips followed by "3天", while shorter spans fall through to HH:mm:ss. preTips is part of
     * the format pattern, so a % inside it is read as a specifier.
     */
    fun getFormatTimeHMS(ms: Long, preTips: String): String {
        val days = (ms / 1000 / 60 / 60 / 24).toInt()
        return if (days >= 3) {
            String.format(preTips + "%d天", days)
        } else {
            getFormatTimeHMS(ms)
        }
    }

    /**
     * Hours are not wrapped at 24. For example, 90,061,000 ms is 90,061 s, which gives 25 h, 1 min
     * and 1 s, shown as "25:01:01".
     */
    fun getFormatTimeHMS(ms: Long): String {
        var second = ms / 1000
        val hh = (second / 3600).toInt()

        second = (second % 3600).toLong()
        val mm = (second / 60).toInt()

        second = (second % 60).toLong()
        val ss = second.toInt()
        return addZeroPrefix(hh) + ":" + addZeroPrefix(mm) + ":" + addZeroPrefix(ss)
    }

    private fun addZeroPrefix(value: Int): String {
        return if (value < 10) "0$value" else value.toString()
    }

    /**
     * 根据时间判断学期
     *
     * @return
     */
    val isNextSemester: Boolean
        get() {
            try {
                val nowTime = Calendar.getInstance().time
                val calendar = Calendar.getInstance()
                //设置开始月份日期
                calendar[Calendar.MONTH] = 0
                calendar[Calendar.DAY_OF_MONTH] = 10
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                val startTime = calendar.time
                val calendarEnd = Calendar.getInstance()
                //设置结束月份日期
                calendarEnd[Calendar.MONTH] = 6
                calendarEnd[Calendar.DAY_OF_MONTH] = 10
                calendarEnd[Calendar.HOUR_OF_DAY] = 0
                calendarEnd[Calendar.MINUTE] = 0
                calendarEnd[Calendar.SECOND] = 0
                calendarEnd[Calendar.MILLISECOND] = 0
                val endTime = calendarEnd.time
                // Both ends are exclusive, so the exact start or end instant counts as the first
                // half.
                if (endTime.after(nowTime) && nowTime.after(startTime)) {
                    // 当前时间在时间段之内
                    LOG.d("isNextSemester:根据时间判断学期:下学期")
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LOG.d("isNextSemester:根据时间判断学期:上学期")
            return false
        }

    /**
     * 毫秒转时间字符串  H:mm:ss
     *
     * @param timeMs
     * @return
     */
    fun msFormatToString(timeMs: Long): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        formatBuilder.setLength(0)
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // Under an hour, the result is m:ss, so 125,000 ms gives "2:05". Otherwise it is h:mm:ss,
        // so 3,725,000 ms gives "1:02:05".
        return if (totalSeconds < 3600) {
            formatter.format("%1\$d:%2\$02d", minutes, seconds).toString()
        } else {
            formatter.format("%1\$d:%2\$02d:%3\$02d", hours, minutes, seconds).toString()
        }
    }

    fun msFormatToStringSecond(timeMs: Long): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        formatBuilder.setLength(0)
        // The input is already in seconds here, so the same split is used without dividing by
        // 1000.
        val totalSeconds = timeMs
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (totalSeconds < 3600) {
            formatter.format("%1\$d:%2\$02d", minutes, seconds).toString()
        } else {
            formatter.format("%1\$d:%2\$02d:%3\$02d", hours, minutes, seconds).toString()
        }
    }


    @JvmStatic
    fun formatCurrentTime(): String {
        return formatCurrentTime("yyyyMMddHHmmss")
    }

    fun parseTimeString(timeStr: String?): Long {
        return parseTimeString("yyyyMMddHHmmss", timeStr)
    }

    @JvmStatic
    fun formatCurrentTimeYMD(): String {
        return formatCurrentTime("yyyyMMdd")
    }

    @JvmStatic
    fun formatCurrentTime(pattern: String): String {
        // Locale.US keeps ASCII digits no matter what the device language is.
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        return dateFormat.format(Date())
    }


    /**
     * Returns epoch milliseconds. A null or empty timeStr, text that does not match, or a null
     * pattern (where the constructor throws) all yield 0.
     */
    fun parseTimeString(pattern: String?, timeStr: String?): Long {
        var time: Long = 0
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                val searchFormat = SimpleDateFormat(pattern, Locale.US)
                time = searchFormat.parse(timeStr).time
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return time
    }

    @JvmStatic
    fun monthDayCount(currYear: Int, currMonth: Int): Int {
        var monthDay = 0
        // Months are one-based here, unlike Calendar, and any value outside 1 to 12 returns 0.
        // February follows the Gregorian rule, so a year divisible by 100 but not by 400 gets 28
        // days.
        when (currMonth) {
            1, 3, 5, 7, 8, 10, 12 -> monthDay = 31
            2 -> monthDay = if (currYear % 400 == 0 || currYear % 4 == 0 && currYear % 100 != 0) 29 else 28
            4, 6, 9, 11 -> monthDay = 30
            else -> {}
        }
        return monthDay
    }


    fun formatCurrentDate(): String {
        // The time is given to the millisecond, as 17 digits.
        val sDateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA)
        return sDateFormat.format(Date())
    }

    /**
     * 时间格式化 天 小时
     *
     * @param second 秒
     * @return
     */
    fun formatDateDH(second: Long): String {
        // The division truncates and minutes are dropped. For example, 90,000 s is 25 hours, which
        // gives "1天1小时".
        val hour = second / 3600
        val day = hour / 24
        val h = hour % 24
        return day.toString() + "天" + h + "小时"
    }

    /**
     * 时间格式化 小时 分 秒
     *
     * @param second 秒
     * @return
     */
    fun formatDateHMS(second: Long): String {
        // Hours are not split into days. For example, 3,725 s gives "1小时2分5秒".
        val hour = second / 3600
        val min = second % 3600
        val minute = min / 60
        val s = min % 60
        return hour.toString() + "小时" + minute + "分" + s + "秒"
    }
}
