/*
 * Loads a course through the view model, fills the catalog list, picks a starting entry, plays its
 * video and pops question widgets at set playback times. A periodic Rx timer refreshes the time
 * bar, auto-hides the controls, marks completion and checks each question of the current resource.
 * A background thread counts played seconds while traceSwitch is on. Rotation is driven both by an
 * OrientationEventListener and by the full-screen and back buttons, and two flags keep a manual
 * choice from being undone by the sensor. Play stats for the current entry are sent when the entry
 * changes and when the page is destroyed, and the counters are zeroed in resetPlay.
 */
package com.evvitec.wszs.bookcourse.ui

import android.content.res.Configuration
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.syvora.util.StatusBarUtil
import com.google.gson.internal.LinkedTreeMap
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.notVisibility
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.PhoneStatReceiver
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.bookcourse.ui.widget.BookCourseVideoPlayer
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.TraceReqType
import com.evvitec.helper53.widget.trace.TraceUrl
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wszs.bookcourse.R
import com.evvitec.wszs.bookcourse.adapter.BookCourseAdapter
import com.evvitec.wszs.bookcourse.databinding.ActivityBookCourseBinding
import com.evvitec.wszs.bookcourse.model.BookCourseResponse
import com.evvitec.wszs.bookcourse.utils.PlayCountHelper
import com.evvitec.wszs.bookcourse.viewmodel.BookCourseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import router.Route
import java.util.concurrent.TimeUnit
import screen.ScreenOrientationUtil

/**
 * Reads optional string extras bcId, bcCatalogId and source; each one becomes an empty string when
 * it is missing.
 */
