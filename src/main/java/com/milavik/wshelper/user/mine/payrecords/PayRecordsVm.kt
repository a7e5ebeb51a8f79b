/*
 * Requests one page of transaction records from the repository, publishing the response to
 * payRecordResponse or, on failure, showing a toast and firing requestError.
 */
package com.milavik.wshelper.user.mine.payrecords

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.util.SingleLiveEvent

class PayRecordsVm : BaseViewModel() {
    private val repo by lazy { PayRecordsRepository() }
    var payRecordResponse = MutableLiveData<PayRecordResponse>()
    /**
     * Carries no payload; it only signals that a request failed.
     */
    val requestError: SingleLiveEvent<Void> = SingleLiveEvent()
    fun getTransactionRecord(page: Int) {
        // The page number goes into the request's current field.
        val req = PayRecordRequest().also { it.current = page }
        launch({ repo.getTransactionRecord(req) }, {
            payRecordResponse.setValue(it.data)
        }, {
            getToastErrorHandler()(it)
            // Fired after the toast so the screen can step its page back and end its indicators.
            requestError.call()
        }, showLoading = true)
    }
}
