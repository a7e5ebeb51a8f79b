package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

/**
 * @param url 图片地址
 */
data class GetRecordIdByImgUrlReqVO(
        val url:String
) : BaseRequest()
