/*
 * Immutable pair of a type string and a JSON payload.
 */
package com.brirafen.common.event

import com.google.gson.JsonObject

data class SyncCampItemDataEvent(
        val type: String,
        val data: JsonObject
)
