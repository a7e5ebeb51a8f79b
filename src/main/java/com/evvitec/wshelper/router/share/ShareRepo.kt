/*
 * Gives callers suspend calls to the sharing service: a ShareApi proxy is obtained from
 * RetrofitManager on first use, and each method forwards its request and returns the result
 * unchanged.
 */
package com.evvitec.wshelper.router.share

import com.evvitec.foundation.http.RetrofitManager

class ShareRepo {

    private val api by lazy { RetrofitManager.obtainService(ShareApi::class.java) }

    suspend fun getShareInfo(bkId: String, bkName: String, gradeId: String, sharePosition: String) =
        api.getShareInfo(ShareReq(bkId, bkName, gradeId = gradeId, sharePosition = sharePosition))

    suspend fun getPackageDownloadUrl(req: GetPackageDownloadUrlReq) = api.getPackageDownloadUrl(req)

    suspend fun sendEmail(req: SendEmailReq) = api.sendEmail(req)
}
