// Stand-in for the Polyv video-cloud SDK: the player's play, pause and end callbacks.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
