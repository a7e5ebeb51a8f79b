// Stand-in for the Polyv VOD SDK (not served): the player listener PolyvVideoView calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
