package com.milavik.wshelper.user.entity

/**
 * 个人页面业务菜单列表请求参数
 *
 * @param grade 分组标识
 */
data class MineMenuRequest(val grade: String)
