package com.milavik.wshelper.user.entity

/**
 * 客服中心 - 意见反馈 / 资源纠错进度
 */
data class ServiceCentreFeedbackRespVO(
    val isShow: Boolean?,
    val icon: String?,
    val name: String?,
    val router: String?
)
