/*
 * Response wrapping a list of Subject entries as tabList.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class SyncPracticeSubjectTabListRespVO(
    val tabList: List<Subject>
) : BaseResponse()
