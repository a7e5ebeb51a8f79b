/*
 * Response extending BaseResponse with an integer hasTask value and a publicityPicture string.
 */
package com.syvora.online53.base.model

import com.evvitec.foundation.base.BaseResponse

class RegisterTaskRespVO(
    val hasTask: Int,
    val publicityPicture: String
) : BaseResponse()
