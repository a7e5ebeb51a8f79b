/*
 * Shows a practice PDF in one of two modes taken from the view model's previewMode: 0 is the
 * summer daily practice, and any other value is sync practice. Each resume asks the view model to
 * reload the file record. The observer for the matching response then sets the shared isPdfLocked
 * flag from accessStatus, picks a file type, and finds or downloads that file for the PDF view.
 * isPdfLocked later decides double tap, the last-page lock overlay and what the print button does.
 * Printing goes through a mode dialog, a download-service lookup and a print helper, and stopping
 * the page reports reading time.
 */
package com.evvitec.resource.ui.practice

import android.graphics.drawable.GradientDrawable
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.print.PrintFileUtil
import com.evvitec.helper53.widget.util.DownLoadHelper
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ASummerVacationPreviewBinding
import com.evvitec.resource.model.PracticeFileTypeEnum
import com.evvitec.resource.ui.dialog.ExchangeNotEnoughDialog
import com.evvitec.resource.ui.practice.dialog.SelectPrintModeDialog
import com.evvitec.resource.ui.practice.view.PracticePDFIndicator
import com.evvitec.resource.ui.sync.dialog.ExchangeResourceDialog
import com.evvitec.resource.view.hotcomment.HotCommentVm
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.DownloadGlobalService
import router.ServiceRouter
import router.Route
import java.io.File

/**
 * Opened through this router path; initPage needs a practiceId extra and passes the whole intent
 * on to the view model.
 */
