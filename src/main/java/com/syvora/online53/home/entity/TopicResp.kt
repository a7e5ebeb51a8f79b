/*
 * Wraps a page of TopicItem records; records may be null, unlike total and pages.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

data class TopicResp(
    val records: List<TopicItem>? = null,
    val total: Int,
    val pages: Int
):BaseResponse()
