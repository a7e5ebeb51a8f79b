/*
 * Holds one mutable order number with data-class equality and copy.
 */
package com.milavik.wshelper.pay.entity

data class EnterPayCenterReq (
    var orderNo: String
)
