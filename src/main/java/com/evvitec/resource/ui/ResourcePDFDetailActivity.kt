/*
 * Shows one PDF resource. When online it asks the view model for file details, then reuses a copy
 * of the PDF already cached for that URL or downloads it, and renders it. When offline it looks up
 * a completed download by file id and opens that file instead. Each details response sets the
 * toolbar title, the share and report routes, the lock state, the task handler and the bottom
 * comment bar. Page changes toggle the lock overlay and the special-task commit button. Bus-tagged
 * methods log user actions, and onStop logs how long the resource was read since the previous
 * stop.
 */
package com.evvitec.resource.ui

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.blankj.utilcode.util.NetworkUtils
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.DownLoadHelper
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourcePfdDetailActivityBinding
import com.evvitec.resource.model.FileDetailsRespVo
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.ui.fragment.ResourcePDFFirstUseDialogFragment
import com.evvitec.resource.view.ActionMorePopupWindow
import com.evvitec.resource.view.PDFIndicator
import com.evvitec.resource.view.PdfShowCommentsDialog
import com.evvitec.resource.view.ResCommentNorDialog
import com.evvitec.resource.viewModel.CommentResReq
import com.evvitec.resource.viewModel.ResCommentViewModel
import com.evvitec.resource.viewModel.ResourcePDFViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.service.WsDownloadState
import com.evvitec.wshelper.router.task.TaskVM
import com.evvitec.wshelper.router.task.ToFinishTaskInfo
import com.evvitec.wshelper.router.task.finish.FinishTaskHandler
import com.evvitec.wshelper.router.task.floatview.FestivityFloatView
import com.evvitec.wshelper.router.task.floatview.GlobalFloatViewManager
import com.evvitec.wshelper.router.task.floatview.NewestActVm
import com.evvitec.wshelper.router.task.floatview.TaskCountDownService
import com.evvitec.wshelper.router.task.floatview.TaskFloatView
import router.ServiceRouter
import router.Route
import java.io.File

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/book53_PDF_resource")
class ResourcePDFDetailActivity : BaseAppActivity<ResourcePDFViewModel, ResourcePfdDetailActivityBinding>(ResourcePfdDetailActivityBinding::inflate) {
    override val mViewModel: ResourcePDFViewModel by viewModels()
    private val taskVm: TaskVM by viewModels()
    internal val commentResVm: ResCommentViewModel by viewModels()
    /**
     * Both services are looked up lazily by router path on first use; the cast throws if the
     * returned object is null or of another type.
     */
    private val userService by lazy { ServiceRouter.getService(UserService::class.java, "/wsUserService") as UserService }
    private val downloadService: DownloadGlobalService by lazy { ServiceRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService") as DownloadGlobalService }
    private var bookId: String? = null
    /**
     * Defaults to empty when the extra is absent and is only passed on to the exit reading trace.
     */
    private var relativeBookId = ""
    private var fileId: String? = null
    private var hotResId: String? = null
    private var folderId: String? = null
    /**
     * Filled from respVo.fileUrl and used as the key for DownLoadHelper's cache lookup, target
     * file and download.
     */
    private var pdfUrl: String = ""

    /**
     * Read each time the more-actions popup is built, so it follows the latest details response.
     */
    private var isShowReport = true

    //资源阅读跳出 所在的页面
    private var lastPage: String = ""
    private var isFromBookMatchTool: String = ""

    // 从哪个页面点击进入阅读资源
    private var readResourceType: String? = null

    //日志 用的 资源来源
    private var readResourceSource: String? = null
    private var qrCodeType: String? = null
    private var qrCodeName: String? = null
    private var catalogueNumber: String? = null
    private var topicTypeName: String? = null
    private var titleName: String? = null
    private var shareRouter: String? = null
    private var reportRouter: String? = null

    //是否刷新资源 当点击兑换证书按钮后 不再刷新
    private var needReloadPdf = true
    private var specialId: String? = null

    private val newestActVm by lazy { NewestActVm() }

    /**
     * Start of the reading span measured by exitResourceTrack; reset after each trace so spans
     * never overlap.
     */
    private var lastTime = System.currentTimeMillis() //上次退出统计时的时间

    //分享编号 每次进入都不一样
    private var currentShareNumber: String = ""
    /**
     * Replaced on every details response and handed to the comment bar and the share action.
     */
    private var taskHandler: FinishTaskHandler? = null
    /**
     * Remembers the last tag selection so the next tag dialog receives it.
     */
    private var lastMarkReq: CommentResReq? = null

    /**
     * The extras must be read before the details request and initCommentView, because both pass
     * these ids on.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        binding.overlayView.background= createShape(
            colors = intArrayOf( toResColor(R.color.cor_00ff, this), toResColor(R.color.cor_7dff, this)),
            orientation =  GradientDrawable.Orientation.TOP_BOTTOM
        )
        // Must be set before initCommentView, which passes currentShareNumber to the comment bar.
        currentShareNumber = Math.random().toString()
        titleName = intent.getStringExtra("titleName")
        bookId = intent.getStringExtra("bookId")
        relativeBookId = intent.getStringExtra("relativeBookId") ?: ""
        fileId = intent.getStringExtra("fileId")
        folderId = intent.getStringExtra("folderId")
        hotResId = intent.getStringExtra("hotResId")
        readResourceType = intent.getStringExtra("readResourceType")
        readResourceSource = intent.getStringExtra("readResourceSource")
        lastPage = intent.getStringExtra("lastPage") ?: ""
        isFromBookMatchTool = intent.getStringExtra("fromBookMatchTool") ?: ""
        qrCodeType = intent.getStringExtra("qrCodeType")
        qrCodeName = intent.getStringExtra("qrCodeName")
        catalogueNumber = intent.getStringExtra("catalogueNumber")
        topicTypeName = intent.getStringExtra("topicTypeName")
        specialId = intent.getStringExtra("specialId")

        binding.toolbar.setBackClickListener { onBackPressed() }

        binding.commitPdfBtn.background = createShape(
            color = toResColor(com.milavik.helper53.common.R.color.white, this),
            cornerRadius = dpF(16),
            strokeWidth = dp(1).toInt(),
            strokeColor = toResColor(R.color.c_6839, this),
        )
        // A new popup is built on every tap, so showPost and the share and report lambdas use the
        // current field values.
        binding.toolbar.showFirstImage(R.mipmap.icon_action_more) {
            ActionMorePopupWindow(this,
                showPost = isShowReport,
                actionShare = {
                    if (isPdfLocked) {
                        showToast("请先兑换再分享")
                    } else {
                        // Both a locked PDF and a missing share route give the same toast; the
                        // share route gets currentShareNumber appended so events coming back over
                        // the bus can be matched to this screen.
                        if (shareRouter.isNullOrEmpty()) {
                            showToast("请先兑换再分享")
                        } else {
                            AppRouter.open(this, shareRouter + "&currentShareNumber=" + currentShareNumber)
                            taskHandler?.finishShareTask()
                        }
                    }
                },
                actionErrorPost = {
                    if (reportRouter != null) {
                        AppRouter.open(this, reportRouter ?: "")
                    }
                }).run {
                // 避免popwindow 测量宽度不准
                contentView.measure(0, 0) // 测量宽度

                // The x offset puts the popup's right edge 32dp inside the toolbar's right edge:
                // with a 1080px toolbar, a 400px popup and 32dp = 96px, the offset is 584px.
                showAsDropDown(
                    binding.toolbar, binding.toolbar.width - contentView.measuredWidth - dp(32).toInt(),
                    dp(2).toInt(), Gravity.TOP or Gravity.START
                )
            }
        }

        if (NetworkUtils.isConnected()) {
            mViewModel.fileDetails(
                bookId = bookId, fileId = fileId, folderId = folderId, hotResId = hotResId,
                readResourceType, readResourceSource, specialId = specialId
            )
        } else { //本地打开

            // 查询本地
            downloadService.findDownloadCompletedInfoByFileId(fileId ?: "") {
                binding.toolbar.setPageName(it?.resName ?: "")
                if (it != null && it.resTransformDownloadState is WsDownloadState.Complete) {
                    val targetFile = File(it.downloadFilePath)
                    showPdfView(targetFile)
                }
            }

        }
        initCommentView()
        BusAutoRegister.initWith(this)

        val isFirstUseResPdf = UserPrefs.getUserInstance().getShowFirstUseResPdf()
        // The guide dialog is shown whenever the stored flag is true.
        if (isFirstUseResPdf) {
            val dialog = ResourcePDFFirstUseDialogFragment.newInstance()
            dialog.show(supportFragmentManager, "ResourcePDFFirstUseDialogFragment")
        }

        // 如果是专项作业，检查专项任务
        if (specialId != null && !specialId.isNullOrEmpty() && specialId!!.isNotEmpty() && userService.isLogin) {
             taskVm.checkSpecialTask(specialId!!)
        }

        // A null gradeId is sent as "".
        userService.loginUser.gradeId.let { newestActVm.getNewestAct(it ?: "", true) }
    }

    private fun initCommentView() {
        // Tapping to view comments does nothing until a details response has set respVo; the
        // dialog then gets the whole response and its paging flag.
        binding.toCommentView
            .initToComment(fileId ?: "",
                bookId = bookId,
                fileId = fileId,
                hotResId = hotResId,
                folderId = folderId,
                specialId = specialId, currentShareNumber = currentShareNumber,
                actionScrollToComment = {
                    respVo?.run {
                        val dlg = PdfShowCommentsDialog.newInstance(
                            this@ResourcePDFDetailActivity.fileId ?: "",
                            objType.toString(),
                            hasNextPage = commentPage?.hasNextComment ?: false,
                            this@ResourcePDFDetailActivity.readResourceType.orEmpty(), this,
                            this@ResourcePDFDetailActivity.isFromBookMatchTool,
                            serviceStatement.orEmpty(), this@ResourcePDFDetailActivity.specialId.orEmpty(),
                        )
                        dlg.show(supportFragmentManager, "")
                    }
                }) { }
    }

    private fun refreshTaskHandler(toFinishTaskInfo: List<ToFinishTaskInfo>?) {
        // Clears the old handler's tasks before replacing it, so tasks from an earlier response do
        // not linger.
        taskHandler?.clearTask()
        taskHandler = FinishTaskHandler(this, toFinishTaskInfo)
    }

    /**
     * Raises the shown comment count locally after a comment is posted, with no new details
     * request.
     */
    @BusUtils.Bus(tag = "pdf_page_comment_success")
    fun refreshCommentCounts() {
        binding.toCommentView.increaseCommentNumbers()
    }

    //监听信息返回         fileDetailsRespVo
    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.fileDetailsRespVo) { respVo ->
                this@ResourcePDFDetailActivity.respVo = respVo
                refreshTaskHandler(respVo.taskList)
                binding.toolbar.setPageName(respVo.fileName ?: "")
                shareRouter = respVo.shareRouter
                isShowReport = respVo.isShowReport
                reportRouter = respVo.reportRouter
                //获取参数 刷新页面
                respVo.fileUrl?.let {
                    pdfUrl = it
                    //处理兑换按钮 和文件是否加密情况
                    isPdfLocked = (respVo.exchangeInfo?.exchangeMark == 0
                            || respVo.exchangeInfo?.exchangeMark == 1)
                    startDownPdf()
                }

                //传入一个 所在区域的信息
                respVo.topicTypeName = this.topicTypeName
                binding.toCommentView
                    .setCommendEnable(!respVo.hideCommend)
                    .showExchangeButton(respVo.exchangeInfo, availableList = respVo.bookInfoRespVO?.sysSubjectIds, requestItems = respVo.bookInfoRespVO?.sysGrades, refresh = {
                        needReloadPdf = false
                        binding.lockLy.gone()
                        binding.pdfView.unLock()
                        mViewModel.fileDetails(
                            bookId = bookId, fileId = fileId, folderId = folderId, hotResId = hotResId,
                            readResourceType, readResourceSource, specialId = specialId
                        )
                    })
                    .setTraceData(readResourceType ?: "", respVo, isFromBookMatchTool = isFromBookMatchTool)
                    .setCommentType(respVo.objType)
                    .setCommentNumbers(respVo.fileCommentNum)
                    .setFavoriteState(respVo.isCollection ?: false)
                    .setTaskHandler(taskHandler)
                    .setDownloadEnable(respVo.isDownload ?: false, respVo.fileUrl)
                    .setEnablePrint(respVo.isPrint ?: false)
                    .isInPdfPage()

            }

