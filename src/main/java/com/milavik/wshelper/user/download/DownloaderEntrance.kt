package com.milavik.wshelper.user.download

import com.syvora.bus.BusUtils
import com.evvitec.wshelper.router.service.WsDownloadBriefInfo

/**
 * Sends download state on the "action_download_changed" bus key, and subscribers must listen on
 * the same key.
 */
fun postDownloadState(briefInfo: WsDownloadBriefInfo) {
    BusUtils.n("action_download_changed", briefInfo)
}
