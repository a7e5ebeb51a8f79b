/*
 * Pairs a boolean result with an error message string as a response.
 */
package com.evvitec.wshelper.router.entity

import com.evvitec.foundation.base.BaseResponse

data class CheckConversionCodeResp(val result: Boolean, val errorMsg : String) : BaseResponse()
