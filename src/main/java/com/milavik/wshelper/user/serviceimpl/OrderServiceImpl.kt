/*
 * Creates a one-item order for a course SKU for the router's IOrderService, with a new instance
 * per lookup under /wsOrderService. It returns the router from the response.
 */
package com.milavik.wshelper.user.serviceimpl

import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.http.check
import com.evvitec.wshelper.router.service.IOrderService
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.SkuEntity

/**
 * 课程下单：按 SKU 创建一件商品的订单，返回去支付的路由
 */
@RouterService(
    interfaces = [IOrderService::class],
    key = ["/wsOrderService"],
    singleton = false
)
class OrderServiceImpl : IOrderService {

    override suspend fun createOrder(courseId: String, skuId: String): String {
        // The course id travels as the purchase source, and the quantity is 1.
        val req = CreateOrderReq(productReqVoList = listOf(SkuEntity(skuId, 1, purchaseSource = courseId)))
        // check() is applied before data is read; a response without data or router yields an
        // empty string.
        return orderApi.createOrder(req).check().data?.router ?: ""
    }
}
