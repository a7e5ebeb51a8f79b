/*
 * Request body carrying the order number whose payment status is queried.
 */
package com.milavik.wshelper.pay.entity

data class PayStatusReq(
        var orderNo: String
)
