/*
 * Declares a Retrofit suspend-style endpoint that posts a PayRecordRequest as the request body and
 * resumes the caller with a Resp wrapping PayRecordResponse.
 */
package com.milavik.wshelper.user.mine.payrecords;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The path starts with a slash, so Retrofit resolves it from the root of the base URL's host and
 * drops any path segment the base URL carries.
 */
public interface PayRecordsApi {

    /**
     * 交易记录
     *
     * @param request
     * @return Resp<PayRecordResponse>
     */
    @POST("/order-api/studyBean/v2/trade/page")
    Object getTransactionRecord(@Body @NotNull PayRecordRequest request, @NotNull Continuation<? super Resp<PayRecordResponse>> continuation);

}
