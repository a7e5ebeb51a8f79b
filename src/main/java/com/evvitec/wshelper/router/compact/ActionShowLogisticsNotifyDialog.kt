/*
 * Handles "/confirm_jump_yuantong_dialog" by showing a LogisticsNotifyDialog on the top activity
 * with texts from the query string. Confirming opens the route in "confirmRouter" through
 * AppRouter.
 */
package com.evvitec.wshelper.router.compact

import com.blankj.utilcode.util.ActivityUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.evvitec.wshelper.router.AppRouter

class ActionShowLogisticsNotifyDialog : ActionProcessor {
    override val actionCode: String = "/confirm_jump_yuantong_dialog"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        val uriTile = request.uri.getQueryParameter("title") ?: ""
        val uriDetail = request.uri.getQueryParameter("detail") ?: ""
        // Cancel and confirm texts are passed as they are, possibly null; title and detail fall
        // back to empty strings.
        val uriCancelTxt = request.uri.getQueryParameter("cancelTxt")
        val uriConfirmTxt = request.uri.getQueryParameter("confirmTxt")
        val uriConfirmRouter = request.uri.getQueryParameter("confirmRouter") //跳转的地址
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            LogisticsNotifyDialog(activity).title(uriTile).message(uriDetail)
                    .onCancel(uriCancelTxt)
                    .onSure(uriConfirmTxt) {
                        // Runs only when confirmed; a missing confirmRouter is opened as an empty
                        // route.
                        AppRouter.open(activity, uriConfirmRouter ?: "")
                    }
                    .show()
            callback.onComplete(UriResult.CODE_SUCCESS)
        } else {
            // Reports CODE_ERROR when no activity is on top to host the dialog.
            callback.onComplete(UriResult.CODE_ERROR)
        }
    }
}
