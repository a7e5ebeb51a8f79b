/*
 * Shows one image from a set of resource images and keeps the page in step with whichever image is
 * current. Launch extras are read first, and then `checkData` requests the file details. Each
 * detail update refreshes the toolbar, the image, the position counter, the comment area, the
 * share and report routes, and the task handler. Swipes, the "first" button and the list dialog
 * all go through `selected`, which changes `fileId` and reloads. Bus trace handlers act only when
 * the token they receive equals this instance's random `currentShareNumber`, and `onStop` reports
 * reading time.
 */
package com.evvitec.resource.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.bus.BusUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceImageDetailActivityBinding
import com.evvitec.resource.model.FileSimpleInfoRespVo
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.ui.fragment.ResourceImageFirsUseDialogFragment
import com.evvitec.resource.ui.fragment.ResourceImageListDialogFragment
import com.evvitec.resource.view.ActionMorePopupWindow
import com.evvitec.resource.view.ImageFlingActionListenerViewGroup
import com.evvitec.resource.view.hotcomment.CommentLoadListener
import com.evvitec.resource.viewModel.ResourceImageDetailViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.task.ToFinishTaskInfo
import com.evvitec.wshelper.router.task.finish.FinishTaskHandler
import com.evvitec.wshelper.router.task.floatview.FestivityFloatView
import com.evvitec.wshelper.router.task.floatview.NewestActVm
import router.ServiceRouter
import router.Route

/**
 * 图片显示activity
 */
