/*
 * Fetches one page of transaction records through a Retrofit service that is built on first use.
 */
package com.milavik.wshelper.user.mine.payrecords

import com.evvitec.foundation.base.BaseModel
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager

/**
 * 学习豆收支明细
 */
class PayRecordsRepository : BaseModel() {
    private val api by lazy { RetrofitManager.obtainService(PayRecordsApi::class.java) }

    /**
     * Nothing is caught here, so a failed call throws to the caller.
     */
    suspend fun getTransactionRecord(request: PayRecordRequest): Resp<PayRecordResponse> =
        api.getTransactionRecord(request)
}
