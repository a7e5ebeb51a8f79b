/*
 * Data class for one page of AI search records plus the total page count; records is var, so it
 * can be reassigned after construction.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class AiSearchRecordRespVO(
    val pages: Int,
    var records: List<AiSearchRecordItem>,
) : BaseResponse()
