package com.jalrorix.commonlib.event;

/**
 * The app went to the background (isBackground) or came back to the foreground.
 */
public class CommonAppStateEvent {
    public boolean isBackground;

    public CommonAppStateEvent(boolean isBackground) {
        this.isBackground = isBackground;
    }
}
