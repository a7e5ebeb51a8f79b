package com.jalrorix.commonlib.event;

/**
 * The login screen closed; success tells whether the user is now logged in.
 */
public class FinishLoginEvent {
    public boolean success;

    public FinishLoginEvent(boolean success) {
        this.success = success;
    }
}
