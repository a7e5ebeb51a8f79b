package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * Order detail payload. The physical and virtual detail objects are both nullable, so each needs a
 * null check. Amounts stay Strings, and the two can* flags are 0/1 Ints. Data-class equality and
 * copy cover only these fields, not BaseResponse's.
 */
data class OrderDetailResp(
    val actualCashAmount: String,//实际支付金额
    val actualPointsAmount: String,//实际支付的金币
    val commodityResps: List<CommodityRespVO>,//商品信息
    val createTimeStr: String,//订单创建时间
    val deliverTimeStr: String,//发货时间
    val freight: String,//邮费
    val materialOrderDetailsRespVO: ShippingAddressInfo?,//物质订单详情
    val orderNo: String,//订单编号
    val orderStatus: Int,//订单状态
    val orderStatusStr: String,//订单状态文案
    val orderType: Int, // 订单类型
    val orderStatusTips: String,//订单状态提示文案
    val payMethodStr: String,//支付方式文案
    val payTimeStr: String,//订单支付时间
    val virtualOrderDetailsRespVO: VirtualOrderDetailsRespVO?,//虚拟商品信息
    val priceStr: String,//原价
    val remark: String,//订单备注
    val router: String,//跳转地址
    val immediatePaymentRouter: String,//立即支付跳转地址
    val purchaseAgainRouter: String,//再次购买跳转地址
    val refundProgressRouter: String,//退款进度跳转地址
    val cancelMsg: String,//已取消说明
    val refundState : Int, //退款状态
    val refundGoodsStatusMsg: String,//退货订单文案
    val refundGoodsRouter: String,//退货订单跳转地址
    val canRefundGoods: Int,  //商品是否可以退货，0 不可以, 1可以
    val canSubmitDelivery: Int,  //是否可以提交物流单号，0 不可以, 1可以
    val submitDeliveryPopTips: String, //提交物流弹框的内容
) : BaseResponse()
