package com.milavik.wshelper.user.setting

/**
 * 服务协议：名称和打开它的路由
 */
data class ServiceAgreement(
    val name: String?,
    val router: String?
)
