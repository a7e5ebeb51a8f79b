/*
 * Serves a subject's books and its version list through one lazily built SubjectBookApi service.
 * getSubjectBooks sends a CourseBooksRequest and getBkVersionList sends a BkVersionListRequest.
 * Both methods share the cached service, so whichever runs first triggers its creation.
 */
package com.syvora.online53.home.repository;

import com.syvora.online53.home.api.SubjectBookApi;
import com.syvora.online53.home.entity.BkVersionListRequest;
import com.syvora.online53.home.entity.BkVersionListResponse;
import com.syvora.online53.home.entity.CourseBooksRequest;
import com.syvora.online53.home.entity.CourseBooksResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SubjectBookRepo {
    private final Lazy api = LazyKt.lazy(new Function0<SubjectBookApi>() {
        @Override
        public SubjectBookApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(SubjectBookApi.class);
        }
    });

    private SubjectBookApi getApi() {
        return (SubjectBookApi) api.getValue();
    }

    /**
     * Takes the same request and response types as RecommendBookRepo.getRecommends, but calls a
     * different service method.
     */
    public final java.lang.Object getSubjectBooks(@NotNull CourseBooksRequest request, @NotNull Continuation<? super Resp<CourseBooksResponse>> continuation) {
        return getApi().getSubjectBooks(request, continuation);
    }

    public final java.lang.Object getBkVersionList(@NotNull BkVersionListRequest request, @NotNull Continuation<? super Resp<BkVersionListResponse>> continuation) {
        return getApi().getBkVersionList(request, continuation);
    }
}
