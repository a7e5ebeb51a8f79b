// Stand-in for the Polyv video SDK's play/pause listener: told when playback starts, pauses and ends.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPlay();

    void onPause();

    void onCompletion();
}
