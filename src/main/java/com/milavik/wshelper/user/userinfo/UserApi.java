package com.milavik.wshelper.user.userinfo;

import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.http.Resp;
import com.milavik.wshelper.user.entity.AuthenticationReqVO;
import com.milavik.wshelper.user.entity.AuthenticationRespVO;
import com.milavik.wshelper.user.entity.BindNewPhoneRequest;
import com.milavik.wshelper.user.entity.BindPhoneReq;
import com.milavik.wshelper.user.entity.CheckUserPhoneWhitCodeRequest;
import com.milavik.wshelper.user.entity.LoginReq;
import com.milavik.wshelper.user.entity.LoginResp;
import com.milavik.wshelper.user.entity.SendCodeReq;
import com.milavik.wshelper.user.entity.UnboundRequest;
import com.milavik.wshelper.user.entity.UserInfoData;
import com.milavik.wshelper.user.entity.UserInfoRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description ： 用户相关接口
 */
public interface UserApi {

    /**
     * 发送短信验证码
     */
    @POST("message-api/sms/sendCode")
    Object sendCode(@Body @NotNull SendCodeReq request, @NotNull Continuation<? super Resp<Object>> continuation);

    /**
     * 登录
     */
    @POST("zs-user-api/zhushou/login")
    Object login(@Body @NotNull LoginReq request, @NotNull Continuation<? super Resp<LoginResp>> continuation);

    /**
     * 绑定手机号
     */
    @POST("zs-user-api/bind/phone")
    Object bindPhone(@Body @NotNull BindPhoneReq request, @NotNull Continuation<? super Resp<LoginResp>> continuation);

    /**
     * 解绑手机号
     */
    @POST("zs-user-api/bind/unbind")
    Object unbound(@Body @NotNull UnboundRequest request, @NotNull Continuation<? super Resp<Object>> continuation);

    /**
     * updateUser
     */
    @POST("zs-user-api/53user/update")
    Object updateUser(@Body @NotNull UserInfoRequest request,
            @NotNull Continuation<? super Resp<UserInfoData>> continuation);

    /**
     * 切换学员身份
     */
    @POST("zs-user-api/53user/switchStudent")
    Object switchStudent(@Body @NotNull BaseRequest request, @NotNull Continuation<? super Resp<Object>> continuation);



    /**
     * 实名认证
     */
    @POST("zs-user-api/53user/authentication")
    Object authentication(@Body @NotNull AuthenticationReqVO request,
            @NotNull Continuation<? super Resp<AuthenticationRespVO>> continuation);


    /**
     * 绑定替换手机号
     */
    @POST("zs-user-api/bind/update/phone")
    Object bindNewPhone(@Body @NotNull BindNewPhoneRequest request,
            @NotNull Continuation<? super Resp<Object>> continuation);

    /**
     * 判定是否可替换手机号验证码
     */
    @POST("zs-user-api/bind/verify")
    Object checkUserPhoneWhitCode(@Body @NotNull CheckUserPhoneWhitCodeRequest request,
            @NotNull Continuation<? super Resp<Object>> continuation);

    /**
     * 修改绑定手机号请求
     */
    @POST("message-api/sms/changeBindPhone")
    Object changeBindPhone(@Body @NotNull String request, @NotNull Continuation<? super Resp<Object>> continuation);
}
