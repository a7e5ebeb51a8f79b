/*
 * Reacts to a task button in the task list dialog. Three type values open the task's router link
 * when it is non-empty, and a fourth asks the view model to check the live room. Every tap then
 * closes the dialog if it is shown and reports the click to TaskTrackService.
 */
package com.evvitec.wszs.learning.module.course.ui

import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayResponse
import com.evvitec.wszs.learning.module.course.trace.TaskTrackService
import com.evvitec.wszs.learning.module.course.ui.adapter.TaskListDialogAdapter
import com.evvitec.wszs.learning.module.course.ui.dialog.TaskListDialog

class TaskCourseListTaskClickListener(
    private val activity: TaskCourseListActivity,
    private val dialog: TaskListDialog
) : TaskListDialogAdapter.TaskBtnClickListener {
    override fun taskBtnClick(details: TaskCourseTodayResponse.TodayTaskDetails?) {
        val type = details?.type
        // A null details gives a null type, which matches neither branch but still reaches the
        // dismiss and the tracking call.
        if (type == 1336106910185168897L
            || type == 1336197330122579970L
            || type == 1336197379170770946L
        ) {
            if (!details?.router.isNullOrEmpty()) {
                AppRouter.open(activity, details?.router!!)
            }
        } else if (type == 1336197421537435650L) {
            // 直播
            activity.mViewModel.checkLiveRoomDetail(activity.gradeId, details?.resourceId, activity.subjectId)
        }
        if (dialog.isShowing) dialog.dismiss()

        TaskTrackService.taskClick(activity.subjectName, details)
    }
}
