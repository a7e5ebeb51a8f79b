package com.milavik.wshelper.user.entity

/**
 * 客服中心首页的各个模块，缺少的模块不显示
 */
data class MineServiceCenterResponse(
    val help: ServiceCentreHelpRespVO?,
    val customer: ServiceCentreCustomerRespVO?,
    val feedback: ServiceCentreFeedbackRespVO?,
    val hotline: ServiceCentreHotlineRespVO?,
    val resFeedback: ServiceCentreFeedbackRespVO?
)
