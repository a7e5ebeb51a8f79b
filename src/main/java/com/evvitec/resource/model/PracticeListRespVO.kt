/*
 * Groups practice entries under one header title for a list section.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeListRespVO(
    val title: String, //标头标题
    val practiceList: List<PracticeItem>
) : BaseResponse()
