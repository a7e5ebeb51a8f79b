package com.evvitec.helper53.widget.util

import android.content.Context
import java.io.File

/**
 * Downloads one file with OkHttp into [dir] (the app's external "download" folder when blank)
 * under [fileName], through DownLoadHelper. The callback runs on OkHttp's thread: progress in percent, then the file, or
 * the failure.
 */
class DownloadHelper private constructor() {

    interface DownloadCallback {
        fun onDownloadSuccess(file: File)
        fun onDownloading(progress: Int, total: Long)
        fun onDownloadFailed()
    }

    fun download(context: Context, url: String?, dir: String, fileName: String, callback: DownloadCallback) {
        val folder = if (dir.isBlank()) context.getExternalFilesDir("download") ?: File(context.filesDir, "download") else File(dir)
        DownLoadHelper.instance().fetch(url.orEmpty(), File(folder.apply { mkdirs() }, fileName),
            object : DownLoadHelper.DownloadListener {
                override fun onDownloadSuccess(file: File?) = callback.onDownloadSuccess(file!!)
                override fun onDownloading(progress: Int, contentLength: Long) = callback.onDownloading(progress, contentLength)
                override fun onDownloadFailed() = callback.onDownloadFailed()
            })
    }

    companion object {
        private val shared by lazy { DownloadHelper() }

        @JvmStatic
        fun getInstance(): DownloadHelper = shared
    }
}
