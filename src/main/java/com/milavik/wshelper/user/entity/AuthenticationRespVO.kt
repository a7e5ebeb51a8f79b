/*
 * Authentication response carrying a message text and an integer result, built on BaseResponse.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseResponse

class AuthenticationRespVO(val msg: String, val result: Int) : BaseResponse()
