package com.evvitec.resource.book.error

import com.evvitec.foundation.base.BaseRequest

/**
 *  Name: 反馈列表 Request
 */
data class MyPostRecordReq(
        val page: Int,
        val pageSize: Int,
): BaseRequest()
