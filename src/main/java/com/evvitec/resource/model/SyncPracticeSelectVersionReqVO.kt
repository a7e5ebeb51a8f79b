/*
 * Request with grade, semester, subject and version ids, all four non-null, to select a version.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class SyncPracticeSelectVersionReqVO(
    val gradeId: String,
    val semesterId: String,
    val subjectId: String,
    val versionId: String
) : BaseRequest()
