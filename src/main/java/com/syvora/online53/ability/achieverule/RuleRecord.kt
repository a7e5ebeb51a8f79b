package com.syvora.online53.ability.achieverule

import com.evvitec.foundation.base.BaseRequest

/**
 * 注册同意协议服务器记录
 */
data class RuleRecord(
    val changeRemark: String?,  // 协议改变提示
    val changeTitle: String?,   // 协议改变标题
    val id: String,             // 协议id
    val name: String?,          // 协议名称
    val position: String?,      // 位置名称
    val router: String,         // 路由（跳传）
    /**
     * 本条记录更新时间
     */
    var updateTime: Long,
    val url: String?,           // 协议远程路径
    var isAgree: Boolean = false
) : BaseRequest()
