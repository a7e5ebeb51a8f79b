/*
 * Carries a request's target id together with page number and page size for paging.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseRequest

data class TopicDetailReq(
    val id: String,
    val page: Int,
    val size: Int,
) : BaseRequest()
