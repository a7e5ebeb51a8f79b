/*
 * Response with a file's name, its download address and the info for the matching download dialog.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class ResDownloadInfoRespVO(
    /**
     * 文件名称
     */
    val fileName: String,
    /**
     * 下载地址
     */
    val downloadUrl: String,
    /**
     * 配套下载弹窗信息
     */
    val popDialogDownloadInfo: PopDialogDownloadInfo
) : BaseResponse() {
}
