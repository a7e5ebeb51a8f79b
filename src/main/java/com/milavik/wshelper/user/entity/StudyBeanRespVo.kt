/*
 * Response model holding current and expiring study bean amounts plus two router strings.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseResponse

data class StudyBeanRespVo(
    var nowStudyBean:String,
    var rechargeRouter:String,
    var detailRouter:String,
    var expireStudyBean:Float
):BaseResponse()
