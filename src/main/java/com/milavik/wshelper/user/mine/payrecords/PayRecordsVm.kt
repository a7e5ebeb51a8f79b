package com.milavik.wshelper.user.mine.payrecords

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel

class PayRecordsVm : BaseViewModel() {
    private val repo by lazy { PayRecordsRepository() }
    var payRecordResponse = MutableLiveData<PayRecordResponse>()
    fun getTransactionRecord(page: Int) {
        // current carries the 1-based page number from the activity.
        val req = PayRecordRequest().also { it.current = page }
        // The loading indicator shows for every page, refreshes and load-more included.
        launch({ repo.getTransactionRecord(req) }, {
            payRecordResponse.setValue(it.data)
        }, showLoading = true)
    }
}
