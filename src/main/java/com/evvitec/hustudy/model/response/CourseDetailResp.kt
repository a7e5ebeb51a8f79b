/*
 * Detail payload for one study camp, whose Task entries turn raw status, lock and date fields into
 * display flags and text.
 */
package com.evvitec.hustudy.model.response

data class CourseDetailResp(
    val bookId: String,
    val checkInRouter: String,
    val name: String,
    val openUserId: String,
    val planId: String,
    val taskList: List<Task>
) {

    data class Task(
        val endDate: String,
        val sectionId: String,
        val sectionTitle: String,
        val startDate: String,
        val status: Int,
        val taskId: String,
        val locked: Int
    ) {
        val courseTimeShow: String
            get() = if (startDate == endDate) startDate else "$startDate-$endDate"

        /**
         * Status 0 sets isStudy and status 1 sets isNormal, while any other status leaves both
         * false.
         */
        val isStudy: Boolean
            get() = status == 0

        val isLocked: Boolean
            get() = locked == 1

        val isNormal: Boolean
            get() = status == 1
    }
}
