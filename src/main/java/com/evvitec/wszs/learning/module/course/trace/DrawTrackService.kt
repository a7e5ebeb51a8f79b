/*
 * Sends the lucky draw's analytics events through the Sensors Data SDK's shared instance, one
 * named event per method; the chance event carries no properties.
 */
package com.evvitec.wszs.learning.module.course.trace

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Analytics events of the calendar's lucky draw: a chance given, a card drawn, a task finished. */
object DrawTrackService {

    fun getChance() {
        SensorsDataAPI.sharedInstance().track("LearnTaskDrawChance")
    }

    /**
     * A null cardName goes out as an empty string and a null cardTypeNumber as 0, so the event
     * always carries all three keys; taskFinish fills its nulls the same way.
     */
    fun getCard(cardId: String, cardName: String?, cardTypeNumber: Int?) {
        SensorsDataAPI.sharedInstance().track(
            "LearnTaskDrawCard",
            JSONObject(mapOf("cardId" to cardId, "cardName" to cardName.orEmpty(), "cardTypeNumber" to (cardTypeNumber ?: 0)))
        )
    }

    fun taskFinish(taskId: String, taskName: String?, taskType: Int?) {
        SensorsDataAPI.sharedInstance().track(
            "LearnTaskFinish",
            JSONObject(mapOf("taskId" to taskId, "taskName" to taskName.orEmpty(), "taskType" to (taskType ?: 0)))
        )
    }
}
