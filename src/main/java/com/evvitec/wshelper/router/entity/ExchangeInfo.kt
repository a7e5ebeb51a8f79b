/*
 * Response data with a required mark, unit, price, type and name, plus optional button text, popup
 * details and favorable settings.
 */
package com.evvitec.wshelper.router.entity

import com.evvitec.foundation.base.BaseResponse

data class ExchangeInfo(
    val exchangeMark: Int,
    val exchangeBtnTxt: String?,
    val popupInfo: PopupInfo?,
    val unitStr: String,
    val notEnoughShowStyle: Int?,
    val favorableMode: Int? = 0,
    val favorableCountDown: Long? = 0L,
    val commodityPrice: String,
    val commodityType: String,
    val tradeName: String
) : BaseResponse()
