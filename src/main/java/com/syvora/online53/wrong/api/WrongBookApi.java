/*
 * Retrofit interface for the wrong-book screens, where every method is a POST to a URL given at
 * call time through @Url rather than a fixed path. Each method follows the Kotlin coroutine
 * calling convention: the caller passes a Continuation, and the Object return is either the result
 * or a suspension marker, with the body wrapped in Resp. The two export methods share
 * WrongBookExportResponse, so an export request and a later status check can be read the same way.
 * wrongBookDetail and wrongBookFolder also share a response type, WrongBookDetailResponse.
 */
package com.syvora.online53.wrong.api;

import com.syvora.online53.wrong.model.CheckExportStatusRequest;
import com.syvora.online53.wrong.model.WrongBookExportRequest;
import com.syvora.online53.wrong.model.WrongBookExportResponse;
import com.syvora.online53.wrongbook.bean.SaveWrongBookRequest;
import com.syvora.online53.wrongbook.bean.SaveWrongBookResponse;
import com.syvora.online53.wrongbook.bean.UpgradeWrongBookCoverRequest;
import com.syvora.online53.wrongbook.bean.WrongBookCoverResponse;
import com.syvora.online53.wrongbook.bean.WrongBookDetailResponse;
import com.syvora.online53.wrongbook.bean.WrongBookFolderRequest;
import com.syvora.online53.wrongbook.bean.WrongBookTopicRequest;
import com.syvora.online53.wrongbook.bean.WrongBookTopicResponse;
import com.syvora.online53.wrongbook.bean.WrongBooklistRequest;
import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.wrongbook.model.SearchFilterResp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Callers must supply the full or relative endpoint URL on every call, because no path is set in
 * the annotations.
 */
public interface WrongBookApi {
    //导出错题本
    @POST
    Object wrongBookExportRead(@Url @NotNull String url, @Body @NotNull WrongBookExportRequest request, @NotNull Continuation<? super Resp<WrongBookExportResponse>> continuation);

    //查询导出状态
    @POST
    Object checkExportStatusRequest(@Url @NotNull String url, @Body @NotNull CheckExportStatusRequest request, @NotNull Continuation<? super Resp<WrongBookExportResponse>> continuation);

    //获取错题本筛选信息
    @POST
    Object searchBooksFilter(@Url @NotNull String url, @NotNull Continuation<? super Resp<SearchFilterResp>> continuation);

    //错题本详情接口
    @POST
    Object wrongBookDetail(@Url @NotNull String url, @Body @NotNull WrongBooklistRequest request, @NotNull Continuation<? super Resp<WrongBookDetailResponse>> continuation);

    //目录错题列表
    @POST
    Object wrongBookFolder(@Url @NotNull String url, @Body @NotNull WrongBookFolderRequest request, @NotNull Continuation<? super Resp<WrongBookDetailResponse>> continuation);

    //封面列表接口
    @POST
    Object wrongBookCovers(@Url @NotNull String url, @Body @NotNull BaseRequest request, @NotNull Continuation<? super Resp<WrongBookCoverResponse>> continuation);

    //升级封面接口
    @POST
    Object wrongBookUpgradeCover(@Url @NotNull String url, @Body @NotNull UpgradeWrongBookCoverRequest request, @NotNull Continuation<? super Resp<BaseResponse>> continuation);


    /**
     * Posts a SaveWrongBookRequest and returns a SaveWrongBookResponse in the same Resp wrapper as
     * the other calls.
     */
    @POST
    Object wrongBookSave(@Url @NotNull String url, @Body @NotNull SaveWrongBookRequest request, @NotNull Continuation<? super Resp<SaveWrongBookResponse>> continuation);

    /**
     * Posts a WrongBookTopicRequest and returns the topic data as a WrongBookTopicResponse.
     */
    @POST
    Object wrongBookTopic(@Url @NotNull String url, @Body @NotNull WrongBookTopicRequest request, @NotNull Continuation<? super Resp<WrongBookTopicResponse>> continuation);
}
