/*
 * Declares one order-creation call in which every identifier is optional and the outcome arrives
 * as a nullable String through the callback.
 */
package com.evvitec.wshelper.router.service

/**
 * 主题：下单
 */
interface CreateOrderService {
    fun createNormalOrder(
        relation_id: String? = null,
        sku_id: String? = null,
        coupon_id: String? = null,
        address_id: String? = null,
        remark: String? = null,
        dataName: String,
        source: Int,
        callback: (String?) -> Unit
    )

}
