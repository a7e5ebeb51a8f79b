/*
 * Runs downloads as an Android service, started through start(), which passes the resource id, URL
 * and backend flag as intent extras. onStartCommand hands them to GlobalDownloaderCreator with
 * three callbacks. The first writes the file size to DbResourceRepo once per URL, guarded by
 * recordSizeMap. The others record completion with its file path, or a pause with its progress,
 * and then post the new state through postDownloadState. onDestroy stops all Polyv downloads.
 */
package com.milavik.wshelper.user.download.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.syvora.util.ActivityStackUtils
import com.easefun.polyvsdk.PolyvDownloaderManager
import com.elvishew.xlog.XLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvitec.helper53.widget.showToastWithTopIcon
import com.evvitec.wshelper.router.service.WsDownloadBriefInfo
import com.evvitec.wshelper.router.service.WsDownloadState
import com.milavik.wshelper.user.download.postDownloadState
import com.milavik.wshelper.user.download.arch.DbResourceRepo
import com.milavik.wshelper.user.download.downloader.GlobalDownloaderCreator
import java.math.RoundingMode
import java.text.DecimalFormat

class NewDownloadService : Service() {

    /**
     * Keeps only the handles whose start result is not an Int.
     */
    private var tasks = mutableListOf<Any>()

    private val dbInfoRepo by lazy {
        DbResourceRepo()
    }

    /**
     * Only the presence of a key matters; it means the size for that URL has not been written yet,
     * and the stored value is never read.
     */
    private val recordSizeMap = mutableMapOf<String, Boolean>()

    /**
     * FLOOR truncates instead of rounding, so 12.3456 becomes "12.34" and 5.0 becomes "5".
     */
    private fun Float.keepNoMoreThanTwoDigits(): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(this)
    }

    private fun refreshDb(resId: String, state: WsDownloadState, filePath:String? = null, progressPct:Int? = null){
        dbInfoRepo.updateDbInfoByResId(resId, state = state, downloadFilePath = filePath, currentProgress = progressPct)
    }

    private fun refreshFileSize(resId: String,targetUrl: String, size: Long) {
        // Returns early when the URL is absent, so the size is written only on the first callback
        // after each start.
        recordSizeMap[targetUrl] ?: return
        val fileSize = size.toFloat()
        // Uses decimal megabytes: 12,345,678 bytes gives 12.345678, stored as "12.34 M".
        val m = fileSize / 1000000
        val needStr = "${m.keepNoMoreThanTwoDigits()} M"
        dbInfoRepo.updateDbInfoByResId(resId, needStr)
        recordSizeMap.remove(targetUrl)

        postDownloadState(
            WsDownloadBriefInfo(targetUrl, WsDownloadState.Downloading())
        )

    }

    companion object{
        @JvmStatic
        fun start(resId:String,downloadUrl:String,isPlvRes: Boolean){
            // The top activity serves as the context both for the intent and for starting the
            // service.
            val intent = Intent(ActivityStackUtils.getTopActivity(),NewDownloadService::class.java)
            intent.putExtra("resId",resId)
            intent.putExtra("downloadUrl",downloadUrl)
            intent.putExtra("isPlvRes",isPlvRes)
            ActivityStackUtils.getTopActivity().startService(intent)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)

        // Missing extras become an empty URL, an empty resId and a false flag.
        val targetUrl = intent?.getStringExtra("downloadUrl") ?: ""
        val resId = intent?.getStringExtra("resId") ?: ""
        val isPlvRes = intent?.getBooleanExtra("isPlvRes", false) ?: false


        XLog.tag("RealDownloadService").d(this)
        XLog.tag("RealDownloadService").d("targetUrl=$targetUrl,isPlvRes=$isPlvRes}")
        // In the second callback the arguments are the URL and the file path; in the third they
        // are the URL and the progress percent.
        val task = GlobalDownloaderCreator().start(
            isPlvRes,
            this,
            targetUrl,
            { it1, it2->
                refreshFileSize(resId, it1, it2)
            },
            { it1, it2 ->
                refreshDb(resId, WsDownloadState.Complete(), filePath = it2)
                XLog.tag("RealDownloadService").d("targetUrl=$it1,state=complete")
                postDownloadState(
                    WsDownloadBriefInfo(it1, WsDownloadState.Complete(), it2)
                )
            },
            { it1, it2 ->
                refreshDb(resId, WsDownloadState.Pause(), progressPct = it2)

                postDownloadState(
                    WsDownloadBriefInfo(it1, WsDownloadState.Pause())
                )

            }
        )

        if (task !is Int){
            tasks.add(task)
        }

        // Marks this URL so that the next size callback records its size once.
        recordSizeMap[targetUrl] = false

        showToastWithTopIcon("已加入缓存队列")

        return super.onStartCommand(intent, flags, startId)

    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        PolyvDownloaderManager.stopAll()
    }
}
