package com.syvora.online53.home.ui.goods

import com.evvitec.foundation.base.BaseRequest

/**
 * 请求商品详情
 */
data class GetGoodsDetailReq(
    val productId: String,//商品id
) : BaseRequest()
