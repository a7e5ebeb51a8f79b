/*
 * Static string tests built on TextUtils. isBookId is just isNotEmpty, while isSupported is
 * isValid, so a non-empty id such as "0" passes isBookId but fails isSupported.
 */
package com.jalrorix.tools;

import android.text.TextUtils;

/**
 * 字符串检查：非空、有效值（非空、不是 "null" 或 "0"）、数字串。
 */
public final class BookIdChecker {

    private BookIdChecker() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /** 有值：非空白，且不是 "null" 或 "0" */
    public static boolean isValid(String s) {
        // "null" and "0" are compared exactly, so " 0" or "NULL" still count as valid.
        return s != null && !s.trim().isEmpty() && !"null".equals(s) && !"0".equals(s);
    }

    /** 全是数字 */
    public static boolean isNumeric(String s) {
        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s);
    }

    public static boolean isBookId(String s) {
        return isNotEmpty(s);
    }

    /** 书本 id 可用于书本的社区等页面 */
    public static boolean isSupported(String bookId) {
        return isValid(bookId);
    }
}
