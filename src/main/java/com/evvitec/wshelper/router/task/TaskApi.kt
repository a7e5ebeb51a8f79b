package com.evvitec.wshelper.router.task

import com.evvitec.foundation.http.Resp
import com.evvitec.helper53.widget.base.OperateResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 任務相關API
 */
interface TaskApi {

    /**
     * 获取任务列表
     */
    @POST("marketing-center-api/marketing/task/index")
    suspend fun getTasks(@Body getMyTaskReq: GetTaskReq): Resp<GetTasksResp>

    /**
     * 领取任务奖励
     */
    @POST("marketing-center-api/marketing/task/receiveReward")
    suspend fun getAward(@Body getAwardReq: GetAwardReq): Resp<GetAwardResp>

    /**
     * 检查特殊任务
     */
    @POST("marketing-center-api/marketing/task/checkSpecialTask")
    suspend fun checkSpecialTask(@Body checkSpecialTaskReq: CheckSpecialTaskReq): Resp<CheckSpecialTaskResp>

    /**
     * check whether any finished task needs to be notify(show tips) after task state changed
     */
    @POST("marketing-center-api/marketing/task/taskPointDialog")
    suspend fun getFinishedTaskNotify(): Resp<GetFinishedTaskNotifyResp>

    /**
     * complete tips(show)of finished task which need to be notified (show tips)
     */
    @POST("marketing-center-api/marketing/task/completed")
    suspend fun completeTask(@Body completeTaskReq: CompleteTaskReq): Resp<OperateResult<Boolean>>

    /**
     * 一鍵領取所有可領取的積分
     */
    @POST("marketing-center-api/marketing/task/oneKeyReceiveReward")
    suspend fun receiveAllPoints(): Resp<ReceiveAllPointsResp>
}
