/*
 * Turns an epoch-millisecond timestamp into a short local-time label. The label is a time of day
 * with a morning or afternoon prefix for today, a "yesterday" or "day before" prefix for the two
 * previous days, and a full date and time for anything older.
 */
package com.milavik.wshelper.kefu.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {
    fun format(time: Long): String {
        var formatStr: String
        val currCalendar = Calendar.getInstance()
        val time1 = currCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + currCalendar.get(Calendar.MINUTE) * 60 + currCalendar.get(Calendar.SECOND)
        val time2 = time1 * 1000L
        // Subtracting the seconds elapsed since midnight gives roughly the start of today. At
        // 15:30:10 that is 55,810 s, or 55,810,000 ms, before now, so a 09:00 timestamp lands
        // 32,400,000 ms after it and is below the 12-hour cutoff.
        val clean_time = currCalendar.time.time - time2
        if (time >= clean_time){ // 今天
            formatStr = SimpleDateFormat("HH:mm").format(time)
            formatStr = if ((time - clean_time) < 43200000)  "上午 $formatStr" else "下午 $formatStr"
        }else if (time >= clean_time - 24 * 60 * 60 * 1000) { // 昨天
            formatStr = SimpleDateFormat("HH:mm").format(time)
            formatStr = "昨天 $formatStr"
        } else if (time >= clean_time - 24 * 60 * 60 * 1000 * 2) { // 前天
            formatStr  = SimpleDateFormat("HH:mm").format(time)
            formatStr  = "前天 $formatStr"
        } else {
            formatStr  = SimpleDateFormat("yyy-MM-dd HH:mm").format(Date(time))
        }
        return formatStr
    }
}
