package com.evvitec.resource.book.error

import com.evvitec.foundation.base.BaseResponse

/**
 *  Name: 反馈列表 Response
 */
data class MyPostRecordResp(
        val records: List<MyPostRecord>? = null,          // 列表数据
        val total: Int,          // 总数
        val size: Int,          // 每页大小
        val current: Int,
        val pages: Int,          // 总页数
):BaseResponse()
