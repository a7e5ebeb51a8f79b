/*
 * Response holding four nullable content strings, one each for email, QQ, WeChat and copying a
 * link.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PopDialogDownloadInfo(
    // 邮箱内容
    val emailSendContent: String?,
    // QQ内容
    val qqSendContent: String?,
    // 微信内容
    val wxSendContent: String?,
    // 复制链接内容
    val copyLinkContent: String?
) : BaseResponse()
