/*
 * Request payload holding one specialId string, built on BaseRequest.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseRequest

data class CheckSpecialTaskReq(
    val specialId: String
) : BaseRequest() {}
