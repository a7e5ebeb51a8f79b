/*
 * Request payload holding gradeId and semesterId strings, extending BaseRequest.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseRequest

data class GetTaskReq(
    val gradeId: String,
    val semesterId: String
) : BaseRequest() {}
