package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * Class: [OrderVo]
 *
 * @property discountAmount 优惠金额(元)
 */
data class OrderVo(
    /**
     * 实际支付金额(元)
     */
    var actualCashAmount: String,
    /**
     * 实际支付points
     */
    var actualPointsAmount: String,
    /**
     * 商品价格(元)
     */
    var priceStr: String,
    /**
     * 优惠金额(元)
     */
    var discountAmount: String?,
    /**
     * 商品信息
     */
    var commodityRespVO: CommodityRespVO,
    /**
     * 订单号
     */
    var orderNo: String,
    /**
     * 订单状态
     */
    var orderStatus: Int,
    /**
     * 订单状态描述
     */
    var orderStatusStr: String,
    /**
     * 订单类型
     */
    var orderType: Int,
    /**
     * 跳转路由
     */
    var router: String,
    /**
     * 商品单位
     */
    var unitStr: String,
    /**
     * 兑换日期
     */
    var exchangeDate: String?,
    /**
     * 兑换商品信息
     */
    val commodityResps: List<CommodityRespVO>
) : BaseResponse()
