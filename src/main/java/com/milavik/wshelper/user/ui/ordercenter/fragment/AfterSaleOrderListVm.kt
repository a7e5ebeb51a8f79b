/*
 * Loads the after-sale order list: getRefundPage builds a request with a fixed page size of 10 and
 * publishes the response through refundPageResp.
 */
package com.milavik.wshelper.user.ui.ordercenter.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.RefundPageReqVO
import com.milavik.wshelper.user.order.entity.RefundPageRespVO

class AfterSaleOrderListVm : BaseViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    private val _refundPageResp = MutableLiveData<RefundPageRespVO>()
    val refundPageResp: LiveData<RefundPageRespVO>
        get() = _refundPageResp

    /**
     * 售后订单列表
     */
    fun getRefundPage(status: Int, searchKey: String) {
        val vo = RefundPageReqVO(
            status,
            PAGE_SIZE,
            searchKey
        )
        launch {
            // A null payload ends the job without posting, so observers keep the last list they
            // were shown.
            val data = orderApi.refundPage(vo).data ?: return@launch
            _refundPageResp.value = data
        }.start()
    }
}
