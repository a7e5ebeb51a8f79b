/*
 * Forwards user-account calls to the Retrofit UserApi. Each method fetches the service from
 * RetrofitManager.INSTANCE and passes its request and Continuation straight through, so callers
 * use these methods as Kotlin suspend functions and get back a Resp wrapper. No state is kept
 * between calls.
 */
package com.milavik.wshelper.user.userinfo;

import com.evvitec.foundation.base.BaseModel;
import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;
import com.milavik.wshelper.user.entity.AuthenticationReqVO;
import com.milavik.wshelper.user.entity.AuthenticationRespVO;
import com.milavik.wshelper.user.entity.UnboundRequest;
import com.milavik.wshelper.user.entity.UserInfoData;
import com.milavik.wshelper.user.entity.UserInfoRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserRepository extends BaseModel {


    /**
     * 实名认证
     */
    public final Object authentication(@NotNull AuthenticationReqVO authenticationReqVO, @NotNull Continuation<? super Resp<AuthenticationRespVO>> continuation) {
        // The Object return follows the Kotlin suspend-function convention: it is either the Resp
        // result or the coroutine-suspended marker.
        return RetrofitManager.INSTANCE.obtainService(UserApi.class).authentication(authenticationReqVO, continuation);
    }


    /**
     * switchStudent
     */
    public final Object switchStudent(@NotNull Continuation<? super Resp<Object>> continuation) {
        // Callers pass no body; a new empty BaseRequest is sent on each call.
        return RetrofitManager.INSTANCE.obtainService(UserApi.class).switchStudent(new BaseRequest(), continuation);
    }

    /**
     * unbound
     */
    public final Object unbound(@NotNull UnboundRequest request, @NotNull Continuation<? super Resp<Object>> continuation) {
        return RetrofitManager.INSTANCE.obtainService(UserApi.class).unbound(request, continuation);
    }

    /**
     * upDateUser
     */
    public final Object updateUser(@NotNull UserInfoRequest request, @NotNull Continuation<? super Resp<UserInfoData>> continuation) {
        return RetrofitManager.INSTANCE.obtainService(UserApi.class).updateUser(request, continuation);
    }


}
