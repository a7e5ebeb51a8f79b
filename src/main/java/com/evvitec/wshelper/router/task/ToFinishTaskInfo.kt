/*
 * Holds a task's countdown time, how to finish it, its id and its name as a response.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

/**
 * Only taskName must be present; the other fields may be null.
 */
data class ToFinishTaskInfo(
    val countDownTime:Int?,
    val howFinish:String?,
    val taskId:String?,
    val taskName:String,
):BaseResponse()
