/*
 * One named node of a schedule, with an integer state and its time as text.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class Schedule(
    val nodeName: String,
    val state: Int,
    val time: String,
): BaseResponse()
