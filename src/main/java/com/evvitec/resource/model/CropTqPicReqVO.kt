package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

/**
 *
 * @Description:  拍照截图-获取切图返回结构体-请求体
 */
data class CropTqPicReqVO(
    val url: String
) : BaseRequest()
