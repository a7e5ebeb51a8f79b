/*
 * Declares one suspend POST that sends a DownloadRequest body and resumes the caller with a Resp
 * holding DownloadRes.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.resource.model.DownloadRequest;
import com.evvitec.resource.model.DownloadRes;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The path has no leading slash, so Retrofit appends it to the base URL's own path.
 */
public interface QuestionDownloadApi {

    /**
     * 获取下载试卷相关信息
     */
    @POST("resource-bs-api/res/realTq/fileDownloadInfo")
    Object getFileDownloadInfo(
            @Body @NotNull DownloadRequest request,
            @NotNull Continuation<? super Resp<DownloadRes>> continuation
    );
}
