/*
 * One task entry, listed inside TaskType.tasks, with its texts, icon, router target, jump style
 * and a numeric status plus display label.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

data class TaskItem(
    val description: String,
    val iconUrl: String,
    val id: String,
    val name: String,
    val jumpStyle: Int,
    val router: String,
    val status: Int,
    val statusName: String,
) : BaseResponse()
