package com.example.exoaudioplayer.video.controller;

import com.example.exoaudioplayer.video.base.VideoView;

/** What a component may ask of its player and controller. */
public class ControlWrapperI {
    public final VideoView<?> mPlayer;
    public final BaseVideoController mController;

    public ControlWrapperI(VideoView<?> player, BaseVideoController controller) {
        mPlayer = player;
        mController = controller;
    }

    public void start() {
        mPlayer.start();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    /** The duration the media builder gave (ms), known before the stream is loaded. */
    public long getDuration1() {
        return mPlayer.presetDuration;
    }

    /** The stream's size in bytes; 0 while unknown (the builder gives none). */
    public long getSize() {
        return mPlayer.size;
    }

    public boolean isFullScreen() {
        return mPlayer.isFullScreen();
    }

    public boolean isAlwaysFullScreen() {
        return mPlayer.alwaysFullScreen;
    }

    public boolean stopFullScreen() {
        return mPlayer.stopFullScreen();
    }

    public void toggleLockState() {
        mController.setLocked(!mController.isLocked());
    }

    public void hide() {
        mController.hide();
    }
}
