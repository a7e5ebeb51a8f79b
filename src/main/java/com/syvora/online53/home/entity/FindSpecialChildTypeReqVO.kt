package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * Func:获取专项具体列表(顶) 请求参数
 */
data class FindSpecialChildTypeReqVO constructor(
    val id: Long,
    val subjectId:String
):BaseRequest()
