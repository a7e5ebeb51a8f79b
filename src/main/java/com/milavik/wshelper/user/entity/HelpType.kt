package com.milavik.wshelper.user.entity

/**
 * 帮助中心的问题分类，label 为逗号分隔的标签
 */
data class HelpType(
    val id: String?,
    val name: String?,
    val label: String?,
    val router: String?,
    val helps: List<Help>?
)
