/*
 * Fetches one page of after-sale refund records through OrderListRepo and publishes the response's
 * data in refundPageResp for observers to render.
 */
package com.milavik.wshelper.user.order.vm

import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.order.entity.RefundPageReqVO
import com.milavik.wshelper.user.order.entity.RefundPageRespVO
import com.milavik.wshelper.user.order.repo.OrderListRepo

class AfterSaleOrderListVm : BaseViewModel() {

    private val model by lazy { OrderListRepo() }

    val refundPageResp = MutableLiveData<RefundPageRespVO>()

    /**
     * Page number and search key pass through unchanged with a fixed page size of 10, and every
     * result replaces the previous LiveData value.
     */
    fun getRefundPage(page: Int, searchKey: String) {
        val vo = RefundPageReqVO(page, PAGE_SIZE, searchKey)
        launch({ model.fetchRefundPage(vo) }, {
            refundPageResp.value = it.data
        }, showLoading = false)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
