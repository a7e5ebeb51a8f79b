/*
 * Wraps the learning calendar's five calls. Each method hands TaskCourseAPi a full path, built
 * from BASE plus an endpoint name, together with its request. It then unwraps the nullable reply
 * with !!, so a null reply throws a NullPointerException in the caller's coroutine instead of
 * being returned.
 */
package com.evvitec.wszs.learning.module.course.repository

import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wszs.learning.module.course.api.TaskCourseAPi
import com.evvitec.wszs.learning.module.course.model.CheckTaskCompleteRequest
import com.evvitec.wszs.learning.module.course.model.CheckTaskCompleteResponse
import com.evvitec.wszs.learning.module.course.model.GiveRewardRequest
import com.evvitec.wszs.learning.module.course.model.GiveRewardResponse
import com.evvitec.wszs.learning.module.course.model.LiveRoomDetailRequest
import com.evvitec.wszs.learning.module.course.model.LiveRoomDetailResponse
import com.evvitec.wszs.learning.module.course.model.TaskCourseListRequest
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayRequest
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayResponse

/** The learning calendar's calls (TaskCourseAPi takes each path from here). */
class TaskCourseListRepository {

    /**
     * Created on the first call and reused by every method of this instance.
     */
    private val api by lazy { RetrofitManager.obtainService(TaskCourseAPi::class.java) }

    /** The tasks of each day from [startDate] to [endDate] (yyyy-MM-dd), keyed by day. */
    suspend fun taskCourseList(startDate: String?, endDate: String?, sourceId: String?) =
        api.taskCourseList("$BASE/taskCourseList", TaskCourseListRequest().also {
            // The three filters are copied as given, nulls included, onto a fresh
            // TaskCourseListRequest.
            it.startDate = startDate
            it.endDate = endDate
            it.sourceId = sourceId
        })!!

    suspend fun checkTaskDetails(request: TaskCourseTodayRequest): Resp<TaskCourseTodayResponse> =
        api.checkTaskDetails("$BASE/taskDetails", request)!!

    suspend fun checkLiveRoomDetail(request: LiveRoomDetailRequest): Resp<LiveRoomDetailResponse> =
        api.checkLiveRoomDetail("$BASE/liveRoomDetail", request)!!

    suspend fun checkTaskComplete(request: CheckTaskCompleteRequest): Resp<CheckTaskCompleteResponse> =
        api.checkTaskComplete("$BASE/checkTaskComplete", request)!!

    /**
     * Same forwarding as the calls above; changing BASE moves all five endpoints together.
     */
    suspend fun giveReward(request: GiveRewardRequest): Resp<GiveRewardResponse> =
        api.giveReward("$BASE/giveReward", request)!!

    companion object {
        /**
         * Shared prefix of every path; with an endpoint appended, taskDetails becomes
         * zs-user-api/learnCalendar/taskDetails.
         */
        private const val BASE = "zs-user-api/learnCalendar"
    }
}
