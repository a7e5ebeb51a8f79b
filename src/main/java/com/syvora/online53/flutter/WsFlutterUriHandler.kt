package com.syvora.online53.flutter

import com.syvora.util.ActivityStackUtils
import com.google.gson.Gson
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.AppRouter
import annotation.UriRegex

@UriRegex(priority = Int.MAX_VALUE, regex = "^wszs://flutter/.*")
class WsFlutterUriHandler : UriHandler() {
    val gson = Gson()

    override fun handleInternal(request: UriRequest, callback: UriCallback) {


        if (!AppSPUtil.getBoolean("supportFlutter")) {
            val oldUrl = request.uri.toString()
            val handleUrl = oldUrl.replace("//flutter", "//page/flutter")
            ActivityStackUtils.getTopActivity()?.also {
                AppRouter.open(it, handleUrl)

            }

        }
        // Reports 200 even when nothing was opened because no activity is on top.
        callback.onComplete(200)
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        return !AppSPUtil.getBoolean("supportFlutter")
    }
}
