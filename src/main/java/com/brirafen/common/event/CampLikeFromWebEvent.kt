/*
 * Wraps a Gson JsonObject so it can be posted as an event.
 */
package com.brirafen.common.event

import com.google.gson.JsonObject

data class CampLikeFromWebEvent(
    val jsonObject: JsonObject
)
