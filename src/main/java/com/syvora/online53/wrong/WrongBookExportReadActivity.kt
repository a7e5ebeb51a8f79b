/*
 * Runs the wrong-book PDF export screen: it reads the export settings from the intent, then on a
 * background thread asks WrongBookVM to start an export or check its status. Whenever a response
 * has no url, or a failure is reported, it asks again through refreshUrl. The first url that
 * arrives starts one download through checkData, which shows the PDF and sends a tracking event. A
 * simulated progress thread fills the bar up to 80 percent, and real download progress takes over
 * above that. The email, print and save buttons stay inactive until hasGetExportStatus is set, and
 * hasResult decides whether Back asks for confirmation.
 */
package com.syvora.online53.wrong

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.syvora.online53.R
import com.syvora.online53.databinding.WrongBookExportActivityBinding
import com.syvora.online53.wrong.model.CheckExportStatusRequest
import com.syvora.online53.wrong.model.WrongBookExportRequest
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.InputEmailAddressDialog
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.print.PrintFileUtil
import com.evvitec.helper53.widget.util.DateUtil
import com.evvitec.helper53.widget.util.DownloadHelper
import com.evvitec.wrongbook.sensors.WrongBookSensorsService
import com.evvitec.wshelper.router.share.SendEmailReq
import router.Route
import java.io.File
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/export")
class WrongBookExportReadActivity:BaseAppActivity<WrongBookVM, WrongBookExportActivityBinding>(
    WrongBookExportActivityBinding::inflate
) {
    /**
     * Both LiveData streams that subscribeLiveData observes come from this view model.
     */
    override val mViewModel: WrongBookVM by viewModels()
    private var wrongBookId : String = ""
    /**
     * A value of -1 means no usable type was passed in; checkData gives 1 one label and any other
     * value the other label.
     */
    private var exportType : Int = -1
    private var fileIdentifier : String = ""
    private var subject : String = ""
    /**
     * Set once the download succeeds or fails; after that checkFinish closes without a dialog and
     * export failures no longer trigger retries.
     */
    private var hasResult = false
    private var topicIdList:ArrayList<String>? = null
    private var source:String = ""
    private var bookId:String = ""
    private var bookName:String = ""
    /**
     * Assigned only in onDownloadSuccess, so the print and save handlers check isInitialized
     * first.
     */
    private lateinit var pdfFile: File
    companion object {
        /**
         * 0x11 is 17, the code onActivityResult matches for the save-document picker.
         */
        const val REQUEST_CODE = 0x11
    }

    /**
     * Flips from false to true once, when the first url arrives; it gates the buttons and stops
     * further polling.
     */
    private var hasGetExportStatus = AtomicBoolean(false)

    /**
     * Stays empty until checkData runs, and the email button requires it to be non-empty.
     */
    private var pdfFileUrl: String = ""
    private fun checkData(url: String) {
        pdfFileUrl = url
        DownloadHelper.getInstance().download(
            this,
            url, "", "错题本.pdf",
            object : DownloadHelper.DownloadCallback {
                override fun onDownloadFailed() {
                    ToastUtil.show("下载失败，请稍后再试")
                    hasResult = true
                }

                override fun onDownloadSuccess(file: File) {
                    // The callback can arrive after the activity is gone; returning here avoids
                    // touching binding or pdfFile.
                    if (isDestroyed) {
                        return
                    }
                    pdfFile = file
                    // View work is posted to the main thread whichever thread delivers the
                    // callback.
                    runOnUiThread {
                        // Load errors are caught so the layout switch, tracking and hasResult
                        // still happen.
                        try {
                            binding.pdfView.fromFile(file).spacing(6).load()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        binding.viewLayout.visibility = View.VISIBLE
                        binding.finishLayout.visibility = View.GONE
                        val exportTypeStr = if (exportType == 1) "题目和答案" else "只导出题目"
                        WrongBookSensorsService.traceEventWithRequestServer(
                            "export_notebook",
                            mutableMapOf<String,Any>(
                                "subject" to subject,
                                "number" to (topicIdList?.size ?: 0),
                                "exportType" to exportTypeStr,
                                "topicIdList" to (if(topicIdList.isNullOrEmpty()) arrayListOf<String>() else topicIdList!!),
                                "source" to source,
                                "bookId" to bookId,
                                "bookName " to bookName,
                            ),
                            mutableMapOf<String,String>(
                                "bookId" to bookId,
                                "wrongBookId" to wrongBookId,
                                "eventType" to "export_notebook",
                            )
                        )
                        hasResult = true
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun onDownloading(progress: Int, downloadId: Long) {
                    runOnUiThread {
                        // Values of 80 or less are ignored so they cannot pull back the simulated
                        // bar; for example, a real 50 percent arriving while the bar shows 70 is
                        // skipped.
                        if(progress > 80) {
                            binding.progressBar.max = 100
                            binding.progressBar.progress = progress
                            binding.progressTxT.text = "下载PDF文件中…" + progress + "%"
                        }
                    }
                }
            })
    }

    override fun onBackPressed() {
        checkFinish()
    }

    private fun checkFinish() {
        // With a result already in hand, Back just finishes; otherwise the dialog lets the user
        // abandon the download, and cancel leaves it running.
        if(hasResult) {
            finish()
            return
        }
        val positive = getString(R.string.text_confirm)
        val negative = getString(R.string.text_cancel)

        DialogHelper.showCommonDialog(
            this, "PDF文件正在下载中，是否放弃下载", positive,
            negative, object : WsDialogInterface {
                override fun onConfirmClicked() {
                    finish()
                }

                override fun onCancelClicked() {

                }
            }
        )
    }

    private fun fillParameters() {
        wrongBookId = intent.getStringExtra("wrongBookId") ?: ""
        val exportTypeStr = intent.getStringExtra("exportType") ?: ""
        // The type may come as a string or an int: "2" gives 2, a non-numeric string gives -1, and
        // a missing string falls back to the int extra with -1 as default.
        exportType = if(exportTypeStr.isEmpty())intent.getIntExtra("exportType",-1) else exportTypeStr.toIntOrNull() ?: -1
        fileIdentifier = intent.getStringExtra("fileIdentifier") ?: ""
        subject = intent.getStringExtra("subject") ?: ""
        val tqIds = intent.getStringExtra("resTqIds") ?: ""
        // Ids are split on '$' and empty parts dropped, so "a$$b$" gives [a, b]; if none remain,
        // the topicIdList extra is used, which may be null.
        val tqList = tqIds.split("$").filter { it.isNotEmpty() }
        topicIdList = if(tqList.isEmpty()){
            intent.getStringArrayListExtra("topicIdList")
        }else{
            ArrayList(tqList)
        }
        source = intent.getStringExtra("source") ?: ""
        bookId = intent.getStringExtra("bookId") ?: ""
        bookName = intent.getStringExtra("bookName") ?: ""
    }

    fun createLocalFile(){
        // The suggested name combines subject and the current date, the same pattern the email
        // link text uses.
        val fileName = "53错题本${subject}${DateUtil.currentDateToString()}.pdf"
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_TITLE,fileName)
        // The chosen destination comes back in onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE)
    }
    @SuppressLint("SetTextI18n")
    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        fillParameters()
        binding.toolbar.setPageName("导出预览")
        // Adds 1 to the bar every 75 ms until it reaches 80, so it goes from 0 to 80 in about 6
        // seconds; above 80 only onDownloading moves it.
        Thread{
            while (binding.progressBar.progress < 80){
                runOnUiThread {
                    binding.progressBar.progress = binding.progressBar.progress+1
                    binding.progressTxT.text = "下载PDF文件中…" + binding.progressBar.progress + "%"
                }
                Thread.sleep(75)
            }
        }.start()
        binding.sendEmail.throttleClick {
            //发送邮件
            if(hasGetExportStatus.get() && pdfFileUrl.isNotEmpty()) {
                InputEmailAddressDialog(this).setPositiveButton {
                    val valueData = "53错题本${subject}${DateUtil.currentDateToString()}.pdf"
                    // The HTML body uses the url as the link target and the file name as the link
                    // text.
                    val content = "您好，感谢使用53伴学错题本功能，这是您本次导出的错题本文件，请查收 <br/> <a href=\""+pdfFileUrl+"\">${valueData}</a>"
                    mViewModel.sendEmail(SendEmailReq(it,content))
                }.show()
            }
        }
        binding.printTv.throttleClick {
            //打印
            if(hasGetExportStatus.get()) {
                // The file must exist on disk as well as being assigned before it is printed.
                if(::pdfFile.isInitialized && pdfFile.exists()) {
                    PrintFileUtil.printFile(pdfFile)
                }
            }
        }
        binding.download.throttleClick {
            //下载
            if(hasGetExportStatus.get()) {
                if(::pdfFile.isInitialized && pdfFile.exists()) {
                    createLocalFile()
                }
            }
        }
        binding.toolbar.hideRightBtn()
        refreshUrl()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, another request code or a null Uri writes nothing; otherwise the
        // whole PDF is read into memory and written to the chosen document.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
                outputStream?.write(pdfFile.readBytes())
                outputStream?.close()
            }
        }
    }

    fun openFile(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // getUriForFile throws IllegalArgumentException if the file is outside the paths
        // configured for this provider authority.
        val uri = FileProvider.getUriForFile(this@WrongBookExportReadActivity, "com.syvora.online53.provider", file)
        intent.setDataAndType(uri, "application/pdf")
        startActivity(Intent.createChooser(intent, "打开PDF文件"))
    }

    private fun refreshUrl() {
        Thread {
            // Each call waits 1 second on its own thread, so retries from the observers are spaced
            // about a second apart.
            Thread.sleep(1000)
            if(wrongBookId.isNotEmpty()) {
                val request = WrongBookExportRequest()
                request.setExportType(exportType)
                request.setWrongBookId(wrongBookId)
                mViewModel.exportWrongBook(request)
            }
            // If both ids are present, both the export request and the status check are sent.
            if(fileIdentifier.isNotEmpty()) {
                mViewModel.checkExportStatusRequest(CheckExportStatusRequest(fileIdentifier))
            }
        }.start()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.wrongBookExportResponse){
            // A missing or empty url means the export is not ready, so polling continues unless a
            // url was already accepted.
            if(it.url.isNullOrEmpty()){
                if(!hasGetExportStatus.get())refreshUrl()
            }else{
                if(it.url != null) {
                    // compareAndSet lets only the first url start a download, even if several
                    // responses with urls arrive.
                    if(hasGetExportStatus.compareAndSet(false,true)) {
                        checkData(it.url!!)
                    }
                }
            }
        }
        observe(mViewModel.exportWrongBookFailed){
            // Once a result exists, failures are ignored; before that, each failure schedules
            // another poll.
            if(hasResult) return@observe
            refreshUrl()
        }
    }
}
