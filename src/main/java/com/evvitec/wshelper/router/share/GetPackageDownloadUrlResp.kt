/*
 * Server response carrying a package link, an optional route, and popup share texts.
 */
package com.evvitec.wshelper.router.share

import com.evvitec.foundation.base.BaseResponse

data class GetPackageDownloadUrlResp(
    val ossUrl: String,
    val router:String?=null,
    var popDialogDownloadInfo: PopDialogDownloadInfo?=null
): BaseResponse()
