/*
 * Query for recommended papers filtered by grade, type and region, extending BasePageRequest.
 */
package com.syvora.online53.model

import com.evvitec.foundation.base.BasePageRequest

data class PaperRecommendRequest(
    val gradeId: String,
    val type: Int,
    val regionId: String
): BasePageRequest()
