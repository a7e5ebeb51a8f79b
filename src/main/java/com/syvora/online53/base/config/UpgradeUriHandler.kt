package com.syvora.online53.base.config

import com.syvora.util.ActivityStackUtils
import com.syvora.util.AppExitHelper
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.helper53.widget.dialog.VersionDialog
import com.evvitec.helper53.widget.dialog.VersionTraceUtil
import annotation.UriRegex

@UriRegex(priority = 0, regex = "^wszs://action/.*")
class UpgradeUriHandler : UriHandler() {
    override fun shouldHandle(request: UriRequest): Boolean {
        return true
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        when (request.uri.path) {
            "/upgrade" -> handleUpgrade(request, callback)
            else -> callback.onNext()
        }
    }

    private fun handleUpgrade(request: UriRequest, callback: UriCallback) {
        // Dots are stripped before comparing, so "5.3.1" becomes "531" and is compared as the
        // integer 531.
        val version = request.uri.getQueryParameter("upgradeVersion")?.replace(".", "")
        if (version.isNullOrEmpty()) {
            callback.onComplete(200)
            return
        }
        val newVersion: Int = try {
            version.toInt()
        } catch (e: Exception) {
            // A version that cannot be parsed becomes 0, so the check below completes without a
            // dialog for any non-negative version code.
            0
        }
        if (AppExitHelper.getVersionCode() >= newVersion) {
            callback.onComplete(200)
            return
        }
        ActivityStackUtils.getTopActivity()?.let {
            val uri = request.uri
            val updateTxt = uri.getQueryParameter("upgradeText")
            val uploadUrl = uri.getQueryParameter("downloadUrl")
            val isForce = "1" == uri.getQueryParameter("upgradeType")
            VersionDialog(it, updateTxt, uploadUrl).apply {
                if (!isForce) {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                }
                show()
            }
            VersionTraceUtil.sensorsData(VersionTraceUtil.UpdateMethodType.TASK_CENTER)
        }
        // Completes with 200 even when there is no top activity and no dialog was shown.
        callback.onComplete(200)
    }
}
