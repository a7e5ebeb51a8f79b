/*
 * Holds an id and itemName pair as a BaseResponse; generated equals, hashCode and copy use only
 * these.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse

data class Version(
  val id: String, val itemName: String
) : BaseResponse()
