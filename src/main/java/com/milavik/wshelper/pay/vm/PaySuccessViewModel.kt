/*
 * Fetches post-payment details for one order number and publishes them through afterPay while a
 * loading indicator shows.
 */
package com.milavik.wshelper.pay.vm

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.pay.api.payApi
import com.milavik.wshelper.pay.entity.AfterPaySuccessReq
import com.milavik.wshelper.pay.entity.AfterPaySuccessResp

class PaySuccessViewModel : BaseViewModel() {
    val afterPay = MutableLiveData<AfterPaySuccessResp>()

    fun afterPay(orderNo: String) {
        launch {
            // A response without data returns early, leaving any earlier value unchanged.
            afterPay.value = payApi.afterPay(AfterPaySuccessReq(orderNo)).data?: return@launch
        }.showLoading().start()
    }
}
