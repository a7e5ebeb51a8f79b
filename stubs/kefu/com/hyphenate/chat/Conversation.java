// Stand-in for the Easemob (Hyphenate) customer-service SDK: the local conversation with one
// agent, keeping its messages in order on this device.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String id;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    Conversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    synchronized void append(Message message, boolean isUnread) {
        messages.add(message);
        if (isUnread) {
            unread++;
        }
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** The count messages before startMsgId (all the latest when it is empty or unknown). */
    public synchronized List<Message> loadMessages(String startMsgId, int count) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).messageId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - count), end));
    }

    public synchronized int unreadMessagesCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }
}
