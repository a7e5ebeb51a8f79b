package com.syvora.online53.home.ui.goods

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.entity.PopupInfo

/**
 * 购买检查应答
 */
data class CheckPointsResp(
    val buttonCopy: String,
    val flag: Boolean,
    val isSoldOut: Boolean,
    val router: String,//应答路由
    val multipleProductsRouter: String,
    var popup: PopupInfo? = null, // 弹窗配置
) : BaseResponse()
