/*
 * Runs once the user is confirmed logged in, to redeem an exchange offer. It first records a
 * redeem-click trace event carrying the offer's product, name, type, price and unit along with the
 * material id. It then hands the offer, the material id and the subject and grade names to
 * ExchangeResHandler, with `refresh` as the function to call back.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.resource.book.bookdesc.BookItemInfo
import com.evvitec.resource.ui.dialog.ExchangeResHandler
import com.evvitec.wshelper.router.entity.ExchangeInfo
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class ExchangeLoggedInCall(
    private val info: ExchangeInfo,
    private val view: ToCommentView,
    private val subjects: List<BookItemInfo>?,
    private val grades: List<BookItemInfo>?,
    private val refresh: () -> Unit
) : UserService.LoggedInCall {

    override fun hadLoggedIn(user: UserEntity) {
        // Any of these values may be null; the map passes them through as they are.
        RealTraceService.traceEvent(
            TraceKey.APP_CLICK_REDEEM_NOW, mapOf(
                "productId" to info.popupInfo?.productId,
                "materialId" to view.bookDetail?.fileId,
                "tradeName" to info.tradeName,
                "commodityType" to info.commodityType,
                "commodityPrice" to info.commodityPrice,
                "purchaseType" to info.unitStr
            )
        )
        // Null subject or grade lists give empty name lists. A null item name becomes an empty
        // string, so each list keeps one entry per item, in the same order.
        val subjectNames = ArrayList<String>()
        val gradeNames = ArrayList<String>()
        subjects?.forEach {
            subjectNames.add(it.itemName ?: "")
        }
        grades?.forEach {
            gradeNames.add(it.itemName ?: "")
        }
        ExchangeResHandler.handle(
            view.context, info,
            materialId = view.bookDetail?.fileId ?: "",
            subjects = subjectNames,
            grades = gradeNames,
            function = { refresh() }
        )
    }
}
