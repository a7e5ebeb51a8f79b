/*
 * Response with purchase details: sale price and SKU id as strings, an intro URL, a share route,
 * and a discount window whose start and end are Long values.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeBuyInfo(
    // 优惠截至时间
    val favorableEndTime: Long,
    // 优惠开始时间
    val favorableStartTime: Long,
    // 优惠折扣说明
    val favorableTip: String,
    // 介绍的Url
    val introduceUrl: String,
    // 是否优惠
    val isFavorable: Int,
    // 销售价
    val salePrice: String,
    // 商品ID
    val skuId: String,
    // 分享的跳转协议
    val shareRouter: String
) : BaseResponse()
