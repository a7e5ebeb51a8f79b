/*
 * Holds a check-in outcome: points added, a day total, a router string and one CheckDay per listed
 * day. Each CheckDay maps its type to a status icon and its dayNum to a weekday label.
 */
package com.milavik.wshelper.user.entity

import com.milavik.wshelper.user.R
import java.util.Calendar

data class CheckResult(
    val addPoints: Int,
    val clockingDays: List<CheckDay>,
    val days: Int,
    val router: String
) {
    data class CheckDay(val addPoints: Int = 0, val dayNum: Int, val type: Int) {
        val checkResultIcon: Int
            get() = when (type) {
                0 -> R.mipmap.user_ic_check_undone
                1 -> R.mipmap.user_ic_check_complete
                2 -> R.mipmap.user_ic_check_patch
                else -> R.mipmap.user_ic_check_not_arrived
            }
        val weekOfDate: Int
            get() {
                val cal: Calendar = Calendar.getInstance()
                // Reads today's date, not dayNum: Sunday (1) shifts to 0 and becomes 7, so Monday
                // is 1.
                var w = cal[Calendar.DAY_OF_WEEK] - 1
                if (w == 0) {
                    w = 7
                }
                return w
            }

        /**
         * dayNum must be 1 to 7, so 3 gives 周三; other values throw out of bounds.
         */
        val weekdayStr: String
            get() = WEEKDAY[dayNum - 1]
    }

    companion object {
        private val WEEKDAY =
            arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }

}
