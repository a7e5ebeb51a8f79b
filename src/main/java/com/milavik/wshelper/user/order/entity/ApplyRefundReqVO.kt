/*
 * Request data for a refund on one order, with images, a reason id and SKU entries.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

data class ApplyRefundReqVO(
    val imgList: List<String>,
    val orderNo: String,
    val reasonId: Long,
    val remark: String,
    val skuInfoList: List<RefundSkuInfo>) : BaseRequest(){
}
