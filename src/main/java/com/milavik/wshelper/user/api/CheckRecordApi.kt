/*
 * Retrofit endpoints for the user's clock-in records, covering the summary, the list, one
 * clock-in's result and reward collection. Each call is a suspend POST whose request object is
 * sent as the body and whose payload arrives wrapped in Resp.
 */
package com.milavik.wshelper.user.api

import com.evvitec.foundation.http.Resp
import com.milavik.wshelper.user.entity.CheckInfoReq
import com.milavik.wshelper.user.entity.CheckListReq
import com.milavik.wshelper.user.entity.CheckRecord
import com.milavik.wshelper.user.entity.CheckResult
import com.milavik.wshelper.user.entity.CheckResultReq
import com.milavik.wshelper.user.entity.ObtainRewardReq
import com.milavik.wshelper.user.entity.OwnerCheckRecordResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * myClockInRecordInfo defaults its body to a new CheckInfoReq, so callers may call it with no
 * arguments.
 */
interface CheckRecordApi {

    /**
     * 我的打卡记录信息
     */
    @POST("resource-bs-api/res/realTq/myClockInRecordInfo")
    suspend fun myClockInRecordInfo(@Body req: CheckInfoReq = CheckInfoReq()): Resp<OwnerCheckRecordResp>

    /**
     * 我的打卡记录列表
     */
    @POST("resource-bs-api/res/realTq/clockInRecordList")
    suspend fun myClockInRecordList(@Body checkListReq: CheckListReq): Resp<List<CheckRecord>>

    /**
     * Posts a CheckResultReq to the clockingInfo path and returns the CheckResult for that
     * clock-in.
     */
    @POST("resource-bs-api/res/realTq/clockingInfo")
    suspend fun myClockInRecordResult(@Body req: CheckResultReq): Resp<CheckResult>

    /**
     *  领取奖励
     */
    @POST("resource-bs-api/res/realTq/receiveReward")
    suspend fun receiveReward(@Body req: ObtainRewardReq): Resp<Boolean>

}
