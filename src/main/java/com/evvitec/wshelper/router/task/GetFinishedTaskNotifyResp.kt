/*
 * Response with display strings, a Long deadline, an Int showStatus and a FinishedTaskInfo list;
 * only clickRouter may be null.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

data class GetFinishedTaskNotifyResp(
    val btnText: String,
    val clickRouter: String?,
    val topIcon: String,
    val titleIcon: String,
    val showContent: String,
    val deadline: Long,
    val deadlineSuffix: String,
    val showStatus: Int,
    val tasks: List<FinishedTaskInfo>
): BaseResponse()
