package com.milavik.wshelper.user.entity

/**
 * 客服中心 - 热线电话
 */
data class ServiceCentreHotlineRespVO(
    val isShow: Boolean?,
    val icon: String?,
    val name: String?,
    val remarks: String?,
    val phone: String?
)
