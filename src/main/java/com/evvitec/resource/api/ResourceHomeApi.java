/*
 * Declares the coroutine calls for the resource home area: the home index, file details and
 * download info, batch download, audio course paging, filtering and play records, position-based
 * dialogs, hot resource lists, recommended books and recommended special resources. Each method is
 * a suspend function in JVM form, taking a Continuation last and returning Object, so Retrofit
 * sends the request and resumes the caller with a Resp. Twelve are POSTs whose @Body object goes
 * through the Retrofit converter. getHomeRecommendSpecialRes is the only GET, and it sends gradeId
 * as a query parameter, so gradeId 7 adds ?gradeId=7 to its URL.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.helper53.widget.base.OperateResult;
import com.evvitec.resource.book.bookdesc.ItemRecommendTopic;
import com.evvitec.resource.book.bookdesc.OverallDialogResponse;
import com.evvitec.resource.model.AudioListReqVO;
import com.evvitec.resource.model.AudioListRespVO;
import com.evvitec.resource.model.AudioRecordReqVO;
import com.evvitec.resource.model.AudioSearchItemReqVO;
import com.evvitec.resource.model.AudioSearchItemRespVO;
import com.evvitec.resource.model.BatchDownloadResReqVO;
import com.evvitec.resource.model.FileDetailsRequest;
import com.evvitec.resource.model.FileDetailsRespVo;
import com.evvitec.resource.model.FindDialogByPositionRequest;
import com.evvitec.resource.model.FindHotResDetailsByFolderRequest;
import com.evvitec.resource.model.FindHotResDetailsByFolderResponse;
import com.evvitec.resource.model.FindHotResDetailsRequest;
import com.evvitec.resource.model.FindHotResListAllRequest;
import com.evvitec.resource.model.FindHotResListAllResponse;
import com.evvitec.resource.model.RecommendBookPageRequest;
import com.evvitec.resource.model.RecommendBookPageResponse;
import com.evvitec.resource.model.ResDownloadInfoRespVO;
import com.evvitec.resource.model.ResHomeIndexRequest;
import com.evvitec.resource.model.ResHomeIndexResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ResourceHomeApi {

    /**
     * 获取首页数据
     */
    @POST("resource-bs-api/res/home/index")
    Object resHomeIndex(@Body @Nullable ResHomeIndexRequest request, @NotNull Continuation<? super Resp<ResHomeIndexResponse>> continuation);

    /**
     * 获取文件下载信息
     */
    @POST("resource-bs-api/res/bs/fileDownloadInfo")
    Object fileDownloadInfo(@Body @NotNull FileDetailsRequest req, @NotNull Continuation<? super Resp<ResDownloadInfoRespVO>> continuation);

    /**
     * 获取文件详情
     */
    @POST("resource-bs-api/res/bs/fileDetails")
    Object fileDetails(@Body @Nullable FileDetailsRequest req, @NotNull Continuation<? super Resp<FileDetailsRespVo>> continuation);

    /**
     * 批量下载资料
     */
    @POST("resource-bs-api/res/bs/batchDownloadRes")
    Object batchDownloadRes(@Body @NotNull BatchDownloadResReqVO req, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    /**
     * 获取有声课程分页数据
     */
    @POST("resource-bs-api/res/audio/page")
    Object getAudioList(@Body @NotNull AudioListReqVO audioListReq, @NotNull Continuation<? super Resp<AudioListRespVO>> continuation);

    /**
     * 获取有声筛选类型数据
     */
    @POST("resource-bs-api/res/audio/searchItem")
    Object getAudioSearchItem(@Body @NotNull AudioSearchItemReqVO audioSearchItemReq, @NotNull Continuation<? super Resp<List<AudioSearchItemRespVO>>> continuation);

    /**
     * 记录开始播放
     */
    @POST("resource-bs-api/res/audio/record")
    Object updatePlayRecord(@Body @NotNull AudioRecordReqVO audioRecordReq, @NotNull Continuation<? super Resp<Boolean>> continuation);


    /**
     * 按位置获取弹窗
     */
    @POST("resource-bs-api/res/dialog/findDialogByPosition")
    Object findDialogByPosition(@Body @NotNull FindDialogByPositionRequest request, @NotNull Continuation<? super Resp<OverallDialogResponse>> continuation);


    /**
     * 首页-热挂资料列表(所有)
     */
    @POST("resource-bs-api/res/home/findHotResListAll")
    Object findHotResListAll(@Body @Nullable FindHotResListAllRequest request, @NotNull Continuation<? super Resp<FindHotResListAllResponse>> continuation);

    /**
     * 首页-热挂资料列表(详情)
     */
    @POST("resource-bs-api/res/home/findHotResDetails")
    Object findHotResDetails(@Body @Nullable FindHotResDetailsRequest request, @NotNull Continuation<? super Resp<FindHotResDetailsByFolderResponse>> continuation);

    /**
     * 首页-热挂资料列表(详情)
     */
    @POST("resource-bs-api/res/home/findHotResDetailsByFolder")
    Object findHotResDetailsByFolder(@Body @Nullable FindHotResDetailsByFolderRequest request, @NotNull Continuation<? super Resp<FindHotResDetailsByFolderResponse>> continuation);

    /**
     * 获取首页推荐书籍数据
     */
    @POST("resource-bs-api/res/home/recommendBookPage")
    Object recommendBookPage(@Body @Nullable RecommendBookPageRequest recommendBookPageRequest, @NotNull Continuation<? super Resp<RecommendBookPageResponse>> continuation);

    /**
     * 获取首页推荐专题资料
     */
    @GET("resource-bs-api/res/special/recommendSpecialRes")
    Object getHomeRecommendSpecialRes(@Query("gradeId") @NotNull String gradeId, @NotNull Continuation<? super Resp<List<ItemRecommendTopic>>> continuation);
}
