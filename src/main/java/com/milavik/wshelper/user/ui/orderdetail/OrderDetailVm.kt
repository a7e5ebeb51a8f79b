/*
 * Loads an order's detail and its cancellation reasons, and sends remind-to-ship, confirm-arrival
 * and cancel requests through orderApi. Each request runs in a block passed to the inherited
 * launch builder, which is then chained with showLoading() and start(). Each request writes its
 * outcome into its own private MutableLiveData, which the screen observes through a read-only
 * LiveData getter. The two fetches leave their LiveData untouched when the response has no data,
 * while the three actions post a false result in that case. The class is open so the refund
 * ViewModel can reuse these members.
 */
package com.milavik.wshelper.user.ui.orderdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.BooleanResp
import com.milavik.wshelper.user.order.entity.CancelOrderReason
import com.milavik.wshelper.user.order.entity.CancelOrderReq
import com.milavik.wshelper.user.order.entity.OrderDetailReq
import com.milavik.wshelper.user.order.entity.OrderDetailResp

open class OrderDetailVm : BaseViewModel() {

    // 订单详情数据
    val order: LiveData<OrderDetailResp>
        get() = _order
    private val _order = MutableLiveData<OrderDetailResp>()

    // 提醒发货的结果
    val remindSendGoodsResult: LiveData<Boolean>
        get() = _remindSendGoodsResult
    private val _remindSendGoodsResult = MutableLiveData<Boolean>()

    // 确认送达的结果
    val confirmGoodsArriveResult: LiveData<Boolean>
        get() = _confirmGoodsArriveResult
    private val _confirmGoodsArriveResult = MutableLiveData<Boolean>()

    // 取消订单结果
    val cancelOrderResult: LiveData<BooleanResp>
        get() = _cancelOrderResult
    private val _cancelOrderResult = MutableLiveData<BooleanResp>()

    // 取消订单理由
    val orderCancelResult: LiveData<CancelOrderReason>
        get() = _orderCancelResult
    private val _orderCancelResult = MutableLiveData<CancelOrderReason>()

    /**
     * A response with null data leaves order holding whatever was loaded before, so observers get
     * no new value.
     */
    fun getOrderDetail(orderId: String) {
        launch(
            block = {
                val response = orderApi.getOrderDetail(OrderDetailReq(orderId))
                response.data?.let {
                    _order.value = it
                }
            }
        ).showLoading().start()
    }

    /**
     * A null data and a null result both post false, so the screen cannot tell a failed response
     * apart from a false result from the server.
     */
    fun remindSendGoods(orderNo: String) {
        launch(
            block = {
                val response = orderApi.remindSendGoods(OrderDetailReq(orderNo))
                _remindSendGoodsResult.value = response.data?.result ?: false
            }
        ).showLoading().start()
    }

    fun confirmGoodsArrive(orderNo: String) {
        val request = OrderDetailReq(orderNo)
        launch(
            block = {
                val response = orderApi.confirmGoodsArrive(request)
                _confirmGoodsArriveResult.value = response.data?.result ?: false
            }
        ).showLoading().start()
    }

    fun getOrderCancelReason() {
        launch(
            block = {
                val response = orderApi.getCancelOrderReason(BaseRequest())
                response.data?.let {
                    _orderCancelResult.value = it
                }
            }
        ).showLoading().start()
    }

    /**
     * Null data is posted as BooleanResp(false) rather than skipped, so cancelOrderResult still
     * emits after every completed call.
     */
    fun cancelOrder(orderNo: String, reasonId: Long) {
        launch(
            block = {
                val response =
                    orderApi.cancelOrder(CancelOrderReq(orderNo, reasonId))
                _cancelOrderResult.value = response.data ?: BooleanResp(false)
            }
        ).showLoading().start()
    }

}
