/*
 * Runs once the user is known to be logged in, to start redeeming the topic's product. It first
 * traces the redeem click with the exchange info's product, name, type, price and purchase fields.
 * It then passes the exchange info to the exchange handler with the response's grade and subject,
 * and refreshes the activity when the handler calls back.
 */
package com.syvora.online53.home.ui.topicsearch

import com.syvora.online53.home.entity.TopicDetailResp
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.resource.ui.dialog.ExchangeResHandler
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class RedeemLoginCall(
    private val activity: TopicDetailActivity,
    private val resp: TopicDetailResp
) : UserService.LoggedInCall {
    override fun hadLoggedIn(user: UserEntity) {
        //兑换信息
        RealTraceService.traceEvent(
            TraceKey.APP_CLICK_REDEEM_NOW,
            mapOf(
                "productId" to activity.exInfo?.popupInfo?.productId,
                "materialId" to activity.exInfo?.popupInfo?.productId,
                "tradeName" to activity.exInfo?.tradeName,
                "commodityType" to activity.exInfo?.commodityType,
                "commodityPrice" to activity.exInfo?.commodityPrice,
                "purchaseType" to activity.exInfo?.unitStr
            )
        )
        ExchangeResHandler.handle(
            activity,
            activity.exInfo,
            materialId = activity.exInfo?.popupInfo?.productId ?: "",
            grades = mutableListOf(resp.gradeName),
            subjects = mutableListOf(resp.subjectName)
        ) {
            activity.refresh()
        }
    }
}
