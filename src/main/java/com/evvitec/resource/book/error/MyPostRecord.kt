/*
 * Describes one reported problem with a resource, with its fault types, optional images,
 * description, the administrator's reply and the feedback status as both a number and display
 * text.
 */
package com.evvitec.resource.book.error

import com.evvitec.foundation.base.BaseResponse

/**
 * Only resFaultImage has a default, null, so it may be omitted; every other field must be
 * supplied.
 */
data class MyPostRecord(
        val resName: String,          // 资源名
        val resId: String,          // 资源id
        val resTypeName: String,          // 资源类型
        val feedbackTime: String,          // 反馈时间
        val resFaultType: List<String>,          // 反馈资源的问题类型
        val resFaultImage: List<String>? = null,          // 错误图片列表
        val resFaultDesc: String,          // 错误描述
        val reply: String,          // 管理员回复内容
        val status: Int,          // 反馈状态
        val statusName: String,          // 反馈状态-中文描述
): BaseResponse()
