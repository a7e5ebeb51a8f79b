/*
 * Response pairing one subject id with its tab name.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class TabListRespVO(
    val subjectId: String,
    val tabName: String
) : BaseResponse()
