/*
 * Fetches the WrongBook API service from the shared Retrofit manager and posts the given string
 * map to a fixed tracking endpoint. It returns the suspended call's result, wrapped in Resp.
 */
package com.evvitec.wrongbook.repository;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;
import com.evvitec.wrongbook.api.WrongBookAPi;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SensorsRepository {
    public final Object checkSensorsData(@NotNull Map<String, String> map, @NotNull Continuation<? super Resp<Map<String, Object>>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.checkSensorsData("zs-bs-api/buriedpoint/wrongBook/new", map, continuation);
    }
}
