/*
 * Converts between three forms of a school-book grade: keys such as "3a" (a grade digit, then a
 * for 上 or b for 下), Chinese names such as "三年级上", and integer grades. getkey turns a name into a
 * key, and getGrade and getTerm turn a key back into name parts. getGradeItem and getGradeKey put
 * the result into a SysConfigGradeItem whose path is "/v/menu/" plus the key. Unknown input falls
 * back to a default that differs by method.
 */
package com.jalrorix.tools

import android.content.Context
import android.text.TextUtils
import com.brirafen.common.bean.SysConfigGradeItem

/**
 * 书本相关年级、学期读取封装
 */

object BookGradeUtils {
    /**
     * The term letter is ignored, so "3", "3a" and "3b" all give "三年级"; grade 6 gives "预初".
     */
    fun getGrade(key: String): String {
        return when (key) {
            "1", "1a", "1b" -> "一年级"
            "2", "2a", "2b" -> "二年级"
            "3", "3a", "3b" -> "三年级"
            "4", "4a", "4b" -> "四年级"
            "5", "5a", "5b" -> "五年级"
            "6", "6a", "6b" -> "预初"
            "7", "7a", "7b" -> "初一"
            "8", "8a", "8b" -> "初二"
            "9", "9a", "9b" -> "初三"
            else -> ""
        }
    }

    /**
     * The input is zero-based: "0" gives "一年级", and each index from "8" to "12" gives "初三".
     */
    fun getGrade2Level(key: String): String? {
        return when (key) {//从0开始的年级序号转年级名称
            "0" -> "一年级"
            "1" -> "二年级"
            "2" -> "三年级"
            "3" -> "四年级"
            "4" -> "五年级"
            "5" -> "预初"
            "6" -> "初一"
            "7" -> "初二"
            "8", "10", "11", "12", "9" -> "初三"
            else -> ""
        }
    }

    /**
     * A bare digit such as "4" does not match and returns 1, as does any unknown key.
     */
    fun getGradeInt(key: String): Int {
        return when (key) {//只识别带学期的key，其余返回1
            "1a", "1b" -> 1
            "2a", "2b" -> 2
            "3a", "3b" -> 3
            "4a", "4b" -> 4
            "5a", "5b" -> 5
            "6a", "6b" -> 6
            "7a", "7b" -> 7
            "8a", "8b" -> 8
            "9a", "9b" -> 9
            else -> 1
        }
    }
    /**
     * Uses the same mapping as getGradeInt but returns text, e.g. "7b" gives "7".
     */
    fun getGradeIntString(key: String): String {
        val grade = when (key) {
            "1a", "1b" -> 1
            "2a", "2b" -> 2
            "3a", "3b" -> 3
            "4a", "4b" -> 4
            "5a", "5b" -> 5
            "6a", "6b" -> 6
            "7a", "7b" -> 7
            "8a", "8b" -> 8
            "9a", "9b" -> 9
            else -> 1
        }
        return grade.toString();
    }
    /**
     * An empty or null name defers to ActivityTracker. Any other name keeps its text, and its key
     * comes from getkey, so an unknown name gets key "1a" and path "/v/menu/1a".
     */
    fun getGradeItem(context: Context, itemname: String?): SysConfigGradeItem {
        if (TextUtils.isEmpty(itemname)) {
            return ActivityTracker.getGradeItem(context);
        } else {
            val item = SysConfigGradeItem()
            item.itemname = itemname
            item.key = getkey(itemname)
            item.page = "schoolbook"
            item.path = "/v/menu/" + item.key
            return item;
        }
    }
    /**
     * For example, "5b" gives itemname "五年级下". When the key is null, itemname is not set, and
     * string concatenation makes the path "/v/menu/null".
     */
    fun getGradeKey(key: String?): SysConfigGradeItem {
        val item = SysConfigGradeItem()
        if (key != null) {
            item.itemname = getGrade(key) + getTerm(key)
        }
        item.key = key;
        item.page = "schoolbook"
        item.path = "/v/menu/" + item.key
        return item;
    }
    fun getGradeTerm(str: String?): String {
        // Any string without "a", including null, counts as 下.
        val term = if (str != null && str.contains("a")) "上" else "下"
        // Only keys with a term letter match, e.g. "2a" gives "2上"; "2" or null give "".
        return when (str) {
            "1a", "1b" -> "1$term"
            "2a", "2b" -> "2$term"
            "3a", "3b" -> "3$term"
            "4a", "4b" -> "4$term"
            "5a", "5b" -> "5$term"
            "6a", "6b" -> "6$term"
            "7a", "7b" -> "7$term"
            "8a", "8b" -> "8$term"
            "9a", "9b" -> "9$term"
            else -> ""
        }
    }
    fun getSemester(key: String): String? {
        return if (key.contains("a")) "上学期" else "下学期"
    }
    /**
     * Reads a Chinese term name rather than a key.
     */
    fun getSemesterSimple(key: String): String? {
        return if (key.contains("上学期")) "上" else "下"
    }
    fun getTerm(key: String): String {
        return if (key.contains("a")) "上" else "下"
    }
    /**
     * Removes the term from a name. "六年级" and "预初" stay separate, and unknown names give "一年级".
     */
    fun getTitle(key: String): String {
        return when (key) {
            "一年级上", "一年级下" -> "一年级"
            "二年级上", "二年级下" -> "二年级"
            "三年级上", "三年级下" -> "三年级"
            "四年级上", "四年级下" -> "四年级"
            "五年级上", "五年级下" -> "五年级"
            "六年级上", "六年级下" -> "六年级"
            "预初上", "预初下" -> "预初"
            "初一上", "初一下" -> "初一"
            "初二上", "初二下" -> "初二"
            "初三上", "初三下" -> "初三"
            else -> "一年级"
        }
    }

    fun getTitleTerm(key: String): String {
        return if (key.contains("上")) "上学期" else "下学期"
    }
     /**
      * "六年级上" and "预初上" both map to "6a", so calling getGrade on the result gives "预初". Unknown,
      * empty or null names give "1a".
      */
     fun getkey(itemname: String?): String {
        if (!TextUtils.isEmpty(itemname) && itemname != null) {
            return when (itemname) {
                "一年级上" -> "1a"
                "一年级下" -> "1b"
                "二年级上" -> "2a"
                "二年级下" -> "2b"
                "三年级上" -> "3a"
                "三年级下" -> "3b"
                "四年级上" -> "4a"
                "四年级下" -> "4b"
                "五年级上" -> "5a"
                "五年级下" -> "5b"
                "六年级上" -> "6a"
                "六年级下" -> "6b"
                "预初上" -> "6a"
                "预初下" -> "6b"
                "初一上" -> "7a"
                "初一下" -> "7b"
                "初二上" -> "8a"
                "初二下" -> "8b"
                "初三上" -> "9a"
                "初三下" -> "9b"
                else -> "1a"
            }
        }
        return "1a"
    }

}
