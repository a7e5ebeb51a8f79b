/*
 * Request payload holding a single id string, extending BaseRequest.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseRequest

data class CompleteTaskReq(
    val id: String
) : BaseRequest() {}
