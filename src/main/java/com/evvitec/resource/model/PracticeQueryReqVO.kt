/*
 * Request filter for practice queries, where the grade is required and the subject and version may
 * be null.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class PracticeQueryReqVO(
    val gradeId: String, //年级id

    val subjectId: String?, // 科目id

    val versionId: String? // 版本id
) : BaseRequest()
