package com.syvora.online53.ability.grade.model.repo

import com.syvora.online53.ability.grade.api.SelectGradeApi
import com.syvora.online53.ability.grade.model.GradeListResponse
import com.syvora.online53.ability.grade.model.SelectGradeRequest
import com.syvora.online53.ability.grade.model.UserInfoRequest
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SelectGradeRepo {
    private val api by lazy { RetrofitManager.obtainService(SelectGradeApi::class.java) }

    suspend fun getGradeList(req: SelectGradeRequest): Resp<GradeListResponse> =
        suspendCoroutineUninterceptedOrReturn { api.getGradeList(req, it) }

    suspend fun updateUserSelected(req: UserInfoRequest): Resp<BaseResponse> =
        suspendCoroutineUninterceptedOrReturn { api.updateUserSelected(req, it) }
}
