package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * Class: [Reason]
 * @property selected 是否选中
 */
data class Reason(
    /**
     * 原因描述
     */
    val desc: String,
    /**
     * 原因ID
     */
    val id: Long,
    /**
     * 是否选中
     */
    var selected: Boolean
) : BaseResponse()
