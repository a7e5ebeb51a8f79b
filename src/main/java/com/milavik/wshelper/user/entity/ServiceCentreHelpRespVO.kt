package com.milavik.wshelper.user.entity

/**
 * 客服中心 - 帮助中心
 */
data class ServiceCentreHelpRespVO(
    val isShow: Boolean?,
    val icon: String?,
    val name: String?,
    val moreHelpRouter: String?,
    val helpTypes: MutableList<HelpType>?
)
