package com.syvora.online53.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class RealQuestionApiKt {

    /**
     * Built once when the class loads, so every getter call returns this same instance.
     */
    @NotNull
    private static final RealQuestionApi realQuestionApi = RetrofitManager.INSTANCE.obtainService(RealQuestionApi.class);


    @NotNull
    public static final RealQuestionApi getRealQuestionApi() {
        return realQuestionApi;
    }

}
