/*
 * Shows a test paper as an in-app PDF, lets the user choose the version with or without answers,
 * and download or print it. The paperId and type extras feed the view model factory. initPage
 * wires the controls and requests the preview, and subscribeLiveData reacts to the paper details,
 * the preview file, a finish flag and a downloaded file. A downloaded file opens the system save
 * picker, and launcher copies its bytes to the chosen location.
 */
package com.syvora.online53.ui.paperpreview

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.syvora.online53.databinding.AppActivityPaperPreviewBinding
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.ui.practice.view.PracticePDFIndicator
import com.evvitec.wshelper.router.AppRouter
import router.Route
import java.io.File

@Route(path = "/real_tq_paper_preview")
class PaperPreviewActivity :
    BaseActivity<PaperPreviewVM, AppActivityPaperPreviewBinding>(AppActivityPaperPreviewBinding::inflate) {

    /**
     * The factory runs on first access to mViewModel, so paperId and type are read from the intent
     * only then.
     */
    override val mViewModel by viewModels<PaperPreviewVM> {
        PaperPreviewVM.factory(type, paperId)
    }

    private val paperId: Long by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or empty extra gives 0; a non-numeric string makes toLong throw
        // NumberFormatException.
        intent.getStringExtra("paperId")?.takeIf(String::isNotEmpty)?.toLong() ?: 0
    }

    private val type: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("type")?.takeIf(String::isNotEmpty)?.toInt() ?: 0
    }

    override fun initPage() {
        StatusBarUtil.setLightStatusBar(this, true)
        binding.wbDownloadBtn.onClick {
            mViewModel.downloadPaper(this, binding.cbWithAnswer.isChecked)
        }
        binding.wbPrintBtn.onClick {
            mViewModel.printPaper(this, binding.cbWithAnswer.isChecked)
        }
        // Checking this box unchecks the other. That box's listener then sets this one to true,
        // which it already is, so no further change event fires and the loop stops.
        binding.cbWithAnswer.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.cbWithoutAnswer.isChecked = !isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        binding.cbWithoutAnswer.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.cbWithAnswer.isChecked = !isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        mViewModel.getPaperPreview(this)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Both checkboxes are hidden when no file reports answers.
        observe(this, mViewModel.paperPreviewLiveData) {// 设置标题等
            binding.toolbar.setPageName(it.name)
            // The answer group shows when any file has answers
            var hasAnswer = false
            for (file in it.files) {
                hasAnswer = hasAnswer || file.hasAnswer()
            }
            binding.gAnswerGroup.visibility = if (hasAnswer) View.VISIBLE else View.GONE
        }
        mViewModel.previewPdfFile.observe(this) {
            // Throws if the view model posts null.
            showPdfView(it!!)
        }
        observe(this, mViewModel.finishCheckLiveData) {
            if (it) {
                AppRouter.openPath(this, "/mine_clock_in_result?scheduleId=-2")
                finish()
            }
        }
        observe(this, mViewModel.downloadPdfFile) {
            // For a paper named "Math" this gives "Math.pdf"; if no paper details have arrived
            // yet, the downloaded file's own name is used.
            val name = (mViewModel.paperPreviewLiveData.value?.name ?: it.name) + ".pdf"

            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_TITLE, name)
            }
            launcher.launch(intent)
        }
    }


    private fun showPdfView(file: File) {
        binding.pdfView.fromFile(file)
            .spacing(10)
            .enableDoubletap(false)
            .defaultPage(1)
            .onRender {
                // Runs after rendering and moves the view to page index 0.
                binding.pdfView.jumpTo(0)
            }
            .onLoad {
                binding.pdfView.lockPdfNotLimit(false)
            }.scrollHandle(PracticePDFIndicator(this)).swipeHorizontal(false)
            .load()

    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val it = result.data ?: return@registerForActivityResult

                val uri = it.data ?: return@registerForActivityResult

                // openOutputStream may return null, in which case the safe calls below skip the
                // write and close.
                val outputStream = contentResolver.openOutputStream(uri)
                val file = mViewModel.downloadPdfFile.value ?: return@registerForActivityResult
                // Reads the whole PDF into memory before writing it out.
                val bytes = file.readBytes()
                outputStream?.write(bytes)
                outputStream?.close()
            }
            // Runs for every result, including a cancelled picker.
            mViewModel.downloadPaperAfterCheck()
        }

}
