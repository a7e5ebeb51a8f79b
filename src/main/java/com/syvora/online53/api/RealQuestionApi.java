/*
 * Declares the remote endpoints for past-exam papers as Retrofit POST calls, each sending its
 * request object as the body. Each method takes a Kotlin Continuation and returns Object, which is
 * the shape a suspend function has when seen from Java. A coroutine caller gets back the Resp
 * wrapper holding the typed payload. The paths are relative, so they resolve against the client's
 * base URL.
 */
package com.syvora.online53.api;

import com.syvora.online53.model.DownloadCheckRequest;
import com.syvora.online53.model.PaperDownloadRequest;
import com.syvora.online53.model.PaperDownloadRes;
import com.syvora.online53.model.PaperPreviewRequest;
import com.syvora.online53.model.PaperPreviewRes;
import com.syvora.online53.model.PaperRecommendRequest;
import com.syvora.online53.model.PaperResponse;
import com.syvora.online53.model.PaperSearchRequest;
import com.syvora.online53.model.PaperType;
import com.syvora.online53.model.PaperTypeRequest;
import com.syvora.online53.model.PracticeContentsRequest;
import com.syvora.online53.model.PracticeFolder;
import com.syvora.online53.model.RealQuestionRequest;
import com.syvora.online53.model.RealQuestionResponse;
import com.syvora.online53.model.SearchRecommendRequest;
import com.evvitec.foundation.http.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * searchPaperList and getRecommendPaperList post to the same paperPage path and differ only in
 * request type, so any difference between them lies in the body sent. Changing one method's path
 * does not move the other. querySubjectRealQuestion is the only endpoint outside the res/realTq
 * group.
 */
public interface RealQuestionApi {

    /**
     * Fetches home index data for a subject.
     */
    @POST("resource-bs-api/client/home/index")
    Object querySubjectRealQuestion(@Body @NotNull RealQuestionRequest request, @NotNull Continuation<? super Resp<RealQuestionResponse>> continuation);


    /**
     * 分页查询真题套卷列表
     */
    @POST("resource-bs-api/res/realTq/paperPage")
    Object searchPaperList(@Body @NotNull PaperSearchRequest request, @NotNull Continuation<? super Resp<PaperResponse>> continuation);


    /**
     * 查询试卷类型列表
     */
    @POST("resource-bs-api/res/realTq/paperTypeList")
    Object queryPaperTypeList(@Body @NotNull PaperTypeRequest request, @NotNull Continuation<? super Resp<List<PaperType>>> continuation);

    /**
     * 查询目录
     */
    @POST("resource-bs-api/res/realTq/tqFolderList")
    Object getContentsList(@Body @NotNull PracticeContentsRequest request, @NotNull Continuation<? super Resp<PracticeFolder>> continuation);

    /**
     * 分页查询真题推荐列表
     */
    @POST("resource-bs-api/res/realTq/paperPage")
    Object getRecommendPaperList(@Body @NotNull PaperRecommendRequest request, @NotNull Continuation<? super Resp<PaperResponse>> continuation);

    /**
     * 查询搜索推荐
     */
    @POST("resource-bs-api/res/realTq/paperRecommendList")
    Object getSearchRecommendList(@Body @NotNull SearchRecommendRequest request, @NotNull Continuation<? super Resp<List<String>>> continuation);

    /**
     * 试卷预览
     */
    @POST("resource-bs-api/res/realTq/paperPreview")
    Object getPaperPreview(@Body @NotNull PaperPreviewRequest paperPreviewRequest, @NotNull Continuation<? super Resp<PaperPreviewRes>> continuation);

    /**
     * 下载文件信息
     */
    @POST("resource-bs-api/res/realTq/fileDownloadInfo")
    Object getFileDownloadInfo(@Body @NotNull PaperDownloadRequest paperDownloadRequest, @NotNull Continuation<? super Resp<PaperDownloadRes>> continuation);

    /**
     * 下载成功打卡
     */
    @POST("resource-bs-api/res/realTq/clockIn")
    Object clockInWithDownload(@Body @NotNull DownloadCheckRequest downloadCheckRequest, @NotNull Continuation<? super Resp<Boolean>> continuation);
}
