// Stand-in for the Polyv video-cloud SDK's player view. It decodes nothing: it keeps the source,
// the play state and the position the app sets, and calls the app's listeners as a player would
// (prepared after a source is set, play / pause / seek / end).
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;

public class PolyvVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    private Uri source;
    private boolean prepared;
    private boolean playing;
    private int position;
    private boolean autoPlay;
    private boolean autoContinue;
    private boolean needGestureDetector;
    private float speed = 1f;
    private PolyvBaseMediaController mediaController;
    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnPlayPauseListener onPlayPauseListener;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    private IPolyvOnSeekCompleteListener2 onSeekCompleteListener;
    private IPolyvOnCompletionListener2 onCompletionListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnPreloadPlayListener onPreloadPlayListener;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (needGestureDetector && onGestureClickListener != null) {
                onGestureClickListener.callback(true, true);
            }
        });
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        mediaController = controller;
    }

    public void setVideoPath(String path) {
        setVideoURI(path == null ? null : Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        source = uri;
        prepared = false;
        playing = false;
        position = 0;
        if (uri == null) {
            if (onVideoPlayErrorListener != null) onVideoPlayErrorListener.onVideoPlayError(-1);
            return;
        }
        post(() -> {
            if (source != uri) return;
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared();
            if (autoPlay) start();
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        if (onPlayPauseListener != null) onPlayPauseListener.onPlay();
    }

    @Override
    public void pause() {
        if (!playing) return;
        playing = false;
        if (onPlayPauseListener != null) onPlayPauseListener.onPause();
    }

    @Override
    public void seekTo(int msec) {
        position = Math.max(0, msec);
        if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete();
    }

    public void stopPlayback() {
        boolean wasPlaying = playing;
        playing = false;
        prepared = false;
        source = null;
        position = 0;
        if (wasPlaying && onPlayPauseListener != null) onPlayPauseListener.onCompletion();
    }

    public void release() {
        stopPlayback();
    }

    public void destroy() {
        stopPlayback();
        onPreparedListener = null;
        onPlayPauseListener = null;
        onVideoPlayErrorListener = null;
        onSeekCompleteListener = null;
        onCompletionListener = null;
        mediaController = null;
    }

    public void onActivityStop() {
        pause();
    }

    public void onActivityResume() {
        if (autoContinue) start();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public boolean isPauseState() {
        return prepared && !playing;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    /** Nothing is decoded, so the length is unknown (0). */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return playing;
    }

    @Override
    public boolean canSeekBackward() {
        return prepared;
    }

    @Override
    public boolean canSeekForward() {
        return prepared;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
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

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Keeps the screen out of screenshots and recordings while the video shows. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public boolean changeBitRate(int bitRate) {
        return source != null;
    }

    public void setSeekType(int seekType) {
    }

    public void setAspectRatio(int aspectRatio) {
    }

    public void setOpenPreload(boolean open, int seconds) {
    }

    public void setLoadTimeoutSecond(boolean enable, int seconds) {
    }

    public void setBufferTimeoutSecond(boolean enable, int seconds) {
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        onPreparedListener = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        onPlayPauseListener = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onVideoPlayErrorListener = l;
    }

    public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 l) {
        onSeekCompleteListener = l;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        onCompletionListener = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onGestureClickListener = l;
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener l) {
        onPreloadPlayListener = l;
    }
}
