package com.milavik.wshelper.user.setting

/**
 * 服务协议列表
 */
data class ServiceAgreementListResponse(
    val serviceAgreements: List<ServiceAgreement>?
)
