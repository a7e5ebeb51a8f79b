package com.milavik.wshelper.user.mine;

import com.evvitec.foundation.http.Resp;
import com.milavik.wshelper.user.entity.HelperInfoRequest;
import com.milavik.wshelper.user.entity.HelperInfoResponse;
import com.milavik.wshelper.user.entity.MineFeedbackRequest;
import com.milavik.wshelper.user.entity.MineFeedbackResponse;
import com.milavik.wshelper.user.entity.MineHelperCenterListResponse;
import com.milavik.wshelper.user.entity.MineMenuRequest;
import com.milavik.wshelper.user.entity.MineMenuResponse;
import com.milavik.wshelper.user.entity.MineServiceCenterResponse;
import com.milavik.wshelper.user.entity.SolveHelperRequest;
import com.milavik.wshelper.user.entity.UserInfoData;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <B>说明：</B>api
 */
public interface MineApi {
    // 获取用户信息
    @POST("/zs-user-api/53user/index")
    public Object getUserInfo(@NotNull Continuation<?
                                        super Resp<UserInfoData>> continuation);

    // 获取我的列表数据
    @POST("/zs-user-api/53user/home/page")
    public Object getMineMenu(@Body @NotNull MineMenuRequest request,
                                            @NotNull Continuation<?
                                        super Resp<MineMenuResponse>> continuation);
    // 检查服务中心
    @POST("/resource-bs-api/service/centre/index")
    public Object checkServiceCenter(@NotNull Continuation<?
                                      super Resp<MineServiceCenterResponse>> continuation);
    // 检查帮助中心列表
    @POST("/resource-bs-api/service/centre/help/type/list")
    public Object checkHelperCenterList(@NotNull Continuation<?
                                                                  super Resp<MineHelperCenterListResponse>> continuation);

    // 查看帮助中心详情
    @POST("/resource-bs-api/service/centre/help/info")
    public Object helperInfo(@Body @NotNull HelperInfoRequest request,
                             @NotNull Continuation<?
                                 super Resp<HelperInfoResponse>> continuation);

    // 解决帮助中心问题
    @POST("/resource-bs-api/service/centre/help/solve")
    public Object solveHelper(@NotNull @Body SolveHelperRequest request,
                                               @NotNull Continuation<?
                                                   super Resp<Object>> continuation);

    // 意见反馈
    @POST("/resource-bs-api/service/centre/feedback/add")
    public Object addFeedback(@Body @NotNull MineFeedbackRequest request,
                                               @NotNull Continuation<?
                                                   super Resp<MineFeedbackResponse>> continuation);
}
