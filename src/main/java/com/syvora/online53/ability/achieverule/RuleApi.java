/*
 * Declares one Retrofit POST that sends an AchieveRuleReq to the agreement-by-position path and
 * completes the Kotlin coroutine Continuation with a Resp wrapping AchieveRuleResp.
 */
package com.syvora.online53.ability.achieverule;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RuleApi {

    @POST("resource-bs-api/set/centre/queryAgreementByPosition")
    Object achieveRule(@Body @NotNull AchieveRuleReq request, @NotNull Continuation<? super Resp<AchieveRuleResp>> $completion);
}
