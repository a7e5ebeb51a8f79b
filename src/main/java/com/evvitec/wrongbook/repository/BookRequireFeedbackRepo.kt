/*
 * Pass-through to BookRequireFeedbackApi, which is created on the first call. The three option
 * lookups take no argument, while the version lookup and the submit take a request object. Results
 * and errors come back unchanged.
 */
package com.evvitec.wrongbook.repository

import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wrongbook.api.BookRequireFeedbackApi
import com.evvitec.wrongbook.model.BookRequireFeedbackReq
import com.evvitec.wrongbook.model.BookRequireSubmitReq

/**
 * 教材需求反馈：年级、学科、系列、版本的选项，以及提交需求
 */
class BookRequireFeedbackRepo {
    private val api by lazy { RetrofitManager.obtainService(BookRequireFeedbackApi::class.java) }

    suspend fun reqGrade() = api.reqGrade()

    suspend fun reqSubjects() = api.reqSubjects()

    suspend fun reqTextBookNames() = api.reqTextBookNames()

    suspend fun reqTextbookVersion(request: BookRequireFeedbackReq) = api.reqTextBookNames(request)

    suspend fun postUserRequire(req: BookRequireSubmitReq) = api.postUserRequire(req)
}
