/*
 * Exposes download lookups and download starts to other modules through the router. Each lookup
 * runs through DbResourceInfoVm, scoped to whichever BaseActivity is on top of the stack. The
 * LiveData result goes to the callback, and then the activity's observers on that LiveData are
 * removed. If the top activity is not a BaseActivity, the callback is never invoked. Starting and
 * re-downloading are delegated to DownloaderEntrance and NewDownloadService, with null flags
 * replaced by false.
 */
package com.milavik.wshelper.user.download.service

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.syvora.util.ActivityStackUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.wshelper.router.service.DbResourceInfo
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.WsDownloadFileType
import com.evvitec.wshelper.router.service.WsDownloadState
import com.milavik.wshelper.user.download.DownloaderEntrance
import com.milavik.wshelper.user.download.arch.DbResourceInfoVm

/**
 * singleton = true makes the router hand out one shared instance under this key.
 */
@RouterService(interfaces = [DownloadGlobalService::class],
               key = ["/wsDownloadService"], singleton = true)
class RealDownloadGlobalService : DownloadGlobalService {
    override fun findDownloadCompletedInfoByFileId(fileId: String,
                                                   callback: (DbResourceInfo?) -> Unit) {
        val topActivity = ActivityStackUtils.getTopActivity()
        if (topActivity is BaseActivity<*, *>) {
            // ViewModelProvider returns the same view model for repeated calls within one
            // activity. Result LiveData is therefore shared across lookups made from that
            // activity.
            val viewModel = ViewModelProvider(topActivity)
                    .get(DbResourceInfoVm::class.java)
            // As in findDownloadInfoByUrl, observers of this result are removed after the first value.
            // The record an earlier call left is replayed while observe attaches; it is skipped.
            var attached = false
            topActivity.observe(viewModel.findDbInfoByFileIdResult) {
                if (!attached) return@observe
                callback(it)
                // removeObservers drops every observer of this LiveData owned by topActivity, not
                // only the one added here.
                viewModel.findDbInfoByFileIdResult.removeObservers(topActivity)
            }
            // The flag is set only after observe returns, so only values produced by the request
            // below reach the callback.
            attached = true
            viewModel.findDbInfoByFileId(fileId)
        }
    }

    override fun findDownloadInfoByUrl(url: String,
                                       callback: (DbResourceInfo?, WsDownloadState?) -> Unit) {
        val topActivity = ActivityStackUtils.getTopActivity()
        if (topActivity is BaseActivity<*, *>) {
            val viewModel = ViewModelProvider(topActivity)
                    .get(DbResourceInfoVm::class.java)
            // This lookup has no attached guard, so a value the LiveData already holds when
            // observe attaches is passed to the callback.
            topActivity.observe(viewModel.findDbInfoByUrlResult) {
                // A missing record maps to (null, null). Otherwise the download state is derived
                // from the record itself.
                if (it == null) {
                    callback(null, null)
                } else {
                    callback(it, it.resTransformDownloadState)
                }
                viewModel.findDbInfoByUrlResult.removeObservers(topActivity)
            }
            viewModel.findDbInfoByUrl(url)
        }
    }

    override fun reDownload(resId: String, downLoadUrl: String, flag: Boolean?) {
        // A null flag is treated as false.
        NewDownloadService.start(resId, downLoadUrl, flag ?: false)
    }

    override fun startDownLoad(context: Context,
                               cover: String,
                               name: String,
                               resId: String,
                               resType: WsDownloadFileType,
                               groupId: String,
                               groupName: String,
                               groupCover: String,
                               downLoadUrl: String,
                               extra1: String?,
                               extra2: String?,
                               extra3: String?,
                               extra4: String?,
                               flag1: Boolean?,
                               flag2: Boolean?) {
        // The type is passed as its typeValue, and a literal empty string fills the sixth
        // argument. Both null flags become false.
        DownloaderEntrance.instance.startDownLoad(context,
                                                       cover,
                                                       name,
                                                       resId,
                                                       resType.typeValue,
                                                       "",
                                                       groupId,
                                                       groupName,
                                                       groupCover,
                                                       downLoadUrl,
                                                       extra1,
                                                       extra2,
                                                       extra3,
                                                       extra4,
                                                       flag1 ?: false,
                                                       flag2 ?: false)
    }
}
