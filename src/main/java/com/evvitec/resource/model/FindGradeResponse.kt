/*
 * Wraps a list of learning periods, each a ConfigTopItem, in a BaseResponse.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class FindGradeResponse(
    val learningPeriods: List<ConfigTopItem>,
) : BaseResponse()
