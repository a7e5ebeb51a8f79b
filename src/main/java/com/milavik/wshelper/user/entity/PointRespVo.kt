/*
 * Point response carrying current points as text and expiring points as a float.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseResponse

data class PointRespVo(
    var nowPoints: String,
    var expirePoints: Float,
    var router: String
): BaseResponse()
