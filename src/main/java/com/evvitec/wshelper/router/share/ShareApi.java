package com.evvitec.wshelper.router.share;

import com.evvitec.foundation.http.Resp;
import com.evvitec.helper53.widget.base.OperateResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit suspend endpoints. The paths have no leading slash, so they resolve against the base
 * URL's path. Every result is wrapped in Resp.
 */
public interface ShareApi {
    /*
     * @function: 获取分享信息.
     * */
    @POST("zs-bs-api/share/getShareInfo")
    @Nullable
    Object getShareInfo(@Body @NotNull ShareReq req, @NotNull Continuation<? super Resp<ShareResp>> continuation);

    /*
     * @function: 获取资源包下载地址
     * */
    @POST("resource-bs-api/res/bs/downResByBook")
    @Nullable
    Object getPackageDownloadUrl(@Body @NotNull GetPackageDownloadUrlReq req, @NotNull Continuation<? super Resp<GetPackageDownloadUrlResp>> continuation);

    /*
     * @function: 发送邮件
     * */
    @POST("resource-bs-api/res/bs/sendEmail")
    @Nullable
    Object sendEmail(@Body @NotNull SendEmailReq req, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);
}
