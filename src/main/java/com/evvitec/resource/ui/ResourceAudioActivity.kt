/*
 * Hosts the audio resource page: it reads launch extras, starts and binds the audio service, and
 * loads file details from the view model when online or a completed download when offline. Each
 * details result in subscribeLiveData rebuilds the title, task handler, cover/lyric pager, related
 * resources, comments and the share and report routes, and pushes the same details to the service.
 * A one-second timer refreshes the player view while the page lives. Leaving through back, the
 * title back button or a router bus event goes through checkPlaying, which may ask whether
 * playback should continue. Tracking time accumulates from lastTime and is reported on stop and on
 * every file switch.
 */
package com.evvitec.resource.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.syvora.bus.BusUtils
import com.syvora.util.JsonUtil
import com.blankj.utilcode.util.NetworkUtils
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.google.android.exoplayer2.MediaItem
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.foundation.util.getMainHandler
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.helper53.widget.util.DeviceInfoUtil
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceActivityAudioBinding
import com.evvitec.resource.model.FileDetailsRespVo
import com.evvitec.resource.model.FileSimpleInfoRespVo
import com.evvitec.resource.trace.ReadResourceType
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.ui.adapter.ResourceAudioPageAdapter
import com.evvitec.resource.ui.fragment.ResourceAudioFirstUseDialogFragment
import com.evvitec.resource.ui.fragment.ResourceAudioImageFragment
import com.evvitec.resource.ui.fragment.ResourceAudioLrcFragment
import com.evvitec.resource.ui.fragment.ResourceAudioPlayListDialogFragment
import com.evvitec.resource.ui.fragment.ResourceAudioSpeedDialogFragment
import com.evvitec.resource.ui.service.ResourceAudioService
import com.evvitec.resource.view.ActionMorePopupWindow
import com.evvitec.resource.view.AudioPlayerControlView
import com.evvitec.resource.view.AudioPlayerManager
import com.evvitec.resource.view.LrcGbkView
import com.evvitec.resource.view.hotcomment.CommentLoadListener
import com.evvitec.resource.viewModel.ResourceAudioViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.service.WsDownloadState
import com.evvitec.wshelper.router.task.ToFinishTaskInfo
import com.evvitec.wshelper.router.task.finish.FinishTaskHandler
import com.evvitec.wshelper.router.task.floatview.FestivityFloatView
import com.evvitec.wshelper.router.task.floatview.NewestActVm

import com.evvitec.wshelper.router.UserPrefs
import router.ServiceRouter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import router.Route

