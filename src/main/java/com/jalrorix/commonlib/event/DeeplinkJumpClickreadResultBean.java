package com.jalrorix.commonlib.event;

/**
 * The result of opening a book from a deep link; message tells why it failed.
 */
public class DeeplinkJumpClickreadResultBean {
    public String message;

    public DeeplinkJumpClickreadResultBean(String message) {
        this.message = message;
    }
}
