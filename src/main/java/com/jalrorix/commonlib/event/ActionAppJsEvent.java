package com.jalrorix.commonlib.event;

/**
 * An app-side action handed to the web page on top.
 */
public class ActionAppJsEvent {
    public String action;

    public ActionAppJsEvent(String action) {
        this.action = action;
    }
}
