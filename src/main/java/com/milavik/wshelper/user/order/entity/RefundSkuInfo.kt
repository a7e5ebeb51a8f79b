/*
 * Pairs a numeric skuId with a count for use in refund data.
 */
package com.milavik.wshelper.user.order.entity

data class RefundSkuInfo(val count: Int, val skuId: Long)
