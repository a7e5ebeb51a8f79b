/*
 * Holds an id and itemName pair as a BaseResponse; generated equality compares only these two
 * strings.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse

data class UseCrowd(
  val id: String, val itemName: String
) : BaseResponse()
