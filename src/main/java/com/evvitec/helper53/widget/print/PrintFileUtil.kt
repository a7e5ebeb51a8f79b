/*
 * Downloads a file over HTTP into the top activity's external download folder, then sends local
 * files to the Android print service as colour A4 jobs with no margins. The download callback
 * arrives on an OkHttp thread, the copy to disk runs on the IO dispatcher of the top activity's
 * lifecycle scope, and the print call is moved to the main thread. The most recently started print
 * job is kept in shared state so its status can be looked up by id.
 */
package com.evvitec.helper53.widget.print

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syvora.util.ActivityStackUtils
import com.evvitec.foundation.util.getMainHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.UUID

object PrintFileUtil {
    private val client = OkHttpClient()
    /**
     * Holds only the last job started; each innerPrint call overwrites it, so a status check
     * follows whichever job was started most recently.
     */
    private var job: PrintJob? = null

    private fun innerPrint(
        activity: Activity,
        file: File,
        deleteAfterPrint: Boolean = true,
        function: ((success: Boolean) -> Unit)? = null
    ) {
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val adapter =
            WsPrintPdfAdapter(activity, file.path, deleteAfterPrint) {
                function?.invoke(true)
            }
        val printAttributes = PrintAttributes.Builder().setMediaSize(
            PrintAttributes.MediaSize.ISO_A4
        ).setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR).build()

        // Runs on the main thread, which is why printFile switches threads before calling
        // innerPrint.
        job = printManager.print(
            "jobName", // 打印Job的名称，用户可见，可以根据需要修改
            adapter, // 打印适配器
            printAttributes// 打印的参数设置，需要构造一个PrintAttributes对象，如纸张大小，方向等
        )
    }


    /**
     * 判断打印是否终止, 休眠100ms
     * @param activity 显示View所在的activity
     * @param function 回调打印是否成功
     */
    private tailrec suspend fun onPrintFinished(
        activity: Activity,
        function: ((result: Boolean) -> Unit)?,
        times: Int = 1
    ): Unit {
        // The first call uses times 1, so there are at most ten status checks, 100 ms apart, about
        // one second in all, before false is reported.
        if (times > 10) {
            function?.invoke(false)
            return
        }
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printJobs = printManager.printJobs
        val list = printJobs.filter {
            it.id == job?.id
        }

        // If no job matches the stored id, the loop body never runs and the callback is not
        // invoked.
        list.forEach {
            when {
                it.isCancelled || it.isFailed -> {
                    function?.invoke(false)
                    return
                }

                it.isCompleted -> {
                    function?.invoke(true)
                    return
                }

                else -> {
                    delay(100)
                    // Waits before checking again and counts the attempt toward the limit of ten.
                    onPrintFinished(activity, function, times + 1)
                }
            }
        }
    }


    fun downloadAndPrintFile(url: String, onFail: () -> Unit, onSuccess: () -> Unit) {
        val request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                getMainHandler().post {
                    onFail.invoke()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val activity = ActivityStackUtils.getTopActivity()
                // Without a lifecycle scope, or on an error status, the response is closed and onFail runs.
                if (activity !is LifecycleOwner || !response.isSuccessful) {
                    response.close()
                    getMainHandler().post {
                        onFail.invoke()
                    }
                    return
                }
                // The copy runs on the IO dispatcher inside the activity's lifecycle scope, so it
                // is cancelled when that lifecycle ends.
                activity.lifecycleScope.launch(Dispatchers.IO) {

                    // If the body is null, neither onFail nor onSuccess is called.
                    response.body?.apply {
                        // A random UUID name keeps concurrent downloads from overwriting each
                        // other.
                        val outFile = File(activity.getExternalFilesDir("download"), UUID.randomUUID().toString())
                        var source: okio.Source? = null
                        var sink: BufferedSink? = null
                        try {
                            sink = outFile.sink().buffer()
                            source = byteStream().source()
                            sink.writeAll(source)
                            // Calls the overload with delAfterPrint true. This is not the main
                            // thread, so the print call is posted to the main dispatcher rather
                            // than started here.
                            printFile(outFile, true)

                        } catch (e: Exception) {
                            getMainHandler().post {
                                onFail.invoke()
                            }
                            return@launch
                        } finally {
                            source?.close()
                            sink?.close()
                        }

                        // Only means the file was saved and handed to printing; if writing throws,
                        // onFail runs instead.
                        getMainHandler().post {
                            onSuccess.invoke()
                        }
                    }
                }
            }
        })


    }

    fun printFile(filePath: String, function: ((result: Boolean) -> Unit)? = null) {
        printFile(File(filePath), function)
    }

    fun printFile(file: File, function: ((result: Boolean) -> Unit)? = null) {
        // Files passed in by callers are kept after printing, because delAfterPrint is false.
        printFile(file, false, function)
    }

    fun printFile(printFile: File, delAfterPrint: Boolean = true, printFinished: ((result: Boolean) -> Unit)? = null) {
        val topAc = ActivityStackUtils.getTopActivity()
        // Off the main thread, printing needs the top activity to be a LifecycleOwner. Otherwise
        // the call does nothing, and printFinished is never called.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            innerPrint(topAc, printFile, delAfterPrint, printFinished)
        } else {
            (topAc as? LifecycleOwner)?.apply {
                lifecycleScope.launch(Dispatchers.Main) {
                    innerPrint(topAc, printFile, delAfterPrint, printFinished)
                }
            }
        }
    }
}
