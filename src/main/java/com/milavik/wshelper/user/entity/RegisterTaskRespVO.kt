/*
 * Response holding an integer hasTask value and a publicity picture string.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseResponse

class RegisterTaskRespVO(val hasTask: Int, val publicityPicture: String) : BaseResponse()
