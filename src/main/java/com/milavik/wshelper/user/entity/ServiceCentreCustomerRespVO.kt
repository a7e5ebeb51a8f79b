package com.milavik.wshelper.user.entity

/**
 * 客服中心 - 在线客服
 */
data class ServiceCentreCustomerRespVO(
    val isShow: Boolean?,
    val icon: String?,
    val name: String?,
    val remarks: String?
)
