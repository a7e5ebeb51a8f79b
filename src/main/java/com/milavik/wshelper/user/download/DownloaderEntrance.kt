/*
 * Starts resource downloads. startDownLoad checks the network, saves a record with the Normal
 * state through DbResourceRepo on a background coroutine, then starts NewDownloadService on the
 * main thread only if the save succeeded. postDownloadState broadcasts download changes on the
 * event bus, and the companion holds a lazy shared instance and the download root folder.
 */
package com.milavik.wshelper.user.download

import android.content.Context
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.util.NetworkUtil
import com.evvitec.wshelper.router.service.WsDownloadBriefInfo
import com.evvitec.wshelper.router.service.WsDownloadState
import com.milavik.wshelper.user.download.arch.DbResourceRepo
import com.milavik.wshelper.user.download.service.NewDownloadService
import com.syvora.bus.BusUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subscribers listening for "action_download_changed" receive the brief info object unchanged.
 */
fun postDownloadState(briefInfo: WsDownloadBriefInfo) {
    BusUtils.post("action_download_changed", briefInfo)
}

class DownloaderEntrance {

  /**
   * The repository is created on first use, on the coroutine that first calls saveDbInfo.
   */
  private val repo by lazy { DbResourceRepo() }

  fun startDownLoad(
    context: Context, resCover: String,
    resName: String,
    resId: String,
    resType: String,
    resDesc: String,
    groupId: String,
    groupName: String,
    groupCover: String,
    downLoadUrl: String,
    folderId: String? = "",
    originFolderId: String? = "",
    practiceId: String? = "",
    gradeId: String? = "",
    isPlvRes: Boolean = false,
    isPackage: Boolean = false
  ) {
    // A context that is not a BaseActivity makes the call a silent no-op, with no toast, record or
    // service start.
    if (context is BaseActivity<*, *>) {
      if (!NetworkUtil.isNetworkAvailable(context)) {
        // 没有网络
        showToast("没有网络，不能下载")
        return
      }

      // GlobalScope runs on Dispatchers.Default and is not tied to the activity, so the save and
      // service start continue after the screen closes.
      GlobalScope.launch {
        // 数据库更新
        val result = repo.saveDbInfo(
          resCover,
          resName,
          resId,
          resType,
          resDesc,
          groupId,
          groupName,
          groupCover,
          downLoadUrl,
          WsDownloadState.Normal().stateValue,
          folderId,
          originFolderId,
          practiceId,
          gradeId,
          isPlvRes,
          isPackage
        )
        // When the save returns false, nothing else happens and the user gets no message.
        withContext(Dispatchers.Main) {
          // 开启下载事务
          if (result) {
            NewDownloadService.start(resId, downLoadUrl, isPlvRes)
          }
        }
      }
    }
  }

  companion object {

    /**
     * instance is built lazily, but downloadDir is resolved once when the companion loads: it uses
     * the app's external "download" folder, or filesDir/download when external storage returns
     * null.
     */
    @JvmStatic
    val instance by lazy { DownloaderEntrance() }
    // 下载根目录
    val downloadDir: File = Foundation.context.getExternalFilesDir("download")
      ?: File(Foundation.context.filesDir, "download")

  }

}
