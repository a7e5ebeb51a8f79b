package com.evvitec.resource.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.resource.model.FindGradeResponse;
import com.evvitec.resource.model.SyncPracticeFilterItemRespVO;
import com.evvitec.resource.model.SyncPracticeFolderListReqVO;
import com.evvitec.resource.model.UpdateUserReq;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 选择学习期的api
 */
public interface SelectGradeApi {
    /**
     * 更新用户信息
     */
    @POST("zs-user-api/53user/update")
    Object updateUserInfo(@Body @Nullable UpdateUserReq request, @NotNull Continuation<? super Resp<Object>> continuation);

    /**
     * 获取当前用户学习期年级
     */
    @POST("resource-bs-api/res/home/findLearningAndPeriodGrade")
    Object findGrade(@NotNull Continuation<? super Resp<FindGradeResponse>> continuation);

    /**
     * 获取年级筛选数据
     */
    @POST("resource-bs-api/res/syncPractice/searchGradeFilterItem")
    Object searchGradeFilterItem(@Body @NotNull SyncPracticeFolderListReqVO syncPracticeFolderListReqVO, @NotNull Continuation<? super Resp<SyncPracticeFilterItemRespVO>> continuation);
}
