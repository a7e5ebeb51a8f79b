/*
 * Response body pairing a grade and a semester, both SyncPracticeIdNameRespVO.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class DefaultGradeRespVO(val grade: SyncPracticeIdNameRespVO, val semester: SyncPracticeIdNameRespVO) : BaseResponse()
