/*
 * Groups the five required, read-only parameters for a file preview request.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class FilePreviewReqVO (
    val bookCode: String,
    val folderId: String,
    val gradeId: String,
    val originFolderId: String,
    val practiceId: Long
) : BaseRequest()
