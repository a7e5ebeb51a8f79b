package com.milavik.wshelper.user.entity

/**
 * 帮助中心：全部问题分类
 */
data class MineHelperCenterListResponse(
    val helpTypes: List<HelpType>?
)
