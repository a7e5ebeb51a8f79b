/*
 * One page of TopicDetailRecord results with its page counters, returned as a BaseResponse.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

data class ResInfos(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<TopicDetailRecord>,
) : BaseResponse()
