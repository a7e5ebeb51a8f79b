/*
 * Declares one Retrofit POST that sends a WrongBookExportRequest to the export path under the user
 * API and completes the Kotlin Continuation with a Resp carrying WrongBookExportResponse.
 */
package com.syvora.online53.ability.scanweb;

import com.syvora.online53.wrong.model.WrongBookExportRequest;
import com.syvora.online53.wrong.model.WrongBookExportResponse;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExportWrongBookApi {
    @POST("zs-user-api/wrongBook/my/Export")
    Object exportWrongBook(@Body @NotNull WrongBookExportRequest body, @NotNull Continuation<? super Resp<WrongBookExportResponse>> $completion);
}
