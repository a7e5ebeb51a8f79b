/*
 * Converts between Chinese grade-and-term labels, compact keys made of a grade digit plus "a" for
 * the first term or "b" for the second (for example "初一上" becomes "7a"), and plain grade names or
 * numbers. getkey turns a label into a key, and getGrade, getGradeInt, getGradeIntString, getTerm
 * and getSemester read parts of a key back out. Unknown input mostly falls back to grade one, but
 * getGrade and getGrade2Level return an empty string instead.
 */
package com.brirafen.common.common

import android.text.TextUtils

object BookGradeUtils {

    /**
     * @param key 年级
     */
    fun getTitle(key: String): String {
        // Both terms of a grade give the same name, and any unrecognized label gives "一年级".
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

    /**
     * @param key 年级
     */
    fun getTitleTerm(key: String): String {
        // Any text without "上" counts as the second term, so an unrelated string also gives "下学期".
        return if (key.contains("上")) {
            "上学期"
        } else "下学期"
    }

    /**
     * a 为上学期 b为下学期
     *
     * @param titleID 年级
     */
    fun getkey(titleID: String?): String {
        // Null or empty input gets the same "1a" as the else branch.
        if (TextUtils.isEmpty(titleID)) {
            return "1a"
        }
        // "预初" and "六年级" both become grade 6, so a round trip loses the difference: "六年级上" gives
        // "6a", and getGrade turns that into "预初".
        return when (titleID) {
            "初一上" -> "7a"
            "初一下" -> "7b"
            "初三上" -> "9a"
            "初三下" -> "9b"
            "初二上" -> "8a"
            "初二下" -> "8b"
            "预初上" -> "6a"
            "预初下" -> "6b"
            "一年级上" -> "1a"
            "一年级下" -> "1b"
            "三年级上" -> "3a"
            "三年级下" -> "3b"
            "二年级上" -> "2a"
            "二年级下" -> "2b"
            "五年级上" -> "5a"
            "五年级下" -> "5b"
            "六年级上" -> "6a"
            "六年级下" -> "6b"
            "四年级上" -> "4a"
            "四年级下" -> "4b"
            else -> "1a"
        }
    }

    /**
     * a 为上学期 b为下学期
     *
     * @param key 年级
     */
    fun getTerm(key: String): String? {
        // This only checks whether "a" appears anywhere, so "7b" and any unrelated text both give
        // "下".
        return if (key.contains("a")) {
            "上"
        } else "下"
    }

    /**
     * This also accepts bare digits such as "7".
     */
    fun getGrade(key: String): String {
        return when (key) {
            "7a", "7b", "7" -> "初一"
            "8a", "8b", "8" -> "初二"
            "9a", "9b", "9" -> "初三"
            "6a", "6b", "6" -> "预初"
            "1a", "1b", "1" -> "一年级"
            "3a", "3b", "3" -> "三年级"
            "2a", "2b", "2" -> "二年级"
            "5a", "5b", "5" -> "五年级"
            "4a", "4b", "4" -> "四年级"
            else -> ""
        }
    }

    /**
     * Bare digits are not matched here, so "7" falls through to 1.
     */
    fun getGradeInt(key: String): Int {
        return when (key) {
            "7a", "7b" -> 7
            "8a", "8b" -> 8
            "9a", "9b" -> 9
            "6a", "6b" -> 6
            "1a", "1b" -> 1
            "3a", "3b" -> 3
            "2a", "2b" -> 2
            "5a", "5b" -> 5
            "4a", "4b" -> 4
            else -> 1
        }
    }

    fun getGradeIntString(key: String): String {
        return when (key) {
            "7a", "7b" -> "7"
            "8a", "8b" -> "8"
            "9a", "9b" -> "9"
            "6a", "6b" -> "6"
            "1a", "1b" -> "1"
            "3a", "3b" -> "3"
            "2a", "2b" -> "2"
            "5a", "5b" -> "5"
            "4a", "4b" -> "4"
            else -> "1"
        }
    }

    /**
     * The levels start at zero ("0" is 一年级, "5" is 预初), and "8" through "12" all stop at 初三.
     */
    fun getGrade2Level(key: String): String? {
        return when (key) {
            "0" -> "一年级"
            "1" -> "二年级"
            "4" -> "五年级"
            "5" -> "预初"
            "6" -> "初一"
            "7" -> "初二"
            "8", "9", "10", "11", "12" -> "初三"
            "3" -> "四年级"
            "2" -> "三年级"
            else -> ""
        }
    }

    /**
     * a 为上学期 b为下学期
     */
    fun getSemester(key: String): String? {
        return if (key.contains("a")) {
            "上学期"
        } else "下学期"
    }

    /**
     * This reads the term back from the long form that getSemester returns, and any other text
     * gives "下".
     */
    fun getSemesterSimple(key: String): String? {
        return if (key.contains("上学期")) {
            "上"
        } else "下"
    }
}
