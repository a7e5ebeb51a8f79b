/*
 * Keeps one app-wide ExoPlayer for audio and a draggable floating mini-player that follows the
 * user from screen to screen. The singleton builds the player once and listens to it, logging item
 * transitions and passing play-state and track changes to registered push listeners, while player
 * errors go to a single error listener. Once keepShowFloatDialog sets the show flag, the lifecycle
 * callbacks attach a FloatFrameView to each resumed activity's content view and detach it on
 * pause. The view's last position lives in companion fields, so each new copy reappears where the
 * previous one was dropped. Its close tap stops playback, and its CD tap opens the audio screen
 * through a router path.
 */
package com.evvitec.resource.view

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.elvishew.xlog.XLog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.ext.dp
import com.evvitec.resource.databinding.ResourceAudioFloatDialogBinding
import com.evvitec.resource.model.FileSimpleInfoRespVo
import com.evvitec.resource.ui.ResourceAudioActivity
import com.evvitec.wshelper.router.AppRouter

/**
 * Implements Player.Listener so the player built in init reports its state changes straight to
 * this object.
 */
object AudioPlayerManager : Player.Listener {
    var player: SimpleExoPlayer? = null
    /**
     * folderId and bookId are read only when building the route for the CD tap; null or empty
     * values are left out of the query.
     */
    var folderId: String? = null
    var bookId: String? = null
    var audioPlayerErrorListener: AudioPlayerErrorListener? = null
    /**
     * Listeners are called in insertion order, and the list allows duplicates, so a listener added
     * twice is called twice until removed twice.
     */
    private val pushMessageListenerList = mutableListOf<AudioPlayerPushMessageListener>()
    /**
     * Read by onActivityResumed to decide whether newly resumed activities get the floating view.
     */
    private var showFloatView: Boolean = false
    private var hitFloatView: Boolean = false

    /**
     * Runs on first access to the object, so Foundation.context must be set before anything
     * touches AudioPlayerManager.
     */
    init {
        player = SimpleExoPlayer.Builder(Foundation.context.applicationContext).build()
        // Removing before adding keeps exactly one registration of this listener on the player.
        player?.removeListener(this)
        player?.addListener(this)
    }

    /**
     * Reuses a view already attached to this activity rather than stacking a second one, then
     * restores the shared last position.
     */
    private fun addFloatView(activity: Activity) {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        // The view is tagged with its own activity, which is how isShowing and removeFloatView
        // find it again.
        var floatView = contentView.findViewWithTag<FloatFrameView>(activity)
        if (floatView == null) {
            floatView = FloatFrameView(activity)
            contentView.addView(
                floatView,
                ViewGroup.LayoutParams(-1, -1)
            )
        }
        floatView?.run {
            resetPosition()
            // The tag must be set so touch handling can tell which activity to hide the view from
            // on close.
            tag = activity
        }
    }

