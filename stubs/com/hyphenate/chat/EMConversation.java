// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMConversation: the messages with one user, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat }

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Only messages flagged unread are counted, and no code shown here flags any. So this returns
     * 0 for every conversation, where the SDK counts received messages not yet read.
     */
    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    /** Up to pageSize messages older than the one with startMsgId, oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    synchronized void put(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                messages.set(i, message);
                return;
            }
        }
        messages.add(message);
        Collections.sort(messages, new Comparator<EMMessage>() {
            @Override
            public int compare(EMMessage a, EMMessage b) {
                return Long.compare(a.getMsgTime(), b.getMsgTime());
            }
        });
    }

    synchronized boolean remove(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
                return true;
            }
        }
        return false;
    }

    synchronized EMMessage find(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }
}
