// Stand-in for the Polyv video-cloud SDK: the player's callback when the preloaded video starts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
