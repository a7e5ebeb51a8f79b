/*
 * One points record from a response: time, amount, icon and description strings, plus one boolean
 * flag.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

data class PointRecord(
    val createTimeStr: String,
    val flowAmount: String,
    val flowGreaterZero: Boolean,
    val icon: String,
    val tradeDesc: String
) : BaseResponse()
