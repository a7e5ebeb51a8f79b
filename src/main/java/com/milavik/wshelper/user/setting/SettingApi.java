/*
 * Declares Retrofit suspend-style endpoints for app settings, binding QQ and WeChat accounts,
 * reward settings and the service agreement list. Each returns a Resp through a trailing
 * Continuation.
 */
package com.milavik.wshelper.user.setting;

import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.foundation.http.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingApi {

    /**
     * 查询应用配置信息
     */
    @POST("zs-bs-api/common/settings")
    Object getAppSettings(@Body @NotNull BaseRequest baseRequest, @NotNull Continuation<? super Resp<AppSettingResponse>> continuation);

    /**
     * 绑定qq
     *
     * @param bindQQReq
     */
    @POST("zs-user-api/bind/qq")
    Object bindQQ(@Body @NotNull BindQQReq bindQQReq, @NotNull Continuation<? super Resp<BaseResponse>> continuation);

    /**
     * 绑定微信
     *
     * @param bindQQReq
     */
    @POST("zs-user-api/bind/weChat")
    Object bindWechat(@Body @NotNull BindQQReq bindQQReq, @NotNull Continuation<? super Resp<BaseResponse>> continuation);

    /**
     * 奖励设置
     */
    @POST("zs-user-api/53user/reward/setting")
    Object rewardSetting(@NotNull Continuation<? super Resp<List<RewardSettingResponse>>> continuation);

    /**
     * 查询服务协议列表
     */
    @POST("resource-bs-api/set/centre/queryServiceAgreement")
    Object queryServiceAgreement(@NotNull Continuation<? super Resp<ServiceAgreementListResponse>> continuation);
}
