/*
 * Holds one WrongBookAPi built by RetrofitManager when this class initialises; getWrongBookApi
 * hands every caller that same instance.
 */
package com.evvitec.wrongbook.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class WrongBookAPiKt {
    @NotNull
    private static final WrongBookAPi wrongBookApi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);

    @NotNull
    public static final WrongBookAPi getWrongBookApi() {
        return wrongBookApi;
    }
}
