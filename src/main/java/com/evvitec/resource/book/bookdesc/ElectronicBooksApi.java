/*
 * Declares one Retrofit POST call that suspends through its Continuation parameter, sends an
 * ElectronicBooksReq body and yields a Resp wrapping ElectronicBooksResp.
 */
package com.evvitec.resource.book.bookdesc;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ElectronicBooksApi {
    @POST("resource-bs-api/res/bs/eBookList")
    Object getEBooks(@Body @NotNull ElectronicBooksReq req, @NotNull Continuation<? super Resp<ElectronicBooksResp>> completion);
}
