/*
 * One page of message records, with the total page count in pages.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseResponse

data class MessageListRespVO(
    val pages: Int,
    val records: List<MessageItemVO>,
) : BaseResponse()
