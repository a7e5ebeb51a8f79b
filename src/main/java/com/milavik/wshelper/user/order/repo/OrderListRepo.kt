/*
 * Turns plain arguments into request bodies for the order list, cancel, confirm and refund-page
 * calls on OrderApi. Each suspend method returns the API's Resp as it is, with no error handling
 * here.
 */
package com.milavik.wshelper.user.order.repo

import com.evvitec.foundation.base.BaseRepository
import com.evvitec.foundation.http.Resp
import com.evvitec.helper53.widget.base.OperateResult
import com.milavik.wshelper.user.order.api.OrderApi
import com.milavik.wshelper.user.order.entity.OrderDetailReq
import com.milavik.wshelper.user.order.entity.OrderListRequest
import com.milavik.wshelper.user.order.entity.OrderListResp
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.order.entity.RefundPageReqVO
import com.milavik.wshelper.user.order.entity.RefundPageRespVO

import net.ApiClient

class OrderListRepo : BaseRepository() {

    /**
     * Created on first access, then shared by every method of this repository.
     */
    val api: OrderApi by lazy { ApiClient.instance.create(OrderApi::class.java) }

    suspend fun fetchOrderList(type: Int, pageIndex: Int): Resp<OrderListResp> {
        // "ALL" is sent without a status filter
        val requestBody = if (type == OrderStatus.ALL.code) {
            OrderListRequest(status = null, pageNum = pageIndex)
        } else {
            // Any other code goes through unchecked as the status filter, even one that matches no
            // OrderStatus entry.
            OrderListRequest(status = type, pageNum = pageIndex)
        }
        return api.getOrderList(requestBody)
    }

    /**
     * Cancel and confirm build the same OrderDetailReq from the order number and call different
     * endpoints.
     */
    suspend fun cancelOrder(orderNumber:String) :Resp< OperateResult<Boolean>>{
        val requestBody = OrderDetailReq(orderNumber)
        return api.cancelOrder(requestBody)
    }

    /**
     * The caller's request object is passed through unchanged.
     */
    suspend fun fetchRefundPage(reqVO: RefundPageReqVO) :Resp< RefundPageRespVO> {
        return api.getRefundPage(reqVO)
    }

    suspend fun confirmOrder(orderNumber: String):Resp<OperateResult<Boolean>>{
        val  requestBody = OrderDetailReq(orderNumber)
        return api.confirmOrder(requestBody)
    }
}
