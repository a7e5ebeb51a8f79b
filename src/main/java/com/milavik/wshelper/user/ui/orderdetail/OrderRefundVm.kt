/*
 * Extends the order-detail ViewModel so a refund screen can fetch refund application info for an
 * order and submit a refund request, while also keeping the inherited order actions. Both results
 * reach observers only when the response carries data; otherwise their LiveData keeps its previous
 * value.
 */
package com.milavik.wshelper.user.ui.orderdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.ApplyRefundReqVO
import com.milavik.wshelper.user.order.entity.BooleanResp
import com.milavik.wshelper.user.order.entity.OrderDetailReq
import com.milavik.wshelper.user.order.entity.RefundApplyInfo

class OrderRefundVm : OrderDetailVm() {


    val orderRefundApplyInfo: LiveData<RefundApplyInfo>
        get() = _orderRefundApplyInfo
    private val _orderRefundApplyInfo = MutableLiveData<RefundApplyInfo>()

    val applyRefundResp: LiveData<BooleanResp>
        get() = _applyRefundResp
    private val _applyRefundResp = MutableLiveData<BooleanResp>()


    /**
     * Unlike the other requests, this one chains start() without showLoading().
     */
    fun getRefundApplyInfo(orderNo: String) {
        launch(
            block = {
                val response = orderApi.getRefundApplyInfo(OrderDetailReq(orderNo))
                response.data?.let {
                    _orderRefundApplyInfo.value = it
                }
            }
        ).start()
    }

    /**
     * The caller builds the whole ApplyRefundReqVO, which is passed to orderApi unchanged.
     */
    fun applyRefund(req: ApplyRefundReqVO) {
        launch(
            block = {
                val response = orderApi.applyRefund(req)
                response.data?.let {
                    _applyRefundResp.value = it
                }
            }
        ).showLoading().start()
    }

}
