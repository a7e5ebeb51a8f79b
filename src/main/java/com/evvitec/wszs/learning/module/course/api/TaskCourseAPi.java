/*
 * Declares five Retrofit POST calls for the learning calendar: today's task feedback, a task's
 * attached course details, giving a reward, the task list and task completion. Every method leaves
 * @POST empty and takes the address as its first argument through @Url, so the caller picks the
 * endpoint on each call. The request object goes in the body. Each is a Kotlin suspend function
 * seen from Java: it returns Object and receives the Continuation that resumes with a Resp.
 */
package com.evvitec.wszs.learning.module.course.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.wszs.learning.module.course.entity.CalendarEntity;
import com.evvitec.wszs.learning.module.course.model.CheckTaskCompleteRequest;
import com.evvitec.wszs.learning.module.course.model.CheckTaskCompleteResponse;
import com.evvitec.wszs.learning.module.course.model.GiveRewardRequest;
import com.evvitec.wszs.learning.module.course.model.GiveRewardResponse;
import com.evvitec.wszs.learning.module.course.model.LiveRoomDetailRequest;
import com.evvitec.wszs.learning.module.course.model.LiveRoomDetailResponse;
import com.evvitec.wszs.learning.module.course.model.TaskCourseListRequest;
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayRequest;
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TaskCourseAPi {

    /**
     * 学习日历--任务反馈-今日
     */
    @POST()
    @Nullable
    Object checkTaskDetails(@Url @NotNull String url, @Body @NotNull TaskCourseTodayRequest request, @NotNull Continuation<? super Resp<TaskCourseTodayResponse>> continuation);

    /**
     * 学习日历--任务附属课程详情信息
     */
    @POST()
    @Nullable
    Object checkLiveRoomDetail(@Url @NotNull String url, @Body @NotNull LiveRoomDetailRequest request, @NotNull Continuation<? super Resp<LiveRoomDetailResponse>> continuation);

    /**
     * 学习日历--发福利
     */
    @POST()
    @Nullable
    Object giveReward(@Url @NotNull String url, @Body @NotNull GiveRewardRequest request, @NotNull Continuation<? super Resp<GiveRewardResponse>> continuation);

    /**
     * 学习日历--获取任务课表列表
     */
    @POST()
    @Nullable
    Object taskCourseList(@Url @NotNull String url, @Body @NotNull TaskCourseListRequest request, @NotNull Continuation<? super Resp<Map<String, List<CalendarEntity.Task>>>> continuation);


    /**
     * 学习日历--任务反馈-完成
     */
    @POST()
    @Nullable
    Object checkTaskComplete(@Url @NotNull String url, @Body @NotNull CheckTaskCompleteRequest request, @NotNull Continuation<? super Resp<CheckTaskCompleteResponse>> continuation);
}
