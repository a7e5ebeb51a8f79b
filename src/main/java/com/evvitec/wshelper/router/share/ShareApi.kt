/*
 * Retrofit calls for sharing resources: share info, a book's resource-package download address,
 * and sending an email; each suspends, posts its request object as the JSON body, and returns a
 * Resp.
 */
package com.evvitec.wshelper.router.share

import com.evvitec.foundation.http.Resp
import com.evvitec.helper53.widget.base.OperateResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that builds
 * this service.
 */
interface ShareApi {
    /*
     * @function: 获取分享信息.
     * */
    @POST("zs-bs-api/share/getShareInfo")
    suspend fun getShareInfo(@Body req: ShareReq): Resp<ShareResp>

    /*
     * @function: 获取资源包下载地址
     * */
    @POST("resource-bs-api/res/bs/downResByBook")
    suspend fun getPackageDownloadUrl(@Body req: GetPackageDownloadUrlReq): Resp<GetPackageDownloadUrlResp>

    /*
     * @function: 发送邮件
     * */
    @POST("resource-bs-api/res/bs/sendEmail")
    suspend fun sendEmail(@Body req: SendEmailReq): Resp<OperateResult<Boolean>>
}
