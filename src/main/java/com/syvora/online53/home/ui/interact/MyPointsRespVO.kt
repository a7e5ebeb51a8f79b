/*
 * Points response that pairs the current points, held as a String, with a router string.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

data class MyPointsRespVO(
    val router	:String,
    val nowPoints	:String
):BaseResponse()
