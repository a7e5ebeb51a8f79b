package com.evvitec.wshelper.router.share

import com.evvitec.foundation.base.BaseRequest

/**
 *
 * 获取资源包下载地址
 *
 * @property bookId String
 */
data class GetPackageDownloadUrlReq(val bookId: String) : BaseRequest()
