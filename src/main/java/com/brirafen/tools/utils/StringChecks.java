/*
 * Returns true when text is neither null nor zero-length, by negating TextUtils.isEmpty with XOR.
 */
package com.brirafen.tools.utils;

import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

public final class StringChecks {
    public static final boolean isNotEmpty(@Nullable String text) {
        return TextUtils.isEmpty(text) ^ true;
    }
}
