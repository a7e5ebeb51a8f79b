/*
 * Declares one Retrofit POST call that sends a BookDetailReq as the body and, called as a Kotlin
 * suspend function, yields a Resp wrapping BookInfoResp.
 */
package com.evvitec.resource.book.bookdesc;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookDescApi {
    @POST("resource-bs-api/res/bs/getCombinationBookInfo")
    Object getBookInfo(@Body @NotNull BookDetailReq req, @NotNull Continuation<? super Resp<BookInfoResp>> completion);

}
