/*
 * Wraps a single order number as an immutable value with data-class equality.
 */
package com.milavik.wshelper.pay.entity

data class AfterPaySuccessReq(
    val orderNo: String
)
