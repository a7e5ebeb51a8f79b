package com.evvitec.wrongbook.model

import com.evvitec.foundation.base.BaseResponse

/**
 * 单选列表数据
 */
data class CheBieInfo(
    val id: String,
    val name: String,
    val abbreviationName: String,
    var isSelected: Int
) : BaseResponse()
