/*
 * Base for downloaders that show one task's progress inside a view. Subclasses supply listen and
 * pause/start switching, and the shared helpers check the network and throttle progress refreshes
 * through lastProgress.
 */
package com.milavik.wshelper.user.download.downloader

import android.content.Context
import com.evvitec.foundation.Foundation
import com.evvitec.helper53.widget.util.NetworkUtil
import com.evvitec.wshelper.router.service.WsDownloadState

abstract class InViewDownloader {
    abstract var lastProgress: Int
    abstract fun listen(
        url: String,
        onProgress: (progress: Int) -> Unit,
        onSuccess: () -> Unit,
        onPause: () -> Unit,
        onError: (msg: String) -> Unit,
        state: WsDownloadState? = null,
        context: Context
    )

    fun isNetWorkEnable(): Boolean {
        return NetworkUtil.isNetworkAvailable(Foundation.getContext())
    }

    /**刷新下载显示*/
    fun refreshDownloadingShow(downloaded: Long, total: Long, actionRefreshUi: (progress: Int) -> Unit) {
        // A zero total would divide by zero, so nothing refreshes until the size is known.
        if (total == 0L) return
        val progress = (downloaded * 100 / total).toInt()
        // -1 forces the first refresh. After that, a refresh happens only when the percentage
        // rose, so going from 25 to 25 is skipped and from 25 to 26 is shown.
        if (lastProgress == -1) actionRefreshUi(progress)
        else if (progress - 1 >= lastProgress) actionRefreshUi(progress)
        lastProgress = progress
    }

    /**切换开始-暂停状态*/
    abstract fun switchStateInPauseOrStart(context: Context)
}
