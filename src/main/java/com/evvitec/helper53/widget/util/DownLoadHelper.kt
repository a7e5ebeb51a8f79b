/*
 * Downloads a URL into a file under the app's external files folder, or internal files when that
 * is missing, named from the URL's MD5 so one URL always maps to one file that isFileDown can find
 * again. download works out the target and hands it to fetch, which queues the request on one
 * shared, lazily built OkHttp client. Listener calls come from OkHttp's callback thread, except
 * for an unparsable URL, which fails at once on the caller's thread. Bytes go to a ".tmp" sibling
 * and are renamed to the target only when complete, so a partial file never counts as downloaded.
 */
package com.evvitec.helper53.widget.util

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * 文件下载：按 url 存到应用目录（dir 为子目录），已下载的直接复用
 */
class DownLoadHelper private constructor() {

    interface DownloadListener {
        fun onDownloadSuccess(file: File?)
        fun onDownloading(progress: Int, contentLength: Long)
        fun onDownloadFailed()
    }

    /**
     * Built on first use and shared by every download, because there is only one helper instance.
     */
    private val client by lazy { OkHttpClient() }

    /** 已下载完成的文件，没有时为 null */
    fun isFileDown(context: Context, dir: String, url: String): File? =
        createTargetFile(context, dir, url).takeIf { it.isFile && it.length() > 0 }

    /** url 对应的本地文件（名字取 url 的 md5，保留扩展名） */
    fun createTargetFile(context: Context, dir: String, url: String): File {
        // When getExternalFilesDir returns null, internal storage is used; mkdirs does nothing if
        // the folder already exists.
        val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, "download/$dir")
        folder.mkdirs()
        // The name is 32 lowercase hex characters, so URLs that differ only in their query string
        // get different files.
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val ext = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return File(folder, if (ext.isEmpty()) md5 else "$md5.$ext")
    }

    fun download(context: Context, url: String, dir: String, listener: DownloadListener) =
        fetch(url, createTargetFile(context, dir, url), listener)

    /** 下载 url 到 target（先写临时文件，完成后改名） */
    fun fetch(url: String, target: File, listener: DownloadListener) {
        // Request.Builder().url throws IllegalArgumentException for a string OkHttp cannot parse,
        // such as an empty one; nothing is queued and failure is reported synchronously.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onDownloadFailed()
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                val temp = File(target.path + ".tmp")
                try {
                    response.use {
                        val body = it.body
                        // A non-2xx code or missing body becomes an IOException, so the single
                        // catch below does the cleanup; response.use still closes the response.
                        if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code}")
                        val total = body.contentLength()
                        var done = 0L
                        body.byteStream().use { input ->
                            temp.outputStream().use { out ->
                                val buf = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    out.write(buf, 0, n)
                                    done += n
                                    // Progress is sent only when the length is known, because
                                    // contentLength is -1 otherwise. Example: 4096 of 16384 bytes
                                    // gives 4096*100/16384 = 25; Long arithmetic keeps done*100
                                    // from overflowing.
                                    if (total > 0) listener.onDownloading((done * 100 / total).toInt(), total)
                                }
                            }
                        }
                    }
                    // renameTo returns false instead of throwing, so it is turned into an
                    // IOException to take the same failure path.
                    if (!temp.renameTo(target)) throw IOException("rename")
                    listener.onDownloadSuccess(target)
                } catch (e: IOException) {
                    // Removes the partial temp file; the target is not touched.
                    temp.delete()
                    listener.onDownloadFailed()
                }
            }
        })
    }

    companion object {
        private val INSTANCE by lazy { DownLoadHelper() }

        @JvmStatic
        fun instance() = INSTANCE
    }
}
