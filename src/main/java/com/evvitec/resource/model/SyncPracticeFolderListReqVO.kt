/*
 * Request parameters for listing folders; gradeId and semesterId are required, subjectId may be
 * null.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class SyncPracticeFolderListReqVO(
    val gradeId: String,
    val semesterId: String,
    val subjectId: String?
) : BaseRequest()
