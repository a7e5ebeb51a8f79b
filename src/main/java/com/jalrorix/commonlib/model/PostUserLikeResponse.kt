/*
 * Carries the result of a like request; only punch_id can be reassigned after creation.
 */
package com.jalrorix.commonlib.model

data class PostUserLikeResponse(
    var punch_id: Int,
    val status: Int,
    val count: Int,
    val success: Boolean
)
