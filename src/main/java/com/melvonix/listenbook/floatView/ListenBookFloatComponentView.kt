/*
 * Shows a round listen-book control for one section and one item index, and keeps its rotation,
 * play icon and circular progress in step with ListenBookController. setCurrentSectionIdIndex must
 * supply the section id and index first, because currentSectionPlay compares sectionId and
 * playIndex only plays a nonnegative index. A click on the cover or icon either hands a
 * pause/resume to the controller, or loads sectionsListenBookInfoList and starts the index. After
 * the controller binds its service, simpleListenBookCallBack is registered, and its pause and
 * progress updates then drive the same pause/resume helpers and progress view.
 */
package com.melvonix.listenbook.floatView

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.support.AppPrefs
import app.support.DisplayUtils
import com.brirafen.common.event.ListenBookGuideEvent
import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.image.ImageLoader
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.view.viewpager.CircularProgressView
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.SimpleListenBookCallBack
import com.jalrorix.tools.ActivityTracker
import diyi.book.R
import diyi.book.bean.ListenBookInfoList
import org.greenrobot.eventbus.EventBus

class ListenBookFloatComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener {
    private var ivFloatBg: ConstraintLayout? = null
    fun getFloatDragView(): ListenBookDragView? = floatDragView
    private var floatDragView: ListenBookDragView? = null
    private var playIcon: ImageView? = null
    private var playCover: ImageView? = null
    private var playProgress: CircularProgressView? = null
    private var playStyle: ConstraintLayout? = null
    var sectionsListenBookInfoList: ListenBookInfoList? = null
    //读书的宽 高
    private var mWidth = 0f
    private var mHeight = 0f
    private val offset = resources.getDimensionPixelOffset(R.dimen.dp_52)
    private val defaultWidth = resources.getDimensionPixelOffset(R.dimen.dp_142)
    private val defaultHeight = resources.getDimensionPixelOffset(R.dimen.dp_52)
    private var mRotateAnim: ObjectAnimator? = null
    private var mPlaying = false
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    /**
     * Both this and currentIndex start at -1, so nothing is played before setCurrentSectionIdIndex
     * runs.
     */
    private var mLastPlayIndex = -1
    private var sectionId = -1
    private var currentIndex = -1

    var simpleListenBookCallBack: SimpleListenBookCallBack = object : SimpleListenBookCallBack {
        override fun onPause(pause: Boolean) {
            if (currentSectionPlay()) {//当前章节在播放
                if (pause) {
                    pause()
                } else {
                    resume()
                }
            } else {
                // When another section is playing, a view still marked as playing is switched to
                // paused so that it stops spinning.
                if (mPlaying) {
                    pause()
                }
            }
        }

        override fun playUpdate(currentMs: Long, bufferingMs: Long, durationMs: Long) {
            //设置当前播放进度
            if (currentSectionPlay()) {//非正在播放的章节不做进度更新
                // Gives a percentage, for example 30000 of 120000 ms gives 25. If durationMs is 0,
                // the progress is 0.
                val progress = if (durationMs > 0) (currentMs * 1.0f / durationMs * 100).toInt() else 0
                playProgress?.setProgress(progress)
            }
        }

    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.listen_book_float_view_layout_componet, this)
        initWindow()
        initView(view)
        initListener()
        playCoverRotation()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun playCoverRotation() {
        ivFloatBg?.let {
            // The animator turns the background once every 8 seconds, linearly and without end. It
            // is only created here; playFloatView starts it.
            val rotate = ObjectAnimator.ofFloat(it, View.ROTATION, 0f, 360f)
            rotate.duration = 8000
            rotate.interpolator = LinearInterpolator()
            rotate.repeatCount = ValueAnimator.INFINITE
            rotate.repeatMode = ValueAnimator.RESTART
            mRotateAnim = rotate
        }
    }

    /**
     * 判断当前的章节是否正在播放的
     */
    private fun currentSectionPlay(): Boolean {
        // Returns true only when the controller is in section mode and its current list has this
        // view's sectionId.
        if (ListenBookController.isListenBookSection){
            var playListenBookInfoList = ListenBookController.getCurrentPlayListenBookInfoList()
            if (playListenBookInfoList!=null&&playListenBookInfoList.sectionId==sectionId){
                return true
            }
        }
        return false
    }

    private fun initListener() {
        playStyle?.setOnClickListener(this)
        playIcon?.setOnClickListener(this)
        playCover?.setOnClickListener(this)
        listenBookBindListener()
    }

    private fun initView(view: View) {
        ivFloatBg = view.findViewById(R.id.ivFloatBg)
        playStyle = view.findViewById(R.id.playStyle)
        playCover = view.findViewById(R.id.playCover)
        playIcon = view.findViewById(R.id.playIcon)
        playProgress = view.findViewById(R.id.playProgress)
        floatDragView = view.findViewById(R.id.floatDragView)
        // Posting waits for layout so the real size is read. The defaults apply only when
        // playStyle is null.
        playStyle?.post {
            mWidth = playStyle?.width?.toFloat() ?: defaultWidth.toFloat()
            mHeight = playStyle?.height?.toFloat() ?: defaultHeight.toFloat()
            CommonLogger.commonLogger("post","maxLP","mWidth.toInt()=="+mWidth.toInt(),
                    " mHeight.toInt()=="+mHeight.toInt())
            minLP()
        }
        if (currentSectionPlay()) {
            if (ListenBookController.isPlaying()){
                //同步播放状态
                mRotateAnim?.resume()
                playIcon?.letGone()
                mPlaying = true
            }
        }
    }

