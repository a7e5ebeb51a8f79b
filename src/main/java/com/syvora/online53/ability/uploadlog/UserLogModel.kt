/*
 * Keeps one LitePal record for each log date whose file has already been uploaded, so later runs
 * can skip that date. saveSelf writes a record only if its date string is new,
 * isUploadLogByDateStr checks whether one exists, and deleteExpireLog drops records older than 15
 * days by comparing the numeric logDate column.
 */
package com.syvora.online53.ability.uploadlog

import org.litepal.LitePal
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport
import java.util.Calendar

class UserLogModel(@Column(nullable = false, unique = true) var logDateStr: String) :
    LitePalSupport() {

    private var logDate: Int = 0

    companion object {
        fun deleteExpireLog() {
            // 删除 logDate 早于 15 天前日期的记录
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_MONTH, -15)
            val sb = StringBuilder()
            // Calendar months are zero-based, hence the +1. Month and day are zero-padded to two
            // digits, and the yyyyMMdd string is parsed as one Int.
            sb.append(c[Calendar.YEAR].toString()).append((c[Calendar.MONTH] + 1).toString().padStart(2, '0'))
                .append(c[Calendar.DAY_OF_MONTH].toString().padStart(2, '0'))
            // A day in the third month becomes year, "03" and two-digit day joined as one number,
            // so a numeric less-than matches date order.
            val date = sb.toString().toInt()
            LitePal.deleteAll(
                UserLogModel::class.java, "logDate<" + date
            )
        }

        fun isUploadLogByDateStr(dateStr: String): Boolean {
            val log = LitePal.where("logDateStr = ?", dateStr)
                .findFirst(UserLogModel::class.java)
            return log != null
        }
    }

    fun saveSelf(): Boolean {
        val list = LitePal.where("logDateStr = ?", logDateStr).find(UserLogModel::class.java)
        // Removing dashes gives the numeric form that deleteExpireLog compares; any other
        // non-digit character makes toInt throw NumberFormatException.
        logDate = logDateStr.replace("-", "").toInt()
        // An existing record with the same date string returns false without saving, in line with
        // the unique column.
        return if (list.isEmpty()) {
            save()
            true
        } else {
            false
        }
    }
}
