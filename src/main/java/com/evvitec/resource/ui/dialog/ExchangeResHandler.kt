/*
 * Decides which exchange step to show for a resource. The input is either a typed ExchangeInfo or
 * a string map. A map is first turned into an ExchangeInfo, and a non-null info then replaces it.
 * When exchangeMark is 0, notEnoughShowStyle picks the action: 0 opens the router and 1 shows
 * ExchangeNotEnoughDialog. Any other mark shows ExchangeResourceDialog, which receives the
 * callback, the material id and the grade and subject lists.
 */
package com.evvitec.resource.ui.dialog

import android.content.Context
import com.elvishew.xlog.XLog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.ExchangeInfo
import com.evvitec.wshelper.router.entity.PopupInfo

object ExchangeResHandler {

    /**
     * function, materialId, grades and subjects are used only by ExchangeResourceDialog, in the
     * path where exchangeMark is nonzero.
     */
    fun handle(
        context: Context,
        info: ExchangeInfo? = null,
        map: Map<Any, String>? = null,
        materialId: String,
        grades: List<String>,
        subjects: List<String>,
        function: (() -> Unit)? = null
    ) {
        // Starts as info, so a null map leaves the typed value in use.
        var targetExInfo = info

        if (map != null) {
            // map["exchangeMark"] must parse as an integer, or the conversion throws. notEnoughShowStyle must
            // parse as an integer. When it is absent it becomes -1, which only logs below.
            val exchangeInfo = ExchangeInfo(
                exchangeMark = (map["exchangeMark"] as String).toInt(),
                "",
                popupInfo = PopupInfo(
                    content = map["content"],
                    buttonTxt = map["buttonTxt"],
                    icon = map["icon"],
                    titleIcon = map["titleIcon"],
                    router = map["router"],
                    skuId = map["skuId"],
                    productName = map["productName"],
                    productId = map["productId"]
                ),
                unitStr = map["purchaseType"] ?: "积分",
                notEnoughShowStyle = map["notEnoughShowStyle"]?.toInt() ?: -1,
                commodityPrice = map["commodityPrice"] ?: "",
                commodityType = map["commodityType"] ?: "",
                tradeName = map["tradeName"] ?: ""
            )
            targetExInfo = exchangeInfo
            XLog.d("exchange receiver exMap = $map")
        }

        // info wins when both are given, but the map has already been converted, so a non-numeric
        // exchangeMark in the map still throws.
        if (info != null) {
            XLog.d("exchange receiver exInfo = $info")
            targetExInfo = info
        }

        XLog.d("exchange  targetExInfo = $targetExInfo")
        // When both inputs are null, nothing but the log line happens.
        targetExInfo?.run {
            // Example: a map with exchangeMark "0" and notEnoughShowStyle "1" shows
            // ExchangeNotEnoughDialog, while exchangeMark "5" shows ExchangeResourceDialog.
            if (exchangeMark == 0) {
                when (notEnoughShowStyle) {
                    0 -> {
                        // With no popupInfo or no router, open receives an empty string.
                        AppRouter.open(context, popupInfo?.router ?: "")
                    }
                    1 -> {
                        // A null popupInfo means no dialog is shown for this style.
                        popupInfo?.run {
                            ExchangeNotEnoughDialog(context, this).show()
                        }
                    }
                    else -> {
                        XLog.d("notEnoughShowStyle值不是需要处理的")
                    }
                }
            } else {
                // With a null popupInfo, nothing is shown and the callback never runs.
                popupInfo?.run {
                    ExchangeResourceDialog(
                        context, this, function, targetExInfo, materialId, grades, subjects
                    ).show()
                }
            }
        }
    }
}
