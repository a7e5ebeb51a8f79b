package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * SKU 实体类
 */
data class SkuEntity(
    var skuId: String,
    var purchaseQuantity: Int,
    // 订单名
    var orderName: String? = null,
    // 来源
    var purchaseSource: String? = null
): BaseResponse()
