package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

/**
 * 获取任务中心列表
 */
data class GetTasksResp(
    val ruleRouter: String,
    val score: String,
    val scoreRouter: String,
    val alertExpireScore: String?,
    val pointsDetailRouter: String,
    val taskTypes: List<TaskType>,
) : BaseResponse()
