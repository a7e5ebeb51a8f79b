package com.milavik.wshelper.user.entity

/**
 * 帮助中心的一条问题
 */
data class Help(
    val id: String?,
    val name: String?,
    val router: String?
)
