/*
 * Declares the POST call that gets a temporary STS credential for uploads.
 */
package com.syvora.online53.serviceimpl.oss

import com.evvitec.foundation.http.Resp
import retrofit2.http.Body
import retrofit2.http.POST

interface OssApi {
    //获取上传用的临时凭证(STS)
    @POST("zs-bs-api/oss/security")
    suspend fun ossSecurity(@Body req: OssRequest): Resp<OssResponse>
}
