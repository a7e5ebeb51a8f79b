/*
 * Shows the detail page for a compressed-file resource. It reads ids from the launching intent,
 * then either asks the view model for file details when online or looks up a completed local
 * download when offline. The details LiveData fills the title, download button, related resources,
 * matching tools, collection strip and comments. A random per-page share number goes into share
 * routes and comment views, and the bus handlers compare it so only events carrying this page's
 * tag produce resource traces. Stay time is traced on every onStop.
 */
package com.evvitec.resource.ui

import android.graphics.Color
import android.view.Gravity
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.blankj.utilcode.util.NetworkUtils
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceZipActivityBinding
import com.evvitec.resource.model.PopDialogDownloadInfo
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.view.ActionMorePopupWindow
import com.evvitec.resource.view.hotcomment.CommentLoadListener
import com.evvitec.resource.viewModel.ResourceZipViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.AutoShareService
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.service.WsDownloadState
import com.evvitec.wshelper.router.task.ToFinishTaskInfo
import com.evvitec.wshelper.router.task.finish.FinishTaskHandler
import com.evvitec.wshelper.router.task.floatview.FestivityFloatView
import com.evvitec.wshelper.router.task.floatview.NewestActVm
import router.ServiceRouter
import router.Route
import java.util.ArrayList

