/*
 * Wraps the order and refund calls of OrderApi, each suspend function forwarding to the matching
 * API method and returning its Resp unchanged, with no mapping or error handling here. Methods
 * that take only an order number wrap it in an OrderDetailReq first, while the rest pass the
 * caller's request object straight through. All methods share one lazily built API proxy, so no
 * setup call is needed before use.
 */
package com.milavik.wshelper.user.order.repo

import com.evvitec.foundation.base.BaseRepo
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.http.Resp
import com.evvitec.helper53.widget.base.OperateResult
import com.milavik.wshelper.user.order.api.OrderApi
import com.milavik.wshelper.user.order.entity.ApplyRefundReqVO
import com.milavik.wshelper.user.order.entity.BooleanResp
import com.milavik.wshelper.user.order.entity.CancelOrderReason
import com.milavik.wshelper.user.order.entity.CancelOrderReq
import com.milavik.wshelper.user.order.entity.OrderDetailReq
import com.milavik.wshelper.user.order.entity.OrderDetailResp
import com.milavik.wshelper.user.order.entity.OrderRefundProgressResp
import com.milavik.wshelper.user.order.entity.RefundApplyInfo
import com.milavik.wshelper.user.order.entity.RefundDetailReqVO
import com.milavik.wshelper.user.order.entity.RefundDetailRespVO
import com.milavik.wshelper.user.order.entity.SubmitDeliveryInfoReqVO

import network.ApiCreator

class OrderDetailRepo : BaseRepo() {
    /**
     * Kotlin's default lazy is synchronized, so the proxy is created once on the first call to any
     * method, even if the first calls race, and is reused afterwards.
     */
    private val api by lazy { ApiCreator.create(OrderApi::class.java) }

    suspend fun applyRefund(vo: ApplyRefundReqVO): Resp<BooleanResp> = api.applyRefund(vo)

    suspend fun cancelOrder(req: CancelOrderReq): Resp<BooleanResp> = api.cancelOrder(req)


    suspend fun confirmRefund(vo: RefundDetailReqVO): Resp<BooleanResp> =
        api.confirmRefund(vo)

    /**
     * Unlike the action calls, which return BooleanResp, both check calls return an OperateResult
     * of Boolean, so callers read the answer from a different wrapper.
     */
    suspend fun checkCancelable(orderNo: String): Resp<OperateResult<Boolean>> =
        api.checkCancelable(OrderDetailReq(orderNo))

    suspend fun getCancelReasons(request: BaseRequest): Resp<CancelOrderReason> =
        api.getCancelReasons(request)

    suspend fun getOrderDetail(orderNo: String): Resp<OrderDetailResp> =
        api.getOrderDetail(OrderDetailReq(orderNo))

    suspend fun getRefundApplyInfo(orderNo: String): Resp<RefundApplyInfo> =
        api.getRefundApplyInfo(OrderDetailReq(orderNo))

    suspend fun getRefundProgress(orderNo: String): Resp<OrderRefundProgressResp> =
        api.getRefundProgress(OrderDetailReq(orderNo))

    /**
     * Takes the same RefundDetailReqVO type as confirmRefund, so one request object can serve both
     * the detail lookup and the confirmation.
     */
    suspend fun getRefundDetail(vo: RefundDetailReqVO): Resp<RefundDetailRespVO> =
        api.getRefundDetail(vo)

    suspend fun checkDeletable(orderNo: String): Resp<OperateResult<Boolean>> =
        api.checkDeletable(OrderDetailReq(orderNo))

    suspend fun submitDeliveryInfo(vo: SubmitDeliveryInfoReqVO): Resp<BooleanResp> =
        api.submitDeliveryInfo(vo)
}
