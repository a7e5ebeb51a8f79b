/*
 * Declares two Retrofit POST endpoints, each finishing through a Kotlin coroutine Continuation.
 * One sends a UserInfoRequest to the user update path and yields a plain BaseResponse. The other
 * sends a SelectGradeRequest to the grade selection path and yields a GradeListResponse.
 */
package com.syvora.online53.ability.grade.api;

import com.syvora.online53.ability.grade.model.GradeListResponse;
import com.syvora.online53.ability.grade.model.SelectGradeRequest;
import com.syvora.online53.ability.grade.model.UserInfoRequest;
import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SelectGradeApi {
    @POST("zs-user-api/53user/update")
    Object updateUserSelected(@Body @NotNull UserInfoRequest request, @NotNull Continuation<? super Resp<BaseResponse>> $completion);
    @POST("zs-bs-api/grade/selection")
    Object getGradeList(@Body @NotNull SelectGradeRequest request, @NotNull Continuation<? super Resp<GradeListResponse>> $completion);
}
