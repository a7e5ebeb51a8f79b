// Stand-in for the Easemob (Hyphenate) customer-service SDK: the client. Signs in with the user
// name and token that the app's back end hands out (any non-empty pair, once init ran); the
// conversations stay on this device.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatClient {
    public static class Options {
        private String appkey = "";
        private String tenantId = "";

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getAppkey() {
            return appkey;
        }

        public String getTenantId() {
            return tenantId;
        }
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Options options;
    private String userName;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public synchronized boolean isLoggedInBefore() {
        return userName != null;
    }

    public synchronized String currentUserName() {
        return userName == null ? "" : userName;
    }

    public void loginWithToken(String username, String token, Callback callback) {
        if (options == null) {
            callback.onError(1, "ChatClient.init was not called");
            return;
        }
        if (username == null || username.isEmpty() || token == null || token.isEmpty()) {
            callback.onError(202, "user name or token empty");
            return;
        }
        synchronized (this) {
            userName = username;
        }
        // Sign-in completes at once on the caller's thread, before the connection listeners run,
        // whereas the SDK signs in over the network and calls back later from its own thread.
        callback.onSuccess();
        for (ConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        synchronized (this) {
            userName = null;
        }
        chatManager.clear();
        for (ConnectionListener listener : connectionListeners) {
            listener.onDisconnected(0);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