@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/book53_image_resource")
class ResourceImageDetailActivity : BaseAppActivity<ResourceImageDetailViewModel, ResourceImageDetailActivityBinding>(
    ResourceImageDetailActivityBinding::inflate), ScreenAutoTracker{
    override val mViewModel by viewModels<ResourceImageDetailViewModel>()
    private var layoutManager: LinearLayoutManager? = null

    private var bookId: String? = null
    private var relativeBookId: String = ""
    /**
     * The current image. `selected` overwrites it, and it is matched against each `eqResList`
     * entry's `fileId` to find the position.
     */
    private var fileId: String? = null//课件fileId
    private var folderId: String? = null//课件所属文件id（包括图片）
    private var hotResId: String? = null
    private var readResourceType: String?=null
    private var readResourceSource: String? = null
    /**
     * Fetched from the router only on first use, which happens only when `checkData` runs without
     * a network connection.
     */
    private val downloadService: DownloadGlobalService by lazy { ServiceRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService") as DownloadGlobalService }
    private var lastPage = ""//进入阅读课件的上一级页面
    private var isFromBookMatchTool = ""//阅读资源打点需要
    private var qrCodeType: String? = null
    private var qrCodeName: String? = null
    private var catalogueNumber: String? = null
    private var topicTypeName: String? = null
    private var specialId: String? = null
    private var shareRouter: String? = null//分享的路由
    private var reportRouter: String? = null//报错的路由，若为空，则表示无报错
    /**
     * Updated from every detail response and read when the more-menu popup is built, so the popup
     * reflects the latest image.
     */
    private var isShowReport: Boolean = true

    private val userService:UserService by lazy { ServiceRouter.getService(UserService::class.java, "/wsUserService") as UserService  }
    private val newestActVm: NewestActVm by lazy { NewestActVm()  }
    /**
     * Start of the current reading interval. `exitResourceTrack` resets it after each report, so
     * every `onStop` reports only the time since the previous stop or since creation.
     */
    private var lastTime = System.currentTimeMillis()
    private var taskHandler: FinishTaskHandler?=null
    /**
     * A per-instance token, filled in `initView` and handed to the comment bar and the share
     * route. The bus handlers compare against it so that events carrying another instance's token
     * are ignored.
     */
    private var currentShareNumber = ""
    /**
     * The extras must be read before `initView`, because `initView` calls `checkData` and
     * `initCommentView`, and both read `bookId`, `fileId` and the other fields.
     */
    override fun initPage() {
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
        // Pull-to-refresh and load-more gestures are both turned off on this layout. The comment
        // listener still calls its finish methods.
        binding.refreshLy.setEnableRefresh(false)
        binding.refreshLy.setEnableLoadMore(false)
        initView()
        // Registers this object for the `@BusUtils.Bus` handlers below, including `selected`,
        // which other screens can trigger by tag.
        BusAutoRegister.initWith(this)
        // The first-use help dialog is shown whenever the stored user preference returns true.
        if (UserPrefs.getUserInstance().getShowFirstUserResImage()) {
            val firstUseImageHelper = ResourceImageFirsUseDialogFragment.newInstance()
            firstUseImageHelper.show(
                supportFragmentManager,
                ResourceImageFirsUseDialogFragment::class.simpleName
            )
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Runs for every detail response, both on first load and after each `selected`.
        observe(mViewModel.fileDetailsRespVo) {
            binding.toCommentView.changeFileId(it.fileId)
            // This must come before the chain below, so that `setTaskHandler` receives the handler
            // built for this response's task list.
            refreshTaskHandler(it.taskList)
            binding.toolbar.setPageName(it.fileName ?: "")
            binding.readMessageTV.text = it.fileReadNum
            it.fileUrl?.let { url->binding.zsPhotoView.load(url) }
            // Reads the `fileId` field, which `selected` has already switched to the new image
            // before the request was made.
            checkCurrentIndex(it.eqResList)
            shareRouter = it.shareRouter
            isShowReport =it.isShowReport
            reportRouter = it.reportRouter
            // Copies the launch extra into the response object before `setTraceData` receives it.
            it.topicTypeName=topicTypeName
            binding.toCommentView.setCommendEnable(!it.hideCommend)
                    .setTraceData(readResourceType,it,isFromBookMatchTool)
                    .setCommentType(it.objType)
                    .setCommentNumbers(it.fileCommentNum)
                    .setFavoriteState(it.isCollection ?: false)
                    .setTaskHandler(taskHandler)
                    .setDownloadEnable(it.isDownload ?: false,it.fileUrl)
            //hideCommend=true表示当前文件没有评论入口,可以作隐藏评论相关布局处理
            if (!it.hideCommend){
                binding.commentListView.visible()
                // When `commentPage` is null, the list is refreshed with an empty list and with no
                // further page.
                binding.commentListView.setType(it.objType).refresh(it.commentPage?.commentList ?: ArrayList(), it.commentPage?.hasNextComment ?: false)
            }else{
                binding.commentListView.gone()
            }

        }
        // Observes the activity view model that `checkData` queries on every load, and attaches a
        // floating entry for each response that reports an activity.
        observe(newestActVm.newestActResp){
            if (it.hasAct){
                FestivityFloatView.create(this, it.router, it.imageUrl).attach()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // A random double rendered as text, for example "0.4821...", used only as the token
        // described at the field.
        currentShareNumber = Math.random().toString()
        layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        // The dialog receives the full set and the current id so it can mark the image being
        // shown.
        binding.allImageIV.onClick {
            val currentFragment = ResourceImageListDialogFragment.newInstance()
            currentFragment.checkData(mViewModel.fileDetailsRespVo.value?.eqResList, fileId)
            currentFragment.show(supportFragmentManager, ResourceImageListDialogFragment::class.simpleName)
        }
        binding.gotoFirstIV.onClick {
            // Jumps only when the set is non-empty and its first entry has a non-null `fileId`.
            if (!mViewModel.fileDetailsRespVo.value?.eqResList.isNullOrEmpty()) {
                mViewModel.fileDetailsRespVo.value?.eqResList?.first()?.fileId?.let {
                    selected(it)
                }
            }
        }
        // Advances to the next entry after the current one. The labelled `return@run` stops the
        // scan at the first match. For example, with 3 entries and the current one at index 2,
        // `index + 1` equals the size, so nothing changes. If `fileId` is not in the list, nothing
        // happens.
        binding.imageFlingActionListenerViewGroup.flingListener = object : ImageFlingActionListenerViewGroup.FlingListener{
            override fun leftFling() {
                val list = mViewModel.fileDetailsRespVo.value?.eqResList
                run {
                    list?.forEachIndexed { index, fileSimpleInfoRespVo ->
                        if (fileId == fileSimpleInfoRespVo.fileId) {
                            if (index + 1 != list.size) {
                                val resourceId = list[index + 1].fileId
                                resourceId?.let { selected(it) }
                            }
                            return@run
                        }
                    }
                }
            }

            // The mirror of `leftFling`: it selects the entry before the current one. At index 0,
            // `index - 1` is -1, so the first image stays.
            override fun rightFling() {
                val list = mViewModel.fileDetailsRespVo.value?.eqResList
                run {
                    list?.forEachIndexed { index, fileSimpleInfoRespVo ->
                        if (fileId == fileSimpleInfoRespVo.fileId) {
                            if (index - 1 != -1) {
                                val resourceId = list[index - 1].fileId
                                resourceId?.let { selected(it) }
                            }
                            return@run
                        }
                    }
                }
            }

        }

        // The more-menu popup offers share and, depending on `isShowReport`, error reporting. The
        // share action uses the routes from the latest response.
        binding.toolbar.showFirstImage(R.mipmap.icon_action_more, function = {
            val window = ActionMorePopupWindow(this, isShowReport,
                actionShare = {
                    shareRouter?.let {
                        // Appends the token with "&", so the route is expected to already carry a
                        // query string. The current task handler is then told a share happened.
                        AppRouter.open(this, shareRouter + "&currentShareNumber=$currentShareNumber")
                        taskHandler?.finishShareTask()
                    }
                },
                actionErrorPost = {
                    reportRouter?.let {
                        AppRouter.open(this, it)
                    }
                })
            window.contentView.measure(0, 0)
            //获取布局控件尺寸
            val windowWidth = window.contentView.measuredWidth
            val offX: Int = binding.toolbar.width - windowWidth - dp(32).toInt()
            window.showAsDropDown(binding.toolbar, offX,dp(2).toInt(),Gravity.TOP or Gravity.START)
        })
        // The first detail load. Later loads come only from `selected`.
        checkData()
        initCommentView()
        // 横向滑动切换上一张/下一张图片
        binding.nestedSv.setOnTouchListener(object : View.OnTouchListener{
            // posX 0 acts as "gesture not started". `ACTION_DOWN` records nothing, so the first
            // `ACTION_MOVE` captures the start point.
            var posX = 0f
            var posY = 0f
            var curPosX = 0f
            var curPosY = 0f

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.getAction()) {
                    MotionEvent.ACTION_MOVE -> {
                        if (posX == 0f)  {
                            posX = event.getX()
                            posY = event.getY()
                        }
                        curPosX = event.getX()
                        curPosY = event.getY()

                    }
                    MotionEvent.ACTION_DOWN -> {}
                    MotionEvent.ACTION_UP -> {
                        // A swipe counts when the horizontal distance exceeds 25 px and the
                        // vertical change, up or down, is under 150 px.
                        // Example: start (100,200), end (160,230) gives dx 60 and dy 30, which
                        // fires rightFling and shows the previous image.
                        if (curPosX - posX > 0 && Math.abs(curPosX - posX) > 25 && Math.abs(curPosY - posY) < 150) {
                            //像右滑动
                            binding.imageFlingActionListenerViewGroup.flingListener?.rightFling()
                        } else if (curPosX - posX < 0 && Math.abs(curPosX - posX) > 25 && Math.abs(curPosY - posY)< 150) {
                            //像左滑动
                            binding.imageFlingActionListenerViewGroup.flingListener?.leftFling()
                        }
                        // Clears the points after every lift, so the next gesture starts fresh
                        // from the sentinel.
                        posX=0f
                        posY=0f
                        curPosX=0f
                        curPosY=0f
                    }

                    // A cancelled or outside touch clears the points without firing either fling.
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE  -> {
                        posX=0f
                        posY=0f
                        curPosX=0f
                        curPosY=0f
                    }
                }
                event?.getAction()
                // Returning false leaves the event to the scroll view, so vertical scrolling keeps
                // working alongside swipe detection.
                return false
            }

        })
        binding.imageFlingActionListenerViewGroup.setOnTouchListener { _, event ->
            event?.getAction()
            // 这里返回false确保触摸事件继续被下层view处理
            false
        }
    }
    /**
     * The old handler is cleared before being replaced, so tasks tied to the previous image are
     * dropped when a new response arrives.
     */
    private fun refreshTaskHandler(list:List<ToFinishTaskInfo>?){
        taskHandler?.clearTask()
        taskHandler=FinishTaskHandler(this, list)
    }
    private fun initCommentView(){
        // Receives the `fileId` as it is at startup. After a selection, the comment bar is updated
        // from the observer through `changeFileId`.
        binding.commentListView.initCommentType(fileId.orEmpty(), object : CommentLoadListener {
            override fun loadMoreFinish(noMoreData: Boolean) {
                if (noMoreData){
                    binding.refreshLy.finishLoadMoreWithNoMoreData()
                }else{
                    binding.refreshLy.finishLoadMore()
                }
            }
            override fun refreshFinish() {
                binding.refreshLy.finishRefresh()
                binding.refreshLy.resetNoMoreData()
            }
        })
        // Both callbacks scroll the nested scroll view to the top of the comment list. A
        // successful post is also inserted into the list at once.
        binding.toCommentView.initToComment(
            typeId = fileId.orEmpty(),
            bookId = bookId,
            fileId = fileId, hotResId = hotResId, folderId = folderId,
            specialId = specialId, currentShareNumber = currentShareNumber,
            actionScrollToComment = {
                binding.nestedSv.smoothScrollTo(0,binding.commentListView.top)},
            onCommentSuccess = {
                    commentInfo-> binding.commentListView.showUserPostCommentImmediately(commentInfo)
                    binding.nestedSv.smoothScrollTo(0,binding.commentListView.top)})

    }

    /**课件集合 选中的课件文件id*/
    @BusUtils.Bus(tag = "action_resource_selected_image")
    fun selected(fileId: String) {
        // The id must be set before `checkData`, because both the request and `checkCurrentIndex`
        // read the field. The source label is changed so that later requests and the exit trace
        // report this page as the source.
        this.fileId = fileId
        readResourceSource = "图片页"
        checkData()
    }

    @BusUtils.Bus(tag = "action_resource_cache")
    fun cacheResourceTrace(currentShareNumber: String) {
        // Records a cache event for the currently loaded details, but only for this instance's
        // token.
        if (this.currentShareNumber==currentShareNumber){
        ResourceTraceHelper.operateResourceTrace(readResourceType,
            mViewModel.fileDetailsRespVo.value,"缓存",
            isFromBookMatchTool,specialId.orEmpty())

        }
    }
    /**
     * 下载点击
     */
    @BusUtils.Bus(tag = "action_resource_download")
    fun downloadResourceTrace(currentShareNumber: String) {
        // Same token check as the cache handler, with the download label.
        if (this.currentShareNumber==currentShareNumber){
        ResourceTraceHelper.operateResourceTrace(readResourceType,mViewModel.fileDetailsRespVo.value,"下载",isFromBookMatchTool,specialId.orEmpty())
        }
    }
    /**
     * 报错提交点击
     */
    @BusUtils.Bus(tag = "action_post_error_success")
    fun postErrorSuccessTrace() {
        // This handler takes no token, so it records for every event posted with this tag.
        ResourceTraceHelper.operateResourceTrace(readResourceType,
            mViewModel.fileDetailsRespVo.value, "报错", isFromBookMatchTool,specialId.orEmpty())
    }

    /**
     * 分享资源点击
     */
    @BusUtils.Bus(tag = "action_share")
    fun shareClicked(currentShareNumber: String) {
        // Same token check, with the share label.
        if (this.currentShareNumber==currentShareNumber){
        ResourceTraceHelper.operateResourceTrace(readResourceType,
            mViewModel.fileDetailsRespVo.value,"分享",isFromBookMatchTool,specialId.orEmpty())
        }
    }

    /**
     * 资源页面退出动作打点
     */
    private fun exitResourceTrack() {
        // Whole seconds, truncated. For example, 2,999 ms gives 2.
        val time = (System.currentTimeMillis() - lastTime) / 1000
        ResourceTraceHelper.exitReadResourceTrace(readResourceType, readResourceSource.orEmpty(),
            mViewModel.fileDetailsRespVo.value, time, lastPage = lastPage, specialId = specialId, relativeBookId = relativeBookId)
        lastTime = System.currentTimeMillis()

    }


    @SuppressLint("SetTextI18n")
    private fun checkCurrentIndex(list: List<FileSimpleInfoRespVo>?) {
        // An empty or null set shows a total of "1". When no entry matches `fileId`, the position
        // text keeps its previous value.
        if (!list.isNullOrEmpty()) {
            binding.allImageTV.text = "${list.size}"
            list.forEachIndexed { i, fileList ->
                if (fileId == fileList.fileId) {
                    binding.currentPositionTV.text = "${i + 1}"
                    return//找到相匹配的，结束此方法运行
                }
            }
        } else {
            binding.allImageTV.text = "1"
        }
    }

    /**
     * When online, details come from the view model, which feeds the observer. When offline, only
     * a lookup of the completed download by `fileId` runs, with an empty callback. The activity
     * query runs in both cases.
     */
    private fun checkData() {
//        资源详情接口
        if (NetworkUtils.isConnected()){
            mViewModel.fileDetails(bookId, fileId, folderId, hotResId,
                readResourceType, readResourceSource, specialId = specialId)}
        else{
            downloadService.findDownloadCompletedInfoByFileId(fileId.orEmpty()) { }
        }
//        最新活动浮窗
        newestActVm.getNewestAct(userService.loginUser.gradeId.orEmpty())
    }

    /**
     * Runs on every stop, so each time the page leaves the foreground it reports its own reading
     * interval.
     */
    override fun onStop() {
        super.onStop()
        exitResourceTrack()
    }
}
