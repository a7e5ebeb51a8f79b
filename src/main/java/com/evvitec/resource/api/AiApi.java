package com.evvitec.resource.api;

import com.evvitec.foundation.base.BasePageRequest;
import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.http.Resp;
import com.evvitec.resource.model.AiSearchRecordRespVO;
import com.evvitec.resource.model.AiSearchTqFeedbackReqVO;
import com.evvitec.resource.model.AiSettingInfoRespVO;
import com.evvitec.resource.model.CropTqPicReqVO;
import com.evvitec.resource.model.CropTqPicRespVO;
import com.evvitec.resource.model.GetRecordIdByImgUrlReqVO;
import com.evvitec.resource.model.GetRecordIdByImgUrlRespVO;
import com.evvitec.resource.model.LongIdReqVO;
import com.evvitec.resource.model.SearchTqDetail;
import com.evvitec.resource.model.SyncPracticeIdNameRespVO;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * AI找题API
 */
public interface AiApi {

    /**
     * 获取AI找题设置数据
     */
    @POST("resource-bs-api/res/aiSearchTq/aiSettingInfo")
    Object aiSettingInfo(@Body @NotNull BaseRequest baseRequest, @NotNull Continuation<? super Resp<AiSettingInfoRespVO>> continuation);

    /**
     * 获取AI找题分页
     */
    @POST("resource-bs-api/res/aiSearchTq/page")
    Object aiSearchTqPage(@Body @NotNull BasePageRequest basePageRequest, @NotNull Continuation<? super Resp<AiSearchRecordRespVO>> continuation);

    /**
     * 获取Ai找题详情
     */
    @POST("resource-bs-api/res/aiSearchTq/detail")
    Object aiSearchTqDetail(@Body @NotNull LongIdReqVO longIdReqVO, @NotNull Continuation<? super Resp<SearchTqDetail>> continuation);

    /**
     * 获取Ai找题详情的反馈类型
     */
    @POST("resource-bs-api/res/aiSearchTq/feedbackTypeList")
    Object aiSearchTqFeedbackTypeList(@Body @NotNull BaseRequest baseRequest, @NotNull Continuation<? super Resp<List<SyncPracticeIdNameRespVO>>> continuation);

    /**
     * 提交Ai找题详情反馈
     */
    @POST("resource-bs-api/res/aiSearchTq/feedback")
    Object aiSearchTqFeedback(@Body @NotNull AiSearchTqFeedbackReqVO aiSearchTqFeedbackReqVO, @NotNull Continuation<? super Resp<Boolean>> continuation);

    /**
     * 获取图片裁剪识别的数据
     */
    @POST("resource-bs-api/res/aiSearchTq/cropTqPic")
    Object cropTqPic(@Body @NotNull CropTqPicReqVO cropTqPicReqVO, @NotNull Continuation<? super Resp<CropTqPicRespVO>> continuation);

    /**
     * 通过图片地址获得唯一ID
     */
    @POST("resource-bs-api/res/aiSearchTq/getRecordIdByImgUrl")
    Object getRecordIdByImgUrl(@Body @NotNull GetRecordIdByImgUrlReqVO getRecordIdByImgUrlReqVO, @NotNull Continuation<? super Resp<GetRecordIdByImgUrlRespVO>> continuation);
}
