/*
 * Holds an id and itemName pair as a BaseResponse; fields inherited from BaseResponse never affect
 * equality.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse

data class VersionFrequency(
  val id: String, val itemName: String
) : BaseResponse()
