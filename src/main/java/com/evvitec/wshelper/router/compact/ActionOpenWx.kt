/*
 * Handles "/open_wx_app" through WXManager: it opens the app when isInstalled is true and
 * otherwise shows the wx_not_install string as a toast.
 */
package com.evvitec.wshelper.router.compact

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.manager.WXManager
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.R

class ActionOpenWx : ActionProcessor {
    override val actionCode: String
        get() = "/open_wx_app"

    private fun openWx() {
        WXManager.let {
            // init runs on every call, before isInstalled is checked.
            it.init()
            if (it.isInstalled()) {
                it.openApp()
            } else {
                showToast(R.string.wx_not_install.toResString())
            }
        }
    }

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        openWx()
        // Success is reported even when the app was not installed and only the toast appeared.
        callback.onComplete(UriResult.CODE_SUCCESS)
    }
}
