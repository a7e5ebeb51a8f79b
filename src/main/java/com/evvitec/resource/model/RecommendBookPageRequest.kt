package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

/**
 * 读本分页请求参数
 */
data class RecommendBookPageRequest(
    val gradeId: String? = null,
    val semesterId: String? = null,
    val uttid: String? = null,
    val subjectId: String? = null,
    val readResourceType: String? = null,
    val readResourceSource: String? = null
) : BaseRequest()
