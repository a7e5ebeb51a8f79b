/*
 * Response model pairing a learning period id with its display name.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse

data class LearningPeriod(val id: String, val itemName: String) : BaseResponse()
