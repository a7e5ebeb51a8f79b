package com.syvora.online53.home.ui.goods

import com.evvitec.foundation.base.BaseRequest

/**
 * 购买检查请求
 */
data class CheckPointsReq(
    val id: String,//商品id
    val num: Int,//数量
) : BaseRequest()
