// Stand-in for the Polyv VOD SDK (not served): the video view, played by Android's own VideoView.
// A file path or a URL plays; a Polyv vid needs the video cloud, which is not here, so setVid
// reports a play error. The sound can be muted. Screen-capture protection sets FLAG_SECURE on the activity's window.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.VideoView;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;

public class PolyvVideoView extends VideoView {

    /** The play-error reason given when a vid is asked for: the video cloud can't be reached. */
    public static final int ERROR_VID_UNAVAILABLE = 1;

    private IPolyvOnPreparedListener2 preparedListener;
    private IPolyvOnCompletionListener2 completionListener;
    private IPolyvOnSeekCompleteListener2 seekCompleteListener;
    private IPolyvOnVideoPlayErrorListener2 errorListener;
    private IPolyvOnPlayPauseListener playPauseListener;
    private MediaPlayer mediaPlayer;
    private boolean autoPlay;
    private float speed = 1f;
    private boolean muted;
    private boolean paused;
    private boolean autoContinue;
    private boolean needGestureDetector;
    private IPolyvOnGestureClickListener gestureClickListener;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setOnSeekCompleteListener(m -> {
                if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
            });
            applySpeed();
            applyVolume();
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) start();
        });
        super.setOnCompletionListener(mp -> {
            if (playPauseListener != null) playPauseListener.onCompletion();
            if (completionListener != null) completionListener.onCompletion();
        });
        setOnClickListener(v -> {
            if (needGestureDetector && gestureClickListener != null) gestureClickListener.callback(true, true);
        });
        super.setOnErrorListener((mp, what, extra) -> errorListener != null && errorListener.onVideoPlayError(what));
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        completionListener = l;
    }

    public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 l) {
        seekCompleteListener = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        errorListener = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        playPauseListener = l;
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        controller.setMediaPlayer(this);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** A vid names a video in the Polyv cloud, which this stand-in has not: a play error follows. */
    public void setVid(String vid, boolean fromLocal) {
        post(() -> {
            if (errorListener != null) errorListener.onVideoPlayError(ERROR_VID_UNAVAILABLE);
        });
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    public float getSpeed() {
        return speed;
    }

    private void applySpeed() {
        if (mediaPlayer == null) return;
        try {
            PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
        } catch (RuntimeException ignored) {
            // a player that is not prepared keeps the speed for its next preparation
        }
    }

    public void openSound() {
        muted = false;
        applyVolume();
    }

    public void closeSound() {
        muted = true;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float v = muted ? 0f : 1f;
            mediaPlayer.setVolume(v, v);
        }
    }

    public void setAspectRatio(int ratio) {
    }

    public void setSeekType(int type) {
    }

    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** True while a started video stands paused (not before its first start, nor after a new URI). */
    public boolean isPauseState() {
        return paused;
    }

    @Override
    public void setVideoURI(Uri uri) {
        mediaPlayer = null;
        paused = false;
        super.setVideoURI(uri);
    }

    @Override
    public void start() {
        super.start();
        paused = false;
        if (playPauseListener != null) playPauseListener.onPlay();
    }

    @Override
    public void pause() {
        super.pause();
        paused = true;
        if (playPauseListener != null) playPauseListener.onPause();
    }

    public void release() {
        stopPlayback();
    }

    public void destroy() {
        stopPlayback();
        preparedListener = null;
        playPauseListener = null;
        errorListener = null;
        seekCompleteListener = null;
        completionListener = null;
    }

    public void onActivityStop() {
        pause();
    }

    public void onActivityResume() {
        if (autoContinue) start();
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public boolean isAutoContinue() {
        return autoContinue;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public boolean isNeedGestureDetector() {
        return needGestureDetector;
    }

    public void setNeedGestureDetector(boolean needGestureDetector) {
        this.needGestureDetector = needGestureDetector;
    }

    /** One address per video here: a bit rate can be chosen only while a video is set. */
    public boolean changeBitRate(int bitRate) {
        return mediaPlayer != null;
    }

    public void setOpenPreload(boolean open, int seconds) {
    }

    public void setLoadTimeoutSecond(boolean enable, int seconds) {
    }

    public void setBufferTimeoutSecond(boolean enable, int seconds) {
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        gestureClickListener = l;
    }

    /** No preloading here, so the preload listener is never called. */
    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener l) {
    }
}