        observe(taskVm.checkSpecialTaskResp) { }
        // With an active festivity the festivity view is attached, and a special task starts the
        // countdown service; otherwise a special task gets the global task float view. Both read
        // checkSpecialTaskResp.value, so nothing starts if that check has not answered yet.
        observe(newestActVm.newestActResp) {
            if (it.hasAct) {
                FestivityFloatView.create(this@ResourcePDFDetailActivity,it.router,it.imageUrl).attach()
                // 通过判断 是否有专项任务 加一个倒计时服务
               taskVm.checkSpecialTaskResp.value?.run {
                   if (hasTask == 1) {
                       // timer is multiplied by 1000, so a timer of 60 gives 60000.
                       TaskCountDownService.start(this@ResourcePDFDetailActivity, timer * 1000L, taskId.toString())
                   }
               }
            } else {
                // 没有正在进行的活动 挂上 倒计时的 服务
                taskVm.checkSpecialTaskResp.value?.run {
                    if (hasTask == 1)
                        GlobalFloatViewManager.startFloatView(this@ResourcePDFDetailActivity) {
                            TaskFloatView.create(timer * 1000L, taskId = taskId.toString())
                        }
                }
            }
         }
        observe(commentResVm.commentTags) {
            // An empty tag list shows no dialog; the dialog's callback stores the chosen request
            // for the next time.
            if (it.isNotEmpty()) {
                //展示评论标签弹窗
                val resCommentDialog = ResCommentNorDialog.newInstance(fileId ?: "", "1", it,lastMarkReq) { req ->
                        lastMarkReq = req
                }
                resCommentDialog.show(supportFragmentManager, "ResCommentDialog")
            }
        }
    }

    override fun onBackPressed() {
        // The float view and the countdown service are ended on the back path before the activity
        // finishes.
        GlobalFloatViewManager.endShow()
        TaskCountDownService.end(this)
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        exitResourceTrack()
    }

    private fun exitResourceTrack() {
        //上传打点记录
        val tv = (System.currentTimeMillis() - lastTime) / 1000
        ResourceTraceHelper.exitReadResourceTrace(
            type = readResourceType,
            readResourceSource = readResourceSource ?: "",
            vo = mViewModel.fileDetailsRespVo.value,
            length = tv,
            lastPage = lastPage,
            specialId = specialId,
            relativeBookId = relativeBookId
        )
        // Resetting here makes the next stop count only the time after this one.
        lastTime = System.currentTimeMillis()
    }

    private var respVo: FileDetailsRespVo? = null
    private var isPdfLocked = false

    /**
     * Returns early after an exchange refresh. Otherwise it opens the cached file for pdfUrl or
     * downloads it, and each listener callback moves its view updates onto the UI thread with
     * runOnUiThread.
     */
    private fun startDownPdf() {
        if (!needReloadPdf) {
            return
        }
        val downLoadHelper = DownLoadHelper.instance()
        val file = downLoadHelper.isFileDown(this, "", pdfUrl)
        if (file != null) {
            //已经下载过了，直接打开
            showPdfView(downLoadHelper.createTargetFile(this, "", pdfUrl))
        } else {
            //未下载
            downLoadHelper.download(
                this@ResourcePDFDetailActivity,
                pdfUrl,
                "",
                object : DownLoadHelper.DownloadListener {
                    override fun onDownloadSuccess(file: File?) {
                        runOnUiThread {
                            binding.progressBar.gone()
                            file?.run { showPdfView(this) }
                        }
                    }

                    override fun onDownloading(progress: Int, contentLength: Long) {
                        runOnUiThread {
                            binding.progressBar.visible()
                            binding.progressBar.progress = progress
                        }
                    }

                    // On failure only a toast is shown; a progress bar made visible by
                    // onDownloading stays visible.
                    override fun onDownloadFailed() {
                        runOnUiThread { ToastUtil.show("载入失败") }
                    }
                })
        }
    }

    private fun showPdfView(targetFile: File) {
        // Download callbacks can arrive after the activity is destroyed, so no view is loaded
        // then.
        if (isDestroyed) {
            return
        }
        binding.pdfView.fromFile(targetFile)
            .spacing(6) // in dp
            .enableSwipe(true)
            .onLoad {
                // The lock is applied only once the document has loaded.
                binding.pdfView.considerLockPdf(isPdfLocked)
            }
            .onPageChange { _: Int, _: Int ->
                if (binding.pdfView.isEnableToNextPage()) {
                    binding.lockLy.gone()
                } else {
                    binding.lockLy.visible()
                }
                considerShowCommitPdfContainer()
            }
            .scrollHandle(PDFIndicator(this))
            .swipeHorizontal(false)
            .load()
    }

    /**
     * Without specialId the commit button stays hidden. With one it shows while the PDF is locked,
     * or on the last page, where the zero-based currentPage equals pageCount - 1 (page 9 of 10).
     * Its click handler is bound again on each page change and needs login.
     */
    private fun considerShowCommitPdfContainer() {
        if (specialId.isNullOrEmpty()) {
            binding.commitPdfContainer.gone()
            return
        }

        if (!binding.pdfView.isEnableToNextPage()) {   // PDF已锁定
            binding.commitPdfContainer.visible()
            binding.commitPdfBtn.onClick {
                userService.runIfLogin {
                    taskVm.finishSpecialTask(specialId.orEmpty())
                }
            }
        } else if (binding.pdfView.currentPage == binding.pdfView.pageCount - 1) {
            binding.commitPdfContainer.visible()
            binding.commitPdfBtn.onClick {
                userService.runIfLogin {
                    taskVm.finishSpecialTask(specialId.orEmpty())
                }
            }
        } else {
            binding.commitPdfContainer.gone()
        }
    }

    /**
     * This handler and the two after it log only when the posted share number equals this
     * instance's, so other open PDF screens ignore the event.
     */
    @BusUtils.Bus(tag = "action_resource_cache")
    fun cacheResourceTrace(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(
                type = readResourceType,
                vo = mViewModel.fileDetailsRespVo.value,
                operateWay = "缓存",
                isFromBookMatchTool = isFromBookMatchTool,
                specialId = specialId ?: ""
            )
        }
    }

    @BusUtils.Bus(tag = "action_resource_download")
    fun downloadResourceTrace(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(
                type = readResourceType,
                vo = mViewModel.fileDetailsRespVo.value,
                operateWay = "下载",
                isFromBookMatchTool = isFromBookMatchTool,
                specialId = specialId ?: ""
            )
        }
    }

    @BusUtils.Bus(tag = "action_share")
    fun shareClicked(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(
                type = readResourceType,
                vo = mViewModel.fileDetailsRespVo.value,
                operateWay = "分享",
                isFromBookMatchTool = isFromBookMatchTool,
                specialId = specialId ?: ""
            )
        }
    }

    @BusUtils.Bus(tag = "action_post_error_success")
    fun postErrorSuccessTrace() {
        ResourceTraceHelper.operateResourceTrace(
            type = readResourceType,
            vo = mViewModel.fileDetailsRespVo.value,
            operateWay = "报错",
            isFromBookMatchTool = isFromBookMatchTool,
            specialId = specialId ?: ""
        )
    }

    /**
     * 监听到订单状态有变化 刷新页面
     */
    @BusUtils.Bus(tag = "REFRESH_ORDER_LIST")
    fun refreshFlutterPageWhenPayOver(orderStatus: Int) {
        // orderStatus is ignored; the details are requested again, and the PDF is downloaded again
        // only if needReloadPdf is still true.
        mViewModel.fileDetails(
            bookId = bookId, fileId = fileId, folderId = folderId, hotResId = hotResId,
            readResourceType, readResourceSource, specialId = specialId
        )
    }
}
