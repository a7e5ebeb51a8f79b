// Stand-in for the Polyv video-cloud SDK: the player's callback when the video can't be played (true: the caller handled it).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int playErrorReason);
}
