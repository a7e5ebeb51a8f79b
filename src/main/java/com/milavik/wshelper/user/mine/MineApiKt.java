/*
 * Gives shared access to one MineApi instance.
 */
package com.milavik.wshelper.user.mine;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class MineApiKt {

    /**
     * Obtained eagerly when the class initializes, on first use.
     */
    @NotNull
    private static final MineApi mineApi = RetrofitManager.INSTANCE.obtainService(MineApi.class);


    @NotNull
    public static final MineApi getMineApi() {
        return mineApi;
    }
}
