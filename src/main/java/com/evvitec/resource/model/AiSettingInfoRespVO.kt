/*
 * Response with four example URL strings; as a data class it gets value equality and copy.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class AiSettingInfoRespVO(
    val exampleCropImgUrl:String,
    val exampleImgUrl:String,
    val exampleUrl:String,
    val deepseekExampleUrl:String
) : BaseResponse()
