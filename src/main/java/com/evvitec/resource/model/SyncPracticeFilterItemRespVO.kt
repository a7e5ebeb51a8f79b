/*
 * Response holding the grade list and semester list used as filter options.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class SyncPracticeFilterItemRespVO(
    val gradeList: MutableList<SyncPracticeIdNameRespVO>,
    val semesterList: MutableList<SyncPracticeIdNameRespVO>
):BaseResponse()
