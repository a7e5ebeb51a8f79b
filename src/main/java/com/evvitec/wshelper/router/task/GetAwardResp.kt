/*
 * Response with a result flag, score, text and tipsType; only dialogInfo may be null.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

data class GetAwardResp(
    val result: Boolean,
    val score: String,
    val text: String,
    val tipsType: Int,
    val dialogInfo: ReceiveAllPointsResp?,
): BaseResponse()
