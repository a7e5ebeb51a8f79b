package com.evvitec.wshelper.router.task

import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel

class TaskVM : BaseViewModel() {
    /**
     * The repository is built on the first request, not when the view model is created.
     */
    private val repo by lazy { TaskRepo() }
    private var checkedSpecialId: String? = null
    /**
     * isFirst is passed as showLoading, so only the default call asks for the loading indicator;
     * pass false for repeat fetches.
     */
    fun getTasks(req:GetTaskReq,isFirst:Boolean=true) {
        launch(
            { repo.getTasks(req) },
            {
                getTasksResp.value=it.data
            }, showLoading = isFirst
        )
    }

    fun getAward(req:GetAwardReq) {
        launch(
            { repo.getAward(req) },
            {
                getAwardResp.value=it.data
            }, showLoading = true
        )
    }

    /**
     * Runs with showLoading false, as does checkSpecialTask.
     */
    fun getFinishedTaskNotify() {
        launch(
            { repo.getFinishedTaskNotify() },
            {
                getFinishedTaskNotify.value=it.data
            }, showLoading = false
        )
    }

    fun receiveAllPoints() {
        launch(
            { repo.receiveAllPoints() },
            {
                receiveAllPointsResp.value=it.data
            }, showLoading = true
        )
    }

    fun checkSpecialTask(specialId: String) {
        launch(
            { repo.checkSpecialTask(CheckSpecialTaskReq(specialId)) },
            {
                checkedSpecialId = specialId
                checkSpecialTaskResp.value = it.data
            }, showLoading = false
        )
    }

    /**
     * Completes the special task of [specialId]: the task checkSpecialTask found, checked again
     * when it has not run for that id.
     */
    fun finishSpecialTask(specialId: String) {
        launch({
            val task = checkSpecialTaskResp.value?.takeIf { checkedSpecialId == specialId }
                ?: repo.checkSpecialTask(CheckSpecialTaskReq(specialId)).data
            repo.completeTask(CompleteTaskReq(task?.taskId?.toString() ?: ""))
        }, {}, showLoading = true)
    }

    val getTasksResp = MutableLiveData<GetTasksResp>()
    val getAwardResp = MutableLiveData<GetAwardResp>()
    val getFinishedTaskNotify = MutableLiveData<GetFinishedTaskNotifyResp>()
    val receiveAllPointsResp = MutableLiveData<ReceiveAllPointsResp>()
    val checkSpecialTaskResp = MutableLiveData<CheckSpecialTaskResp>()

}
