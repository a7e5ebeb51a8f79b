/*
 * Describes one goods line in a refund application, extending BaseResponse.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class RefundApplyGoodsItemRespVO(
    /**
     * sku Id
     */
    val skuId: Long,
    val goodsName: String,
    val pic: String,
    val num: Int,
    val canRefundGoods: Int
) : BaseResponse() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore inputNum and selected.
     */
    var inputNum = 0
    var selected = false
}
