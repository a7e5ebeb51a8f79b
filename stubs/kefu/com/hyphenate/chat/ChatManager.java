// Stand-in for the Easemob (Hyphenate) customer-service SDK: sends and keeps messages. With no
// chat server behind it, a message sent is kept in its local conversation and reported sent;
// nothing is received, and there is no enterprise welcome text.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    ChatManager() {
    }

    public synchronized Conversation getConversation(String username) {
        Conversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new Conversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized void markAllConversationsAsRead() {
        for (Conversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /** Keeps a message made on this device (a received one is unread). */
    public void saveMessage(Message message) {
        boolean received = !message.from().equals(ChatClient.getInstance().currentUserName());
        getConversation(received ? message.from() : message.to()).append(message, received);
    }

    public void sendMessage(Message message) {
        sendMessage(message, null);
    }

    public void sendMessage(Message message, Callback callback) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            message.setStatus(Message.Status.FAIL);
            if (callback != null) {
                callback.onError(201, "not logged in");
            }
            return;
        }
        // The message is marked sent, and the callback and listeners run at once on the caller's
        // thread with no progress reports, whereas the SDK sends over the network and reports the
        // result later.
        message.setStatus(Message.Status.SUCCESS);
        getConversation(message.to()).append(message, false);
        if (callback != null) {
            callback.onSuccess();
        }
        for (MessageListener listener : listeners) {
            listener.onMessageSent();
        }
    }

    public void getEnterpriseWelcome(ValueCallBack<String> callback) {
        callback.onError(2, "no customer-service server");
    }

    public synchronized void clear() {
        conversations.clear();
    }
}
