/*
 * Gives out one shared AiApi built by RetrofitManager; the Kotlin lazy delegate creates it on the
 * first getAiApi call and returns that same object on every later call.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AiApiKt {
    @NotNull
    private final static Lazy aiApiDelegate = LazyKt.lazy(new Function0<AiApi>() {
        @Override
        public AiApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(AiApi.class);
        }
    });

    @NotNull
    public static final AiApi getAiApi() {
        return (AiApi) aiApiDelegate.getValue();
    }
}
