// Stand-in for the Polyv video-cloud SDK: the player's callback when the video is ready to play.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
