/*
 * Converts one day's check-in record into a calendar scheme: type 1 gets a saturated background
 * with no text, and any other type gets a pale background labelled 补.
 */
package com.milavik.wshelper.user.entity

import com.haibin.calendarview.Calendar

/**
 * 日签到记录对象， 用于注册特殊日期(背景颜色和内容显示)
 *
 * @params
 * type：1 为正常签到，其他显示“补”
 */
data class CheckRecord(
    val dayNum: Int,
    val dayStr: String,
    val type: Int
) {
    private fun isNormal(): Boolean = type == 1
    fun getSchemeCalendar(year: Int, month: Int): Calendar {
        val bgColor = if (isNormal()) 0xff5a60f0.toInt() else 0xfff2f2f2.toInt()
        val content = if (isNormal()) "" else "补"
        // Year and month come from the caller; the record supplies only the day.
        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = dayNum
            this.schemeColor = bgColor
            this.scheme = content
        }
    }
}
