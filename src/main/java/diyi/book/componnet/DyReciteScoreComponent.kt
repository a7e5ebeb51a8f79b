/*
 * Shows a pop-up with the star score and the list of recorded recite tracks for one control on the
 * page, and plays those recordings on demand. initView finds the views and lines the background up
 * with the page. It then starts the entry animation and loads the score, first from the
 * controller's local recite store and otherwise from the current page's status load. The adapter
 * calls back into onItemPlay. There, mCurrentPlayTrackId and isPause decide whether a tap pauses
 * or starts a track. The player callback clears both when a track finishes, and release stops and
 * frees the player.
 */
package diyi.book.componnet

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.view.view.MaxHeightRecyclerView
import com.brirafen.common.dialog.DialogUtil
import com.jalrorix.greendao.entity.ReciteInfo
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.CommonLogger
import com.jalrorix.util.Utils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import core.book.view.DyStarScoreView
import diyi.book.R
import diyi.book.adapter.DyReciteResultAdapter
import diyi.book.bean.PagesDTO
import diyi.book.controller.DyBaseClickReadController
import app.listener.ListResultListener
import app.support.NetworkUtil2
import jalrorix.booksdk.view.ClickReadTabView
import player.AudioPlayerFactory
import player.ExoAudioPlayer2
import player.PlayerStateCallback

/**
 * The controlId of mControlInfo picks which recite result is shown; the component is also the
 * click listener for the background and tip, and the play listener for adapter rows.
 */
