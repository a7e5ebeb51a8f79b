/*
 * Per-channel share texts for email, QQ, WeChat and a copied link, shown in the download popup.
 */
package com.evvitec.wshelper.router.share

import com.evvitec.foundation.base.BaseResponse

data class PopDialogDownloadInfo(
    val emailSendContent:String?,
    val qqSendContent:String?,
    val wxSendContent:String?,
    val copyLinkContent:String?
):BaseResponse()
