/*
 * Response to an agree action: outcome flags and an operation index.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.foundation.base.BaseResponse

data class AgreeResp(
    val intent: Boolean,
    val isSuccess: Boolean,
    val operationIndex: Int
) : BaseResponse()
