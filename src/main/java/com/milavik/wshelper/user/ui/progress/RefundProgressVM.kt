/*
 * Loads the refund progress of one order and exposes it to the activity as read-only LiveData.
 */
package com.milavik.wshelper.user.ui.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.OrderDetailReq
import com.milavik.wshelper.user.order.entity.OrderRefundProgressResp

class RefundProgressVM : BaseViewModel() {

    private val _orderRefundProgressResult = MutableLiveData<OrderRefundProgressResp>()
    val orderRefundProgressResult: LiveData<OrderRefundProgressResp>
        get() = _orderRefundProgressResult

    fun getOrderRefundProgress(orderId: String) {
        launch {
            val data = _orderRefundProgressResult
            // When the response has null data, the block returns without setting a value, so
            // observers keep whatever they last received.
            data.value = (orderApi.queryCancelOrderSchedule(OrderDetailReq(orderId)).data ?: return@launch)
        }.start()
    }
}
