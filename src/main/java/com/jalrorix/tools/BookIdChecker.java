package com.jalrorix.tools;

import android.text.TextUtils;

/**
 * Checks on the ids and strings the book screens get from the server (book ids, page ids, tokens,
 * urls): a value the server leaves out comes as null, "" or "null", and an unset page id as "0".
 */
public final class BookIdChecker {

    private BookIdChecker() {
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim()) || "null".equalsIgnoreCase(value.trim());
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /** A set value: not empty and not the unset id "0". */
    public static boolean isValid(String value) {
        return isNotEmpty(value) && !"0".equals(value.trim());
    }

    public static boolean isNumeric(String value) {
        return isNotEmpty(value) && TextUtils.isDigitsOnly(value.trim());
    }

    public static boolean isBookId(String value) {
        return isValid(value);
    }

    /** Book-bound pages (the study community) open only for a set book id. */
    public static boolean isSupported(String bookId) {
        return isValid(bookId);
    }
}
