/*
 * Declares the Retrofit POST calls behind book search, each finishing through a Kotlin coroutine
 * Continuation with a Resp wrapper. Filter options and search history need only a BaseRequest.
 * Find sends a SearchBookRequest. Clearing history sends a DeleteHistoryRequest and gets back a
 * plain BaseResponse. The calls reach two services: filter items and find sit under zs-bs-api, and
 * the two history calls sit under zs-user-api.
 */
package com.syvora.online53.ability.search;

import com.syvora.online53.home.entity.DeleteHistoryRequest;
import com.syvora.online53.home.entity.SearchBookRequest;
import com.syvora.online53.home.entity.SearchBookResponse;
import com.syvora.online53.home.entity.SearchHistoryResponse;
import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.wrongbook.model.SearchFilterResp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchApi {
    @POST("zs-bs-api/search/book/searchFilterItems")
    Object searchFilterItems(@Body @NotNull BaseRequest request,
                             @NotNull Continuation<? super Resp<SearchFilterResp>> $completion);
    @POST("zs-bs-api/search/book/find")
    Object find(@Body @NotNull SearchBookRequest request,
                @NotNull Continuation<? super Resp<SearchBookResponse>> $completion);
    @POST("zs-user-api/53user/search/searchHistory")
    Object searchHistory(@Body @NotNull BaseRequest body,
                         @NotNull Continuation<? super Resp<SearchHistoryResponse>> $completion);
    @POST("zs-user-api/53user/search/clearSearchHistory")
    Object clearSearchHistory(@Body @NotNull DeleteHistoryRequest request,
                              @NotNull Continuation<? super Resp<BaseResponse>> $completion);
}
