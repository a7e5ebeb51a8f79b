/*
 * Keeps one SyncPracticeApi that RetrofitManager builds when the class initializes on the first
 * getter call; every later caller receives that same instance.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class SyncPracticeApiKt {
    /**
     * 同步练习需要获取api
     */
    @NotNull
    private final static SyncPracticeApi syncPracticeApi = RetrofitManager.INSTANCE.obtainService(SyncPracticeApi.class);


    @NotNull
    public static final SyncPracticeApi getSyncPracticeApi() {
        return syncPracticeApi;
    }
}
