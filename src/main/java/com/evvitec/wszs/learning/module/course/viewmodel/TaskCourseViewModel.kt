/*
 * Loads course-task data through the repository and exposes each result in its own LiveData for
 * the screen to observe. Each method either passes its arguments straight through or copies them
 * into a request object, then hands the repository call to the inherited launch, whose second
 * lambda stores the response's data. Calls are independent of each other and share only the
 * repository instance.
 */
package com.evvitec.wszs.learning.module.course.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.wszs.learning.module.course.entity.CalendarEntity
import com.evvitec.wszs.learning.module.course.model.CheckTaskCompleteRequest
import com.evvitec.wszs.learning.module.course.model.CheckTaskCompleteResponse
import com.evvitec.wszs.learning.module.course.model.GiveRewardRequest
import com.evvitec.wszs.learning.module.course.model.GiveRewardResponse
import com.evvitec.wszs.learning.module.course.model.LiveRoomDetailRequest
import com.evvitec.wszs.learning.module.course.model.LiveRoomDetailResponse
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayRequest
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayResponse
import com.evvitec.wszs.learning.module.course.repository.TaskCourseListRepository

/**
 * Description : 今日课程
 */
class TaskCourseViewModel : BaseViewModel() {

    /**
     * One repository instance serves every loader in this view model.
     */
    private var repository : TaskCourseListRepository = TaskCourseListRepository()

    var taskCourseData = MutableLiveData<Map<String, MutableList<CalendarEntity.Task>>>()

    /**
     * 今日任务
     */
    var taskCourseTodayResponse = MutableLiveData<TaskCourseTodayResponse>()

    /**
     * 直播详情
     */
    var liveRoomDetails = MutableLiveData<LiveRoomDetailResponse>()
    /**
     * Only receives a value when both isPop and status equal 1, so other outcomes leave observers
     * untouched.
     */
    var checkTaskComplete = MutableLiveData<CheckTaskCompleteResponse>()
    var giveRewardResponse = MutableLiveData<GiveRewardResponse>()

    fun checkCalendar(startDate : String?,endDate : String?,sourceId : String?){
        // The dates and sourceId go to the repository as separate arguments rather than in a
        // request object, unlike the other loaders.
        launch({repository.taskCourseList(startDate, endDate,sourceId)},{
                // Assigns data as received, so a null map replaces any earlier calendar.
                taskCourseData.value = it.data
        },showLoading = true)
    }

    fun checkLiveRoomDetail(gradeId : String?,roomId : String?,subjectId : String?){
        val request = LiveRoomDetailRequest()
        request.gradeId = gradeId
        request.roomId = roomId
        // Nullable arguments are copied unchanged; no checks are made here.
        request.subjectId = subjectId
        launch({repository.checkLiveRoomDetail(request)},{
            liveRoomDetails.value = it.data
        },showLoading = true)
    }

    fun checkTaskComplete(sourceId : String?){
        val request = CheckTaskCompleteRequest()
        request.sourceId = sourceId
        // taskId is fixed at 10, the same value giveReward sends.
        request.taskId =10
        // Runs without showLoading = true, unlike the calendar, live room and today loaders, so
        // this check shows no dialog.
        launch({repository.checkTaskComplete(request)},{
            // only popups for completed tasks are published
            if (1 == it.data?.isPop) {
                // A response with isPop 1 but any other status leaves the previous value in place.
                if (1 == it.data?.status) {
                    checkTaskComplete.value = it.data
                }
            }
        })
    }

    fun checkTaskDetails(date : String?,sourceId: String?){
        val request = TaskCourseTodayRequest()
        request.date = date
        request.sourceId = sourceId
        launch({repository.checkTaskDetails(request)},{
            // A null data overwrites the previous today-task response.
            taskCourseTodayResponse.value = it.data
        },showLoading = true)
    }

    fun giveReward(sourceId: String?){
        val request = GiveRewardRequest()
        request.sourceId = sourceId
        request.taskId = 10
        // Also runs without showLoading = true. The response is posted as received, including null
        // data, with no isPop or status filtering.
        launch({repository.giveReward(request)},{
            giveRewardResponse.value = it.data
        })
    }
}
