/*
 * Groups TaskItem entries under one named type; GetTasksResp.taskTypes holds a list of these.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

data class TaskType(
    val id: String,
    val name: String,
    val tasks: List<TaskItem>,
) : BaseResponse()
