/*
 * Adapts a native internal media player to the IPlayer contract. Calls such as prepare, start,
 * pause, seek and stop become internal-player calls, status updates and numbered player events
 * sent through the base class helpers. A listener attached at construction turns native callbacks
 * back into the same kinds of updates and events. Playback starts by itself once preparation
 * finishes, and a start offset set beforehand travels into preparation through startPosition.
 * After destroy drops the internal player, every method that uses it finds null and does nothing.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.player.BJYInternalMediaPlayer;
import com.baijiayun.player.BJYMediaPlayerItem;
import com.baijiayun.player.BJYMediaPlayerListener;
import com.baijiayun.player.IDisplayCallback;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.Utils;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

public class BJYPlayerImpl extends BasePlayer2 {

    /**
     * Field initializers, including playerListener, run before this body, so the listener already
     * exists when initPlayer attaches it.
     */
    public BJYPlayerImpl(Context context) {
        this.context = context;

        initPlayer();
    }

    /**
     * Set from getInstance in initPlayer and cleared by destroy; each method that uses it checks
     * for null first.
     */
    public BJYInternalMediaPlayer internalPlayer = null;
    public BJYMediaPlayerItem mediaItem;
    public Context context;
    public PowerManager.WakeLock wakeLock = null;
    public SurfaceHolder surfaceHolder;
    public boolean screenOn;
    /**
     * Start offset in milliseconds, used by the next prepareSource or onPrepared and then reset to
     * 0, so it applies to one load only.
     */
    public int startPosition;

    /**
     * True from an issued seek until the next onPrepared or onUpdatePlayPosition callback, which
     * dispatches -99014 and clears it; volatile makes a write on one thread visible to reads on
     * others.
     */
    public volatile boolean seekPending = false;

    public boolean looping = false;

    public final void initPlayer() {
        internalPlayer = BJYInternalMediaPlayer.getInstance();
        // When the native player is unsupported this returns before configuration, leaving
        // internalPlayer set but with no listener and never initialized.
        if (false == BJYInternalMediaPlayer.isSupportBJYPlayer()) {
            return;
        }
        String resPath = context.getApplicationInfo().dataDir + File.separator;
        internalPlayer.setAppFilesPath(resPath);
        internalPlayer.setPlayListener(playerListener);

        int cacheSize = 480;
        int maxProbeSize = 1960;
        internalPlayer.init(maxProbeSize, cacheSize);
    }

    @Override
    public void destroy() {
        BJLog.d("BJYMediaPlayer", "release");

        // Clears keep-screen-on while surfaceHolder is still set; once it is nulled below,
        // updateScreenOn can no longer reach the surface.
        setStayAwake(false);
        updateScreenOn();

        if (null != internalPlayer) {
            // The listener is detached before stop and release, so no callback raised during
            // teardown reaches this object's handlers.
            internalPlayer.setPlayListener(null);
            internalPlayer.stop();
            internalPlayer.release();
            internalPlayer = null;
        }
        playerListener = null;
        surfaceHolder = null;
        wakeLock = null;

        // The base-class listeners stay attached, so they still receive STATE_IDLE and event
        // -99009 after the player is gone.
        updatePlayerStatus(
                PlayerStatus.STATE_IDLE);
        dispatchPlayerEvent(
                -99009, null);
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // In STATE_ERROR the answer is false without asking the internal player, which
        // onErrorReport has already stopped.
        if (null == internalPlayer || getPlayerState()
                == PlayerStatus.STATE_ERROR) {
            return false;
        }
        return internalPlayer.isPlaying();
    }

    @Override
    public void setAudioStreamType(int streamtype) {

    }

    @Override
    public void setDataSource(VideoDataSourceHelper dataSourceHelper) {
        String videoUrl = dataSourceHelper.getVideoUri();
        // A null or empty URI is ignored, leaving the current source and status unchanged.
        if (!TextUtils.isEmpty(videoUrl)) {
            prepareSource(videoUrl);
        }
    }

    public final void prepareSource(String url) {
        if (null == internalPlayer) {
            return;
        }

        mediaItem = new BJYMediaPlayerItem();

        if (url.startsWith("/")) {
            // 本地文件Url不用加
        } else {
            //需要加上uuid串
            String uuid = Utils.getUUID();
            try {
                URI uri = new URI(url);
                if (uri.getQuery() == null) {
                    url += "?uuid=" + uuid;
                } else {
                    url += ("&uuid=" + uuid);
                }
            } catch (URISyntaxException e) {
                // If the URL cannot be parsed as a URI the exception is only printed and the URL
                // is used unchanged, without a uuid.
                e.printStackTrace();
            }
        }


        mediaItem.path = url;
        // For example start(5000) followed by setDataSource gives startPos 5000,
        // prepareAsync(5000), seekPending true and startPosition back to 0.
        mediaItem.startPos = startPosition;

        mediaItem.defType = 0;
        mediaItem.decodeType = 1;
        mediaItem.is360Vr = false;

        internalPlayer.setDataSource(mediaItem);

        setAudioStreamType(AudioManager.STREAM_MUSIC);
        setStayAwake(true);
        // onPrepared moves to STATE_PREPARED only from STATE_INITIALIZED, so this status must be
        // set before prepareAsync can call back.
        updatePlayerStatus(
                PlayerStatus.STATE_INITIALIZED);
        internalPlayer.prepareAsync(mediaItem.startPos);
        if (mediaItem.startPos > 0) {
            seekPending = true;
        }

        startPosition = 0;
        // Event -99001 carries the final URL, including any appended uuid, under "string_data";
        // CounterTimer starts ticking on this code.
        Bundle data = BundlePool.obtain();
        data.putString("string_data", url);
        dispatchPlayerEvent(-99001, data);
    }

    @Override
    public int getCurrentPosition() {
        int result = 0;
        if (null == internalPlayer) {
            result = 0;
            return result;
        }
        result = internalPlayer.getPlayPostion();
        // Negative positions from the internal player are clamped to 0, as is the released case;
        // getDuration does the same.
        return (result < 0) ? 0 : result;
    }

    @Override
    public String getDataSource() {
        return mediaItem.path;
    }

    @Override
    public int getDuration() {
        int result = 0;
        if (null == internalPlayer) {
            result = 0;
            return result;
        }
        result = internalPlayer.getDuration();

        return (result < 0) ? 0 : result;
    }

    @Override
    public IjkMediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public int getVideoHeight() {

        int result = 0;
        if (null == internalPlayer) {
            result = 0;
        } else {
            result = internalPlayer.getVideoHeight();
        }
        BJLog.d("BJYMediaPlayer", "getVideoHeight:" + result);
        return result;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        int result = 0;
        if (null == internalPlayer) {
            result = 0;
        } else {
            result = internalPlayer.getVideoWidth();
        }
        BJLog.d("BJYMediaPlayer", "getVideoWidth:" + result);
        return result;
    }

    @Override
    public void pause() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "pause()");
        // Does nothing unless isPlaying is true, so pausing a paused, errored or released player
        // dispatches no event.
        if (!isPlaying()) {
            return;
        }

        // The wake lock and screen flag are released before the pause call, even if the internal
        // pause then reports failure.
        setStayAwake(false);

        if (null != internalPlayer) {
            // The paused status and event -99005, with the current position under "int_arg1",
            // follow only when the internal pause returns true.
            if (internalPlayer.pause()) {
                BJLog.d("BJYMediaPlayer", "mSohuMediaPlayer.pause()");
                updatePlayerStatus(
                        PlayerStatus.STATE_PAUSED);
                Bundle data = BundlePool.obtain();
                data.putInt("int_arg1",
                        getCurrentPosition());
                dispatchPlayerEvent(
                        -99005, data);
            }
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void reset() {
        BJLog.d("BJYMediaPlayer", "reset()");
        // Besides stopping, drops any pending start offset so the next load begins at 0.
        stop();
        startPosition = 0;
    }

    @Override
    public void seekTo(int msec) {
        BJLog.d("BJYMediaPlayer", "seekTo, msec:" + msec);
        if (null == internalPlayer) {
            return;
        }

        internalPlayer.seekTo(msec);
        Bundle data = BundlePool.obtain();
        data.putInt("int_data", msec);
        dispatchPlayerEvent(-99013, data);

        // Set after the -99013 event, so a listener reacting to that event still sees the earlier
        // value.
        seekPending = true;
    }

    @Override
    public void setDisplayForBJYMediaPlayer(SurfaceView surfaceView) {
        BJLog.d("BJYMediaPlayer", "setDisplay surfaceView");
        // Only the SurfaceView path stores a holder, so keep-screen-on is applied to this surface
        // and never through a TextureView.
        surfaceHolder = surfaceView.getHolder();

        if (null != internalPlayer) {

            internalPlayer.setDisplay(surfaceView);
        }

    }

    @Override
    public void setDisplayForBJYMediaPlayer(TextureView textureView) {
        BJLog.d("BJYMediaPlayer", "setDisplay textureView");
        if (null != internalPlayer) {

            internalPlayer.setTextureDisplay(textureView);
        }

    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return this.looping;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolumn) {
        if (null != internalPlayer) {
            internalPlayer.setVolume((int) leftVolume);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "start()");
        // A call while playing is ignored, which makes the automatic start in onPrepared and the
        // looping restart harmless when playback is already running.
        if (isPlaying()) {
            return;
        }

        // After completion the player rewinds: status returns to STATE_INITIALIZED and seekTo(0)
        // sets seekPending, so the next position update dispatches -99014.
        if (getPlayerState() == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            updatePlayerStatus(
                    PlayerStatus.STATE_INITIALIZED);
            seekTo(0);
        }

        setStayAwake(true);

        if (null != internalPlayer) {
            // Status STATE_STARTED and event -99004, with the position under "int_arg2", follow
            // only when play succeeds.
            if (internalPlayer.play()) {
                updatePlayerStatus(
                        PlayerStatus.STATE_STARTED);
                Bundle data = BundlePool.obtain();
                data.putInt("int_arg2",
                        getCurrentPosition());
                dispatchPlayerEvent(
                        -99004, data);
            }
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "stop()");
        setStayAwake(false);

        if (null != internalPlayer) {
            // The wake lock is already released above whether or not this stop succeeds; event
            // -99007 follows only on success.
            if (internalPlayer.stop()) {
                updatePlayerStatus(
                        PlayerStatus.STATE_STOPPED);
                Bundle data = BundlePool.obtain();
                data.putInt("int_arg1",
                        getCurrentPosition());
                dispatchPlayerEvent(
                        -99007, data);
            }
        }
    }

    /**
     * Starts playback, remembering the given position when it is positive.
     *
     * @param millis start position
     */
    @Override
    public void start(int millis) {
        // The stored offset is used only by a later prepareSource or onPrepared; start() itself
        // does not seek to it.
        if (millis > 0) {
            startPosition = millis;
        }
        start();
    }

    public final void setStayAwake(boolean aware) {
        BJLog.d("BJYMediaPlayer", "stayAwake, awake:" + aware);
        // Without a wake lock only the screen flag changes; the isHeld checks keep acquire and
        // release from repeating on a lock already in that state.
        if (wakeLock != null) {
            if (aware && !wakeLock.isHeld()) {
                wakeLock.acquire();
            } else if (!aware && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        // Kept even without a holder; it reaches a surface set later only on the next
        // updateScreenOn call.
        screenOn = aware;
        updateScreenOn();
    }

    public final void updateScreenOn() {
        if (surfaceHolder != null) {
            BJLog.d("BJYMediaPlayer", "updateSurfaceScreenOn");
            surfaceHolder.setKeepScreenOn(screenOn);
        }
    }

    public BJYMediaPlayerListener playerListener = new BJYMediaPlayerListener() {

        @Override
        public void onVideoSizeChanged(int width, int height) {
            BJLog.d("BJYMediaPlayer", "onVideoSizeChanged, width:" + width + ", height:" + height);
            // Width and height go under "int_arg1" and "int_arg2"; the third and fourth arguments
            // are always 0.
            Bundle data = BundlePool.obtain();
            data.putInt("int_arg1", width);
            data.putInt("int_arg2", height);
            data.putInt("int_arg3", 0);
            data.putInt("int_arg4", 0);
            dispatchPlayerEvent(-99017, data);
        }

        @Override
        public void onPrepared() {
            BJLog.d("BJYMediaPlayer", "onPrepared()");
            // An offset set through start(int) after prepareSource is applied here; seekTo sets
            // seekPending, which the next block consumes at once.
            if (startPosition > 0) {
                seekTo(startPosition);
                startPosition = 0;
            }
            // Both -99014 and -99011 are sent once, and clearing the flag stops
            // onUpdatePlayPosition from repeating -99014.
            if (seekPending) {
                dispatchPlayerEvent(
                        -99014, null);
                dispatchPlayerEvent(
                        -99011, null);
                seekPending = false;
            }
            // 发送事件
            if (getPlayerState() == PlayerStatus.STATE_INITIALIZED) {
                // Only a player still in STATE_INITIALIZED moves to STATE_PREPARED with event
                // -99018; any other status skips this.
                dispatchPlayerEvent(
                        -99018,
                        BundlePool.obtain());
                updatePlayerStatus(
                        PlayerStatus.STATE_PREPARED);
            }

            start();
        }

        @Override
        public void onBufferingUpdate(int percent, int speed) {
            BJLog.d("BJYMediaPlayer", "onBufferingUpdate, percent:" + percent + "， speed=" + speed);
            // Only the percentage is stored; speed is just logged.
            updateBufferedPercentage(percent);
        }

        @Override
        public void onUpdateDuration(int duration) {
            BJLog.d("BJYMediaPlayer", "onUpdateDuration:" + duration);
        }

        @Override
        public void onBufferingStart() {
            BJLog.d("BJYMediaPlayer", "onBufferingStart");
            Bundle data = BundlePool.obtain();
            data.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(
                    -99010, data);
        }

        @Override
        public void onComplete() {
            BJLog.d("BJYMediaPlayer", "onComplete()");
            // The completed status must come before the looping restart, because start checks for
            // STATE_PLAYBACK_COMPLETED to rewind to 0.
            updatePlayerStatus(
                    PlayerStatus.STATE_PLAYBACK_COMPLETED);
            dispatchPlayerEvent(
                    -99016, null);
            if (looping) {
                start();
            }
        }

        @Override
        public void onErrorReport(int error, int extra) {
            BJLog.d("BJYMediaPlayer", "onErrorReport, code:" + error + ", extra:" + extra);
            // The internal player is stopped directly rather than through stop(), so no -99007
            // event or STATE_STOPPED results.
            if (null != internalPlayer) {
                internalPlayer.stop();
            }
            Bundle data = BundlePool.obtain();
            data.putInt("int_arg1", error);
            // The native error code goes under "int_arg1" of error event -88011; extra is only
            // logged.
            dispatchErrorEvent(-88011,
                    data);
            updatePlayerStatus(PlayerStatus.STATE_ERROR);
        }

        @Override
        public void onDLNANewVideoUrl(String s) {

        }

        @Override
        public void onEncodeGifComplete(int flag) {

        }

        @Override
        public void onDecodeTypeChange(int type) {
            BJLog.d("BJYMediaPlayer", "onDecodeTypeChange, type:" + type);
        }

        @Override
        public void onFirstFrame(int width) {

        }

        @Override
        public void onUpdatePlayPosition(int position) {
            // Runs on every position update, but only the first one after a seek dispatches
            // -99014.
            if (seekPending) {
                dispatchPlayerEvent(
                        -99014, null);
                seekPending = false;
            }

        }

        @Override
        public void onCatonAnalysis(String s) {
            BJLog.d("BJYMediaPlayer", "onCatonAnalysis, info:" + s);
        }

        @Override
        public void onDecoderStatusReport(int code, String info) {

        }

        @Override
        public void onRecvAudioData(byte[] data) {

        }
    };

    @Override
    public void setSpeed(float speed) {
        if (null != internalPlayer) {
            internalPlayer.SetPlaybackRate(speed);
        }
    }

    public void setDisplayCallback(IDisplayCallback callback) {
        if (null != internalPlayer) {
            internalPlayer.setDisplayCallback(callback);
        }
    }
}
