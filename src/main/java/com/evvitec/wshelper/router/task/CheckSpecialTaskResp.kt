/*
 * Response holding integer hasTask, taskId and timer fields on BaseResponse.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

data class CheckSpecialTaskResp(
    val hasTask: Int,
    val taskId: Int,
    val timer: Int
): BaseResponse() {}
