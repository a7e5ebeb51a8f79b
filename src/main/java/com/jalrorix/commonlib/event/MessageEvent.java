/*
 * Event object addressed to a destination view by name, carrying a message string, a message name
 * and an optional payload object.
 */
package com.jalrorix.commonlib.event;

public class MessageEvent {
    public String destViewName;

    public String message;

    public String messageName;

    public Object msgObj;

    public MessageEvent(String destViewName, String message, String messageName) {
        // Delegates with a null payload, so msgObj is null for every event built this way.
        this(destViewName, message, messageName, null);
    }

    @Override
    public String toString() {
        return "MessageEvent{" +
                "destViewName='" + destViewName + '\'' +
                ", message='" + message + '\'' +
                ", messageName='" + messageName + '\'' +
                ", msgObj=" + msgObj +
                '}';
    }

    public MessageEvent(String destViewName, String message, String messageName, Object msgObj) {
        this.destViewName = destViewName;
        this.message = message;
        this.messageName = messageName;
        this.msgObj = msgObj;
    }
}
