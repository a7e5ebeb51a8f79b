/*
 * Response for the practice index, holding the grade list and the tab list.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeIndexRespVO(
    val gradeList: List<GradeRespVO>,
    val tabList: List<TabListRespVO>,
) : BaseResponse()
