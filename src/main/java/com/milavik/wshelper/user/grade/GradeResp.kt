/*
 * Response carrying a default grade string and the learning periods.
 */
package com.milavik.wshelper.user.grade

import com.evvitec.foundation.base.BaseResponse

data class GradeResp(
    val defaultGrade: String,
    val learningPeriods: List<LearningPeriod>
) : BaseResponse()
