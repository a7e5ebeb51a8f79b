/*
 * Groups recommended practice items under a week name and keeps a changeable fold state for
 * display.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeSubjectItemRespVO(
    val weekName: String,
    val practiceList: List<PracticeRecommendItemRespVO>
) : BaseResponse() {

    //int  0:关着     1: 开着
    var unfoldStatus = 0
}
