/*
 * Builds a fixed view tree in the constructor: a black container holds an aspect-ratio frame
 * around the texture view, with the controller on top once it is set. The ExoPlayer is created
 * only on the first start that is allowed to load. start, pause, resume and seekTo only command
 * the player. The play state changes in the player callbacks, in start and in release. Every
 * change goes through setPlayState or setPlayerState, which tell the controller first and then
 * each listener.
 */
package com.example.exoaudioplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.example.exoaudioplayer.video.controller.BaseVideoController;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import media.MediaFormatUtils;

/**
 * Plays one video through media3's ExoPlayer into a TextureView and reports to its controller and
 * listeners the play states (-1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
 * 5 completed, 6 buffering, 7 buffered, 8 held back on a mobile network) and the player states
 * (10 normal, 11 full screen). Full screen moves the player container (picture and controller)
 * into the activity's window and back.
 */
public class VideoView<P extends VideoView.ExoCore> extends FrameLayout implements Player.Listener {

    /** The ExoPlayer behind a VideoView, with the speed its callers read. */
    public static class ExoCore {
        public final ExoPlayer exo;

        public ExoCore(Context context) {
            exo = new ExoPlayer.Builder(context).build();
        }

        public float getSpeed() {
            // Read from the player's current parameters, which start fills from mSpeed when it
            // creates the player.
            return exo.getPlaybackParameters().speed;
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    /**
     * Public; full screen moves this container, with the frame and controller inside it, rather
     * than the VideoView itself.
     */
    public final FrameLayout playerContainer;
    private final AspectRatioFrameLayout mFrame;
    private final TextureView mTexture;
    private P mPlayer;
    private BaseVideoController mController;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private String mUrl;
    /**
     * Start position in ms for each load. start passes it with every setMediaItem and nothing
     * resets it, so a reload after release or an error begins there again.
     */
    private long mSeekOnStart;
    private float mSpeed = 1f;
    private int mPlayState;
    private int mPlayerState = 10;
    private boolean mFullScreen;
    private int mScaleType;
    /**
     * Width and height in pixels; {0, 0} until onVideoSizeChanged reports a size.
     */
    private int[] mVideoSize = {0, 0};
    /** Duration (ms) and stream size (bytes) known before loading; 0 when not given. */
    public long presetDuration;
    public long size;
    public boolean alwaysFullScreen;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(0xFF000000);
        mFrame = new AspectRatioFrameLayout(context);
        mTexture = new TextureView(context);
        mFrame.addView(mTexture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerContainer.addView(mFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void skipPositionWhenPlay(long position) {
        mSeekOnStart = position;
    }

    public void setVideoController(BaseVideoController controller) {
        // Only one controller sits in the container; added after the frame, it draws above the
        // video.
        if (mController != null) playerContainer.removeView(mController);
        mController = controller;
        playerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setMediaPlayer(this);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    /** Replaces every listener added before with this one. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.clear();
        mListeners.add(listener);
    }

    public P getPlayer() {
        return mPlayer;
    }

    /** Loads and plays the URL; on a mobile network it waits (state 8) until that is allowed. */
    @SuppressWarnings("unchecked")
    public void start() {
        // A loaded player only resumes; idle (0), held back (8) and error (-1) fall through to a
        // fresh load. Example: after completion (5), start calls resume, which seeks to 0.
        if (mPlayer != null && mPlayState != 0 && mPlayState != 8 && mPlayState != -1) {
            resume();
            return;
        }
        if (mUrl == null || mUrl.isEmpty()) return;
        // Held back until NetWorkManager's flag is set; a later start then loads normally.
        if (!NetWorkManager.instance().playOnMobileNetwork() && NetWorkManager.isMobile(getContext())) {
            setPlayState(8);
            return;
        }
        if (mPlayer == null) {
            mPlayer = (P) new ExoCore(getContext());
            mPlayer.exo.addListener(this);
            mPlayer.exo.setVideoTextureView(mTexture);
            mPlayer.exo.setPlaybackParameters(new PlaybackParameters(mSpeed));
        }
        mPlayer.exo.setMediaItem(MediaItem.fromUri(mUrl), mSeekOnStart);
        mPlayer.exo.prepare();
        mPlayer.exo.setPlayWhenReady(true);
        // The player callbacks move state 1 on to 2 and then to 3 or 4.
        setPlayState(1);
    }

    public void pause() {
        // Only commands the player; state 4 arrives through onPlayWhenReadyChanged once the player
        // is ready.
        if (mPlayer != null) mPlayer.exo.setPlayWhenReady(false);
    }

    public void resume() {
        if (mPlayer == null) return;
        if (mPlayState == 5) mPlayer.exo.seekTo(0);
        mPlayer.exo.setPlayWhenReady(true);
    }

    public void togglePlay() {
        // Not playing covers paused, buffering, idle, held back and error; start then picks
        // between resume and a fresh load.
        if (isPlaying()) pause();
        else start();
    }

    /** Plays again, from the start when resetPosition. */
    public void replay(boolean resetPosition) {
        if (mPlayer == null) {
            start();
            return;
        }
        if (resetPosition) mPlayer.exo.seekTo(0);
        mPlayer.exo.setPlayWhenReady(true);
    }

    public void release() {
        if (mFullScreen) stopFullScreen();
        if (mPlayer != null) {
            // Unhooks this view before releasing, so the old player's callbacks no longer reach
            // it.
            mPlayer.exo.removeListener(this);
            mPlayer.exo.release();
            mPlayer = null;
        }
        setPlayState(0);
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.exo.isPlaying();
    }

    public long getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.exo.getCurrentPosition();
    }

    /** Duration in ms; 0 while unknown. */
    public long getDuration() {
        long d = mPlayer == null ? 0 : mPlayer.exo.getDuration();
        // ExoPlayer reports C.TIME_UNSET, a negative value, while the duration is unknown; it is
        // clamped to 0.
        return d < 0 ? 0 : d;
    }

    public void seekTo(long position) {
        if (mPlayer != null) mPlayer.exo.seekTo(position);
    }

    public float getVolume() {
        return mPlayer == null ? 1f : mPlayer.exo.getVolume();
    }

    public void setVolume(float left, float right) {
        // ExoPlayer has a single volume, so the two channels are averaged: left 1 and right 0 give
        // 0.5.
        if (mPlayer != null) mPlayer.exo.setVolume((left + right) / 2);
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mPlayer != null) mPlayer.exo.setPlaybackParameters(new PlaybackParameters(speed));
    }

    public int[] getVideoSize() {
        return mVideoSize;
    }

    /** 0 fit the video, 1 16:9, 2 4:3, 3 fill the view, 4 original (fitted), 5 crop to fill. */
    public void setScreenScaleType(int screenScaleType) {
        mScaleType = screenScaleType;
        // 3 fills, 5 zooms (crops), and every other type fits inside the view.
        mFrame.setResizeMode(screenScaleType == 3 ? AspectRatioFrameLayout.RESIZE_MODE_FILL
                : screenScaleType == 5 ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        // Width over height, e.g. 1920x1080 gives about 1.78; 0 while the height is unknown.
        float video = mVideoSize[1] == 0 ? 0 : (float) mVideoSize[0] / mVideoSize[1];
        // Types 1 and 2 force 16:9 and 4:3; all other types use the video's own ratio.
        mFrame.setAspectRatio(screenScaleType == 1 ? 16f / 9 : screenScaleType == 2 ? 4f / 3 : video);
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** The screen stands upright (portrait), as in a vertical full screen. */
    public boolean isOrientationVertical() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public void startFullScreen() {
        Activity activity = MediaFormatUtils.getActivity(getContext());
        // Needs the hosting activity; without one, or when already in full screen, nothing
        // changes.
        if (activity == null || mFullScreen) return;
        mFullScreen = true;
        // A view has only one parent, so the container leaves this view before it joins the decor
        // view.
        removeView(playerContainer);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(playerContainer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(11);
    }

    public boolean stopFullScreen() {
        // Returns false and changes nothing when not in full screen.
        if (!mFullScreen) return false;
        mFullScreen = false;
        ((ViewGroup) playerContainer.getParent()).removeView(playerContainer);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(10);
        return true;
    }

    private void setPlayState(int state) {
        // Repeated states are dropped, so each change is reported once; setPlayerState has no such
        // check.
        if (state == mPlayState) return;
        mPlayState = state;
        if (mController != null) mController.onPlayStateChanged(state);
        // Iterates a copy, so a listener may add listeners or call setOnStateChangeListener while
        // being notified.
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) l.onPlayStateChanged(state);
    }

    private void setPlayerState(int state) {
        mPlayerState = state;
        if (mController != null) mController.onPlayerStateChanged(state);
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) l.onPlayerStateChanged(state);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            // Buffering during the first load keeps state 1; later stalls report 6.
            setPlayState(mPlayState == 1 ? 1 : 6);
        } else if (state == Player.STATE_READY) {
            // The first ready after a load goes from 1 to 2, and after a stall from 6 to 7. It
            // then settles on 3 or 4 by playWhenReady, so a load with playWhenReady true reports 2
            // and then 3.
            if (mPlayState == 1) setPlayState(2);
            else if (mPlayState == 6) setPlayState(7);
            setPlayState(mPlayer.exo.getPlayWhenReady() ? 3 : 4);
        } else if (state == Player.STATE_ENDED) {
            setPlayState(5);
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Only a ready player maps the flag to 3 or 4; a pause while loading leaves state 1 or 6
        // until the player is ready.
        if (mPlayer.exo.getPlaybackState() == Player.STATE_READY) setPlayState(playWhenReady ? 3 : 4);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        setPlayState(-1);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        mVideoSize = new int[]{videoSize.width, videoSize.height};
        // Reapplies the current scale type so the frame takes the new ratio.
        setScreenScaleType(mScaleType);
    }
}
