/*
 * Handles the "/show_download_dialog" action by opening a DownloadPopupWindow on the top activity.
 * The popup gets four texts from the query string and a new ShareVm, in ONLY_SEND mode.
 */
package com.evvitec.wshelper.router.compact

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.wshelper.router.share.DownloadPopupWindow
import com.evvitec.wshelper.router.share.ShareVm
import com.evvitec.wshelper.router.share.UseForType

class ActionShowDownload : ActionProcessor {
    override val actionCode: String = "/show_download_dialog"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        val topActivity = ActivityUtils.getTopActivity()
        if(topActivity!=null){
            // Missing parameters become empty strings, so the popup always gets four non-null
            // texts.
            val copyLinkContent = request.uri.getQueryParameter("copyLinkContent") ?: ""
            val wxSendContent = request.uri.getQueryParameter("wxSendContent") ?: ""
            val qqSendContent = request.uri.getQueryParameter("qqSendContent") ?: ""
            val emailSendContent = request.uri.getQueryParameter("emailSendContent") ?: ""
            // The top activity must be an AppCompatActivity so its supportFragmentManager can host
            // the popup.
            DownloadPopupWindow.newInstance(
                copyLinkContent,
                wxSendContent,
                qqSendContent,
                emailSendContent,
                UseForType.ONLY_SEND,
                ShareVm()
            ).show((topActivity as AppCompatActivity).supportFragmentManager, "")
        }
        // Completed with 200 whether or not an activity was found.
        callback.onComplete(200)
    }
}
