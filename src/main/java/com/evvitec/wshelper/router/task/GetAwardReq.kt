/*
 * Request payload holding one id string, with an empty BaseRequest body.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseRequest

data class GetAwardReq(
    val id: String
): BaseRequest()