class DyReciteScoreComponent(val context: Context, val mControlInfo: PagesDTO.ControlInfoBean) : DyBaseComponent(context),
    View.OnClickListener, DyReciteResultAdapter.OnItemPlayListener {


    private var mReciteParent: ConstraintLayout? = null
    private var mReciteScore: DyStarScoreView? = null
    private var mReciteRecycleView: MaxHeightRecyclerView? = null
    private var mReciteClose: ClickReadTabView? = null
    private var mBgView: View? = null
    private var mReciteTip: ImageView? = null

    /**
     * Set only by pauseReciteRecord and cleared by a stop, a network failure or the end of
     * playback; playReciteRecord reads it together with mCurrentPlayTrackId to resume instead of
     * restarting.
     */
    private var isPause: Boolean = false

    private var mResultAdapter: DyReciteResultAdapter? = null
    private var englishLesson: Boolean = false
    /**
     * -1 means no track is current; it is reset to -1 on a network failure and when playback
     * finishes.
     */
    private var mCurrentPlayTrackId = -1
    private var exoAudioPlayer: ExoAudioPlayer2? = null

    override fun getLayoutId(): Int {
        return R.layout.dy_recite_score_component_layout
    }

    override fun attach(controller: DyBaseClickReadController) {
        super.attach(controller)
        // Kept so that a later bindRecycleViewData can pass the lesson type to the adapter.
        englishLesson = mController.isEnglishLesson
        initAudioPlay()
    }

    override fun initView(v: View?) {
        mReciteParent = v?.findViewById(R.id.reciteParent)
        mReciteScore = v?.findViewById(R.id.reciteScore)
        mReciteRecycleView = v?.findViewById(R.id.reciteRecycleView)
        mReciteClose = v?.findViewById(R.id.reciteClose)
        mBgView = v?.findViewById(R.id.bgView)
        mReciteTip = v?.findViewById(R.id.reciteTip)

        updateBgViewLayout()
        show()
        queryReciteScore()
        initRecycleViewHeight()
        initListener()
    }

    /**
     * Skips the update when the controller has no page rect or the params are not ConstraintLayout
     * params; toInt truncates, so a left of 24.7 gives a margin of 24.
     */
    private fun updateBgViewLayout() {
        val pagerRectF: RectF? = mController.pagerRectF
        val layoutParams = mBgView?.layoutParams as? ConstraintLayout.LayoutParams
        if (pagerRectF != null && layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.leftMargin = pagerRectF.left.toInt()
            layoutParams.topMargin =
                if (mController.topBoxEnabled && mController.topBoxShowing) {
                mController.topBoxTop
            } else {
                pagerRectF.top.toInt()
            }

            mBgView?.layoutParams = layoutParams
        }

    }

    /**
     * Index 1 of the returned array is used as the height; the list's max height is 300/667 of it,
     * so a 1334 px screen gives 600 px.
     */
    private fun initRecycleViewHeight() {
        val dm = Utils.getScreenSize(ActivityTracker.getApplication())
        val screenHeight = dm[1]


        mReciteRecycleView?.setMaxHeight((screenHeight * 300f / 667).toInt())
    }


    private fun initListener() {

        mBgView?.setOnClickListener(this)
        mReciteTip?.setOnClickListener(this)

        mReciteClose?.setOnTouchListener(object : ClickReadTabView.OnTouchSimpleListener() {
            override fun onClick() {
                playClickSound()
                hide()
            }
        })

    }

    /**
     * The local store is tried first; the fallback binds the first ReciteInfo whose
     * interaction_eval_id, as a string, equals controlId, and binds nothing if the results are
     * null or none match.
     */
    private fun queryReciteScore() {
        val reciteData =
            mController.reciteStatusHelper.queryReciteDataByControlId(mControlInfo.controlId)
        if (reciteData != null) {
            bindRecycleViewData(reciteData)
        } else {
            //获取不到就去请求网络
            CommonLogger.commonLogger("queryReciteScore", "local no data")
            mController.dyPageChangeHelper.loadPageStatus(
                mController.currentPage,
                object : ListResultListener<ReciteInfo> {
                    override fun success(results: ArrayList<ReciteInfo>?) {
                        results?.let { list ->
                            list.forEach {
                                if (TextUtils.equals(
                                        it.interaction_eval_id.toString(),
                                        mControlInfo.controlId
                                    )
                                ) {
                                    bindRecycleViewData(it)
                                    // Returns from success itself, so later matches in the list
                                    // are ignored.
                                    return
                                }
                            }
                        }

                    }
                })
        }

    }

    /**
     * Every track's playing flag is cleared before a new adapter and layout manager are set, so no
     * row starts as playing; with null track_info only the score is set.
     */
    private fun bindRecycleViewData(data: ReciteInfo) {
        mReciteScore?.setScore(data.score)
        data.track_info?.let { list ->
            list.forEach { it.setPlaying(false) }
            mResultAdapter = DyReciteResultAdapter(list, englishLesson, this)
            val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            mReciteRecycleView?.setLayoutManager(layoutManager)
            mReciteRecycleView?.setAdapter(mResultAdapter)
        }

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A background tap closes the panel; a tip tap swaps in the pad or phone tip image and
        // opens the tip dialog with no dimming, which requires mContext to be an
        // AppCompatActivity. Every branch reports the click to Sensors.
        if (v?.id == R.id.bgView) {
            hide()
            /**神策埋点**/
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else if (v?.id == R.id.reciteTip) {
            mReciteTip?.setImageResource(if (Utils.isPad(mContext)) R.drawable.recite_result_tip_pad else R.drawable.recite_result_tip)
            val dialog = DialogUtil.showReciteTipDialog(
                mContext as AppCompatActivity,
                null
            )
            dialog.setDimAmount(0f)
            /**神策埋点**/
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else {
            /**神策埋点**/
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Plays the exit animation on the panel, then passes this component to the controller's
     * showTipDialog.
     */
    fun hide() {

        val hide: Animation =
            AnimationUtils.loadAnimation(mContext, R.anim.menu_bottombar_out)
        mReciteParent?.startAnimation(hide)
        mController.showTipDialog(this)
    }

    fun show() {
        val hide: Animation =
            AnimationUtils.loadAnimation(mContext, R.anim.menu_bottombar_in)
        mReciteParent?.startAnimation(hide)
    }

    /**
     * The player is stopped before it is released so isPause is cleared, and it is nulled so
     * initAudioPlay would build a new one.
     */
    override fun release() {
        super.release()
        stopExoAudioPlayer()
        exoAudioPlayer?.releasePlayer()
        exoAudioPlayer = null

    }

    /**
     * Offline, the state is reset and the adapter refreshed so no row shows as playing. Example:
     * with current -1, a tap on track 5 plays it; a second tap on 5 goes to pauseReciteRecord, and
     * a third tap on 5 goes there again, calling playPause once more.
     */
    override fun onItemPlay(item: ReciteInfo.EvalInfo) {
        if (!NetworkUtil2.isNetworkAvailable(mContext)) {
            mController.showToast2("网络异常，请重试")
            isPause = false
            mCurrentPlayTrackId = -1
            mResultAdapter?.notifyPlayerStatus()
            return
        }
        if (mCurrentPlayTrackId == item.track_id) {
            //同一条音频，上条暂停
            pauseReciteRecord()
        } else {
            //上条播放
            playReciteRecord(item)
        }
        mCurrentPlayTrackId = item.track_id
    }

    private fun stopExoAudioPlayer() {
        isPause = false
        exoAudioPlayer?.stop()
    }

    private fun pauseReciteRecord() {
        isPause = true
        exoAudioPlayer?.playPause()

    }

    /**
     * A null audio_url only shows a toast. The network check is repeated here. A paused track with
     * the same id is resumed through playPause; any other case stops the player, which clears
     * isPause, and plays the new URI.
     */
    private fun playReciteRecord(evalInfo: ReciteInfo.EvalInfo) {

        if (evalInfo.audio_url == null) {
            mController.showToast2("音频不存在")
            return
        }

        if (!NetworkUtil2.isNetworkAvailable(mContext)) {
            mController.showToast2("网络异常，请重试")
            isPause = false
            mCurrentPlayTrackId = -1
            mResultAdapter?.notifyPlayerStatus()
            return
        }
        if (isPause && mCurrentPlayTrackId == evalInfo.track_id) {
            exoAudioPlayer?.playPause()
        } else {
            stopExoAudioPlayer()
            exoAudioPlayer?.play(Uri.parse(evalInfo.audio_url))
        }

    }

    /**
     * Builds the player and its callback only once, since a player that already exists is kept.
     */
    private fun initAudioPlay() {
        if (exoAudioPlayer == null) {
            exoAudioPlayer =
                AudioPlayerFactory.create(mContext)
            exoAudioPlayer?.setPlayerCallBack(object : PlayerStateCallback() {

                override fun playStateChange(playWhenReady: Boolean, playbackState: Int) {
                    super.playStateChange(playWhenReady, playbackState)
                    val playerStatus = playbackState
                    // 4: playback finished
                    if (playerStatus == 4) {
                        isPause = false
                        mCurrentPlayTrackId = -1
                        mResultAdapter?.notifyPlayerStatus()
                    }
                }

            })
        }
    }
}
