/*
 * Pairs a feedback type name with a mutable selection flag.
 */
package com.evvitec.resource.book.error

import com.evvitec.foundation.base.BaseResponse

data class ResFeedBackTypes(val name:String,var selected:Boolean):BaseResponse()
