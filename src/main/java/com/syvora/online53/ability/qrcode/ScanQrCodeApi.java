/*
 * Declares one Retrofit POST that sends a QrCodeRequest body to the home scan path and completes
 * the Kotlin Continuation with a Resp of QrCodeResponse.
 */
package com.syvora.online53.ability.qrcode;

import com.syvora.online53.home.entity.QrCodeRequest;
import com.syvora.online53.home.entity.QrCodeResponse;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScanQrCodeApi {
    @POST("resource-bs-api/res/home/scan")
    Object scanQrCode(@Body @NotNull QrCodeRequest body, @NotNull Continuation<? super Resp<QrCodeResponse>> $completion);
}
