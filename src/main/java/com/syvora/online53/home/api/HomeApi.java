/*
 * Declares Retrofit POST endpoints for the home screen that save device info, scan a QR code and
 * fetch guide pop-ups. Each method uses Kotlin's suspend convention: the caller passes a
 * Continuation and gets back Object, with the result wrapped in Resp.
 */
package com.syvora.online53.home.api;

import com.syvora.online53.home.entity.DeviceRequest;
import com.syvora.online53.home.entity.GuidePopUpsAppRequest;
import com.syvora.online53.home.entity.GuidePopUpsAppResponse;
import com.syvora.online53.home.entity.QrCodeData;
import com.syvora.online53.home.entity.QrCodeRequest;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApi {
    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and ignores any
     * path on the base URL.
     */
    @POST("/message-api/device/saveOrUpdate")
    Object saveOrUpdate(@Body @NotNull DeviceRequest body, @NotNull Continuation<? super Resp<Object>> continuation);

    @POST("/zs-bs-api/qrCode/scan")
    Object qrCodeScan(@Body @NotNull QrCodeRequest body, @NotNull Continuation<? super Resp<QrCodeData>> continuation);

    @POST("/resource-bs-api/res/other/guidePopUpsApp")
    Object guidePopUpsApp(@Body @NotNull GuidePopUpsAppRequest body, @NotNull Continuation<? super Resp<GuidePopUpsAppResponse>> continuation);

}
