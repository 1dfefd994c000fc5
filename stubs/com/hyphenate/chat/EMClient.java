// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMClient (3.9.2 is served but its native library cannot load
// here). No chat service is rebuilt: login answers through its callback at once and keeps the user as signed in,
// without any network; nothing is ever connected to a server.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(101, "invalid user name");
            return;
        }
        synchronized (this) {
            currentUser = username;
        }
        callback.onSuccess();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** There is no chat server here to be connected to. */
    public boolean isConnected() {
        return false;
    }
}
