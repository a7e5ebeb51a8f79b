/*
 * Forwards home-screen network calls (QR code scan, guide pop-ups, device save-or-update) to one
 * Retrofit service that is obtained from RetrofitManager and cached per instance. Each public
 * method hands its request and coroutine continuation straight to the matching service method.
 */
package com.syvora.online53.home.repository;

import com.syvora.online53.home.api.HomeApi;
import com.syvora.online53.home.entity.DeviceRequest;
import com.syvora.online53.home.entity.GuidePopUpsAppRequest;
import com.syvora.online53.home.entity.GuidePopUpsAppResponse;
import com.syvora.online53.home.entity.QrCodeData;
import com.syvora.online53.home.entity.QrCodeRequest;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class HomeRepo {
    /**
     * Kotlin's default lazy is synchronized, so the service is looked up only on the first call,
     * even when callers run concurrently.
     */
    private final Lazy api = LazyKt.lazy(new Function0<HomeApi>() {
        @Override
        public HomeApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(HomeApi.class);
        }
    });

    private HomeApi getApi() {
        return (HomeApi) api.getValue();
    }

    /**
     * Follows the suspend convention: the returned Object is either the Resp result or the
     * suspension marker, and in the second case the result arrives through the continuation.
     */
    public final java.lang.Object qrCodeScan(@NotNull QrCodeRequest request, @NotNull Continuation<? super Resp<QrCodeData>> continuation) {
        return getApi().qrCodeScan(request, continuation);
    }

    public final java.lang.Object guidePopUpsApp(@NotNull GuidePopUpsAppRequest request, @NotNull Continuation<? super Resp<GuidePopUpsAppResponse>> continuation) {
        return getApi().guidePopUpsApp(request, continuation);
    }

    public final java.lang.Object saveOrUpdate(@NotNull DeviceRequest request, @NotNull Continuation<? super Resp<java.lang.Object>> continuation) {
        return getApi().saveOrUpdate(request, continuation);
    }
}
