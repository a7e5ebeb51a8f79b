/*
 * Holds one address record as a BaseResponse subclass, pairing each region name (province, city,
 * area) with its own id string.
 */
package com.milavik.wshelper.user.address

import com.evvitec.foundation.base.BaseResponse

/**
 * Every field is a non-null constructor val, and type is the only Int.
 */
data class AddressDetail(val area: String,
                         val areaId: String,
                         val city: String,
                         val cityId: String,
                         val consigneeName: String,
                         val consigneePhone: String,
                         val detailedAddress: String,
                         val id: String,//	地址ID
                         val postcode: String,
                         val province: String,
                         val provinceId: String,
                         val type: Int
):BaseResponse()
