// Stand-in for the Polyv video-cloud SDK: the player's callback when a seek finished.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnSeekCompleteListener2 {
    void onSeekComplete();
}
