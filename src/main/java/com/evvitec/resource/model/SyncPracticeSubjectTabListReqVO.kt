/*
 * Request for subject tabs by grade; semesterId may be null.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class SyncPracticeSubjectTabListReqVO(
    val gradeId: String,
    val semesterId: String?,
)  : BaseRequest()
