package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * 收货地址
 */
data class ShippingAddressVo(
    val address: String,
    val defaultAddress: Boolean,
    val id: String,
    val name: String,
    val phone: String,
    val router: String
) : BaseResponse() {

    // 是否选中
    var isSelected = false;

}