@Route(path = "/book53_archive_resource")
class ResourceZipActivity : BaseAppActivity<ResourceZipViewModel, ResourceZipActivityBinding>(
    ResourceZipActivityBinding::inflate
) {

    /**
     * Scoped to this activity through the viewModels delegate, so the view model and its LiveData
     * survive configuration changes.
     */
    override val mViewModel: ResourceZipViewModel by viewModels()
    private var fileName: String? = null
    private var bookId: String? = null
    /**
     * Kept non-null and defaulted to an empty string, because it is passed directly to the exit
     * trace.
     */
    private var relativeBookId: String = ""

    /*解压资源传fileId*/
    private var fileId: String? = null

    /*文件夹传folderId*/
    private var folderId: String? = null

    private var specialId: String? = null
    private var topicTypeName: String? = null

    /*合辑传hotResId*/
    private var hotResId: String? = null
    private var readResourceType: String? = null
    private var readResourceSource: String? = null

    private var catalogueNumber: String? = null
    private var qrCodeName: String? = null
    private var qrCodeType: String? = null
    private var shareRouter: String? = null
    private var url: String? = null
    /**
     * Filled from each file-details emission and opened by the report action of the more menu.
     */
    var reportRouter: String? = null
    /**
     * Both services are resolved by route path on first use, so the download lookup happens only
     * offline or when download info is shown.
     */
    private val autoShareService: AutoShareService by lazy { ServiceRouter.getService(AutoShareService::class.java, "/wsAutoShareService") as AutoShareService }
    private val downloadService: DownloadGlobalService by lazy { ServiceRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService") as DownloadGlobalService }
    /**
     * Written by both the download-info observer and the details observer, and the later write
     * wins. While it is null, showDownloadInfo does nothing.
     */
    private var shareDownloadInfo: PopDialogDownloadInfo? = null

    private var lastPage: String = ""

    /**  是否来源于课本资源 */
    private var isFromBookMatchTool: String = ""

    /**
     * Starts true, so the more menu offers reporting before details arrive. Each details emission
     * then overwrites it.
     */
    var isShowReport = true
    /**
     * Marks the start of the current stay interval. exitResourceTrack resets it, so each onStop
     * reports only the time since the previous onStop or since creation.
     */
    private var lastTime = System.currentTimeMillis()
    private var taskHandler: FinishTaskHandler? = null

    // 当前页面独有的分享标识,用于匹配总线事件
    private var currentShareNumber = ""


    private fun initView() {
        // Something like "0.7315..." is generated per instance. Two open copies of this page
        // therefore get different tags, and each ignores the other's bus events.
        currentShareNumber = Math.random().toString()

        binding.titleLayout.showFirstImage(R.mipmap.icon_action_more) {
            val window = ActionMorePopupWindow(this@ResourceZipActivity, isShowReport, {
                // The share number is appended to the share route so the share screen can send it
                // back with the bus events handled below. The share task is finished on the click
                // itself.
                shareRouter?.run {
                    AppRouter.open(this@ResourceZipActivity, "$this&currentShareNumber=$currentShareNumber")
                    taskHandler?.finishShareTask() // 关于注册任务之后 click 完成的情况
                }
            }, {
                reportRouter?.run {
                    AppRouter.open(this@ResourceZipActivity, this)
                }
            })
            // Measuring with 0, 0 uses unspecified specs, which yields the popup's natural width
            // before it is shown. xOff needs that width.
            window.contentView.measure(0, 0)
            // Right-aligns the popup with a margin. For example, a 1080 px title, a 400 px popup
            // and dp(32) of 96 px give xOff 584, so the popup ends 96 px from the title's right
            // edge.
            val xOff = binding.titleLayout.width - window.contentView.measuredWidth - dp(32).toInt()
            window.showAsDropDown(
                binding.titleLayout, xOff, dp(2).toInt(), Gravity.TOP or Gravity.START
            )
        }

        binding.downloadTV.onClick {
            // The first tap fetches download info, and the resDownloadInfoRet observer then shows
            // it. Later taps reuse the cached value without another request.
            if (mViewModel.resDownloadInfoRet.value == null) {
                mViewModel.fileDownloadInfo(bookId, fileId, folderId, hotResId, specialId)
            } else {
                showDownloadInfo()
            }
        }

        // Builds a white pill with an orange 1 dp border. The eight radii are x/y pairs for the
        // four corners, all 24 dp.
        binding.downloadTV.setBackground(
            createShape(
                color = Color.WHITE,
                strokeWidth = dp(1),
                strokeColor = Color.parseColor("#FB6F26"),
                cornerRadii = floatArrayOf(
                    dpF(24), dpF(24), dpF(24), dpF(24),
                    dpF(24), dpF(24), dpF(24), dpF(24)
                )
            )
        )

        // The user cannot pull to refresh or load more, but the comment listener below still
        // closes these states when the comment list finishes loading.
        binding.refreshLy.setEnableRefresh(false)
        binding.refreshLy.setEnableLoadMore(false)

        initCommentView()

        // Online, the details request drives the whole page through fileDetailsRespVo. Offline,
        // only the title and name come from the local download record.
        if (NetworkUtils.isConnected()) {//在线
            mViewModel.fileDetails(bookId, fileId, folderId, hotResId, this.readResourceType, this.readResourceSource, specialId = specialId)
        } else {//离线
            // A null fileId becomes an empty string. When no record is found, the callback sets an
            // empty title and a null name.
            downloadService.findDownloadCompletedInfoByFileId(fileId ?: "") { downloadCompleteInfo ->
                binding.titleLayout.setPageName(downloadCompleteInfo?.resName ?: "")
                binding.nameTV.setText(downloadCompleteInfo?.resName)
                if ((downloadCompleteInfo?.resTransformDownloadState is WsDownloadState.Complete)) {

                }
            }
        }

        // A missing grade becomes an empty string. The result arrives through newestActResp, which
        // is observed in subscribeLiveData.
        val gradeId = userService.loginUser.gradeId ?: ""
        newestActVm.getNewestAct(gradeId)
    }

    private val newestActVm by lazy { NewestActVm() }
    private val userService by lazy { ServiceRouter.getService(UserService::class.java, "/wsUserService") as UserService }
    /**
     * Clears the previous handler's tasks before building a new one from the latest list, which
     * may be null.
     */
    private fun refreshTaskHandler(list: List<ToFinishTaskInfo>?) {
        taskHandler?.clearTask()
        taskHandler = FinishTaskHandler(this, list)
    }

    /**
     * The comment list is keyed by fileId, or an empty string when fileId is missing.
     */
    private fun initCommentView() {
        binding.commentListView.initCommentType(this.fileId ?: "", object : CommentLoadListener {
            override fun loadMoreFinish(noMoreData: Boolean) {

                // The no-more-data state stops further load-more calls. refreshFinish resets that
                // state so paging can start again after a refresh.
                if (noMoreData) {
                    binding.refreshLy.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLy.finishLoadMore()
                }
            }

            override fun refreshFinish() {
                binding.refreshLy.finishRefresh()
                binding.refreshLy.resetNoMoreData()
            }
        })
        // Receives the same share number, so share, download and cache events raised from the
        // comment bar match the bus handlers of this instance.
        binding.toCommentView.initToComment(
            this.fileId ?: "",
            bookId = this.bookId,
            fileId = this.fileId,
            hotResId = hotResId,
            folderId = folderId,
            specialId = specialId,
            currentShareNumber = currentShareNumber,
            actionScrollToComment = {
                //评论完毕,滚动屏幕
                binding.nestedSv.smoothScrollTo(0, binding.commentListView.top)
            },
            onCommentSuccess = {
                //评论完立刻显示
                binding.commentListView.showUserPostCommentImmediately(it)
                binding.nestedSv.smoothScrollTo(0, binding.commentListView.top)

            }
        )
    }


    /**
     * Extras must be read before initView, which uses them. The bus is registered last, so
     * currentShareNumber is already set when the first event can arrive.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this@ResourceZipActivity, true)
        bookId = intent.getStringExtra("bookId")
        relativeBookId = intent?.getStringExtra("relativeBookId") ?: ""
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
        this.specialId = intent.getStringExtra("specialId")
        initView()
        BusAutoRegister.initWith(this)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Null emissions are skipped. Otherwise the info is stored and the share sheet is shown at
        // once, which completes the first download tap.
        observe(mViewModel.resDownloadInfoRet) {
            it ?: return@observe
            shareDownloadInfo = it.popDialogDownloadInfo
            showDownloadInfo()
        }
        observe(mViewModel.fileDetailsRespVo) {
            // The task handler is rebuilt first so that setTaskHandler further down receives the
            // handler for this emission.
            this@ResourceZipActivity.refreshTaskHandler(it.taskList)
            this@ResourceZipActivity.shareRouter = it.shareRouter
            isShowReport = it.isShowReport
            reportRouter = it.reportRouter
            url = it.fileUrl
            this@ResourceZipActivity.fileName = it.fileName
            shareDownloadInfo = it.popDialogDownloadInfo

            binding.titleLayout.setPageName(it.fileName ?: "")
            binding.nameTV.setText(it.fileName)
            // A null or false flag hides the button with invisible, which keeps its layout space.
            if (it.isShowDownload == true) {
                binding.downloadTV.visible()
            } else {
                binding.downloadTV.invisible()
            }

            binding.matchResView.refresh(it.resList ?: ArrayList())
            binding.matchResView.setTagClickAction {
                it.resListRouter?.run {
                    AppRouter.open(this@ResourceZipActivity, this)
                }
            }

            binding.matchToolsView.refresh(
                "压缩文件",
                it.matchingTools ?: ArrayList()
            )
            // The topic type from the intent is written into the response before it reaches
            // setTraceData, so the trace data carries it.
            it.topicTypeName = topicTypeName
            binding.toCommentView.setCommendEnable(!it.hideCommend)
                .setTraceData(this@ResourceZipActivity.readResourceType, it, this@ResourceZipActivity.isFromBookMatchTool)
                .setCommentType(it.objType)
                .setCommentNumbers(it.fileCommentNum)
                .setFavoriteState(it.isCollection ?: false)
                .setTaskHandler(this@ResourceZipActivity.taskHandler)
                .setDownloadEnable(it.isDownload ?: false, it.fileUrl)

            // The collection strip appears only when the list exists and is non-empty. It is gone
            // when the list is empty or hotRes is null.
            it.hotRes?.hotResListRespVo?.let { hotResList ->
                if (hotResList.isNotEmpty()) {
                    binding.hejiLayout.visible()
                    binding.hejiLayout.setData(hotResList, it.hotRes?.more, it.hotRes?.router)
                } else {
                    binding.hejiLayout.gone()
                }
            }
                ?: binding.hejiLayout.gone()

            if (!it.hideCommend) {
                binding.commentListView.visible()
                // Shows the first comment page and whether more pages exist. Both default to empty
                // or false when commentPage is null.
                binding.commentListView.setType(it.objType).refresh(it.commentPage?.commentList ?: ArrayList(), it.commentPage?.hasNextComment ?: false)
            } else {
                binding.commentListView.gone()
            }
        }
        observe(newestActVm.newestActResp) {
            // Every emission with hasAct creates and attaches a float view.
            if (it.hasAct) {
                FestivityFloatView.create(this, it.router, it.imageUrl).attach()
            }
        }
    }

    @BusUtils.Bus(tag = "action_share")
    fun shareClicked(currentShareNumber: String) {
        // Only events carrying this instance's share number are traced, so other open copies of
        // the page ignore them.
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(
                readResourceType,
                mViewModel.fileDetailsRespVo.value,
                "分享", isFromBookMatchTool, specialId ?: ""
            )
        }
    }

    @BusUtils.Bus(tag = "action_resource_download")
    fun downloadResourceTrace(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(
                readResourceType,
                mViewModel.fileDetailsRespVo.value,
                "下载", isFromBookMatchTool, specialId ?: ""
            )
        }
    }

    @BusUtils.Bus(tag = "action_resource_cache")
    fun cacheResourceTrace(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(
                readResourceType,
                mViewModel.fileDetailsRespVo.value,
                "缓存", isFromBookMatchTool, specialId ?: ""
            )
        }
    }

    /**
     * No share number is passed with this event, so every registered instance traces it.
     */
    @BusUtils.Bus(tag = "action_post_error_success")
    fun postErrorSuccessTrace() {
        ResourceTraceHelper.operateResourceTrace(
            readResourceType,
            mViewModel.fileDetailsRespVo.value,
            "报错", isFromBookMatchTool, specialId ?: ""
        )
    }

    /**
     * Runs every time the page leaves the foreground, not only when it finishes, so one visit can
     * report several stay intervals.
     */
    override fun onStop() {
        super.onStop()
        //退出后台
        exitResourceTrack()
    }

    private fun exitResourceTrack() {
        val endTime = System.currentTimeMillis()
        // Integer division truncates. A stay of 1999 ms reports 1 second, and one under 1000 ms
        // reports 0.
        val staySecond = (endTime - lastTime) / 1000
        ResourceTraceHelper.exitReadResourceTrace(
            readResourceType,

            readResourceSource ?: "", mViewModel.fileDetailsRespVo.value,
            staySecond, lastPage = lastPage, specialId = specialId, relativeBookId = relativeBookId
        )
        // Resetting the start time prevents the next onStop from counting time already reported.
        lastTime = System.currentTimeMillis()
    }

    //下载相关
    private fun showDownloadInfo() {
        // Nothing is sent or traced until download info has arrived. The four texts go out with
        // the share number, so the resulting bus events match this page.
        shareDownloadInfo?.let {
            autoShareService.sendOnlyText(
                it.emailSendContent ?: "", it.qqSendContent ?: "",
                it.wxSendContent ?: "", it.copyLinkContent ?: "",
                currentShareNumber
            )
            UnifyEventTracer.traceBtnClick("打包下载全部资源", "点击", "Zip页面")
        }
    }


}
