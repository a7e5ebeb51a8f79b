package com.evvitec.helper53.widget.util

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads one file with OkHttp into [dir] (the app's external "download" folder when blank)
 * under [fileName]. The callback runs on OkHttp's thread: progress in percent, then the file, or
 * the failure.
 */
class DownloadHelper private constructor() {

    interface DownloadCallback {
        fun onDownloadSuccess(file: File)
        fun onDownloading(progress: Int, total: Long)
        fun onDownloadFailed()
    }

    private val client by lazy { OkHttpClient() }

    fun download(context: Context, url: String?, dir: String, fileName: String, callback: DownloadCallback) {
        val request = try {
            Request.Builder().url(url.orEmpty()).build()
        } catch (e: IllegalArgumentException) {
            callback.onDownloadFailed()
            return
        }
        val folder = if (dir.isBlank()) context.getExternalFilesDir("download") ?: File(context.filesDir, "download") else File(dir)
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onDownloadFailed()

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    response.close()
                    callback.onDownloadFailed()
                    return
                }
                val file = File(folder.apply { mkdirs() }, fileName)
                try {
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) callback.onDownloading((done * 100 / total).toInt(), total)
                            }
                        }
                    }
                } catch (e: IOException) {
                    callback.onDownloadFailed()
                    return
                }
                callback.onDownloadSuccess(file)
            }
        })
    }

    companion object {
        private val shared by lazy { DownloadHelper() }

        @JvmStatic
        fun getInstance(): DownloadHelper = shared
    }
}
