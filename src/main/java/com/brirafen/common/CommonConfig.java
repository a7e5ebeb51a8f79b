/*
 * Holds library-wide settings: one INSTANCE exposes the native-login flag through a getter and
 * setter, next to the fixed success and failure return-code strings.
 */
package com.brirafen.common;

import org.jetbrains.annotations.NotNull;

/**
 * 基础库的配置等
 */
public final class CommonConfig {

    @NotNull
    public static final CommonConfig INSTANCE = new CommonConfig();

    private CommonConfig() {
    }

    //为true时表示登陆和账户使用原生的
    private static boolean USE_NATIVE_LOGIN = true;

    @NotNull
    public static final String RET_CODE_SUCC = "SUCC";
    @NotNull
    public static final String RET_CODE_FAIL = "FAIL";

    public boolean getUSE_NATIVE_LOGIN() {
        return USE_NATIVE_LOGIN;
    }

    public void setUSE_NATIVE_LOGIN(boolean USE_NATIVE_LOGIN) {
        this.USE_NATIVE_LOGIN = USE_NATIVE_LOGIN;
    }
}
