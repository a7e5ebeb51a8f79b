/*
 * Plays one video resource and fills the page around it with comments, related videos, matching
 * resources and a task handler. initPage reads the intent extras, builds the views and starts
 * checkData. When the device is online, checkData asks the view model for file details, and the
 * fileDetailsRespVo observer in subscribeLiveData binds the player and every section. When
 * offline, only a completed local download is played. A one-second RxJava interval updates
 * playback time and hides idle controls. A sensor listener, the back key and the full-screen
 * button all switch layouts through changeOrientation. Bus events that carry a currentShareNumber
 * are traced only when it matches this activity's own random value.
 */
package com.evvitec.resource.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.syvora.util.JsonUtil
import com.blankj.utilcode.util.NetworkUtils
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.notVisibility
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.PhoneStatReceiver
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.DeviceInfoUtil
import com.evvitec.resource.databinding.ResourceVideoActivityBinding
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.view.AudioPlayerManager
import com.evvitec.resource.view.VideoPlayer
import com.evvitec.resource.view.hotcomment.CommentLoadListener
import com.evvitec.resource.viewModel.ResourceVideoViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.service.WsDownloadState
import com.evvitec.wshelper.router.task.ToFinishTaskInfo
import com.evvitec.wshelper.router.task.finish.FinishTaskHandler
import com.evvitec.wshelper.router.task.floatview.FestivityFloatView
import com.evvitec.wshelper.router.task.floatview.NewestActVm
import router.ServiceRouter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import router.Route
import java.util.concurrent.TimeUnit

/**
 * The activity receives phone-state, player-click and player-error callbacks, and is opened
 * through the router path below.
 */
