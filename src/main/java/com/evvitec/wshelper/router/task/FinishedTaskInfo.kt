/*
 * Item type of GetFinishedTaskNotifyResp.tasks, holding taskId, taskName and taskType as strings.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

data class FinishedTaskInfo(
    val taskId: String,
    val taskName: String,
    val taskType: String
): BaseResponse() {}
