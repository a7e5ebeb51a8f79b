/*
 * Holds returned share content; all four string fields are required and non-null.
 */
package com.evvitec.wshelper.router.share

import com.evvitec.foundation.base.BaseResponse

data class ShareResp(
    var coverImg: String,
    var description: String,
    var title: String,
    var redirectUrl: String,
) : BaseResponse()
