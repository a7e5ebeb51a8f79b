/*
 * Wraps three refund calls to orderApi and exposes their results as read-only LiveData. Each
 * method builds a request object, runs the API call inside the base class's launch block, and
 * posts the response's data field. If that field is null, the method returns early and posts
 * nothing, so observers keep their previous value. Cancelling a refund and submitting delivery
 * info show the loading indicator, while loading refund details does not.
 */
package com.milavik.wshelper.user.ui.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.BooleanResp
import com.milavik.wshelper.user.order.entity.RefundDetailReqVO
import com.milavik.wshelper.user.order.entity.RefundDetailRespVO
import com.milavik.wshelper.user.order.entity.SubmitDeliveryInfoReqVO

class RefundRetailVM: BaseViewModel() {
    private val _refundDetailResp = MutableLiveData<RefundDetailRespVO>()
    private val _cancelRefundResp = MutableLiveData<BooleanResp>()
    private val _submitDeliveryInfoResp = MutableLiveData<BooleanResp>()

    val cancelRefundResp: LiveData<BooleanResp> = _cancelRefundResp
    val refundDetailResp: LiveData<RefundDetailRespVO> = _refundDetailResp
    val submitDeliveryInfoResp: LiveData<BooleanResp> = _submitDeliveryInfoResp

    fun cancelRefund(refundId: String) = launch {
        val reqVO = RefundDetailReqVO(refundId)
        // The elvis return skips the assignment when data is null, so observers receive no update
        // at all.
        _cancelRefundResp.value = orderApi.cancelRefund(reqVO).data ?: return@launch
    }.showLoading().start()

    fun refundDetail(refundId: String) = launch {
        val reqVO = RefundDetailReqVO(refundId)
        _refundDetailResp.value = orderApi.refundDetail(reqVO).data ?: return@launch
    }.start()

    /**
     * The arguments are passed positionally in the same order to SubmitDeliveryInfoReqVO. A caller
     * of FillExpressDialog's confirm callback, which supplies the number before the company, must
     * reorder them.
     */
    fun submitDeliveryInfo(expressCompany: String, refundId: String, trackingNumber: String) = launch {
        val reqVO = SubmitDeliveryInfoReqVO(expressCompany, refundId, trackingNumber)
        _submitDeliveryInfoResp.value = orderApi.submitDeliveryInfo(reqVO).data ?: return@launch
    }.showLoading().start()
}
