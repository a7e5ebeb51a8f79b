/*
 * Makes two suspend calls to SelectGradeApi. getGradeList fetches the grades to choose from, and
 * updateUserSelected saves the user's choice. Each returns the server's Resp unchanged.
 */
package com.syvora.online53.ability.grade.model.repo

import com.syvora.online53.ability.grade.api.SelectGradeApi
import com.syvora.online53.ability.grade.model.GradeListResponse
import com.syvora.online53.ability.grade.model.SelectGradeRequest
import com.syvora.online53.ability.grade.model.UserInfoRequest
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager

class SelectGradeRepo {
    /**
     * The service is created on first call, not when the repo is constructed, and both methods
     * share it.
     */
    private val api by lazy { RetrofitManager.obtainService(SelectGradeApi::class.java) }

    suspend fun getGradeList(req: SelectGradeRequest): Resp<GradeListResponse> =
        api.getGradeList(req)

    suspend fun updateUserSelected(req: UserInfoRequest): Resp<BaseResponse> =
        api.updateUserSelected(req)
}