    private fun mediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        pushMessageListenerList.forEach {
            it.mediaItemTransition(mediaItem, reason)
        }
    }

    private fun pushCheckPlayIcon(isPlaying: Boolean) {
        pushMessageListenerList.forEach {
            it.checkPlayIcon(isPlaying)
        }
    }

    /**
     * Detaching only when the view is still a child of the content view makes repeated calls
     * harmless.
     */
    private fun removeFloatView(activity: Activity) {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val floatView = contentView.findViewWithTag<FloatFrameView>(activity)
        floatView?.run {
            if (contentView.indexOfChild(this) != -1) {
                contentView.removeView(this)
            }
        }
    }

    fun addPushMessageListener(listener: AudioPlayerPushMessageListener) {
        pushMessageListenerList.add(listener)
    }

    fun currentPlayFileId(): String? {
        // Expects every queued item to carry a FileSimpleInfoRespVo as its tag; an item without a
        // tag gives null.
        val tag = player?.currentMediaItem?.playbackProperties?.tag ?: return null
        return (tag as FileSimpleInfoRespVo).fileId
    }

    fun isKeepShowing() = showFloatView

    fun isPlaying() = player?.isPlaying ?: false

    /**
     * True only while a tagged view sits in this activity's content view, whatever the show flag
     * says.
     */
    fun isShowing(activity: Activity): Boolean {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val floatView = contentView.findViewWithTag<FloatFrameView>(activity)
        return floatView != null
    }

    /**
     * Only records the flags; the view appears on the next resumed activity, not immediately.
     */
    fun keepShowFloatDialog(context: Context, show: Boolean = true, hit: Boolean = false) {
        showFloatView = show
        hitFloatView = hit
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        pushCheckPlayIcon(isPlaying)

    }

    /**
     * Reads the tag from the player's current item rather than from the mediaItem argument.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        val tag = player?.currentMediaItem?.playbackProperties?.tag
        val resourceId = if (tag is FileSimpleInfoRespVo) {
            tag.fileId
        } else null
        when (reason) {
            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> {
                XLog.e("reason:MEDIA_ITEM_TRANSITION_REASON_REPEAT,id:$resourceId")
            }
            Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> {
                XLog.e("reason:MEDIA_ITEM_TRANSITION_REASON_AUTO,id:$resourceId")
            }
            Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> {
                XLog.e("reason:MEDIA_ITEM_TRANSITION_REASON_SEEK,id:$resourceId")
            }
            Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> {
                XLog.e("reason:MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED,id:$resourceId")
            }
        }
        // Repeat and playlist-changed transitions are only logged; listeners hear only about seeks
        // and automatic advances, and only for tagged items.
        if (tag != null && (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK || reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)) {
            mediaItemTransition(mediaItem, reason)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        XLog.e("state：${playbackState}")
        //播放结束
        if (playbackState == Player.STATE_ENDED) {
            // Clearing playWhenReady after the queue ends with repeat off stops the player from
            // starting on its own after a later seek or new item.
            if (player?.repeatMode == Player.REPEAT_MODE_OFF) {
                player?.playWhenReady = false
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        XLog.e("PlayerError:${error.message}")
        audioPlayerErrorListener?.run {
            onPlayerError(error.message)
        }
    }

    /**
     * Stops and empties the queue but keeps the player instance, so it can be loaded and played
     * again.
     */
    fun releasePlayer() {
        if (player == null) return
        if (player?.isPlaying == true)
            player?.stop()
        player?.playWhenReady = false
        player?.clearMediaItems()
    }

    fun removePushMessageListener(listener: AudioPlayerPushMessageListener) {
        pushMessageListenerList.remove(listener)
    }

    fun showFloatDialog(activity: Activity) {
        hitFloatView = false
        addFloatView(activity)
    }

    /**
     * hitFloatView is only recorded here; it is not read anywhere below.
     */
    fun hideFloatDialog(context: Activity) {
        hitFloatView = true
        removeFloatView(context)
    }

    /**
     * Takes effect only once registered with the Application; it keeps the floating view on
     * whichever activity is in the foreground.
     */
    val floatWindowActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            if (showFloatView) {
                // The audio screen itself and the named login activity never get the floating
                // view.
                if (activity !is ResourceAudioActivity && activity.localClassName != "com.milavik.wshelper.user.login.LoginActivity")
                    addFloatView(activity)
            }
        }

        // Removed on every pause, so a view exists only on the resumed activity and is rebuilt
        // from the saved position on the next resume.
        override fun onActivityPaused(activity: Activity) {
            removeFloatView(activity)
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    interface AudioPlayerErrorListener {
        fun onPlayerError(msg: String?)
    }

    interface AudioPlayerPushMessageListener {
        fun mediaItemTransition(mediaItem: MediaItem?, reason: Int)

        fun checkPlayIcon(isPlaying: Boolean)
    }

    /**
     * Fills the whole content view, but treats only touches inside the inner floatView as drags or
     * taps.
     */
    class FloatFrameView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private val binding: ResourceAudioFloatDialogBinding
        /**
         * Offset from the finger to the inner view's top-left corner, kept so the view does not
         * jump under the finger while dragging.
         */
        var subx = 0f
        var suby = 0f

        var marLeft = 0
        var marTop = 0

        var touch = false
        /**
         * Counts move events in the current gesture; under four at release counts as a tap.
         */
        var clickEnable = 0
        var activity: Activity? = null
        init {
            binding = ResourceAudioFloatDialogBinding.inflate(LayoutInflater.from(context), this, true)
        }

        /**
         * Shared across every copy, so the size and last drop position carry from one activity's
         * view to the next.
         */
        companion object {
            var floatViewW = dp(88).toInt()
            var floatViewH = 0
            /**
             * Starts the view at eight fourteenths of the screen height, for example 2240 * 8 / 14
             * = 1280 pixels from the top.
             */
            var lastMarTop = ScreenUtils.getAppScreenHeight() * 8 / 14
            var lastX = (ScreenUtils.getScreenWidth() - floatViewW).toFloat()
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            XLog.e("touch event.action:${event.action},touch:$touch,event.x:${event.x},event.y:${event.y}")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    clickEnable = 0
                    // Hit test in this layout's coordinates; a press outside the inner view falls
                    // to the default handler.
                    if (event.x > binding.floatView.x && event.x < (binding.floatView.x + binding.floatView.width) && event.y > binding.floatView.y && event.y < (binding.floatView.y + binding.floatView.height)) {
                        touch = true
                        subx = event.x - binding.floatView.x
                        suby = event.y - binding.floatView.y
                        // Real sizes are captured on the first press when the initial values are
                        // zero, and used for the drag limits.
                        if (floatViewW == 0) floatViewW = binding.floatView.width
                        if (floatViewH == 0) floatViewH = binding.floatView.height
                        marLeft = (event.x - subx).toInt()
                        marTop = (event.y - suby).toInt()
                        // Returning true claims the gesture so the following move and up events
                        // reach this view.
                        return true
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (touch) {
                        // With a 1080-pixel screen and a 264-pixel view, maxX is 816, so a left
                        // margin of 900 is pulled back to 816.
                        val maxX: Int = ScreenUtils.getScreenWidth() - floatViewW
                        val maxY: Int = ScreenUtils.getScreenHeight() - floatViewH
                        val params = binding.floatView.layoutParams as RelativeLayout.LayoutParams
                        marLeft = (event.x - subx).toInt()
                        marTop = (event.y - suby).toInt()
                        if (marLeft > maxX) {
                            marLeft = maxX
                        }
                        if (marTop > maxY) {
                            marTop = maxY
                        }
                        if (marTop < 0)
                            marTop = 0
                        params.setMargins(marLeft, marTop, 0, 0)
                        binding.floatView.layoutParams = params
                        clickEnable += 1
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (touch) {
                        // On release the view snaps to whichever side the finger is on, keeping
                        // the dragged top margin.
                        setPosition(marTop, event.x)
                    }
                    // fewer than four move events count as a tap
                    if (clickEnable < 4 && binding.floatView.isCloseClick(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    ) {
                        // Clearing showFloatView keeps later resumed activities from adding the
                        // view back.
                        tag?.run {
                            hideFloatDialog(tag as Activity)
                            showFloatView = false
                        }
                        // Because the queue is emptied here, the CD check below finds no current
                        // item after a close tap.
                        releasePlayer()
                    }
                    if (clickEnable < 4 && binding.floatView.isCdClick(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    ) {
                        // The CD tap only navigates when an item is loaded; its file id, plus the
                        // stored folder and book ids, go into the route's query.
                        val tag = player?.currentMediaItem?.playbackProperties?.tag
                        if (tag != null) {
                            val simpleInfo = tag as FileSimpleInfoRespVo
                            val builderPath = Uri.parse("/book53_audio_resource").buildUpon()
                            if (!simpleInfo.fileId.isNullOrEmpty()) {
                                builderPath.appendQueryParameter("fileId", simpleInfo.fileId)
                            }
                            if (!AudioPlayerManager.folderId.isNullOrEmpty()) {
                                builderPath.appendQueryParameter("folderId", AudioPlayerManager.folderId)
                            }
                            if (!AudioPlayerManager.bookId.isNullOrEmpty()) {
                                builderPath.appendQueryParameter("bookId", AudioPlayerManager.bookId)
                            }
                            AppRouter.openPath(context, builderPath.build().toString())
                        }
                    }
                    touch = false
                    clickEnable = 0
                }

                // A cancelled gesture resets the move count but leaves touch set until the next
                // release.
                MotionEvent.ACTION_CANCEL -> {
                    clickEnable = 0
                }
            }
            return super.onTouchEvent(event)
        }

        fun resetPosition() {
            setPosition(lastMarTop, lastX)
        }

        /**
         * Stores the position first, so a later resetPosition on another activity restores this
         * exact spot.
         */
        fun setPosition(top: Int, x: Float) {
            lastMarTop = top
            lastX = x
            // Picks the side by the screen's midpoint: with width 1080, x of 300 is under 540 and
            // docks left with margin 0, while x of 700 docks right.
            if (x < (ScreenUtils.getScreenWidth() / 2)) {
                binding.floatView.leftStyle()
                val params: RelativeLayout.LayoutParams =
                    binding.floatView.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, top, 0, 0)
                binding.floatView.layoutParams = params
            } else {
                binding.floatView.rightStyle()
                val params: RelativeLayout.LayoutParams =
                    binding.floatView.layoutParams as RelativeLayout.LayoutParams
                // Right docking sets the left margin to screen width minus view width, for example
                // 1080 - 264 = 816.
                params.setMargins(
                    (ScreenUtils.getScreenWidth() - floatViewW), top,
                    0, 0
                )
                binding.floatView.layoutParams = params
            }
        }
    }
}
