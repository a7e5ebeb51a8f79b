// Stand-in for the Polyv VOD SDK (not served): told when PolyvVideoView plays, pauses or ends.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
