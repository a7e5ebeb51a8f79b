/*
 * Loads recommended course books by passing getRecommends on to a RecommendBookApi service. The
 * service is obtained from RetrofitManager once, on first use, and then cached in this instance.
 */
package com.syvora.online53.home.repository;

import com.syvora.online53.home.api.RecommendBookApi;
import com.syvora.online53.home.entity.CourseBooksRequest;
import com.syvora.online53.home.entity.CourseBooksResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class RecommendBookRepo {
    private final Lazy api = LazyKt.lazy(new Function0<RecommendBookApi>() {
        @Override
        public RecommendBookApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(RecommendBookApi.class);
        }
    });

    private RecommendBookApi getApi() {
        return (RecommendBookApi) api.getValue();
    }

    /**
     * The Object returned is the Resp if the service completes at once; otherwise it is the
     * suspension marker, and the result is delivered through the continuation.
     */
    public final java.lang.Object getRecommends(@NotNull CourseBooksRequest request, @NotNull Continuation<? super Resp<CourseBooksResponse>> continuation) {
        return getApi().getRecommends(request, continuation);
    }
}
