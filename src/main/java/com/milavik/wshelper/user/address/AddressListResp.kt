/*
 * Response type that wraps a list of ShippingAddressVo entries.
 */
package com.milavik.wshelper.user.address

import com.evvitec.foundation.base.BaseResponse
import com.milavik.wshelper.user.order.entity.ShippingAddressVo

data class AddressListResp(val shippingAddressVoList: List<ShippingAddressVo>):BaseResponse()
