/*
 * Forwards each task call to a TaskApi proxy that RetrofitManager builds on first use; every
 * suspend method passes its request straight through and returns the API's Resp unchanged.
 */
package com.evvitec.wshelper.router.task

import com.evvitec.foundation.http.RetrofitManager

class TaskRepo {

    private val api by lazy { RetrofitManager.obtainService(TaskApi::class.java) }

    suspend fun getTasks(req: GetTaskReq) = api.getTasks(req)

    suspend fun getAward(req: GetAwardReq) = api.getAward(req)

    suspend fun getFinishedTaskNotify() = api.getFinishedTaskNotify()

    suspend fun receiveAllPoints() = api.receiveAllPoints()

    suspend fun checkSpecialTask(req: CheckSpecialTaskReq) = api.checkSpecialTask(req)

    suspend fun completeTask(req: CompleteTaskReq) = api.completeTask(req)
}
