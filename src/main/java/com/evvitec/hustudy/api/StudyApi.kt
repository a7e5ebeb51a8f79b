/*
 * Declares Retrofit POST endpoints for study camps. Each is a suspend call that sends its request
 * object as the body and returns the parsed result wrapped in Resp.
 */
package com.evvitec.hustudy.api

import com.evvitec.foundation.http.Resp
import com.evvitec.hustudy.model.request.CourseDetailReq
import com.evvitec.hustudy.model.request.StudyListRequest
import com.evvitec.hustudy.model.response.CourseDetailResp
import com.evvitec.hustudy.model.response.MineStudyResp
import com.evvitec.hustudy.model.response.StudyListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface StudyApi {

    @POST("resource-bs-api/res/studyCamp/studyCampList")
    suspend fun listStudyCamp(@Body request: StudyListRequest): Resp<StudyListResponse>

    @POST("resource-bs-api/res/studyCamp/myStudyCampList")
    suspend fun listMineStudyCamp(@Body req: CourseDetailReq = CourseDetailReq("")): Resp<MineStudyResp>

    @POST("resource-bs-api/res/studyCamp/myStudyCampDetails")
    suspend fun listStudyCampDetail(@Body req: CourseDetailReq): Resp<CourseDetailResp>

}
