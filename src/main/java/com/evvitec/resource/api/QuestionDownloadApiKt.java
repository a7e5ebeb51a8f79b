/*
 * Holds one QuestionDownloadApi made by RetrofitManager when the class initializes, which happens
 * on the first getter call; every later call shares it.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class QuestionDownloadApiKt {
    @NotNull
    private final static QuestionDownloadApi questionDownloadApi = RetrofitManager.INSTANCE.obtainService(QuestionDownloadApi.class);

    @NotNull
    public static final QuestionDownloadApi getQuestionDownloadApi() {
        return questionDownloadApi;
    }
}
