package com.evvitec.wszs.learning.module.course.repository

import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wszs.learning.module.course.api.DataCollectApi
import com.evvitec.wszs.learning.module.course.entity.DataCollectReq

/** Uploads one piece of diagnosis data (a description and its pictures). */
class DataCollectRepository {

    private val api by lazy { RetrofitManager.obtainService(DataCollectApi::class.java) }

    suspend fun collectData(req: DataCollectReq): Resp<Boolean> = api.collectData(req)!!
}
