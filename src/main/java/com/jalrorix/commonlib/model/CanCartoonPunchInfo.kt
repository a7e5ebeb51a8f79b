/*
 * Record of an integer flag defaulting to zero, a reassignable message defaulting to empty, and
 * two optional Gson JSON objects.
 */
package com.jalrorix.commonlib.model

import com.google.gson.JsonObject

data class CanCartoonPunchInfo(
        val flag: Int = 0,
        var message: String? = "",
        val action: JsonObject? = null,
        val study_topic_action: JsonObject? = null)
