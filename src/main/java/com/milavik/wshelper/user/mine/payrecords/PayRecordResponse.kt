/*
 * Carries a nullable StudyBeanTradeVO list and nullable more flag over BaseResponse.
 */
package com.milavik.wshelper.user.mine.payrecords

import com.evvitec.foundation.base.BaseResponse

/**
 * Both fields default to null, so callers may omit either.
 */
data class PayRecordResponse(
    val studyBeanTradeVOList: List<StudyBeanTradeVO>? = null,
    val more: Boolean? = null
) : BaseResponse()
