/*
 * Derives a utk value from a user id, either as a "utk=" query pair or as a bare number, and gives
 * an empty value for ids 0 and -1.
 */
package com.brirafen.tools.utils;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class UtkUtils {
    @NotNull
    public static final UtkUtils INSTANCE = new UtkUtils();

    private UtkUtils() {
    }

    @JvmStatic
    @NotNull
    public static final String getUtk(long fake_user_id) {
        if (fake_user_id != 0L && fake_user_id != -1L) {
            // The multiplication binds before +, and + before ^, so this is (12345689 + id*7) XOR
            // 20200628.
            long utk = 12345689L + fake_user_id * 7L ^ 20200628L;
            return "utk=" + utk;
        } else {
            return "utk=";
        }
    }

    @JvmStatic
    @NotNull
    public static final String getUtkPost(long fake_user_id) {
        if (fake_user_id != 0L && fake_user_id != -1L) {
            // Uses the same formula as getUtk, returned without the prefix.
            long utk = 12345689L + fake_user_id * 7L ^ 20200628L;
            return String.valueOf(utk);
        } else {
            return "";
        }
    }

}
