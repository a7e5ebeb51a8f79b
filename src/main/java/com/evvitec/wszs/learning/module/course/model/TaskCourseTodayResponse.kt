package com.evvitec.wszs.learning.module.course.model

import com.evvitec.foundation.base.BaseResponse

/**
 * One day of the learning calendar: its tasks, or, for a user without the membership the tasks
 * need, the router of the membership page instead.
 */
class TaskCourseTodayResponse : BaseResponse() {
    var buyMemberRouter: String? = null
    var taskList: List<TodayTaskDetails>? = null

    /** A task of the day; type, state and liveState take CalendarEntity's codes. */
    class TodayTaskDetails {
        var taskId: Long? = null
        var type: Long? = null
        var title: String? = null
        var name: String? = null
        var state: Int? = null
        var liveState: Int? = null
        var liveTime: String? = null
        var expectDuration: String? = null
        var router: String? = null
        var resourceId: String? = null
    }
}
