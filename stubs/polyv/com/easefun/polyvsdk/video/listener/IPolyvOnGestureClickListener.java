// Stand-in for the Polyv video-cloud SDK: a tap on the player's surface.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
