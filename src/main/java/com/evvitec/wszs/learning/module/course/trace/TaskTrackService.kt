/*
 * Reports two learning calendar events through the Sensors Data SDK's shared instance, each with
 * its properties packed into a JSONObject built from a map.
 */
package com.evvitec.wszs.learning.module.course.trace

import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayResponse.TodayTaskDetails
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Analytics events of the learning calendar: the schedule shown and a task opened. */
object TaskTrackService {

    fun taskSchedule(subjectName: String, source: String) {
        SensorsDataAPI.sharedInstance().track("LearnTaskSchedule", JSONObject(mapOf("subjectName" to subjectName, "source" to source)))
    }

    /**
     * With details null, or its title or name null, that property is sent as an empty string, so
     * the event still carries all three keys.
     */
    fun taskClick(subjectName: String, details: TodayTaskDetails?) {
        SensorsDataAPI.sharedInstance().track(
            "LearnTaskClick",
            JSONObject(mapOf("subjectName" to subjectName, "taskTitle" to details?.title.orEmpty(), "taskName" to details?.name.orEmpty()))
        )
    }
}
