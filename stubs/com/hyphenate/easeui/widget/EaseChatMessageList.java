// Stand-in for EaseUI's com.hyphenate.easeui.widget.EaseChatMessageList (EaseUI is not served): the message list of one
// conversation, read from the chat client's in-memory store. Rows are the screen's custom rows (EaseCustomChatRowProvider)
// or a plain text line. RefreshLayout stands in for the pull-to-refresh container (androidx SwipeRefreshLayout is not on the
// class path): it only carries the refreshing flag and the refresh listener.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {

    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message, View view);
    }

    public static class RefreshLayout extends FrameLayout {
        public interface OnRefreshListener {
            void onRefresh();
        }

        private boolean refreshing;
        private OnRefreshListener listener;

        public RefreshLayout(Context context) {
            super(context);
        }

        /**
         * Only stores the flag and draws nothing, unlike androidx SwipeRefreshLayout, which shows
         * or hides its progress spinner. Like SwipeRefreshLayout, it never calls the refresh
         * listener itself.
         */
        public void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
        }

        public boolean isRefreshing() {
            return refreshing;
        }

        public void setOnRefreshListener(OnRefreshListener listener) {
            this.listener = listener;
        }

        /** Starts a refresh as a pull-down would. */
        public void pull() {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    private final RefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private String toChatUsername;
    private EaseCustomChatRowProvider customRowProvider;
    private MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = new ArrayList<>();

    public EaseChatMessageList(Context context) {
        super(context);
        swipeRefreshLayout = new RefreshLayout(context);
        listView = new ListView(context);
        swipeRefreshLayout.addView(listView);
        addView(swipeRefreshLayout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleClick(messages.get(position));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(messages.get(position), view);
                }
                return true;
            }
        });
    }

    public void init(String toChatUsername, EaseCustomChatRowProvider customRowProvider) {
        this.toChatUsername = toChatUsername;
        this.customRowProvider = customRowProvider;
        refresh();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public RefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /** Reloads the conversation's messages. */
    public void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                EMConversation conversation = toChatUsername == null ? null : EMClient.getInstance().chatManager().getConversation(toChatUsername);
                messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Reloads and shows the last message. */
    public void refreshSelectLast() {
        refreshSeekTo(Integer.MAX_VALUE);
    }

    /** Reloads and shows the message at position (clamped to the list). */
    public void refreshSeekTo(final int position) {
        refresh();
        post(new Runnable() {
            @Override
            public void run() {
                if (!messages.isEmpty()) {
                    listView.setSelection(Math.max(0, Math.min(position, messages.size() - 1)));
                }
            }
        });
    }

    /** The message at position, or null when there is none. */
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1 + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            return customRowProvider == null ? 0 : customRowProvider.getCustomChatRowType(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            if (getItemViewType(position) > 0) {
                if (convertView instanceof EaseChatRow) {
                    ((EaseChatRow) convertView).setUpView(message, position);
                    return convertView;
                }
                EaseChatRow row = customRowProvider.getCustomChatRow(message, position, this);
                if (row != null) {
                    row.setUpView(message, position);
                    return row;
                }
            }
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            textView.setText(describe(message));
            return textView;
        }

        /**
         * Every type other than text becomes a fixed label in a plain text line. EaseUI instead
         * gives image, voice, video and file messages chat rows of their own.
         */
        private String describe(EMMessage message) {
            switch (message.getType()) {
                case TXT:
                    return ((EMTextMessageBody) message.getBody()).getMessage();
                case IMAGE:
                    return "[图片]";
                case VIDEO:
                    return "[视频]";
                case VOICE:
                    return "[语音]";
                case FILE:
                    return "[文件]";
                default:
                    return "";
            }
        }
    }
}
