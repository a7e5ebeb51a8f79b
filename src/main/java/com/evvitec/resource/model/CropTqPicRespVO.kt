package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

/**
 *
 * @Description:    拍照截图-获取切图返回结构体-响应体
 */
data class CropTqPicRespVO(
        val errorUrl: String,
        val responseId: String,
        val result: List<CropTqPicItem>?
) : BaseResponse()
