/*
 * Forwards grade lookups, subject-in-grade lookups and updates of the user's selection to a
 * GradeApi service. RetrofitManager builds that service on first use, and it is reused for the
 * life of this repository instance. Each method passes its arguments and continuation straight
 * through and returns whatever the service call returns.
 */
package com.milavik.wshelper.user.grade;

import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;
import com.milavik.wshelper.user.entity.UserInfoRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;

public final class GradeRepo {
    @NotNull
    private final Lazy api$delegate = LazyKt.lazy(() -> createApi());

    private static final GradeApi createApi() {
        return RetrofitManager.INSTANCE.obtainService(GradeApi.class);
    }

    private final GradeApi getApi() {
        return (GradeApi)this.api$delegate.getValue();
    }

    public final Object findGrade(@NotNull Continuation<? super Resp<GradeResp>> continuation) {
        return this.getApi().findGrade(continuation);
    }

    public final Object findSubjectInGrade(@Body @NotNull SubjectRequest param, @NotNull Continuation<? super Resp<SubjectResp>> continuation) {
        return this.getApi().findSubjectInGrade(param, continuation);
    }

    /**
     * Takes a UserInfoRequest from the user entity package rather than a grade-specific request,
     * and the reply carries only a plain BaseResponse.
     */
    public final Object updateUserSelected(@NotNull UserInfoRequest userInfoRequest, @NotNull Continuation<? super Resp<BaseResponse>> continuation) {
        return this.getApi().updateUserSelected(userInfoRequest, continuation);
    }
}
