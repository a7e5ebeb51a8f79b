/*
 * Loads the post-payment details for one order as soon as the view model is created, and publishes
 * them in afterPay.
 */
package com.milavik.wshelper.pay.ui.studysuccess

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.pay.api.payApi
import com.milavik.wshelper.pay.entity.AfterPaySuccessReq
import com.milavik.wshelper.pay.entity.AfterPaySuccessResp

/**
 * 报名成功页：创建时按订单号查询支付后的展示信息
 */
class StudySuccessVM(orderNo: String) : BaseViewModel() {
    val afterPay = MutableLiveData<AfterPaySuccessResp>()

    init {
        launch {
            // When the response has no data, the coroutine returns early and afterPay is left
            // without a value.
            afterPay.value = payApi.afterPay(AfterPaySuccessReq(orderNo)).data ?: return@launch
        }.showLoading().start()
    }

    companion object {
        /**
         * Builds a factory so the order number can reach the constructor, because the default
         * factory cannot supply constructor arguments.
         */
        fun factory(orderNo: String): ViewModelProvider.Factory = viewModelFactory {
            initializer { StudySuccessVM(orderNo) }
        }
    }
}
