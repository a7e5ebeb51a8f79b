package com.jalrorix.commonlib.event;

/**
 * Asks the web screen that shows the view named viewName to close.
 */
public class CloseViewTabsEvent {
    public String viewName;

    public CloseViewTabsEvent(String viewName) {
        this.viewName = viewName;
    }
}
