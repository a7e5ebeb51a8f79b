/*
 * Response model for sort order, holding a column name and an ascending flag.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse

data class Order(val asc: Boolean, val column: String) : BaseResponse()