    /**
     * 收起为小尺寸：宽度取 offset，高度取测量到的高度
     */
    private fun minLP() {
        // Only the measured height is used; the width collapses to offset.
        val params = playStyle?.layoutParams
        params?.width = offset
        params?.height = mHeight.toInt()
        playStyle?.layoutParams = params
    }

    private fun initWindow() {
        mScreenWidth = DisplayUtils.getScreenWidth(context)
        mScreenHeight = DisplayUtils.getScreenHeight(context)
    }

    private fun listenBookBindListener() {
        // Registration waits for the service bind, so the callback, index and tracking event refer
        // to a connected controller.
        ListenBookController.setBindSuccessListener {
            ListenBookController.setListenBookCallBack(simpleListenBookCallBack)
            mLastPlayIndex = ListenBookController.getCurrentIndex()
            //发送听书点击的埋点
            trackEvent()
        }
    }

    fun updateCover(cover: String?) {
        playCover?.let {
            ImageLoader.loadImage(it, cover)
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        //点击控制听书播放
        if (id == R.id.playIcon || id == R.id.playCover) {
            AppPrefs.setListenBookId(context, ListenBookController.getBookId())
            // This branch covers the case where this section is the one playing. Any other state
            // loads this view's list and plays its index, which takes playback over from another
            // section.
            if (currentSectionPlay() && ListenBookController.isPlaying()) {//当前章节正在播放
                ListenBookController.resumeAndPause(true, true)
            } else {
                sectionsListenBookInfoList?.let {
                    ListenBookController.setListenBookDataList(it)
                }
                playIndex()
            }
        }
    }

    private fun playIndex() {
        playFloatView()
        val componentListenBookPageStatus = ListenBookController.hasDyComponentClickReadActivity()

        if (componentListenBookPageStatus) {//当前点击听书页面是续播
            ListenBookFloatViewController.Companion.InstanceHelper.instance.addFloatView(
                ActivityTracker.getTopActivity(),false, ListenBookController.getBookCover())
        }
        mLastPlayIndex = currentIndex
        if (mLastPlayIndex >= 0) {
            ListenBookController.setCurrentIndex(currentIndex)
            /**
             * 续播
             */
            ListenBookController.play(currentIndex)
        }
    }

    /**
     * 展示音效布局
     */
    private fun playFloatView() {
        // The containment check keeps the callback from being registered twice across repeated
        // clicks and auto-play.
        if (!ListenBookController.containListenBookCallback(simpleListenBookCallBack)) {
            ListenBookController.setListenBookCallBack(simpleListenBookCallBack)
        }
        EventBus.getDefault().post(ListenBookGuideEvent(1))
        // start runs only once. The pause or resume below then matches the rotation to the
        // playback state, so a view that is not playing starts and is paused at once.
        if (mRotateAnim != null && !mRotateAnim!!.isStarted) {
            mRotateAnim?.start()
        }
        if ((currentSectionPlay())&&ListenBookController.isPlaying()){
            mRotateAnim?.resume()
        }else{
            mRotateAnim?.pause()
        }
        CommonLogger.functionEnter("expandFloatView")
        //绑定播放服务
        ListenBookController.initBindService()
    }

    private fun pause() {
        mPlaying = false
        mRotateAnim?.pause()
        playIcon?.letVisible()
    }

    private fun resume() {
        mPlaying = true
        mRotateAnim?.resume()
        playIcon?.letGone()
    }

    fun setAutoPlay(autoPlay: Boolean) {
        if (autoPlay) {
            // The 200 ms delay runs through playCover, so nothing happens if that view is missing.
            playCover?.postDelayed({
                playFloatView()
            }, 200)

        }
    }


    /**
     * 点击播放 统计打点事件
     */
    private fun trackEvent(){
        val map = HashMap<String, String>()
        map.put("page", "智能练习")
        map.put("button", "听书")
        // The orEmpty calls send empty strings in place of null names or ids.
        map.put("chapter_id", ListenBookController.getPlayChapterId().toString())
        map.put("chapter_name", ListenBookController.getPlayChapterName().orEmpty())
        map.put("book_id", ListenBookController.getBookId().orEmpty())
        TgaHelper.trackEvent("nb_app_click", map)
    }

    fun setCurrentSectionIdIndex(sectionId: Int, currentIndex: Int) {
        this.sectionId = sectionId
        this.currentIndex = currentIndex
        if (currentSectionPlay()){//正在播放的章节
            if (ListenBookController.isPlaying()){//正在播放的章节
                // A section that is already playing only needs its UI resumed; the stored progress
                // is skipped.
                resume()
                return
            }
        }
        pause()
        if (sectionsListenBookInfoList != null) {
            // A finished item shows 0 progress instead of its last seek position.
            if (sectionsListenBookInfoList?.bookList?.get(currentIndex)?.isListenFinish == true) {
                playProgress?.setProgress(0)
                return
            }
        }
        val seek = sectionsListenBookInfoList?.bookList?.get(currentIndex)?.seekTime ?: 0
        val duration = sectionsListenBookInfoList?.bookList?.get(currentIndex)?.duration ?: 0
        // seekTime is divided by duration times 1000, so seekTime 45000 with duration 180 gives
        // 25. With no list, both values are 0, and the NaN result converts to 0.
        val progress =
                (seek * 1.0f / (duration * 1000L) * 100).toInt()
        playProgress?.setProgress(progress)
    }
}
