/*
 * Wraps DataApi's two calls behind a proxy obtained on first use, building each request from plain
 * arguments.
 */
package com.evvitec.wszs.learning.module.course.repository

import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wszs.learning.module.course.api.DataApi
import com.evvitec.wszs.learning.module.course.entity.DataCollectHistoryReq
import com.evvitec.wszs.learning.module.course.entity.DataCollectHistoryResp
import com.evvitec.wszs.learning.module.course.entity.DeleteDataReq

/** The diagnosis data I uploaded: one page of it by day, and deleting records by id. */
class DataCollectHistoryRepository {

    private val api by lazy { RetrofitManager.obtainService(DataApi::class.java) }

    /**
     * current and size go into DataCollectHistoryReq in that order; the !! turns a null reply into
     * a NullPointerException thrown to the caller instead of a null result, and deleteDataHistory
     * below does the same.
     */
    suspend fun getDataHistory(current: Int, size: Int): Resp<DataCollectHistoryResp> =
        api.getDataHistory(DataCollectHistoryReq(current, size))!!

    suspend fun deleteDataHistory(ids: List<String>): Resp<Boolean> =
        api.deleteDataHistory(DeleteDataReq(ids))!!
}
