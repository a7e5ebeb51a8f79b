/*
 * Bundles one address's contact, location and default flag into a request built on BaseRequest.
 */
package com.milavik.wshelper.user.address

import com.evvitec.foundation.base.BaseRequest

data class UpdateAddressReq(
    val address: String,
    val areaId: String,
    val cityId: String,
    val defaultAddress: Boolean,
    val id: String? = null,
    val name: String,
    val phone: String,
    val provinceId: String
) : BaseRequest()
