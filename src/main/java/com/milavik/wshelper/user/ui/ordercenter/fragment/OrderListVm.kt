/*
 * Loads paged order lists and runs two order actions, publishing each outcome through LiveData for
 * the UI. Each method builds a job with launch, adds a failure handler or loading indicator, and
 * runs it with start.
 */
package com.milavik.wshelper.user.ui.ordercenter.fragment

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.util.SingleLiveEvent
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.OrderDetailReq
import com.milavik.wshelper.user.order.entity.OrderListRequest
import com.milavik.wshelper.user.order.entity.OrderListResp
import com.milavik.wshelper.user.order.entity.OrderStatus

class OrderListVm : BaseViewModel() {

    val orderListResp: MutableLiveData<OrderListResp> = MutableLiveData()
    val requestError: SingleLiveEvent<Void> = SingleLiveEvent()
    val remindSendGoodsResult: MutableLiveData<Boolean> = MutableLiveData()
    val confirmGoodsArriveResult: MutableLiveData<Boolean> = MutableLiveData()

    fun getOrderListByStatus(status: Int, pageIndex: Int) {
        launch {
            // ALL is sent as a null status; any other status goes through as its code.
            val params = if (status == OrderStatus.ALL.code) {
                OrderListRequest(null, pageIndex)
            } else {
                OrderListRequest(status, pageIndex)
            }
            // Missing data ends the job early, so orderListResp keeps its old value and observers
            // get no update.
            orderListResp.value = orderApi.getOrderList(params).data ?: return@launch

        }.failure {
            getToastErrorHandler()(it)
            // Fires after the toast, with no payload, only to signal that loading failed.
            requestError.call()
        }.start()
    }

    /**
    提醒发货
     */
    fun remindSendGoods(orderNo: String) {
        launch {
            // Missing data or result posts false, the same value as a refused action.
            remindSendGoodsResult.value =
                orderApi.remindSendGoods(OrderDetailReq(orderNo)).data?.result ?: false
        }.showLoading().start()
    }
    /**
    确认收货
     */
    fun confirmGoodsArrive(orderNo: String) {
        launch {
            confirmGoodsArriveResult.value =
                orderApi.confirmGoodsArrive(OrderDetailReq(orderNo)).data?.result ?: false
        }.showLoading().start()
    }
}
