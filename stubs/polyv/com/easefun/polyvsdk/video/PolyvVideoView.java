// Stand-in for the Polyv video SDK's player view (no video cloud here): the platform's VideoView
// plays the given address; play, pause and the end are told to the listener, and the sound can be
// muted.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;

public class PolyvVideoView extends VideoView {
    private IPolyvOnPlayPauseListener playPauseListener;
    private PolyvBaseMediaController controller;
    private MediaPlayer mediaPlayer;
    private boolean autoPlay = true;
    private boolean muted;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            applyVolume();
            if (autoPlay) start();
        });
        setOnCompletionListener(mp -> {
            if (playPauseListener != null) playPauseListener.onCompletion();
        });
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        this.controller = controller;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        playPauseListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void start() {
        super.start();
        if (playPauseListener != null) playPauseListener.onPlay();
    }

    @Override
    public void pause() {
        super.pause();
        if (playPauseListener != null) playPauseListener.onPause();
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
}
