/*
 * Request sending feedback text for one record id, with a list of type names.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class AiSearchTqFeedbackReqVO(
    val feedback: String,
    val recordId: Long,
    val typeName: List<String>
) : BaseRequest()
