/*
 * Shows a confirm dialog over the top activity, built from the request URI's query parameters, and
 * records popup_operate analytics events for exposure, confirm and close. handleAction shows an
 * image dialog when type is "1" and a two-button common dialog otherwise. On confirm, a non-blank
 * action parameter is opened through AppRouter. Every path sends its events through traceEvent,
 * which passes them to Sensors Analytics and to the log. The router callback completes right after
 * the dialog is shown, without waiting for the user.
 */
package com.evvitec.wshelper.router.compact

import com.syvora.util.ActivityStackUtils
import com.elvishew.xlog.XLog
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.wshelper.router.AppRouter
import org.json.JSONObject

class ActionConfirmDialog : ActionProcessor {
    override val actionCode: String
        get() = "/confirm_dialog"

    /**
     * Null values are dropped before the JSONObject is built, so only present keys are sent; for
     * example, mapOf("type" to "a", "x" to null) is tracked as {"type":"a"}. The log tag is
     * "shence_" plus the event name.
     */
    fun traceEvent(s: String, map: Map<String, Any?>) {
        val nullableMap = mutableMapOf<String, Any>()
        map.forEach {
            if (it.value != null) {
                nullableMap[it.key] = it.value!!
            }
        }
        val properties = JSONObject(nullableMap)
        SensorsDataAPI.sharedInstance().track(s, properties)
        XLog.tag("shence_$s").json(properties.toString())
    }

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        // With no top activity, nothing is shown or tracked, yet the callback below still reports
        // success.
        ActivityStackUtils.getTopActivity()?.let { activity ->
            val message = request.uri.getQueryParameter("message")
            val action = request.uri.getQueryParameter("action")
            // A missing confirmText or cancelText falls back to "确定" or "取消". A missing type
            // counts as "0", so it gets the common dialog.
            val confirmText = request.uri.getQueryParameter("confirmText") ?: "确定"
            val cancelText = request.uri.getQueryParameter("cancelText") ?: "取消"
            val type = request.uri.getQueryParameter("type") ?: "0"
            val popupType = request.uri.getQueryParameter("popupType")
            val source = request.uri.getQueryParameter("source") ?: ""

            // Only the exact value "1" selects the image dialog, and that dialog ignores
            // cancelText.
            if (type == "1") {
                val imageUrl = request.uri.getQueryParameter("imageUrl") ?: ""
                // Events are tracked only when popupType is present; here an exposure event is
                // sent before the dialog is shown.
                popupType?.let {
                    traceEvent("popup_operate", mutableMapOf("operateWay" to "曝光", "platform" to "APP", "type" to popupType))
                }
                DialogHelper.showImageDialog(
                    activity,
                    message.orEmpty(),
                    confirmText,
                    imageUrl,
                    object : WsDialogInterface {
                        override fun onConfirmClicked() {
                            popupType?.let {
                                traceEvent("popup_operate", mutableMapOf("operateWay" to "继续", "platform" to "APP", "type" to popupType))
                            }
                            if (!action.isNullOrBlank()) {

                                // Only the image dialog appends source, joined with "&", or with
                                // "?" when action has no query. For example, action "/x?a=1" with
                                // source "s" opens "/x?a=1&source=s".
                                AppRouter.open(activity, action + (if (action.contains("?")) "&" else "?") + "source=$source")
                            }
                        }

                        override fun onCancelClicked() {
                            popupType?.let {
                                traceEvent("popup_operate", mutableMapOf("operateWay" to "关闭", "platform" to "APP", "type" to popupType))
                            }
                        }
                    }
                )
            } else {
                popupType?.let {
                    traceEvent("popup_operate", mutableMapOf("operateWay" to "曝光", "platform" to "APP", "type" to popupType))
                }
                DialogHelper.showCommonDialog(
                    activity,
                    message.orEmpty(),
                    confirmText,
                    cancelText,
                    object : WsDialogInterface {
                        override fun onConfirmClicked() {
                            popupType?.let {
                                traceEvent("popup_operate", mutableMapOf("operateWay" to "继续", "platform" to "APP", "type" to popupType))
                            }
                            if (!action.isNullOrBlank()) {

                                // Unlike the image dialog, this opens the action unchanged,
                                // without appending source.
                                AppRouter.open(activity, action)
                            }

                        }

                        override fun onCancelClicked() {
                            popupType?.let {
                                traceEvent("popup_operate", mutableMapOf("operateWay" to "关闭", "platform" to "APP", "type" to popupType))
                            }
                        }

                    }
                )
            }

        }
        // Success is reported whether or not a dialog was shown, and before any button is pressed.
        callback.onComplete(UriResult.CODE_SUCCESS)
    }
}