@Route(path = "/book_class_detail")
class BookCourseActivity :
    BaseAppActivity<BookCourseViewModel, ActivityBookCourseBinding>(ActivityBookCourseBinding::inflate),
    PhoneStatReceiver.WSPhoneStateListener {

    override val mViewModel by viewModels<BookCourseViewModel>()
    private lateinit var adapter: BookCourseAdapter
    /**
     * Assigned in startOrientationListener during initView, and disabled in onDestroy.
     */
    private lateinit var orientationEventListener: OrientationEventListener

    /**
     * Looked up once, when the activity is constructed; it is used only for the login check before
     * adding to the shelf.
     */
    private var userService: UserService = AppRouter.getService(UserService::class.java, "/wsUserService")

    private var bcId: String = ""
    /**
     * Catalog entry requested by the caller. Empty means defSelectedPosition picks the first entry
     * that has a resource.
     */
    private var bcCatalogId: String = ""
    private var source = "" // 来源
    private var disposable: Disposable? = null
    /**
     * Disposed together with disposable in disposable().
     */
    var disposableTrace: Disposable? = null

    /**
     * True after the user asks for landscape, which makes the sensor's upright branch do nothing.
     * It is cleared once the sensor itself reports landscape.
     */
    private var screenLandscapeClick = false
    /**
     * True after the user asks for portrait through the full-screen or back button, which makes
     * the sensor's landscape branch do nothing. It is cleared once the sensor reports upright.
     */
    private var screenPortraitClick = false
    /**
     * Portrait height of the player container, captured in initView and restored by
     * changeToPortrait.
     */
    private var initPlayerToolHeight = 0
    /**
     * Grows by timeCount on each tick while the video plays and the controls are visible. It
     * returns to 0 otherwise, so hiding always waits a full interval.
     */
    private var countDownVisibility = 0

    /**
     * Questions currently popped. Membership stops a question from popping again inside its start
     * window and tells the end-time check which widget to hide. It is cleared on seek and on entry
     * change.
     */
    var list = ArrayList<BookCourseResponse.QuestionContent>()

    private var timeThread = TimeThread()

    /**
     * Incremented once per second by TimeThread while traceSwitch is true. When it is 0,
     * sendSensorsPlay sends nothing.
     */
    private var traceLength: Int = 0 // 时长
    private var tracePopupNumber: Int = 0 // 弹题
    /**
     * Milliseconds. Each landscape stretch adds now minus traceLandscapePlayStartTime when it
     * leaves landscape, pauses or is sent.
     */
    private var traceLandscapePlay: Long = 0 // 横屏时长
    private var traceLandscapePlayStartTime: Long = 0
    private var traceIsComplete: Boolean = false // 是否完成
    private var traceSwitch: Boolean = false

    /**
     * The extras must be read before initData, because the course request and the read trace use
     * bcId and source.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)

        bcId = intent.getStringExtra("bcId") ?: ""
        bcCatalogId = intent.getStringExtra("bcCatalogId") ?: ""
        source = intent.getStringExtra("source") ?: ""

        initView()
        initData()
    }

    /**
     * Links the player view and its control view in both directions, hands the three question
     * widgets the control view, and starts the sensor listener and the counting thread.
     */
    fun initView() {
        binding.playerToolView.setClickListener(clickListener)
        binding.playerView.setMediaController(binding.playerToolView)
        binding.playerView.setAutoPlay(true)
        binding.playerToolView.setMediaPlayer(binding.playerView)
        binding.playerToolView.setPlayCountHelper(sensorsPlayCountHelper)
        binding.txtSelectQuestionWidget.setMediaPlayer(binding.playerToolView)
        binding.imageSelectQuestionWidget.setMediaPlayer(binding.playerToolView)
        binding.voiceSelectQuestionWidget.setMediaPlayer(binding.playerToolView)
        binding.playerView.disableScreenCAP(this, true)
        // Has to run before any rotation, because changeToLandscape replaces this height with
        // MATCH_PARENT.
        initPlayerToolHeight = binding.layoutPlayerView.layoutParams.height
        binding.layoutPlayerView.onClick {
            binding.playerToolView.notVisibility()
        }
        // A logged-in user adds the course to the shelf; anyone else is sent to the login page
        // with needBack set.
        binding.favourIV.onClick {
            if (userService.isLogin) {
                addBookShelf()
            } else {
                beforeFavourAlertLogin()
            }
        }
        binding.praiseIV.onClick {
            // Does nothing until a course response exists. Without a network it shows a toast and
            // returns early; otherwise it passes the current hasGreat value along with the id.
            mViewModel.bookCourseResponse.value?.let {
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.show(R.string.network_unable.toResString(this))
                    return@let
                }

                mViewModel.bookCoursePraise(bcId, it.hasGreat)
            }
        }

        startOrientationListener()

        list = arrayListOf()

        // The thread starts at once but only counts after continuePlay or resetPlay sets
        // traceSwitch.
        timeThread.start()
    }

    private fun beforeFavourAlertLogin() {
        AppRouter.openPath(this, "/login?needBack=1")
    }

    /**
     * The adapter is built before the course request is made, so the response observer finds it
     * ready to fill. The read trace is sent once per page open.
     */
    private fun initData() {
        adapter = BookCourseAdapter(selectedBcCatalog)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        mViewModel.bookCourseInfo(bcId)

        traceReadBook()

        // Registers for the phone-call callbacks onCalling and onCallStop.
        PhoneStatReceiver.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stats go out first, while the entry id and counters still hold this page's values.
        sendSensorsPlay()

        binding.playerView.destroy()

        orientationEventListener.disable()

        disposable()

        // Companion fields are shared and outlive the activity. Clearing them keeps the next page
        // from starting with this page's entry and resource.
        currentBcCatalogId = ""
        resourceContent = null
        // The thread ends after its current one-second sleep.
        timeThread.closed = true
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * In landscape, back rotates to portrait and sets screenPortraitClick, so the sensor does not
     * rotate the screen straight back. In portrait it closes the page.
     */
    private fun back() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            screenPortraitClick = true
            screenLandscapeClick = false
            changeToPortrait()
        } else {
            finish()
        }
    }

    /**
     * Disposes whatever is still live and nulls both fields. Calling it again does nothing, which
     * lets initTimer and onDestroy both call it.
     */
    private fun disposable() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposable = null
        }

        disposableTrace?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposableTrace = null
        }
    }

    /**
     * Restores only INVISIBLE, the state changeToLandscape uses. A button made GONE because the
     * course is already on the shelf stays GONE.
     */
    private fun checkFavourView() {
        if (binding.favourIV.visibility == View.INVISIBLE) {
            binding.favourIV.visibility = View.VISIBLE
        }
    }

    /**
     * Searches three levels: top entries, their chapters, then each chapter's sections, and stops
     * the whole method at the first match. A match below the top level opens only the top-level
     * entry. If nothing matches, nothing is selected and no timer starts.
     */
    private fun defSelectedPosition(data: BookCourseResponse?) {
        if (bcCatalogId.isNotEmpty()) {
            // Set to the requested id even when no entry matches it.
            currentBcCatalogId = bcCatalogId
            data?.bcCatalogInfo?.bcCatalogRspVOList?.forEach {
                if (bcCatalogId == it.bcCatalogId) {
                    selectedBcCatalog.selectedTmpBcCatalog(it, it.bcCatalogResourceRspVO)
                    return
                }
                it.bcCatalogRspVOList?.forEach { chapter ->
                    if (bcCatalogId == chapter.bcCatalogId) {
                        it.isOpen = true
                        selectedBcCatalog.selectedTmpBcCatalog(
                            chapter,
                            chapter.bcCatalogResourceRspVO
                        )
                        return
                    }
                    chapter.bcCatalogRspVOList?.firstOrNull {
                        bcCatalogId == it.bcCatalogId
                    }?.let { section ->
                        it.isOpen = true
                        selectedBcCatalog.selectedTmpBcCatalog(
                            section,
                            section.bcCatalogResourceRspVO
                        )
                        return
                    }
                }
            }
        } else {
            // Without a requested id, it takes the first entry with hasResource == 1 in
            // depth-first order. For example, a top entry without a resource is passed over for
            // its first chapter, or that chapter's sections, before the next top entry is looked
            // at.
            data?.bcCatalogInfo?.bcCatalogRspVOList?.forEach {
                if (it.hasResource == 1) {
                    selectedBcCatalog.selectedTmpBcCatalog(it, it.bcCatalogResourceRspVO)
                    return
                }
                it.bcCatalogRspVOList?.forEach { chapter ->
                    if (chapter.hasResource == 1) {
                        it.isOpen = true
                        selectedBcCatalog.selectedTmpBcCatalog(
                            chapter,
                            chapter.bcCatalogResourceRspVO
                        )
                        return
                    }
                    chapter.bcCatalogRspVOList?.forEach { section ->
                        if (section.hasResource == 1) {
                            it.isOpen = true
                            selectedBcCatalog.selectedTmpBcCatalog(
                                section,
                                section.bcCatalogResourceRspVO
                            )
                            return
                        }
                    }
                }
            }
        }
    }

    private fun addBookShelf() {
        mViewModel.bookCourseFavour(bcId)
    }

    private fun changeToLandscape() {
        // The early return keeps repeated sensor callbacks from restarting the landscape timing.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return

        traceLandscapePlayStartTime = System.currentTimeMillis()

        ScreenOrientationUtil.setLandscapeLayout(this)
        StatusBarUtil.setFullScreen(this, false)

        val layoutParams: ViewGroup.LayoutParams = binding.layoutPlayerView.layoutParams
        // The player fills the screen in landscape.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layoutPlayerView.layoutParams = layoutParams
        binding.playerToolView.setScreenLandscape()
        // Uses INVISIBLE rather than GONE so checkFavourView can tell a hidden button apart from
        // one removed for being on the shelf.
        if (binding.favourIV.visibility == View.VISIBLE) {
            binding.favourIV.visibility = View.INVISIBLE
        }
        binding.tmpView.gone()

        binding.txtSelectQuestionWidget.changeToLandscape()
        binding.imageSelectQuestionWidget.changeToLandscape()
        binding.voiceSelectQuestionWidget.changeToLandscape()
    }

    private fun changeToPortrait() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) return

        // Adds the stretch that just ended; the early return above keeps it from being counted
        // twice. For example, entering at 10,000 ms and leaving at 25,000 ms adds 15,000.
        traceLandscapePlay += System.currentTimeMillis() - traceLandscapePlayStartTime

        ScreenOrientationUtil.setPortraitLayout(this)
        StatusBarUtil.setFullScreen(this, true)

        val layoutParams: ViewGroup.LayoutParams = binding.layoutPlayerView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Restores the height captured in initView.
        layoutParams.height = initPlayerToolHeight
        binding.layoutPlayerView.layoutParams = layoutParams
        binding.playerToolView.setScreenPortrait()
        checkFavourView()
        binding.tmpView.visible()

        binding.txtSelectQuestionWidget.changeToPortrait()
        binding.imageSelectQuestionWidget.changeToPortrait()
        binding.voiceSelectQuestionWidget.changeToPortrait()
    }

    private fun sendSensorsPlay() {
        // Nothing is sent without a current entry or with no seconds counted.
        if (currentBcCatalogId.isEmpty() || traceLength == 0)
            return

        // An open landscape stretch is added before sending.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            traceLandscapePlay += System.currentTimeMillis() - traceLandscapePlayStartTime
        }

        // realMap holds the typed values. The request map below carries the same values as
        // strings, plus the course id, the entry id and the event name.
        val realMap = mapOf(
            "length" to traceLength,
            "popupNumber" to tracePopupNumber,
            "landscapePlay" to traceLandscapePlay,
            "IsComplete" to traceIsComplete
        )
        val firstRequestMap = mapOf(
            "bookCourseId" to bcId,
            "catalogId" to currentBcCatalogId,
            "eventType" to TraceKey.BOOK_COURSE_PLAY.eventName,
            "length" to traceLength.toString(),
            "popupNumber" to tracePopupNumber.toString(),
            "landscapePlay" to traceLandscapePlay.toString(),
            "isComplete" to traceIsComplete.toString()
        )
        RealTraceService.traceWithRequestServer(
            TraceUrl.URL_BOOK_COURSE_TRACE,
            TraceKey.BOOK_COURSE_PLAY,
            realMap,
            firstRequestMap
        )
    }

    private fun traceReadBook() {
        val realMap = mapOf(
            "source" to source
        )
        val firstRequestMap = mapOf(
            "bookCourseId" to bcId,
            "source" to source,
            "eventType" to TraceKey.BOOK_COURSE_READ.eventName
        )
        RealTraceService.traceWithRequestServer(
            TraceUrl.URL_BOOK_COURSE_TRACE,
            TraceKey.BOOK_COURSE_READ,
            realMap,
            firstRequestMap
        )
    }

    private fun startOrientationListener() {
        // Readings from 0 to 30 or from 330 upward count as upright, and 230 to 310 as landscape.
        // Other readings, including the -1 reported when the device lies flat, change nothing. For
        // example, 270 rotates to landscape unless screenPortraitClick is set.
        val orientation = object : OrientationEventListener(this) {
            override fun onOrientationChanged(degrees: Int) {
                when {
                    degrees in 0..30 || degrees >= 330 -> {
                        if (!screenLandscapeClick) {
                            // 小屏
                            screenPortraitClick = false
                            changeToPortrait()
                        }
                    }

                    degrees in 230..310 -> {
                        if (!screenPortraitClick) {
                            // 横屏
                            screenLandscapeClick = false
                            changeToLandscape()

                        }
                    }
                }
            }
        }
        orientationEventListener = orientation
        orientationEventListener.enable()
    }

    /**
     * Called on the UI thread once per tick for each question with a start time. time is the
     * player's currentPosition, and startTime and endTime are compared with it as they are.
     */
    private fun checkShowView(content: BookCourseResponse.QuestionContent, time: Int, hasTuKe: Boolean) {
        val startTime = content.startTime ?: 0
        // Only type 3 has an end. Other types get Int.MAX_VALUE, which time never reaches, so the
        // end-time branch never hides them.
        val endTime =
            if (content.questionType == 3) {
                content.endTime ?: 0
            } else {
                Int.MAX_VALUE
            }

        // The window is strict on both sides. With startTime 5000 and span 1000, a tick at 5400
        // pops the question, while ticks at 5000 or 6000 do not. The 200 span goes with the 100 ms
        // ticks used when hasTuKe is true.
        val span = if (hasTuKe) 200 else 1000

        if (time > startTime && time < startTime + span) {
            // The popup counter grows only on first entry into the list, so a question counts once
            // per window.
            if (!list.contains(content)) {
                list.add(content)
                tracePopupNumber += 1
                // A pausing question stops the video and shows the controls.
                val hasPause = content.hasPause == 1
                if (hasPause) {
                    binding.playerToolView.pauseVideoPlay()
                    binding.playerToolView.visible()
                }
                // Type 1 uses the image widget, type 2 the text widget and type 3 the voice
                // widget, and the other two are hidden. Any other type is still listed and counted
                // but shows nothing.
                when (content.questionType) {
                    1 -> {
                        // The video id comes from the shared resourceContent set when the entry
                        // was selected.
                        binding.imageSelectQuestionWidget.bookVideoId = resourceContent?.resId
                        binding.imageSelectQuestionWidget.popupId = content.id
                        binding.imageSelectQuestionWidget.setData(
                            content,
                            resources.configuration.orientation
                        )
                        binding.imageSelectQuestionWidget.show(hasPause)
                        binding.txtSelectQuestionWidget.gone()
                        binding.voiceSelectQuestionWidget.gone()
                    }
                    2 -> {
                        binding.imageSelectQuestionWidget.gone()
                        binding.txtSelectQuestionWidget.bookVideoId = resourceContent?.resId
                        binding.txtSelectQuestionWidget.popupId = content.id
                        binding.txtSelectQuestionWidget.setData(
                            content,
                            resources.configuration.orientation
                        )
                        binding.txtSelectQuestionWidget.show(hasPause)
                        binding.voiceSelectQuestionWidget.gone()
                    }
                    3 -> {
                        binding.imageSelectQuestionWidget.gone()
                        binding.txtSelectQuestionWidget.gone()
                        binding.voiceSelectQuestionWidget.setData(
                            content,
                            resources.configuration.orientation
                        )
                        binding.voiceSelectQuestionWidget.show(hasPause)
                    }
                }
            }
        }

        // Removal only happens for questions that were popped, so a question whose window was
        // missed is never hidden here.
        if (time >= endTime) {
            if (list.contains(content)) {
                list.remove(content)
                when (content.questionType) {
                    1 -> {
                        binding.imageSelectQuestionWidget.timeFinishCheckGone()
                    }
                    2 -> {
                        binding.txtSelectQuestionWidget.timeFinishCheckGone()
                    }
                    3 -> {
                        binding.voiceSelectQuestionWidget.gone()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The voice widget's start and pause follow the start and stop lifecycle. The video is
        // paused on stop but not resumed on start.
        binding.voiceSelectQuestionWidget.start()
    }

    override fun onStop() {
        super.onStop()

        binding.voiceSelectQuestionWidget.pause()
        binding.playerToolView.pauseVideoPlay()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // The default entry is chosen before the list is refilled, so the isOpen flags set by
        // defSelectedPosition are on the entries the adapter receives.
        observe(mViewModel.bookCourseResponse) {
            adapter.data.clear()
            defSelectedPosition(it)
            adapter.data.addAll(it.bcCatalogInfo?.bcCatalogRspVOList ?: arrayListOf())
            adapter.notifyDataSetChanged()
            // A hasFavour of 1 means the course is already on the shelf, so the button is hidden.
            // A null value or any other value shows it.
            if (it.hasFavour == null || 1 != it.hasFavour) {
                binding.favourIV.visible()
            } else {
                binding.favourIV.gone()
            }
            binding.praiseTxt.text = it.greatCount.toString()
            binding.readNumTV.text = it.learnCount.toString()
            binding.praiseIV.isSelected = it.hasGreat == 1
            binding.praiseTxt.text = "${it.greatCount}"
        }
        // Any emission is treated as a successful add to the shelf.
        observe(mViewModel.baseResponse) {
            binding.favourIV.gone()
            ToastUtil.show(getString(R.string.add_book_shelf_success))

            traceAddBookSuccess()
        }
    }

    private fun traceAddBookSuccess() {
        // Passed as a function that takes a response map and returns its bookResInfo entry cast to
        // Gson's LinkedTreeMap.
        val realMap: (Map<String, Any?>) -> Map<String, Any?> = { data: Map<String, Any?> ->
            data["bookResInfo"] as LinkedTreeMap<String, Any?>
        }
        val firstRequestMap = mapOf(
            "eventName" to TraceKey.AddBook.eventName,
            "id" to bcId,
            "type" to TraceReqType.TYPE_BOOK_COURSE.type,
            "isLike" to "false",
            "source" to ""
        )
        RealTraceService.traceWithRequestServer(
            TraceUrl.BOOK_RESOURCE,
            TraceKey.AddBook,
            emptyMap(),
            firstRequestMap,
            realMap
        )
    }

    override fun onCalling() {
        // Pauses the video during a phone call; checkPlay is called when the call ends.
        binding.playerToolView.pauseVideoPlay()
    }

    override fun onCallStop() {
        binding.playerToolView.checkPlay()
    }

    /**
     * Runs off the main thread and touches the activity's traceSwitch and traceLength fields. The
     * closed flag is checked once after each one-second sleep.
     */
    inner class TimeThread : Thread() {
        var closed = false
        override fun run() {
            super.run()

            while (!closed) {
                sleep(1000)
                if (traceSwitch) {
                    traceLength += 1
                }
            }
        }
    }

    private val clickListener = object : BookCourseVideoPlayer.OnBookVideoClickListener {
        // Switches to the other orientation. It sets the flag for the chosen side and clears the
        // other, so the sensor does not undo the choice.
        override fun onFullVideoClicked() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                screenLandscapeClick = true
                screenPortraitClick = false
                changeToLandscape()
            } else {
                screenPortraitClick = true
                screenLandscapeClick = false
                changeToPortrait()
            }
        }

        override fun onBackClicked() {
            back()
        }

        // Hides all three widgets but leaves the list untouched, so a hidden question does not pop
        // again inside its window.
        override fun onGoneCurrentTouch() {
            binding.imageSelectQuestionWidget.gone()
            binding.txtSelectQuestionWidget.gone()
            binding.voiceSelectQuestionWidget.gone()
        }

        override fun onProgressTouch() {
            // Clearing the list after a seek lets questions pop again for whatever window the new
            // position reaches.
            list.clear()
            onGoneCurrentTouch()
        }

        override fun onPlayerClarityClicked(view: View) {

        }

    }

    /**
     * There are two paths here. selectedBcCatalog handles a full switch: it sends the outgoing
     * entry's stats, shows the controls, checks network play, refreshes the list and clears popped
     * questions. selectedTmpBcCatalog, used by defSelectedPosition, only sets the entry, the
     * resource, the URL and the timer.
     */
    private var selectedBcCatalog = object : SelectedBcCatalog {
        override fun selectedBcCatalog(
            data: BookCourseResponse.Chapter?,
            content: BookCourseResponse.ResourceContent?
        ) {
            // Must run before currentBcCatalogId changes, so the stats are sent under the outgoing
            // entry.
            sendSensorsPlay()
            currentBcCatalogId = data?.bcCatalogId ?: ""
            resourceContent = content
            binding.playerToolView.setPlayUrl(content?.videoUrl)
            binding.playerToolView.visible()
            binding.playerToolView.checkNetworkPlay()
            adapter.notifyDataSetChanged()
            list.clear()
            // openMs is passed as hasTuKe; a null value means one-second ticks.
            initTimer(content?.openMs ?: false)
        }

        override fun selectedTmpBcCatalog(
            data: BookCourseResponse.Chapter?,
            content: BookCourseResponse.ResourceContent?
        ) {
            currentBcCatalogId = data?.bcCatalogId ?: ""
            resourceContent = content
            binding.playerToolView.setPlayUrl(content?.videoUrl)
            initTimer(content?.openMs ?: false)
        }

    }

    /**
     * Disposes any earlier timer first, so only one interval runs at a time. Both modes hide the
     * controls after 4 s. Normal mode ticks every 1 s with step 1 and hides at multiples of 4.
     * With hasTuKe it ticks every 100 ms with step 100 and hides at multiples of 4000, which is
     * after 40 ticks.
     */
    private fun initTimer(hasTuKe: Boolean) {
        disposable()
        var timeStep = TimeUnit.SECONDS
        var intervalTime = 1L

        var visitCount = 4
        var timeCount = 1
        if (hasTuKe) {
            timeStep = TimeUnit.MILLISECONDS
            intervalTime = 100
            visitCount *= 1000
            timeCount *= 100
        }
        // Ticks come from Observable.interval, which emits off the main thread by default; the
        // time bar and the question checks are therefore posted with runOnUiThread, and the
        // auto-hide with post.
        disposable = Observable.interval(intervalTime, timeStep).subscribe {
            // Position, duration and buffer are read on the interval thread, then the values are
            // handed to the posted UI work.
            val timer = binding.playerView.currentPosition
            val duration = binding.playerView.duration
            val bufferPosition = binding.playerView.bufferPercentage
            if (duration > 0 && binding.playerView.isPlaying) {
                runOnUiThread {
                    if (isDestroyed) return@runOnUiThread
                    binding.playerToolView.updateVideoTime(timer, bufferPosition, duration, false)
                }
            }
            // 播放中控制栏显示一段时间后自动隐藏
            if (binding.playerView.isPlaying && binding.playerToolView.visibility == View.VISIBLE) {
                countDownVisibility += timeCount
                if (countDownVisibility % visitCount == 0) {
                    binding.playerToolView.post {
                        binding.playerToolView.gone()
                    }
                }
            } else {
                countDownVisibility = 0
            }

            // Uses integer division. With a duration of 60000, a position of 54600 gives 91 and
            // marks the play complete, while 54000 gives exactly 90 and does not. Once set, the
            // flag stays true until resetPlay.
            if (duration > 0 && timer.times(100) / duration > 90) {
                traceIsComplete = true
            }

            // Posts one UI task per question that has a start time; questions without one are
            // never checked.
            resourceContent?.questionRspVOList?.forEach { question ->
                if (question.startTime != null) {
                    runOnUiThread {
                        checkShowView(question, timer, hasTuKe)
                    }
                }
            }
        }
    }

    /**
     * Handed to the control view in initView.
     */
    var sensorsPlayCountHelper: PlayCountHelper = object : PlayCountHelper {
        override fun pausePlay() {
            // Stops second counting and banks the landscape time so far. Moving the start to now
            // keeps the next bank from counting that stretch twice.
            traceSwitch = false
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                traceLandscapePlay += System.currentTimeMillis() - traceLandscapePlayStartTime
                traceLandscapePlayStartTime = System.currentTimeMillis()
            }
        }

        // Resumes counting and, in landscape, starts a new stretch.
        override fun continuePlay() {
            traceSwitch = true
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                traceLandscapePlayStartTime = System.currentTimeMillis()
            }
        }

        override fun resetPlay() {
            // Zeroes every counter for a new play and starts counting immediately. In landscape it
            // reopens the stretch at the current time.
            traceSwitch = true
            traceLength = 0
            tracePopupNumber = 0
            traceLandscapePlay = 0
            traceLandscapePlayStartTime = 0
            traceIsComplete = false
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                traceLandscapePlayStartTime = System.currentTimeMillis()
            }
        }
    }

    interface SelectedBcCatalog {
        fun selectedBcCatalog(data: BookCourseResponse.Chapter?, content: BookCourseResponse.ResourceContent?)
        fun selectedTmpBcCatalog(data: BookCourseResponse.Chapter?, content: BookCourseResponse.ResourceContent?)
    }

    /**
     * Static state shared by all instances. checkShowView and the timer read resourceContent, and
     * sendSensorsPlay reads currentBcCatalogId. Both are cleared in onDestroy.
     */
    companion object {

        var resourceContent: BookCourseResponse.ResourceContent? = null

        var currentBcCatalogId = ""
    }
}
