/*
 * Response item for one file: its id and URL, an optional cover, and an Int type code.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeFile(
    // 文件ID
    val fileId: String,
    // 文件URL
    val fileUrl: String,
    // 文件封面
    val fileCover: String?,
    // 文件类型
    val type: Int
) : BaseResponse()