import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/book53_audio_resource")
class ResourceAudioActivity : BaseAppActivity<ResourceAudioViewModel, ResourceActivityAudioBinding>(ResourceActivityAudioBinding::inflate),
    AudioPlayerControlView.AudioPlayerControlViewListener, AudioPlayerManager.AudioPlayerErrorListener {

    /**
     * Supplies the details LiveData, the last request, the play-tracking flag and the fileDetails
     * and recordPlay calls used throughout the page.
     */
    override val mViewModel by viewModels<ResourceAudioViewModel>()
    private val userService: UserService by lazy {
        ServiceRouter.getService(UserService::class.java, "/wsUserService")
    }
    private var bookId: String? = null
    private var relativeBookId: String = ""
    /**
     * Assigned in initPage from the "fromPage" extra, or "" when it is absent; reading it before
     * initPage runs throws, since it is lateinit.
     */
    private lateinit var fromPage: String
    /**
     * Starts as the launch extra, but is replaced when a bus selection arrives and whenever a new
     * details result is observed, so it always names the file on screen.
     */
    private var fileId: String? = null
    private var folderId: String? = null
    private var hotResId: String? = null
    var specialId: String? = null
    private var readResourceType: String? = null
    private var readResourceSource: String? = null

    private var currentLrcUrl: String? = null
    private var currentFileCover: String? = null
    private var currentFileName: String? = null

    private var shareRouter: String? = null
    private var reportRouter: String? = null
    private var taskHandler: FinishTaskHandler? = null
    private var resourceAudioService: ResourceAudioService? = null

    private val disposable by lazy { CompositeDisposable() }
    private val adapter by lazy { ResourceAudioPageAdapter(supportFragmentManager) }
    /**
     * Pages shown by the pager, rebuilt by checkAudioInfo: the cover page first, then the lyric
     * page when one is created.
     */
    private val fragments = mutableListOf<Fragment>()
    private var imageFragment: ResourceAudioImageFragment? = null
    private var lrcFragment: ResourceAudioLrcFragment? = null
    /**
     * Read each time the more menu is opened, so it reflects the latest details result.
     */
    private var isShowReport = true
    private var lastPage = ""
    private var isFromBookMatchTool = ""
    /**
     * Start of the current tracking span; exitResourceTrack reports the seconds since this moment
     * and then resets it.
     */
    private var lastTime = System.currentTimeMillis()

    private var qrCodeType: String? = null
    private var qrCodeName: String? = null
    private var catalogueNumber: String? = null
    private var topicTypeName: String? = null
    /**
     * Random token for this page instance, attached to the share route and passed to the comment
     * bar; the download, cache and share bus handlers trace only events that carry the same token,
     * so another open instance of this page does not trace them.
     */
    private var currentShareNumber: String = ""

    companion object {
        const val FROM_PAGE_AUDIO_LIST = "audio_list"
    }

    private val downloadService: DownloadGlobalService by lazy {
        ServiceRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService")
    }
    private val newestActVm: NewestActVm by lazy {
        NewestActVm()
    }
    /**
     * Called by the lyric view's left action; with a single page there is no cover page to return
     * to, so it does nothing.
     */
    private val leftActionListener: LrcGbkView.LeftActionListener = object : LrcGbkView.LeftActionListener {
        override fun leftAction() {
            if (fragments.size > 1) {
                binding.vpContent.setCurrentItem(0, true)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initPage() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this, true)
        startAudioService()
        bookId = intent.getStringExtra("bookId")
        relativeBookId = intent.getStringExtra("relativeBookId") ?: ""
        fromPage = intent.getStringExtra("fromPage") ?: ""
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

        initView()

        initTimer()

        // Shared player state receives the book and folder so the player manager can use them
        // outside this page.
        AudioPlayerManager.bookId = bookId
        AudioPlayerManager.folderId = folderId
        BusAutoRegister.initWith(this)
        // Back presses are taken over so leaving always goes through checkPlaying instead of
        // closing directly.
        onBackPressedDispatcher.addCallback {
            checkPlaying(null)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initView() {

        // Must be set before initCommentView below, which hands this token to the comment bar.
        currentShareNumber = Math.random().toString()

        binding.titleLayout.setBackClickListener { checkPlaying(null) }
        binding.titleLayout.showFirstImage(R.mipmap.icon_action_more) { view ->
            val actionMorePopupWindow: ActionMorePopupWindow = ActionMorePopupWindow(this, isShowReport, {
                if (shareRouter != null) {
                    var secondRouter = shareRouter + "&currentShareNumber=$currentShareNumber"
                    AppRouter.open(this, secondRouter)
                    taskHandler?.finishShareTask()
                }
            }, {
                val reportRouter = reportRouter
                if (reportRouter != null) {
                    AppRouter.open(this, reportRouter)
                }
            })
            // The content is measured unconstrained so its width is known before placement; for
            // example, a title width of 1080 px, a popup of 400 px and 32 dp of 96 px on a 3x
            // screen give an x offset of 584 px, aligning the popup near the right edge.
            actionMorePopupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val offsetX = binding.titleLayout.width - actionMorePopupWindow.contentView.measuredWidth - 32.dp().toInt()
            val offsetY = 2.dp()
            actionMorePopupWindow.showAsDropDown(binding.titleLayout, offsetX, offsetY.toInt(), Gravity.START or Gravity.TOP)
        }
        binding.vpContent.setAdapter(adapter)
        binding.vpContent.addOnPageChangeListener(onPageChangeListener)
        initCommentView()

        //禁止下拉刷新
        binding.refreshLy.setEnableRefresh(false)
        //允许加载更多
        binding.refreshLy.setEnableLoadMore(true)

        //设置播放错误监听
        AudioPlayerManager.audioPlayerErrorListener = this
        // This page receives the control view's callbacks such as play, speed, play list and full
        // screen.
        binding.audioPlayerView.audioPlayerControlViewListener = this
        //判断是否有网络，没有网络不进行详情请求，直接播放本地资源
        if (NetworkUtils.isConnected()) {
            mViewModel.fileDetails(bookId, fileId, folderId, hotResId, readResourceType, readResourceSource, specialId = specialId, mediaType = "audio")
        } else {
            // Offline, the page is built only from a finished download: the title uses the stored
            // name, and playback and the cover page are prepared only when the transform state is
            // Complete, with no lyric source.
            downloadService.findDownloadCompletedInfoByFileId(fileId ?: "") { dbResourceInfo ->
                binding.titleLayout.setPageName(dbResourceInfo?.resName ?: "")
                if (dbResourceInfo != null && dbResourceInfo.resTransformDownloadState is WsDownloadState.Complete) {
                    binding.audioPlayerView.prepare(fileId, dbResourceInfo.downloadFilePath)
                    checkAudioInfo(binding.otherLayout.visibility != View.VISIBLE, dbResourceInfo.resCover, dbResourceInfo.resName, null, null)
                }
            }
        }

        // Binding after the start call keeps the service running once this page unbinds; the
        // connection hands the service's player to the control view.
        bindAudioService()

        //节日广告
        newestActVm.getNewestAct(userService.loginUser.gradeId ?: "")
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // The indicator dots in layoutSection are created one per page by addViewSection, so
            // child index i matches page i; the selected page's dot is drawn orange and the rest
            // light grey.
            val childCountIndex = binding.layoutSection.childCount
            for (i in 0 until childCountIndex) {
                val temView = binding.layoutSection.getChildAt(i)
                if (position == i) {
                    temView.background = createShape(Color.parseColor("#FB6F26"), this@ResourceAudioActivity.dpF(2))
                } else {
                    temView.background = createShape(Color.parseColor("#F9F9F9"), this@ResourceAudioActivity.dpF(2))
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    /**
     * Appends one 9x4 dp rounded dot with 2 dp side margins; the first dot added after a reset is
     * orange so it matches page 0, later dots are grey.
     */
    private fun addViewSection() {
        val sectionView = View(this)
        val layoutParams = LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 9F), ScreenUtil.dip2px(this, 4F))
        layoutParams.setMargins(ScreenUtil.dip2px(this, 2F), 0, ScreenUtil.dip2px(this, 2F), 0)
        val sectionColor = if (binding.layoutSection.childCount == 0) "#FB6F26" else "#F9F9F9"
        sectionView.background = createShape(Color.parseColor(sectionColor), this.dpF(2))
        binding.layoutSection.addView(sectionView, layoutParams)
    }

    /**
     * Ties the comment list's load results to the refresh layout: a refresh resets the
     * no-more-data state, and a load-more ends either normally or with no more data. Scrolling to
     * the comments adds the comment list's offset to the other layout's offset, since the list
     * sits inside that layout within the scroll view.
     */
    private fun initCommentView() {
        binding.commentListView.initCommentType(fileId ?: "", object : CommentLoadListener {
            override fun refreshFinish() {
                binding.refreshLy.finishRefresh()
                binding.refreshLy.resetNoMoreData()
            }

            override fun loadMoreFinish(noMoreData: Boolean) {
                if (noMoreData) binding.refreshLy.finishLoadMoreWithNoMoreData() else binding.refreshLy.finishLoadMore()
            }
        })
        binding.toCommentView.initToComment(fileId ?: "", bookId = bookId, fileId = fileId, hotResId = hotResId, folderId = folderId,
            specialId = specialId, currentShareNumber = this.currentShareNumber,
            actionScrollToComment = {
                binding.nestedSv.smoothScrollTo(0, binding.commentListView.top + binding.otherLayout.top)
            }, onCommentSuccess = {
                binding.commentListView.showUserPostCommentImmediately(it)
                binding.nestedSv.smoothScrollTo(0, binding.commentListView.top + binding.otherLayout.top)
            })
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Runs for every details result, whether from the first request, a bus selection, the end
        // of the play list or a player item change.
        observe(mViewModel.fileDetailsRespVo) {
            binding.toCommentView.changeFileId(it.fileId)
            // The new task handler must exist before the comment bar chain below receives it
            // through setTaskHandler.
            refreshTaskHandler(it.taskList)
            // Keeps fileId in step with the loaded details, so later plays and tracking use the
            // file now shown.
            fileId = it.fileId
            binding.readMessageTV.text = it.fileReadNum
            binding.titleLayout.setPageName(it.fileName ?: "")
            //推送点读数据
            pushMediaData(it)
            currentLrcUrl = it.lrcUrl
            currentFileCover = it.fileCover
            currentFileName = it.fileName
            //图片加词的布局
            checkAudioInfo(binding.otherLayout.visibility != View.VISIBLE, currentFileCover, currentFileName, currentLrcUrl, it.lrcContent)
            binding.matchResView.refresh(it.resList ?: mutableListOf(), true)
            // A tag click posts the list route to the leave-page bus event, which leaveChecked
            // turns into checkPlaying with that route.
            binding.matchResView.setTagClickAction {
                if (it.resListRouter != null) {
                    BusUtils.post("action_leave_audio_page", it.resListRouter!!)
                }
            }
            binding.matchToolsView.refresh("音频", it.matchingTools ?: mutableListOf())
            it.topicTypeName = topicTypeName
            binding.toCommentView.setCommendEnable(!it.hideCommend)
                .refreshRelativeFileId(it.fileId ?: "")
                .setTraceData(readResourceType, it, isFromBookMatchTool)
                .setCommentType(it.objType)
                .setCommentNumbers(it.fileCommentNum)
                .setFavoriteState(it.isCollection ?: false)
                .setTaskHandler(taskHandler)
                .setDownloadEnable(it.isDownload ?: false, it.fileUrl)
            // The collection section is shown only when the hot resource list has entries; null
            // lists fall back to empty ones.
            if (!it.hotRes?.hotResListRespVo.isNullOrEmpty()) {
                binding.hejiLayout.visible()
                binding.hejiLayout.setData(it.hotRes?.hotResListRespVo
                        ?: arrayListOf(), it.hotRes?.more, it.hotRes?.router)
            } else {
                binding.hejiLayout.gone()
            }
            //评论
            if (!it.hideCommend) {
                binding.commentListView.visible()
                binding.commentListView.setType(it.objType).refresh(it.commentPage?.commentList
                        ?: arrayListOf(), it.commentPage?.hasNextComment ?: false)
            } else {
                binding.commentListView.gone()
            }

            // Stored for the more menu; a null share or report route makes the matching menu
            // action do nothing.
            shareRouter = it.shareRouter
            isShowReport = it.isShowReport
            reportRouter = it.reportRouter

        }

        // The festival float view is attached only when the response reports an active event.
        observe(newestActVm.newestActResp) {
            if (it.hasAct) {
                FestivityFloatView.create(this, it.router, it.imageUrl).attach()
            }
        }
    }

    //线程判断播放情况，更新事件
    private fun initTimer() {
        // interval emits off the main thread, so each tick hops to the UI thread and skips the
        // update once the activity is destroyed; the subscription is held in the shared disposable
        // and ended in onDestroy.
        val initObservable = Observable.interval(1, TimeUnit.SECONDS)
        val timerDisposable = initObservable.subscribe {
            runOnUiThread {
                if (!isDestroyed) {
                    binding.audioPlayerView.updateVideoTime()
                }
            }
        }
        disposable.add(timerDisposable)
    }

    private fun pushMediaData(fileDetailsRespVo: FileDetailsRespVo) {
        val intent = Intent(this, ResourceAudioService::class.java)
        intent.putExtra("MediaData", fileDetailsRespVo)
        intent.putExtra("bookId", bookId)
        intent.putExtra("folderId", folderId)
        intent.putExtra("hotResId", hotResId)
        intent.putExtra("readResourceType", readResourceType)
        intent.putExtra("readResourceSource", readResourceSource)
        startService(intent)
    }

    private var initAudioLayoutH: Int? = null
    /**
     * Toggles between normal and full-screen layout. The first call records the audio area's
     * height, so the restore branch can always rely on it. Going full screen hides the other
     * content and comment bar, stretches the audio area to the refresh layout's height and drops
     * the bottom padding; restoring reverses this and pads the bottom by the comment bar's height
     * so content is not hidden behind it.
     */
    override fun fullScreen() {
        val height = binding.audioLayout.height
        if (initAudioLayoutH == null) {
            initAudioLayoutH = height
        }
        if (binding.otherLayout.visibility == View.VISIBLE) {
            binding.otherLayout.gone()
            binding.toCommentView.gone()
            val layoutParams = binding.audioLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = binding.refreshLy.height
            binding.audioLayout.layoutParams = layoutParams
            binding.audioPlayerView.fullScreen(true)
            binding.refreshLy.setPadding(0, 0, 0, 0)
        } else {
            binding.otherLayout.visible()
            binding.toCommentView.visible()
            val layoutParams = binding.audioLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = initAudioLayoutH!!
            binding.audioLayout.layoutParams = layoutParams
            binding.audioPlayerView.fullScreen(false)
            binding.refreshLy.setPadding(0, 0, 0, binding.toCommentView.height)
        }
        //图片加词的布局
        checkAudioInfo(binding.otherLayout.visibility != View.VISIBLE, currentFileCover, currentFileName, currentLrcUrl, mViewModel.fileDetailsRespVo.value?.lrcContent)

        // The short delay lets the relayout settle before scrolling back to the top.
        val handler = Handler()
        handler.postDelayed({
            binding.nestedSv.smoothScrollTo(0, 0)
        }, 300)
    }

    //左右滑动的列表
    private fun checkAudioInfo(isShowContent: Boolean, fileCover: String?, fileName: String?, lrcUrl: String?, lrcContent: String?) {
        // Rebuilds the pager from scratch on every call: a new cover page, plus a lyric page when
        // either lyric source is present. When the lyric content passes checkShowContent, an empty
        // URL is handed to the lyric page; otherwise the lyric URL is. The dots are recreated one
        // per page.
        fragments.clear()
        imageFragment = null
        lrcFragment = null
        imageFragment = ResourceAudioImageFragment.newInstance(fileCover, fileName, isShowContent)
        if (lrcFragment == null) {
            if (!lrcUrl.isNullOrEmpty() || !lrcContent.isNullOrEmpty()) {
                // 判断lrcContent内容是否正常回显
                // 如果回显不正常则用lrcUrl替代
                var currentLrcUrl = lrcUrl
                currentLrcUrl = if (checkShowContent(lrcContent)) {
                    // 正常回显
                    ""
                } else {
                    // 不正常的用lrcUrl
                    lrcUrl
                }
                lrcFragment = ResourceAudioLrcFragment.newInstance(currentLrcUrl)
                lrcFragment?.setLeftActionListener(leftActionListener)
            }
        }
        if (isShowContent) {
            binding.layoutSection.visible()
        } else {
            binding.layoutSection.gone()
        }
        binding.layoutSection.removeAllViews()
        imageFragment?.let {
            fragments.add(it)
            addViewSection()
        }
        lrcFragment?.let {
            fragments.add(it)
            addViewSection()
        }
        // Keeping every page offscreen-retained means switching pages does not recreate the cover
        // or lyric fragments.
        binding.vpContent.offscreenPageLimit = fragments.size

        adapter.setData(fragments)
        binding.vpContent.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // Only a non-empty lyric URL opens the lyric page first; with lyric content alone the
        // pager stays on the cover page.
        if (!lrcUrl.isNullOrEmpty()) {
            binding.vpContent.setCurrentItem(1)
        }
        getMainHandler().postDelayed({
            binding.nestedSv.smoothScrollTo(0, 0)
        }, 300)
    }

    /**
     * Returns false for null content; otherwise encodes the text to bytes and decodes them as
     * UTF-8, returning true unless that throws.
     */
    private fun checkShowContent(lrcContent: String?): Boolean {
        return if (lrcContent == null) {
            false
        } else {
            try {
                val lrcContentByteArray = lrcContent.toByteArray()
                val stringLrcContent = String(lrcContentByteArray, StandardCharsets.UTF_8)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    //点击播放按钮
    override fun clickPlay() {
        // Play records and the play trace apply only when the page was opened from the audio list;
        // the record is sent only for a logged-in user.
        if (fromPage == FROM_PAGE_AUDIO_LIST) {
            //发送播放记录
            if (userService.isLogin) {
                fileId?.let { mViewModel.recordPlay(it) }
            }
            // isTrackPlay makes the play trace fire once: the first play sends it and sets the
            // flag, and later plays skip it while the flag stays true.
            if (mViewModel.isTrackPlay.value == false) {
                mViewModel.fileDetailsRespVo.value?.fileBelongType = 4
                ResourceTraceHelper.operateResourceTrace(ReadResourceType.AUDIO_RES.code, mViewModel.fileDetailsRespVo.value, "播放", isFromBookMatchTool, specialId ?: "")
                mViewModel.isTrackPlay.value = true
            }
        }
    }

    //点击倍速
    override fun clickSpeed() {
        val speedDialogFragment = ResourceAudioSpeedDialogFragment.newInstance()
        // The chosen speed goes straight to the shared player, and its label is shown on the
        // control view.
        speedDialogFragment.speedSettingListener = object : ResourceAudioSpeedDialogFragment.SpeedSettingListener {
            override fun setSpeed(speedItem: ResourceAudioSpeedDialogFragment.SpeedItem) {
                AudioPlayerManager.player?.setPlaybackSpeed(speedItem.value)
                binding.audioPlayerView.speedTV(speedItem.titleName)
            }
        }
        speedDialogFragment.show(supportFragmentManager, "ResourceAudioSpeedDialogFragment")
    }

    //点击播放列表
    override fun clickPlayList() {
        val playListFragment = ResourceAudioPlayListDialogFragment.newInstance()
        playListFragment.show(supportFragmentManager, "ResourceAudioPlayListDialogFragment")
    }

    override fun initFullViewListen(type: Int) {
        // The first-use guide appears only while the user preference says it has not been
        // dismissed; the type from the control view is passed through.
        if (UserPrefs.getUserInstance().showFirstUseResAudio) {
            val playListFragment = ResourceAudioFirstUseDialogFragment.newInstance(type)
            playListFragment.show(supportFragmentManager, "ResourceAudioFirstUseDialogFragment")
        }
    }

    /**
     * Opens the route first when one is given, then closes this page.
     */
    private fun checkFinish(router: String?) {
        if (router != null) {
            AppRouter.open(this, router)
        }
        finish()
    }

    /**
     * When the shared player is playing, a dialog asks before leaving: continuing keeps the
     * floating player and leaves; stopping updates the float, releases the player, stops the
     * service and leaves. With no player, or one not playing, the page leaves at once.
     */
    private fun checkPlaying(router: String?) {
        if (AudioPlayerManager.player != null && AudioPlayerManager.player!!.isPlaying) {
            CommonDialog(this)
                    .setMessage("即将离开该页面，请确认是否继续播放音频")
                    .setPositiveButton("继续播放") {
                        AudioPlayerManager.keepShowFloatDialog(this)
                        checkFinish(router)
                    }
                    .setNegativeButton("停止播放") {
                        AudioPlayerManager.keepShowFloatDialog(this, false, true)
                        AudioPlayerManager.releasePlayer()
                        stopAudioService()
                        checkFinish(router)
                    }
                    .show()
        } else {
            checkFinish(router)
        }
    }

    @BusUtils.Bus(tag = "action_resource_selected_audio")
    fun selected(fileId: String) {
        exitResourceTrack()
        this.fileId = fileId
        readResourceSource = "音频页"
        mViewModel.fileDetails(bookId, fileId, folderId, hotResId, readResourceType, readResourceSource, specialId = specialId)
    }

    /**
     * When playback ends with repeat off, the details of the given first item are requested again
     * so the page returns to it.
     */
    override fun repeatModeOffPlayEnd(firstId: String) {
        mViewModel.fileDetails(bookId, firstId, folderId, hotResId, readResourceType, readResourceSource, specialId = specialId)
    }

    /**
     * The player's item tag carries the file summary; a missing tag or null item leaves the page
     * unchanged, but the time spent is still reported first.
     */
    override fun mediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        exitResourceTrack()
        val fileSimpleInfoRespVo = mediaItem?.playbackProperties?.tag as FileSimpleInfoRespVo?
        if (fileSimpleInfoRespVo != null) {
            mViewModel.fileDetails(bookId, fileSimpleInfoRespVo.fileId, folderId, hotResId, readResourceType, readResourceSource, specialId = specialId)
        }
    }

    /**
     * Old tasks are cleared before the handler is replaced, and the control view receives the new
     * one.
     */
    private fun refreshTaskHandler(taskInfo: MutableList<ToFinishTaskInfo>?) {
        taskHandler?.clearTask()
        taskHandler = FinishTaskHandler(this, taskInfo)
        binding.audioPlayerView.refreshTaskHandler(taskHandler)
    }

    /**
     * 资源跟踪
     */
    override fun onStop() {
        super.onStop()
        // Leaving the foreground closes the current tracking span.
        exitResourceTrack()
    }

    private fun exitResourceTrack() {
        // Whole seconds since lastTime, by integer division; for example 95,400 ms gives 95.
        // Resetting lastTime afterwards starts a new span, so each span is reported once.
        val duration = (System.currentTimeMillis() - lastTime) / 1000
        if (fromPage == FROM_PAGE_AUDIO_LIST) {
            mViewModel.fileDetailsRespVo.value?.fileBelongType = 4
        }
        ResourceTraceHelper.exitReadResourceTrace(readResourceType, readResourceSource
                ?: "", mViewModel.fileDetailsRespVo.value, duration, AudioPlayerManager.isPlaying(),
                lastPage, specialId = specialId, relativeBookId = relativeBookId)
        lastTime = System.currentTimeMillis()
    }

    @BusUtils.Bus(tag = "action_leave_audio_page")
    fun leaveChecked(router: String) {
        checkPlaying(router)
    }
    //资源报错success后单独埋点
    @BusUtils.Bus(tag = "action_post_error_success")
    fun postErrorSuccessTrace() {
        ResourceTraceHelper.operateResourceTrace(readResourceType, mViewModel.fileDetailsRespVo.value, "报错", isFromBookMatchTool, specialId ?: "")
    }

    //资源下载success后单独埋点
    @BusUtils.Bus(tag = "action_resource_download")
    fun downloadResourceTrace(currentShareNumber: String) {
        // Only events carrying this instance's token are traced.
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(readResourceType, mViewModel.fileDetailsRespVo.value, "下载", isFromBookMatchTool, specialId
                    ?: "")
        }
    }

    //资源缓存success后单独埋点
    @BusUtils.Bus(tag = "action_resource_cache")
    fun cacheResourceTrace(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(readResourceType, mViewModel.fileDetailsRespVo.value, "缓存", isFromBookMatchTool, specialId
                    ?: "")
        }
    }

    //资源分享success后单独埋点
    @BusUtils.Bus(tag = "action_share")
    fun shareClicked(currentShareNumber: String) {
        if (this.currentShareNumber == currentShareNumber) {
            ResourceTraceHelper.operateResourceTrace(readResourceType, mViewModel.fileDetailsRespVo.value, "分享", isFromBookMatchTool, specialId
                    ?: "")
        }
    }

    /**
     * Once bound, the service's player is handed to the control view; a disconnect only drops the
     * reference.
     */
    private val conn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            resourceAudioService = (service as ResourceAudioService.AudioServiceBinder).service
            binding.audioPlayerView.setMediaPlayer(resourceAudioService?.player)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            resourceAudioService = null
        }

    }

    private fun startAudioService() {
        startService(Intent(this, ResourceAudioService::class.java))
    }

    private fun stopAudioService() {
        stopService(Intent(this, ResourceAudioService::class.java))
    }

    private fun bindAudioService() {
        // BIND_ADJUST_WITH_ACTIVITY makes the bound service's priority follow this activity's
        // visibility.
        bindService(Intent(this, ResourceAudioService::class.java), conn, Context.BIND_ADJUST_WITH_ACTIVITY)
    }

    private fun unbindAudioService() {
        unbindService(conn)
    }

    override fun onDestroy() {
        // The listener is cleared and the view released before unbinding, so no control callbacks
        // reach this page while it is torn down.
        binding.audioPlayerView.audioPlayerControlViewListener = null
        binding.audioPlayerView.releaseView()
        // Ends the one-second timer so it no longer touches the destroyed views.
        disposable.dispose()
        disposable.clear()
        unbindAudioService()
        super.onDestroy()
    }

    override fun onPlayerError(msg: String?) {
        // With no details loaded, each field in the traced message appears as the text "null",
        // because toString is called on a nullable value.
        mViewModel.fileDetailsRespVo.value.let {
            ResourceTraceHelper.tracePlayError(JsonUtil.toJson(mViewModel.lastRequest), DeviceInfoUtil.getUserAgent(), "fileId:" + it?.fileId.toString() + "|fileKey:" + it?.fileKey.toString() + "|fileUrl:" + it?.fileUrl.toString() + "|fileCover:" + it?.fileCover.toString() + "|bookimgPath:" + it?.bookCover.toString(), "audio", "resource_play")
        }
    }

    @BusUtils.Bus(tag = "action_resource_audio_service")
    fun testAudioService() {
        XLog.e("音频服务，音频资源详情页收到服务启动通知")
    }
}
