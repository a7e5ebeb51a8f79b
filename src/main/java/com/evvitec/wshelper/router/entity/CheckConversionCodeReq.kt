/*
 * Carries a single code string as a request payload.
 */
package com.evvitec.wshelper.router.entity

import com.evvitec.foundation.base.BaseRequest

data class CheckConversionCodeReq(val code: String) : BaseRequest()
