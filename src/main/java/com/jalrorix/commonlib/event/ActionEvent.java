package com.jalrorix.commonlib.event;

/**
 * An action (a JSON command string) for the screen that runs actions to execute.
 */
public class ActionEvent {
    public String action;

    public ActionEvent(String action) {
        this.action = action;
    }
}
