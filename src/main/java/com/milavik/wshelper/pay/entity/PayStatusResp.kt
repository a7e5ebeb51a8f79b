/*
 * Payment status reply for an order; only status is non-nullable, every other field may be null.
 */
package com.milavik.wshelper.pay.entity

import java.io.Serializable

data class PayStatusResp(
        var orderNo: String?,
        var businessStatusErrorStr: String?,
        var successUrl: String?,
        var errMsg: String?,
        var successToast: String?,
        var errCode: Int?,
        var status: Int
) : Serializable
