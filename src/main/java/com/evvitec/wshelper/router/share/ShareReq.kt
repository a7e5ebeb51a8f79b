/*
 * Carries the fields of a share request; only bkId and sharePosition lack defaults, so every
 * caller must pass them.
 */
package com.evvitec.wshelper.router.share

import com.evvitec.foundation.base.BaseResponse

data class ShareReq(
    var bkId: String,
    var bkName: String = "",
    var pageSource: String = "",
    var gradeId: String = "",
    var sharePosition: String,
) : BaseResponse() {
    companion object {
        const val BOOK = "p001"
        const val COURSE = "p004"
    }
}
