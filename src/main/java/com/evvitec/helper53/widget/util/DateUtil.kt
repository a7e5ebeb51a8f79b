package com.evvitec.helper53.widget.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /** Today in the given pattern, "yyyy-MM-dd" by default. */
    @JvmStatic
    @JvmOverloads
    fun currentDateToString(pattern: String = "yyyy-MM-dd"): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date())
}
