/*
 * Holds an integer status and count with a success flag; all three are mutable vars, and being a
 * data class gives value equality and copy.
 */
package com.jalrorix.commonlib.model

data class MarketResponseCommentItemResponse(
    var status: Int,
    var count: Int,
    var success: Boolean
)