@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/book53_video_resource")
class ResourceVideoActivity :
    BaseAppActivity<ResourceVideoViewModel, ResourceVideoActivityBinding>(ResourceVideoActivityBinding::inflate),
    PhoneStatReceiver.WSPhoneStateListener, VideoPlayer.OnBookVideoClickListener, VideoPlayer.VideoPlayerErrorListener {
    /**
     * These nullable extras are filled in initPage and passed on unchanged. relativeBookId,
     * lastPage and isFromBookMatchTool fall back to empty strings instead.
     */
    private var specialId: String? = null
    private var topicTypeName: String? = null
    private var readResourceType: String? = null
    private var readResourceSource: String? = null
    private var fileId: String? = null
    private var bookId: String? = null
    private var folderId: String? = null
    private var hotResId: String? = null
    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * Portrait height of videoPlayLayout, captured in initView. changeOrientation(true) restores
     * it after landscape has set the height to MATCH_PARENT.
     */
    private var initPlayerToolHeight: Int = 0
    /**
     * Counts timer ticks during which the video plays with controls visible. It is reset to 0 on
     * any tick where either condition fails.
     */
    private var countDownVisibility: Int = 0
    /**
     * Holds the one-second interval subscription, which onDestroy disposes.
     */
    private var disposable: Disposable? = null
    /**
     * Replaced on every details response. The previous handler is cleared first in
     * refreshTaskHandler.
     */
    private var taskHandler: FinishTaskHandler? = null
    private var shareRouter: String? = null
    /**
     * Stays true until the first details response arrives. supportErrorReport returns it.
     */
    private var isShowReport: Boolean = true
    private var reportRouter: String? = null
    private var qrCodeType: String? = null
    private var qrCodeName: String? = null
    private var catalogueNumber: String? = null
    private var relativeBookId: String = ""
    private var lastPage: String = ""
    private var isFromBookMatchTool: String = ""

    override val mViewModel: ResourceVideoViewModel by viewModels()

    /**
     * The extras must be read before initView, because initCommentView hands fileId, bookId,
     * hotResId, folderId and specialId to the comment views. checkData then starts the load whose
     * result subscribeLiveData handles.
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
        specialId = intent.getStringExtra("specialId")
        topicTypeName = intent.getStringExtra("topicTypeName")
        initView()
        initTimer()
        PhoneStatReceiver.register(this)
        checkData()
        BusAutoRegister.initWith(this)
    }

    /**
     * Bus handler for picking a related video. It swaps in the new fileId, marks the source with
     * the recommendation label and reloads through checkData, reusing the same player and views.
     */
    @BusUtils.Bus(tag = "action_resource_selected_video")
    fun selected(fileId: String) {
        this.fileId = fileId
        this.readResourceSource = "相关推荐"
        checkData()
    }

    /**
     * Online, it requests details with the resource kind "video". Offline, it looks up a download
     * by fileId (a null id becomes "") and plays it only when the transform state is Complete;
     * otherwise nothing is bound. In both cases it then requests the newest activity for the
     * user's grade, using "" when the grade is null.
     */
    private fun checkData() {
        if (NetworkUtils.isConnected()) {
            mViewModel.fileDetails(
                bookId, this.fileId, folderId, hotResId, readResourceType, readResourceSource, "video", specialId
            )
        } else {
            // Offline: play the locally downloaded copy if one is complete
            downloadService.findDownloadCompletedInfoByFileId(this.fileId ?: "") {
                if (it != null && it.resTransformDownloadState is WsDownloadState.Complete) {
                    binding.videoNamesTV.text = it.resName
                    // A local bean plays the downloaded file path as its key. isVid follows the
                    // download's isPlvRes flag.
                    val vb = VideoPlayer.VideoPlayBean().also { bean ->
                        bean.isFromLocal = true
                        bean.isVid = it.isPlvRes
                        bean.key = it.downloadFilePath
                        bean.videoName = it.resName
                    }
                    binding.videoPlayer.bindVideoPlay(vb, false, it.resCover)
                }
            }
        }
        val gradeId = userService.loginUser.gradeId ?: ""
        newestActVm.getNewestAct(gradeId)
    }

    /**
     * Resolved through ServiceRouter by route path on first use.
     */
    private val downloadService: DownloadGlobalService by lazy {
        ServiceRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService") as DownloadGlobalService
    }

    private val newestActVm: NewestActVm by lazy {
        NewestActVm()
    }
    private val userService: UserService by lazy {
        ServiceRouter.getService(UserService::class.java, "/wsUserService") as UserService
    }

    private fun initView() {
        binding.refreshLy.setEnableLoadMore(false)
        binding.refreshLy.setEnableRefresh(false)

        // A random string such as "0.7312…" that tags bus events from this activity's comment bar
        // and share route. The trace handlers below compare it to tell this instance's events
        // apart.
        currentShareNumber = "${Math.random()}"
        // The player view and its controller are linked in both directions, so each can drive the
        // other.
        binding.playerView.setMediaController(binding.videoPlayer)
        binding.videoPlayer.setMediaPlayer(binding.playerView)
        binding.playerView.disableScreenCAP(this, false)
        startOrientationListener()
        binding.videoPlayer.clickListener = this
        // A tap closes the speed selector first if it is open. Otherwise it calls notVisibility on
        // the controller, unless the cover is showing.
        binding.videoPlayLayout.onClick {
            if (binding.videoPlayer.isDoSpeeding()) binding.videoPlayer.closeSpeedSelectedUI()
            else if (!binding.videoPlayer.coverIsShowing()) binding.videoPlayer.notVisibility()
        }
        initPlayerToolHeight = binding.videoPlayLayout.layoutParams.height
        initCommentView()
        this.binding.videoPlayer.videoPlayerErrorListener = this
    }

    /**
     * Traces the last request as JSON together with the ids and URLs of the current details. If no
     * details have arrived yet, each of those fields renders as "null".
     */
    override fun onPlayerError(reason: String?) {
        val value = mViewModel.fileDetailsRespVo.value
        ResourceTraceHelper.tracePlayError(
            apiRequest = JsonUtil.toJson(mViewModel.lastRequest),
            userAgent = DeviceInfoUtil.getUserAgent(),
            apiResponse = "fileId:${value?.fileId}|fileKey:${value?.fileKey}|fileUrl:${value?.fileUrl}|fileCover:${value?.fileCover}|bookimgPath:${value?.bookCover}",
            resourceType = "video",
            typee = "resource_play"
        )
    }

    /**
     * The comment list and the comment bar are set up once, with the fileId from the intent. Later
     * loads update the bar through changeFileId in the details observer.
     */
    private fun initCommentView() {
        binding.commentListView.initCommentType(fileId ?: "", object : CommentLoadListener {
            override fun refreshFinish() {
                // After a refresh, the no-more-data state is reset so that loading more is offered
                // again.
                binding.refreshLy.finishRefresh()
                binding.refreshLy.resetNoMoreData()
            }

            override fun loadMoreFinish(hasNextCommend: Boolean) {
                if (hasNextCommend) {
                    binding.refreshLy.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLy.finishLoadMore()
                }
            }
        })
        // The trailing lambda receives the user's newly posted comment. It shows the comment at
        // once and scrolls to the list.
        binding.toCommentView.initToComment(
            fileId ?: "",
            bookId = this@ResourceVideoActivity.bookId,
            fileId = this.fileId,
            hotResId = this@ResourceVideoActivity.hotResId,
            folderId = this@ResourceVideoActivity.folderId,
            specialId = this@ResourceVideoActivity.specialId,
            currentShareNumber = currentShareNumber,
            actionScrollToComment = { binding.nestedSv.smoothScrollTo(0, binding.commentListView.top) }
        ) {
            binding.commentListView.showUserPostCommentImmediately(it)
            binding.nestedSv.smoothScrollTo(0, binding.commentListView.top)
        }
    }

    /**
     * Interval ticks arrive off the main thread, so each tick hops to the UI thread. The
     * isDestroyed check covers ticks that were already queued when the activity was torn down.
     */
    private fun initTimer() {
        val observable = Observable.interval(1, TimeUnit.SECONDS)
        disposable = observable.subscribe { runOnUiThread {
            if (isDestroyed) return@runOnUiThread
            val current = binding.playerView.currentPosition// 当前时间
            val duration = binding.playerView.duration// 总时长
            val buffer = binding.playerView.bufferPercentage // 缓存百分比
            // Time and buffer are pushed only while playing with a known duration, so a paused or
            // unloaded player keeps its last display.
            if (duration > 0) {
                if (binding.playerView.isPlaying) {
                    binding.videoPlayer.updateVideoTime(
                        current, buffer, duration, false
                    )//更新时间
                }
            }

            // Hide the player controls after every 4 seconds of playback while visible
            if (binding.playerView.isPlaying && binding.videoPlayer.visibility == View.VISIBLE) {
                // The counter increments before the check. At ticks 1 to 3 nothing happens, and at
                // tick 4 (4 % 4 == 0) the controls hide. If the speed selector is open at tick 4,
                // the next chance is tick 8. Once hidden, the next tick sees the controls not
                // visible and resets the counter to 0.
                if (++countDownVisibility % 4 == 0 && !binding.videoPlayer.isDoSpeeding()) {
                    binding.videoPlayer.post {
                        binding.videoPlayer.gone()
                    }
                }
            } else {
                countDownVisibility = 0
            }
        } }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Runs on every details response, including the one triggered by selected. The task
        // handler is rebuilt before the comment bar chain below receives it.
        observe(mViewModel.fileDetailsRespVo) {

            binding.toCommentView.changeFileId(it.fileId)
            refreshTaskHandler(it.taskList)
            this.shareRouter = it.shareRouter
            this.isShowReport = it.isShowReport
            this.reportRouter = it.reportRouter
            VideoPlayer.VideoPlayBean().let { vb ->
                vb.isFromLocal = false
                // With a non-empty fileKey, playback uses the key as a vid. Otherwise it uses
                // fileUrl.toString(), which is "null" when fileUrl is null.
                vb.isVid = !it.fileKey.isNullOrEmpty()
                vb.key = if (!it.fileKey.isNullOrEmpty()) it.fileKey ?: "" else it.fileUrl.toString()
                vb.videoName = it.fileName
                // This lookup only logs the download state and does not affect what is played.
                downloadService.findDownloadCompletedInfoByFileId(it.fileId ?: "") { res ->
                    XLog.e("down:${res?.downloadState}")
                }
                binding.videoPlayer.bindVideoPlay(vb, false, it.fileCover)
            }

            binding.readCountTV.text = it.fileReadNum
            binding.videoNamesTV.text = it.fileName
            // The related list receives the current fileId together with a listener built from
            // this response and the activity.
            binding.relevantVideoCollectionView.setData(it.eqResList, it.fileId, ResourceVideoPlayListListener(it, this))

            binding.matchResView.refresh(it.resList ?: arrayListOf())
            binding.matchResView.setTagClickAction {
                it.resListRouter?.let { router ->
                    AppRouter.open(this, router)
                }
            }

            binding.matchToolsView.refresh("视频", it.matchingTools ?: arrayListOf())
            // The collection section is shown only when its list is non-empty and hidden
            // otherwise.
            if (!it.hotRes?.hotResListRespVo.isNullOrEmpty()) {
                binding.hejiLayout.visible()
                binding.hejiLayout.setData(
                    it.hotRes?.hotResListRespVo ?: arrayListOf(), it.hotRes?.more, it.hotRes?.router
                )
            } else binding.hejiLayout.gone()

            // topicTypeName from the intent is written into the response before setTraceData reads
            // it.
            it.topicTypeName = topicTypeName

            // 初始评论
            binding.toCommentView.setCommendEnable(!it.hideCommend)
                .setTraceData(readResourceType, it, isFromBookMatchTool).setCommentType(it.objType)
                .setCommentNumbers(it.fileCommentNum).setFavoriteState(it.isCollection ?: false)
                .setTaskHandler(taskHandler).setDownloadEnable(it.isDownload ?: false, it.fileUrl)
            // With comments disabled, both the comment bar's comment action and the list are
            // turned off.
            if (!it.hideCommend) {
                binding.commentListView.visible()
                binding.commentListView.setType(it.objType)
                    .refresh(it.commentPage?.commentList ?: arrayListOf(), it.commentPage?.hasNextComment ?: false)
            } else binding.commentListView.gone()
        }
        observe(this.newestActVm.newestActResp) {
            // A float view is created and attached on each emission that has an active event.
            if (it.hasAct) {
                val fv = FestivityFloatView.create(this, it.router, it.imageUrl)
                fv.attach()
            }
        }
    }

    /**
     * The new handler goes to the player here. The comment bar receives it afterwards through
     * setTaskHandler in the details observer.
     */
    private fun refreshTaskHandler(taskList: MutableList<ToFinishTaskInfo>?) {
        taskHandler?.clearTask()
        taskHandler = FinishTaskHandler(this, taskList)
        binding.videoPlayer.refreshTaskHandler(taskHandler)
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * In landscape, back returns to portrait instead of closing the page.
     */
    private fun back() {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) changeOrientation(true)
        else finish()
    }

    /**
     * Marks the start of the current reading period. Each onStop reports the seconds since
     * creation or since the previous stop; for example, 95 400 ms elapsed gives a readTime of 95.
     */
    var lastTime = System.currentTimeMillis()
    override fun onStop() {
        super.onStop()
        // Pauses only when the player reports that it can pause.
        if (binding.playerView.canPause()) binding.playerView.pause()
        exitResourceTrack()
    }

    /**
     * The interval is disposed and the sensor listener disabled before the base teardown. Calling
     * disable relies on initView having created the listener.
     */
    override fun onDestroy() {
        disposable?.dispose()
        orientationEventListener.disable()
        super.onDestroy()
    }

    private fun exitResourceTrack() {
        // Whole seconds, with any remainder dropped by integer division.
        val readTime = (System.currentTimeMillis() - lastTime) / 1000
        ResourceTraceHelper.exitReadResourceTrace(
            readResourceType, readResourceSource ?: "", mViewModel.fileDetailsRespVo.value, readTime,
            lastPage = lastPage, specialId = specialId, relativeBookId = relativeBookId
        )
        lastTime = System.currentTimeMillis()
    }

    /**
     * Playback pauses during a phone call and resumes when the call ends.
     */
    override fun onCalling() {
        binding.videoPlayer.pauseVideoPlay()
    }

    override fun onCallStop() {
        binding.videoPlayer.playVideo()
    }

    override fun onBackClicked() {
        back()
    }

    override fun onFullVideoClicked() {
        // In portrait this passes false and switches to landscape; in any other orientation it
        // passes true and returns to portrait.
        changeOrientation(this.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT)
    }

    private var currentShareNumber = ""
    /**
     * Nothing happens when no share route has arrived yet. Otherwise the instance tag is appended
     * as an extra query parameter and the share task is marked finished.
     */
    override fun onSharedClicked() {
        shareRouter?.apply {
            AppRouter.open(this@ResourceVideoActivity, "${this}&currentShareNumber=$currentShareNumber")
            taskHandler?.finishShareTask()
        }
    }

    @BusUtils.Bus(tag = "action_share")
    fun shareClicked(currentShareNumber: String) {
        // Only events whose tag matches this instance are traced, with the operation label passed
        // as a literal.
        if (this.currentShareNumber == currentShareNumber) ResourceTraceHelper.operateResourceTrace(
            readResourceType, mViewModel.fileDetailsRespVo.value, "分享", isFromBookMatchTool, specialId ?: ""
        )
    }

    @BusUtils.Bus(tag = "action_resource_download")
    fun downloadResourceTrace(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) ResourceTraceHelper.operateResourceTrace(
            readResourceType, mViewModel.fileDetailsRespVo.value, "下载", isFromBookMatchTool, specialId ?: ""
        )
    }

    @BusUtils.Bus(tag = "action_resource_cache")
    fun cacheResourceTrace(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) ResourceTraceHelper.operateResourceTrace(
            readResourceType, mViewModel.fileDetailsRespVo.value, "缓存", isFromBookMatchTool, specialId ?: ""
        )
    }

    /**
     * Both values come from the latest details response.
     */
    override fun supportErrorReport(): Boolean {
        return isShowReport
    }

    override fun reportRouter(): String? {
        return reportRouter
    }

    /**
     * Unlike the handlers above, this trace is not filtered by currentShareNumber.
     */
    @BusUtils.Bus(tag = "action_post_error_success")
    fun postErrorSuccessTrace() {
        ResourceTraceHelper.operateResourceTrace(
            readResourceType, mViewModel.fileDetailsRespVo.value, "报错", isFromBookMatchTool, specialId ?: ""
        )
    }

    /**
     * Each branch returns early when the screen is already in the target orientation, so
     * videoPlayer.changeOrientation runs only on a real switch. Portrait restores the status bar,
     * the other sections, the saved height, and the audio float dialog when it should keep
     * showing. Landscape makes the player fill the screen and hides the rest.
     */
    private fun changeOrientation(toPortrait: Boolean) {
        if (toPortrait) {
            if (this.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                StatusBarUtil.setStatusBarVisibility(this@ResourceVideoActivity, true)
                binding.otherLayout.visible()
                binding.videoPlayLayout.layoutParams.also {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = initPlayerToolHeight
                }.let {
                    binding.videoPlayLayout.layoutParams = it
                }
                binding.toCommentView.visible()
                if (AudioPlayerManager.isKeepShowing()) {
                    AudioPlayerManager.showFloatDialog(this)
                }
            } else return
        } else {
            if (this.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                StatusBarUtil.setStatusBarVisibility(this@ResourceVideoActivity, false)
                binding.videoPlayLayout.layoutParams.also {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }.let {
                    binding.videoPlayLayout.layoutParams = it
                }
                binding.otherLayout.gone()
                binding.toCommentView.gone()
                AudioPlayerManager.hideFloatDialog(this)
            } else return
        }
        binding.videoPlayer.changeOrientation(toPortrait)
    }

    private fun startOrientationListener() {
        // For example, a reading of 300 switches to landscape, 15 switches to portrait, and 200
        // leaves the orientation unchanged.
        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Portrait from 0 through 30 or at 330 and above, landscape from 230 through 310.
                // Every other reading, including ORIENTATION_UNKNOWN (-1), leaves the orientation
                // as it is.
                if (orientation in 0..30 || orientation >= 330) {
                    changeOrientation(true)
                } else if (orientation in 230..310) {
                    changeOrientation(false)
                }
            }
        }
        // Enabled for the activity's lifetime and disabled in onDestroy.
        orientationEventListener.enable()
    }
}
