/*
 * Declares two Retrofit suspend-style POSTs: one lists book versions, and the other fetches books
 * for a subject. Both paths resolve relative to the base URL.
 */
package com.syvora.online53.home.api;

import com.syvora.online53.home.entity.BkVersionListRequest;
import com.syvora.online53.home.entity.BkVersionListResponse;
import com.syvora.online53.home.entity.CourseBooksRequest;
import com.syvora.online53.home.entity.CourseBooksResponse;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubjectBookApi {
    @POST("zs-bs-api/book/detail/getBkVersionList")
    Object getBkVersionList(@Body @NotNull BkVersionListRequest body, @NotNull Continuation<? super Resp<BkVersionListResponse>> continuation);

    /**
     * This endpoint uses the same request and response types as RecommendBookApi.getRecommends, so
     * changing either entity affects both calls.
     */
    @POST("zs-bs-api/books/subjectBooks")
    Object getSubjectBooks(@Body @NotNull CourseBooksRequest body, @NotNull Continuation<? super Resp<CourseBooksResponse>> continuation);
}