@Route(path = "/summer_vacation_preview")
class SummerVacationPreviewActivity :
    BaseActivity<SummerVacationPreviewVM, ASummerVacationPreviewBinding>(ASummerVacationPreviewBinding::inflate) {

    companion object {
        const val PARAM_BOOK_CODE = "bookCode"
        const val PARAM_PRACTICE_ID = "practiceId"
        const val PARAM_FOLDER_ID = "folderId"
        const val PARAM_GRADE_ID = "gradeId"
        const val PARAM_SOURCE = "source"
        const val PARAM_ORIGIN_FOLDER_ID = "originFolderId"
    }

    //pdf 是否加锁
    private var isPdfLocked = false

    //下载 service
    private val downloadService: DownloadGlobalService by lazy {
        // Fetched from the router on first use by path and cast; a null or differently typed
        // result makes the cast throw.
        ServiceRouter.getService(
            DownloadGlobalService::class.java,
            "/wsDownloadService"
        ) as DownloadGlobalService
    }

    override val mViewModel: SummerVacationPreviewVM by viewModels()

    /**
     * Taken when the activity object is created and never reset, so every onStop reports seconds
     * since creation, not since the last resume. For example, created at 10 000 ms and stopped at
     * 75 500 ms gives 65 s, because integer division drops the fraction.
     */
    private var viewLoadTime = System.currentTimeMillis()

    private var needReloadPdf = true
    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        val practiceId = intent.getStringExtra("practiceId")
        if (practiceId.isNullOrBlank()) {
            showToast("请检查参数")
            finish()
        }
        mViewModel.initData(intent)
        // Must be assigned before any print dialog opens, because showPrintDialog uses it for the
        // loading layer. Assigning it here, ahead of initView, keeps that order.
        commentVm = ViewModelProvider(this).get(HotCommentVm::class.java)
        binding.toolbar.setPageName("文件预览")
        initView()
    }

    override fun onResume() {
        // Runs on every resume, so coming back from the buy or study route refreshes accessStatus.
        // The observers then pick the file and lock state again.
        super.onResume()
        //刷新文件
        mViewModel.loadFile()
    }

    override fun onStop() {
        super.onStop()
        exitResourceTrack()
    }

    /**
     * 页面离开上报轨迹
     */
    private fun exitResourceTrack() {
        // Mode 0 reports date, subject and grade through readMaterial. Any other mode reports the
        // whole sync response with the origin folder ID. Nothing is sent while the matching
        // response is still null.
        if (mViewModel.previewMode.value == 0) {
            //暑假天天练
            val readTime = (System.currentTimeMillis() - viewLoadTime) / 1000
            mViewModel.practiceFileResp.value?.let {
                PracticeTraceHelper.readMaterial(
                    mViewModel.practiceId.value.toString(),
                    "暑假天天练",
                    it.dateName,
                    it.subjectName,
                    it.gradeName ?: "",
                    mViewModel.sourceLD.value ?: "",
                    readTime
                )
            }
            val endTime = System.currentTimeMillis()
        } else {
            //同步练
            val readTime = (System.currentTimeMillis() - viewLoadTime) / 1000
            mViewModel.syncPracticeFileResp.value?.let {
                //上报埋点
                PracticeTraceHelper.readSyncPracticeMaterial(
                    it, mViewModel.sourceLD.value ?: "", readTime,
                    mViewModel.originFolderIdData.value ?: ""
                )
            }
            val endTime = System.currentTimeMillis()
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.practiceFileResp) {
            //处理暑假天天练fileData
            binding.subjectLabel.text = it.subjectName.toString()
            binding.dateNameLabel.text = it.dateName.toString()
            //是否加锁
            //判断是否加锁，accessStatus = 0 加锁
            isPdfLocked = it.accessStatus == 0
            //查找对应的文件
            val targetFileType =
                if (it.accessStatus == 1) {
                    // accessStatus 1 shows the topic-only file. 0 (locked) and any other value
                    // fall back to the preview file.
                    PracticeFileTypeEnum.ONLY_TOPIC.type
                } else {
                    //默认尝试查找预览图片
                    PracticeFileTypeEnum.PREVIEW.type
                }
            // lastOrNull takes the last file of the target type, so with two preview files the
            // later one loads. If none matches, nothing loads.
            val targetFileData = it.files.lastOrNull { it.type == targetFileType }
            targetFileData?.let {
                startDownPdf(it.fileUrl)
            }

            //底部布局变更
            binding.printBtn.text = if (isPdfLocked) "兑换后打印" else "打印练习"
            binding.printBtn.setVisible(mViewModel.previewMode.value == 0)
        }
        observe(mViewModel.syncPracticeFileResp) {
            //处理同步练
            binding.toolbar.setPageName(it.practiceName.toString())
            //是否加锁
            //判断是否加锁，accessStatus = 0 加锁
            isPdfLocked = it.accessStatus == 0
            //查找对应的文件
            val targetFileType =
                if (it.accessStatus == 0) {
                    // The locked status 0 shows the preview file, and any other status shows topic
                    // with answers.
                    PracticeFileTypeEnum.PREVIEW.type
                } else {
                    PracticeFileTypeEnum.TOPIC_ANSWER.type
                }
            val targetFileData = it.files.lastOrNull { it.type == targetFileType }
            targetFileData?.let {
                // The cache key is the origin folder ID followed by the practice ID. For example,
                // folder "12" and practice "345" give "12345", and a missing folder gives "345".
                // showPrintDialog builds the same key.
                loadSyncPracticeFile(
                    (mViewModel.originFolderIdData.value
                        ?: "") + mViewModel.practiceId.value.toString(), it.fileUrl
                )
            }
            binding.studyBeanNumLabel.text = it.price.toString() + "学豆兑换资源"
            // In mode 1 exactly one of buyLayout and useLayout shows, depending on the lock; in
            // other modes both are hidden. cacheRes shows only for accessStatus 2.
            binding.buyLayout
                .setVisible(mViewModel.previewMode.value == 1 && it.accessStatus == 0)
            binding.useLayout
                .setVisible(mViewModel.previewMode.value == 1 && it.accessStatus != 0)

            binding.cacheRes.setVisible(
                it.accessStatus == 2
            )
        }

        // After an exchange order returns, its route is opened when present. The file record is
        // reloaded either way, so a newly bought practice unlocks in place.
        observe(mViewModel.createOrderRetData) {
            it?.let { router -> AppRouter.open(this, router) }
            mViewModel.loadFile()
        }
    }

    private fun initView() {
        binding.overlayView.background = createShape(
            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
            colors = intArrayOf(
                toResColor(R.color.cor_00ff, context = this),
                toResColor(R.color.cor_7dff, context = this)
            )
        )

        // While locked, a click opens the buy route, and does nothing if that route is null.
        // Otherwise it starts printing.
        binding.printBtn.throttleClick {
            if (isPdfLocked) {
                //未解锁时跳转兑换页
                mViewModel.practiceFileResp.value?.buyRouter?.let {
                    AppRouter.open(
                        this,
                        it
                    )
                }
            } else showPrintDialog()
        }

        binding.pageIndicator.setTextColor(toResColor(R.color.white, this))
        binding.pageIndicator.background = createShape(
            color = toResColor(R.color.cor_660000, this),
            cornerRadius = dpF(16)
        )
        // Read once during setup, after initData; a later change of previewMode does not update
        // the header.
        binding.headerLayout.setVisible(mViewModel.previewMode.value == 0)

        //同步练
        //去学习
        binding.buyMemberLayout.throttleClick {
            mViewModel.syncPracticeFileResp.value?.router?.let {
                AppRouter.open(this, it)
            }
        }
        // studyBeanEnough 0 means too few beans. Both branches do nothing when popupInfo is null.
        // Confirming the exchange dialog calls createOrder, whose result comes back through
        // createOrderRetData.
        binding.buyResLayout.throttleClick {
            mViewModel.syncPracticeFileResp.value?.let { resp ->
                if (resp.studyBeanEnough == 0) {
                    //学豆不足
                    resp.popupInfo?.let {
                        ExchangeNotEnoughDialog(this, it).show()
                    }
                } else {
                    resp.popupInfo?.let {
                        ExchangeResourceDialog(this, popupInfo = it)
                        {
                            //创建订单
                            mViewModel.createOrder()
                        }.show()
                    }
                }
            }
        }
        //同步练打印
        binding.syncPracticePrint.throttleClick {
            showPrintDialog()
        }

        // Starts the download and records a "下载" event only when the sync response is loaded.
        binding.cacheRes.throttleClick {
            mViewModel.downloadRes(this)

            mViewModel.syncPracticeFileResp.value?.let { resp ->
                PracticeTraceHelper.operateResource(
                    resp, "下载", mViewModel.originFolderIdData.value ?: ""
                )
            }
        }
    }

    private lateinit var commentVm: HotCommentVm

    /**
     * 加载同步练习文件，先检测是否已经下载，没有则下载
     */
    private fun loadSyncPracticeFile(fileId: String, downFileUrl: String) {
        //判断文件是否已经下载
        var isActive = true
        // isActive is cleared after the first callback, so any repeated callback is ignored. Only
        // the cached-file path is posted to the UI thread here; startDownPdf posts its own
        // progress updates.
        downloadService.findDownloadCompletedInfoByFileId(fileId) {
            if (isActive) {
                if (it != null) {
                    runOnUiThread {
                        binding.progressBar.gone()
                        showPdfView(File(it.downloadFilePath))
                    }
                } else startDownPdf(downFileUrl)
            }
            isActive = false
        }
    }

    /**
     * 同步练、暑假天天练操作
     */
    private fun operateResource() {
        // Records a "打印" event for the current mode, and does nothing when that mode's response is
        // still null.
        if (mViewModel.previewMode.value != 0) {
            //同步练
            mViewModel.syncPracticeFileResp.value?.let { resp ->
                PracticeTraceHelper.operateResource(
                    resp, "打印", mViewModel.originFolderIdData.value ?: ""
                )
            }
        } else {
            //暑假天天练
            mViewModel.practiceFileResp.value?.let {
                PracticeTraceHelper.operateResource(
                    "打印",
                    mViewModel.practiceId.value.toString(),
                    "暑假天天练",
                    it.dateName,
                    it.subjectName,
                    it.gradeName ?: ""
                )
            }
        }
    }

    private fun showPdfView(file: File) {
        // The download and lookup callbacks can arrive after the page closes, so a destroyed
        // activity skips loading.
        if (isDestroyed) return
        binding.pdfView
            .fromFile(file)
            .spacing(6)
            .enableDoubletap(isPdfLocked)
            .defaultPage(1)
            .onRender {
                // After rendering, the view jumps to page index 0, the same zero-based numbering
                // that onPageChange uses below.
                binding.pdfView.jumpTo(0)
            }
            .onLoad {
                //加锁后，限制滚动到第一页
                binding.pdfView.lockPdfNotLimit(isPdfLocked)
            }
            .onPageChange { page, pageCount ->
                binding.pageIndicator.text = "${(page + 1)}/$pageCount"
                //处理加锁清空
                if (page + 1 != pageCount) {
                    // Page index 2 of 5 shows "3/5". The lock overlay hides on every page but the
                    // last, and shows on the last only when locked. An unlocked last page leaves
                    // the overlay as it was.
                    binding.lockLy.gone()
                } else if (isPdfLocked) {
                    binding.lockLy.visible()
                }
            }
            .scrollHandle(PracticePDFIndicator(this))
            .swipeHorizontal(false)
            .load()
    }

    private fun showPrintDialog() {
        //选择范围
        SelectPrintModeDialog.newInstance() { type ->
            //只处理本次选择时立即返回的查询结果
            var isActive = true

            //print
            val targetFile = if (mViewModel.previewMode.value != 0) {
                // type is the print mode chosen in the dialog. The last file of that type in the
                // current mode's response is used, and nothing happens when none exists.
                mViewModel.syncPracticeFileResp.value?.files?.lastOrNull { it.type == type }
            } else {
                mViewModel.practiceFileResp.value?.files?.lastOrNull { it.type == type }
            }
            targetFile?.let {
                val downFileUrl = it.fileUrl
                //查询当前下载信息是否已经下载完成
                //判断文件是否已经下载
                val fileKey = (mViewModel.originFolderIdData.value
                    ?: "") + mViewModel.practiceId.value.toString()
                // isActive turns false right after this call returns, so only a result delivered
                // during the call is used; a later callback does nothing. The key depends only on
                // the folder and practice IDs, not on the chosen type.
                downloadService.findDownloadCompletedInfoByFileId(fileKey) {
                    if (isActive) {
                        if (it != null) {
                            operateResource()
                            // A finished download prints straight from its local path and records
                            // the print event first.
                            PrintFileUtil.printFile(it.downloadFilePath)
                        } else {
                            commentVm.showLoading("加载中...")
                            // The first callback only hides the loading layer. The trailing one
                            // also reports print completion for the current mode and records the
                            // print event.
                            PrintFileUtil.downloadAndPrintFile(downFileUrl, {
                                //关闭加载弹层
                                commentVm.hideLoading()
                            }) {
                                commentVm.hideLoading()
                                if (mViewModel.previewMode.value != 0) {
                                    mViewModel.syncPracticeComplete()//上报打印完成
                                } else {
                                    mViewModel.complete()//上报打印完成
                                }
                                operateResource()
                            }
                        }
                    }
                }
            }
            isActive = false
        }.show(supportFragmentManager, "SelectPrintModeDialog")
    }

    private fun startDownPdf(downFileUrl: String) {
        if (!needReloadPdf) return
        val downloadManager = DownLoadHelper.instance()
        // A file the helper already holds for this URL is shown from its target path. Otherwise it
        // downloads with a progress bar.
        if (downloadManager.isFileDown(this, "", downFileUrl) != null) {
            showPdfView(downloadManager.createTargetFile(this, "", downFileUrl))
        } else {
            downloadManager.download(
                this,
                downFileUrl,
                "",
                object : DownLoadHelper.DownloadListener {
                    // Listener callbacks may come off the main thread, so every view change is
                    // posted to the UI thread.
                    override fun onDownloading(prog: Int, total: Long) {
                        runOnUiThread {
                            binding.progressBar.visible()
                            binding.progressBar.progress = prog
                        }
                    }

                    override fun onDownloadSuccess(file: File?) {
                        runOnUiThread {
                            binding.progressBar.gone()
                            file?.let {
                                showPdfView(it)
                            }
                        }
                    }

                    // A failed download only shows a toast.
                    override fun onDownloadFailed() {
                        runOnUiThread { ToastUtil.show("载入失败") }
                    }
                })
        }
    }
}
