package com.evvitec.wshelper.router.task;

import com.evvitec.foundation.http.Resp;
import com.evvitec.helper53.widget.base.OperateResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 任務相關API
 */
public interface TaskApi {


    /**
     * 获取任务列表
     */
    @Nullable
    @POST("marketing-center-api/marketing/task/index")
    Object getTasks(@Body @NotNull GetTaskReq getMyTaskReq, @NotNull Continuation<? super Resp<GetTasksResp>> continuation);

    /**
     * 领取任务奖励
     */
    @Nullable
    @POST("marketing-center-api/marketing/task/receiveReward")
    Object getAward(@Body @NotNull GetAwardReq getAwardReq, @NotNull Continuation<? super Resp<GetAwardResp>> continuation);

    /**
     * 检查特殊任务
     */
    @Nullable
    @POST("marketing-center-api/marketing/task/checkSpecialTask")
    Object checkSpecialTask(@NotNull @Body CheckSpecialTaskReq checkSpecialTaskReq, @NotNull Continuation<? super Resp<CheckSpecialTaskResp>> continuation);

    /**
     * check whether any finished task needs to be notify(show tips) after task state changed
     */
    @Nullable
    @POST("marketing-center-api/marketing/task/taskPointDialog")
    Object getFinishedTaskNotify(@NotNull Continuation<? super Resp<GetFinishedTaskNotifyResp>> continuation);

    /**
     * complete tips(show)of finished task which need to be notified (show tips)
     */
    @Nullable
    @POST("marketing-center-api/marketing/task/completed")
    Object completeTask(@NotNull @Body CompleteTaskReq completeTaskReq, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    /**
     * 一鍵領取所有可領取的積分
     */
    @Nullable
    @POST("marketing-center-api/marketing/task/oneKeyReceiveReward")
    Object receiveAllPoints (@NotNull Continuation<? super Resp<ReceiveAllPointsResp>> continuation);
}
