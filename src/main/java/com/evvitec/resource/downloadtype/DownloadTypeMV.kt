/*
 * Holds one paper's download info and runs its download or print. The info is requested when the
 * ViewModel is created. downloadRes and printRes both go through withInfo, which uses the cached
 * info or requests it first and then tries again. Without file access the member-purchase router
 * opens; otherwise the answer PDF or the plain download URL is used, and a finished download
 * reaches downloadFile on the main thread.
 */
package com.evvitec.resource.downloadtype

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.print.PrintFileUtil
import com.evvitec.helper53.widget.util.DownLoadHelper
import com.evvitec.resource.api.QuestionDownloadApiKt
import com.evvitec.resource.model.DownloadRequest
import com.evvitec.resource.model.DownloadRes
import com.evvitec.wshelper.router.AppRouter
import java.io.File

/**
 * A paper's download or print, with or without its answers: the paper's download info is asked
 * for as the dialog opens (a print closes the dialog at once, ending any request still running);
 * without access the member page opens instead.
 */
class DownloadTypeMV(private val fileSourceId: String, private val sourceType: Int) : BaseViewModel() {

    var downloadInfo: DownloadRes? = null
        private set

    /** The file just downloaded, for the page to save. */
    val downloadFile = MutableLiveData<File>()

    init {
        // Fetches the info ahead of any tap, with nothing to run afterwards.
        load {}
    }

    /**
     * On success the data is cached even when it is null, and then runs only if data arrived, so a
     * null result ends the chain quietly.
     */
    private fun load(then: () -> Unit) = launch({
        QuestionDownloadApiKt.getQuestionDownloadApi().getFileDownloadInfo(DownloadRequest(fileSourceId, sourceType))
    }, success = {
        downloadInfo = it.data
        if (it.data != null) then()
    }, showLoading = true)

    private fun withInfo(context: Context, withAnswer: Boolean, action: (url: String) -> Unit) {
        val info = downloadInfo
        if (info != null) {
            // Without access the member page opens and no download or print starts.
            if (!info.accessFile()) AppRouter.open(context, info.buyMemberRouter)
            else action(if (withAnswer) info.answerPdfUrl else info.downloadUrl)
            return
        }
        // With no info yet, it requests the info and calls withInfo again. Because then runs only
        // once the info is non-null, the second call takes the cached branch and the recursion
        // happens at most once.
        load { withInfo(context, withAnswer, action) }
    }

    fun downloadRes(context: Context, withAnswer: Boolean) = withInfo(context, withAnswer) { url ->
        showLoading("下载中")
        // Saves into the "paper" subfolder under the URL's MD5 name, so downloading the same URL
        // again rewrites the same file.
        DownLoadHelper.instance().download(context, url, "paper", object : DownLoadHelper.DownloadListener {
            // DownLoadHelper calls back on OkHttp's thread, and LiveData.value must be set on the
            // main thread, so the work moves there.
            override fun onDownloadSuccess(file: File?) = runOnMainThread {
                hideLoading()
                file?.let { downloadFile.value = it }
            }

            // Progress is ignored; only the "下载中" loading text is shown.
            override fun onDownloading(progress: Int, contentLength: Long) {}

            override fun onDownloadFailed() = runOnMainThread {
                hideLoading()
                showToast("下载失败")
            }
        })
    }

    /**
     * The URL goes to PrintFileUtil, which does its own download; success needs no action here.
     */
    fun printRes(context: Context, withAnswer: Boolean) = withInfo(context, withAnswer) { url ->
        PrintFileUtil.downloadAndPrintFile(url, onFail = { showToast("打印失败") }, onSuccess = {})
    }

    companion object {
        fun factory(fileSourceId: String, sourceType: Int): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DownloadTypeMV(fileSourceId, sourceType) as T
        }
    }
}
