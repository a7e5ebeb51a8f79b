/*
 * Request body for sending content to one email address.
 */
package com.evvitec.wshelper.router.share

import com.evvitec.foundation.base.BaseRequest

data class SendEmailReq(
    val address: String,
    val content: String
):BaseRequest()
