package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * 意见反馈请求参数
 *
 * @param phone 反馈手机号
 * @param info 反馈信息
 */
data class MineFeedbackRequest(val info: String?, val phone: String?) : BaseRequest()
