// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMChatManager. There is no chat service here: messages and
// conversations live in memory only, and attachments are fetched from nowhere (downloads report an error).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    /** Error code given to download callbacks: no chat server to fetch from. */
    private static final int ERROR_NO_SERVER = 2;

    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager() {
    }

    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    /** The conversation with that user, or null when there has been none. */
    public synchronized EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    /** The conversation with that user or group; a new empty one is kept when there is none and createIfNotExists. */
    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null && createIfNotExists && username != null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** "Sends" the message: with no chat server it is only marked sent and kept in its conversation. */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.SUCCESS);
        saveMessage(message);
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Keeps the message in the conversation with its other party. */
    public synchronized void saveMessage(EMMessage message) {
        String other = message.direct() == EMMessage.Direct.SEND ? message.getTo() : message.getFrom();
        EMConversation conversation = conversations.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            conversations.put(other, conversation);
        }
        conversation.put(message);
    }

    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            saveMessage(message);
        }
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.find(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** Takes the message back: it is removed from its conversation. */
    public synchronized void recallMessage(EMMessage message) throws HyphenateException {
        for (EMConversation conversation : conversations.values()) {
            if (conversation.remove(message.getMsgId())) {
                return;
            }
        }
        throw new HyphenateException("message not found: " + message.getMsgId());
    }

    public void downloadAttachment(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onError(ERROR_NO_SERVER, "no chat server to download from");
        }
    }

    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, EMCallBack callback) {
        if (callback != null) {
            callback.onError(ERROR_NO_SERVER, "no chat server to download from");
        }
    }
}
