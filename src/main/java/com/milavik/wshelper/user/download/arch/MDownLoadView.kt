/*
 * Displays a resource's cover with a download overlay showing progress, a paused state or nothing
 * once complete. bindUrl is the entry point: it stores the resource, sets the cover and picks a
 * starting state from the resource's saved download state. For anything not complete, it builds a
 * RealViewDownloader whose callbacks redraw the overlay and, on pause, failure or completion,
 * write the new state through DbResourceRepo and into the bound DbResourceInfo. A throttled click
 * on the view toggles the current downloader between pause and start.
 */
package com.milavik.wshelper.user.download.arch

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvishew.xlog.XLog
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.service.DbResourceInfo
import com.evvitec.wshelper.router.service.WsDownloadState
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.VNewDownloadBinding
import com.milavik.wshelper.user.download.downloader.InViewDownloader
import com.milavik.wshelper.user.download.downloader.RealViewDownloader
import kotlin.properties.Delegates

/**
 * Target：下载控件 MDownLoadView 使用
 */
class MDownLoadView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * Delegates.notNull throws if read before assignment; only bindUrl assigns it, and group
     * parents return before that, so no downloader is ever built for them.
     */
    private var isPlvRes by Delegates.notNull<Boolean>()
    private val binding: VNewDownloadBinding
    private lateinit var downloadUrl: String
    private lateinit var relatedInfo: DbResourceInfo
    private var downloader: InViewDownloader? = null
    /**
     * Saved progress from the bound resource, used to redraw the bar on a paused bind without
     * touching the database.
     */
    private var lastProgress = 0
    private val dbInfoRepo by lazy { DbResourceRepo() }

    init {
        binding = VNewDownloadBinding.inflate(LayoutInflater.from(mContext), this, true)
        initView()
    }

    private fun initDownloader(
        resId: String, state: WsDownloadState? = null
    ) {

        // Reads downloadUrl and isPlvRes, so it must run after bindUrl has assigned both.
        downloader = RealViewDownloader(isPlvRes).apply {
            listen(url = downloadUrl,
                onDownload = {
                    showDownloading(it)
                },
                onPaused = {
                    showDownloadPause(resId)
                },
                onDownloadFailed = {
                    showDownloadPause(resId)
                },
                onCompleted = {
                    showDownloadCompleted(resId, it)
                },
                state = state,
                context = context
            )
        }
    }

    private fun initView() {

        throttleClick {
            // Does nothing when no downloader exists, as for group parents and already completed
            // resources.
            downloader?.switchStateInPauseOrStart(context)
        }
        binding.dlContainer.background =
            createShape(R.color.cor_bf00.toResColor(context), dpF(4))
    }

    private fun refreshCover(info: DbResourceInfo) {

        if (info.resTransformType == null) {
            binding.coverImg.loadImage(
                info.resCover, R.mipmap.bg_ws_placeholder, null
            )
        } else {
            // A transform type replaces the network cover with its icon; a null iconRes falls back
            // to resource id 0.
            binding.coverImg.setImageResource(info.resTransformType?.iconRes ?: 0)
        }
    }

    private fun showDownloadCompleted(resId: String?, localPath: String? = null) {
        binding.dlContainer.gone()

        binding.stateTv.text = ""
        // A null resId skips persistence, but the in-memory state below is still set to Complete.
        if (resId != null) {
            dbInfoRepo.updateDbInfoByResId(
                resId = resId,
                state = WsDownloadState.Complete(),
                downloadFilePath = localPath
            )
        }
        relatedInfo.resTransformDownloadState = WsDownloadState.Complete()

    }

    private fun showDownloadPause(resId: String, resume: Boolean = true) {
        binding.dlContainer.visible()
        binding.pbView.visible()
        binding.failedImg.gone()
        binding.stateTv.text = "继续"
        // Downloader callbacks (pause and failure alike) use the default true and persist the
        // bar's current progress as a Pause; bindUrl passes false so only the saved progress is
        // redrawn.
        if (resume) {
            // - 更新下载最后一个状态的数据
            // - 更新下载任务的进度
            dbInfoRepo.updateDbInfoByResId(
                resId = resId,
                state = WsDownloadState.Pause(),
                currentProgress = binding.pbView.progress
            )
        } else {
            binding.pbView.progress = lastProgress
        }
        relatedInfo.resTransformDownloadState = WsDownloadState.Pause()
    }

    @SuppressLint("SetTextI18n")
    private fun showDownloading(progress: Int) {
        XLog.tag("MDownload").d(progress.toString())
        binding.dlContainer.visible()
        binding.pbView.visible()
        binding.failedImg.gone()
        // Pads to two digits: 7 gives "下载07%", 100 gives "下载100%".
        binding.stateTv.text = "下载" + java.lang.String.format("%02d", progress) + "%"
        binding.pbView.progress = progress
    }

    fun bindUrl(info: DbResourceInfo) {
        relatedInfo = info
        refreshCover(relatedInfo)
        // Clears any downloader from a previous binding so a reused view cannot toggle another
        // resource's download.
        downloader = null
        if (relatedInfo.isGroupParent()) {
            binding.dlContainer.gone()
            return
        }
        isPlvRes = relatedInfo.isPlvRes
        downloadUrl = relatedInfo.downloadUrl
        lastProgress = relatedInfo.progress
        // Complete builds no downloader; Pause redraws saved progress, then listens starting
        // paused; any other state, null included, is passed to the downloader unchanged.
        when (relatedInfo.resTransformDownloadState) {
            is WsDownloadState.Complete -> {
                showDownloadCompleted(info.resId)
            }
            is WsDownloadState.Pause -> {
                showDownloadPause(info.resId, false)
                initDownloader(info.resId, WsDownloadState.Pause())
            }
            else -> {
                initDownloader(info.resId, relatedInfo.resTransformDownloadState)
            }
        }
    }
}
