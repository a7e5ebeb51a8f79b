/*
 * Request carrying a grade id and the mutable list of chosen versions.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class SelectVersionReqVO(
    val gradeId: String,
    val selectVersions: MutableList<Version>
): BaseRequest()
