/*
 * Declares two independent Retrofit POST calls, each a Kotlin suspend function. One sends a
 * BookFolderTreeReq for a BookFolderTreeResp, the other a FindResInFolderReq for a
 * FindResInFolderResp, and both results come wrapped in Resp.
 */
package com.evvitec.resource.book.catalogue;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookCatalogueApi {
    @POST("resource-bs-api/res/bs/bookFolderTree")
    Object getBookFolderTree(@Body @NotNull BookFolderTreeReq req, @NotNull Continuation<? super Resp<BookFolderTreeResp>> completion);

    @POST("resource-bs-api/res/bs/listResTypeByFolder")
    Object findResInFolder(@Body @NotNull FindResInFolderReq req, @NotNull Continuation<? super Resp<FindResInFolderResp>> completion);
}
