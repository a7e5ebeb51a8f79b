/*
 * Fetches helper base data for a HomeRequest by passing it, with the caller's continuation, to a
 * WsHelperApi service. The service is created from RetrofitManager on first use and reused
 * afterwards.
 */
package com.syvora.online53.home.repository;

import com.syvora.online53.home.api.WsHelperApi;
import com.syvora.online53.home.entity.HomeRequest;
import com.syvora.online53.home.entity.HomeResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class WsHelperRepo {
    private final Lazy api = LazyKt.lazy(new Function0<WsHelperApi>() {
        @Override
        public WsHelperApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(WsHelperApi.class);
        }
    });

    private WsHelperApi getApi() {
        // Only the first call pays for the lookup; later calls return the cached service.
        return (WsHelperApi) api.getValue();
    }

    public final java.lang.Object getHelperBase(@NotNull HomeRequest request, @NotNull Continuation<? super Resp<HomeResponse>> continuation) {
        return getApi().getHelperBase(request, continuation);
    }
}
