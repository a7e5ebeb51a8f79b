/*
 * Request of a mutable id set, with an optional keyword and an optional single id.
 */
package com.jalrorix.commonlib.model

data class MarketRequestInfo(val video_ids: MutableSet<Int>, val keyword: String? = null, val video_id: Int? = null)
