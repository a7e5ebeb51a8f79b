/*
 * Retrofit service with one POST call; its trailing Continuation parameter makes it a coroutine
 * call that yields a Resp wrapping KefuUserInfoData.
 */
package com.milavik.wshelper.kefu.api;

import com.evvitec.foundation.http.Resp;
import com.milavik.wshelper.kefu.entity.KefuUserInfoData;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;

public interface KefuApi {
    @POST("/resource-bs-api/service/centre/huanxin/register")
    Object getKefuUserInfo(@NotNull Continuation<? super Resp<KefuUserInfoData>> continuation);
}
