package com.syvora.online53.ui.paperpreview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syvora.online53.api.realQuestionApi
import com.syvora.online53.base.config.currentEnvRootUrl
import com.syvora.online53.model.DownloadCheckRequest
import com.syvora.online53.model.PaperPreviewRequest
import com.syvora.online53.model.PaperPreviewRes
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.UserPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * One real-exam paper: its preview (the paper without answers, shown as a PDF), downloading
 * and printing it with or without answers, and the clock-in the first download or print earns.
 */
class PaperPreviewVM(private val type: Int, private val paperId: Long) : BaseViewModel() {

    companion object {
        fun factory(type: Int, paperId: Long) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PaperPreviewVM(type, paperId) as T
        }
    }

    private val api by lazy { realQuestionApi }

    val _paperPreviewLiveData = MutableLiveData<PaperPreviewRes>()
    val paperPreviewLiveData: LiveData<PaperPreviewRes> = _paperPreviewLiveData

    val previewPdfFile = MutableLiveData<File?>()
    val downloadPdfFile = MutableLiveData<File>()
    val finishCheckLiveData = MutableLiveData<Boolean>()

    fun getPaperPreview(context: Context) {
        launch({
            api.getPaperPreview(PaperPreviewRequest(paperId, type))
        }, { resp ->
            val data = resp.data ?: return@launch
            _paperPreviewLiveData.value = data
            val target = getFile(false) ?: data.files.firstOrNull() ?: return@launch
            viewModelScope.launch {
                downPdfFile(context, target, data.name) { previewPdfFile.value = it }
            }
        })
    }

    /** The paper's file with answers or without; null when the paper has no such file. */
    fun getFile(hasAnswer: Boolean): PaperPreviewRes.File? =
        _paperPreviewLiveData.value?.files?.firstOrNull { it.hasAnswer() == hasAnswer }

    fun downloadPaper(context: Context, withAnswer: Boolean) {
        val target = getFile(withAnswer) ?: return showToast("找不到对应文件")
        viewModelScope.launch {
            downPdfFile(context, target, _paperPreviewLiveData.value?.name.toString()) { downloadPdfFile.value = it }
        }
    }

    fun printPaper(context: Context, withAnswer: Boolean) {
        viewModelScope.launch { PaperPrintFlow(this@PaperPreviewVM, withAnswer, context).print() }
    }

    /** After the downloaded paper is saved: the first download counts as a clock-in. */
    fun downloadPaperAfterCheck() {
        val data = _paperPreviewLiveData.value ?: return
        if (!data.hasChecked()) checkWithDownload()
    }

    fun checkWithDownload() {
        launch({
            api.clockInWithDownload(DownloadCheckRequest(UserPrefs.getUserInstance().getPhone() ?: ""))
        }, { resp ->
            if (resp.data == true) finishCheckLiveData.value = true
        })
    }

    /**
     * Fetches the file into the app's cache as <fileName>_<type>.pdf and hands it on on the main
     * thread; a failed fetch is shown as a toast.
     */
    suspend fun downPdfFile(context: Context, target: PaperPreviewRes.File, fileName: String, onDone: (File) -> Unit) {
        val file = File(context.cacheDir, "paper/${paperId}_${target.type}.pdf")
        val ok = withContext(Dispatchers.IO) {
            runCatching {
                val url = if (target.fileUrl.startsWith("http")) target.fileUrl
                else currentEnvRootUrl().toHttpUrl().resolve(target.fileUrl).toString()
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { resp ->
                    if (!resp.isSuccessful) error("HTTP ${resp.code}")
                    file.parentFile?.mkdirs()
                    file.outputStream().use { out -> resp.body!!.byteStream().copyTo(out) }
                }
            }.isSuccess
        }
        if (ok) onDone(file) else showToast("文件下载失败")
    }
}
