/*
 * Formats milliseconds as mm:ss in UTC: 125000 gives "02:05", and whole hours wrap, so 3600000
 * gives "00:00".
 */
package com.melvonix.listenbook.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object ListenBookUtils {

    fun timedCloseFormat(time:Long):String{
        val date = Date()
        val sdf = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        date.time = time
        return sdf.format(date)
    }
}
