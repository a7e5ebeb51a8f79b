/*
 * Fetches subject course data through a MoreCourseApi service. The service is created from
 * RetrofitManager on the first getSubject call and reused afterwards, and the request and
 * continuation pass through unchanged.
 */
package com.syvora.online53.home.repository;

import com.syvora.online53.home.api.MoreCourseApi;
import com.syvora.online53.home.entity.CourseRequest;
import com.syvora.online53.home.entity.CourseResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class MoreCourseRepo {
    private final Lazy api = LazyKt.lazy(new Function0<MoreCourseApi>() {
        @Override
        public MoreCourseApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(MoreCourseApi.class);
        }
    });

    private MoreCourseApi getApi() {
        // The cast is needed because the Lazy field is untyped; the first getValue runs the
        // factory above.
        return (MoreCourseApi) api.getValue();
    }

    public final java.lang.Object getSubject(@NotNull CourseRequest request, @NotNull Continuation<? super Resp<CourseResponse>> continuation) {
        return getApi().getSubject(request, continuation);
    }
}
