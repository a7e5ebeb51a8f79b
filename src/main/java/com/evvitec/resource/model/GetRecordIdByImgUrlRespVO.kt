package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

/**
 * @param recordId 记录id （成功后不为0）；0记录失败
 * @param url 图片地址
 */
data class GetRecordIdByImgUrlRespVO(
        val recordId: Long,
        val url :String
) : BaseResponse()
