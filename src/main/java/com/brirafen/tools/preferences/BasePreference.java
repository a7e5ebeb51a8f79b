package com.brirafen.tools.preferences;

import com.brirafen.tools.app.ActivityUtil;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BasePreference {

    @Nullable
    private static MMKV defaultKv = null;

    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    public static final MMKV getDefault() {
        return defaultKv;
    }

    public static final void setDefault(@Nullable MMKV mmkv) {
        defaultKv = mmkv;
    }


    @NotNull
    public MMKV getKv() {
        if (defaultKv == null) {
            MMKV.initialize(ActivityUtil.Companion.getContext());
            defaultKv = MMKV.defaultMMKV();
        }

        MMKV kv = defaultKv;
        if (kv == null) {
            throw new IllegalStateException("If you use MMKV in Application, you should set BasePreference.default first.");
        } else {
            return kv;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }


}
