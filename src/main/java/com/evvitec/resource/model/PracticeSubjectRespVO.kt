/*
 * Response listing the practice items of one version, with its id, its name and a week list.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeSubjectRespVO(
    val versionId: String,

    val versionName: String,

    val weekList: List<PracticeSubjectItemRespVO>
) : BaseResponse()
