/*
 * One member benefit, given as a name and an image, as a response object.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseResponse

data class MemberBenefitsRespVO (
    val name: String,
    val img: String
): BaseResponse()
