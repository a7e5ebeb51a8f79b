/*
 * Retrofit service for member info and purchase info; both are GET calls written as suspend
 * functions that take a Continuation. The leading slash makes Retrofit resolve each path from the
 * host root, dropping any path in the base URL.
 */
package com.milavik.wshelper.user.api;

import com.evvitec.foundation.http.Resp;
import com.milavik.wshelper.user.entity.MemberBuyInfoRespVO;
import com.milavik.wshelper.user.entity.MemberInfoRespVO;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

public interface MemberApi {
 @GET("/member-api/member/info")
 Object getMemberInfo(@NotNull Continuation<? super Resp<MemberInfoRespVO>> continuation);

 @GET("/member-api/member/buyInfo")
 Object buyInfo(@NotNull Continuation<? super Resp<MemberBuyInfoRespVO>> continuation);
}
