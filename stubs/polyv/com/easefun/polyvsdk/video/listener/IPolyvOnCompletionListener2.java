// Stand-in for the Polyv video-cloud SDK: the player's callback when the video played to its end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
