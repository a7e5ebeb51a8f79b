package com.example.exoaudioplayer.video.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

/**
 * A view a controller holds over the video: it is told the play states (-1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered, 8 held back
 * on a mobile network), the player states (10 normal, 11 full screen), the progress in ms and
 * when the controller shows, hides or locks.
 */
public interface IControlComponent {
    void attach(@NonNull ControlWrapperI controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
