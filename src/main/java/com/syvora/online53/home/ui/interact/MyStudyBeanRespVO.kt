/*
 * Study-bean response with the current amount as a String and separate detail and recharge router
 * strings.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

data class MyStudyBeanRespVO(
    val detailRouter	:String,
    val nowStudyBean	:String,
    val rechargeRouter	:String
):BaseResponse()
