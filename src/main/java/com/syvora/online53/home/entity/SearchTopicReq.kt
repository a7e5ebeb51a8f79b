/*
 * Parameters for a paged, filtered and sorted topic search, sent as a BaseRequest.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * Only subjectId and specialChildTypeId are nullable and can be reassigned after construction.
 */
data class SearchTopicReq(
    val gradeId: String,
    val page: Int,
    val searchKey: String,
    val size: Int,
    val specialTypeId: String,
    var subjectId: String?,
    val paymentMethod: Int,
    val semester: String,
    val sortType: Int,
    var specialChildTypeId: Long?,
) : BaseRequest()
