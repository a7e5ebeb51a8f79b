/*
 * Declares one Retrofit suspend-style POST that fetches recommended books, sending a
 * CourseBooksRequest and yielding a Resp of CourseBooksResponse relative to the base URL.
 */
package com.syvora.online53.home.api;

import com.syvora.online53.home.entity.CourseBooksRequest;
import com.syvora.online53.home.entity.CourseBooksResponse;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecommendBookApi {
    @POST("zs-bs-api/booksPerSubject/booksPerRecommendation")
    Object getRecommends(@Body @NotNull CourseBooksRequest body, @NotNull Continuation<? super Resp<CourseBooksResponse>> continuation);
}
