// Stand-in for EaseChatFragment of the app's customized EaseUI (com.hyphenate.easeui.ui, not served): the chat screen of one
// conversation on top of the (stand-in) Hyphenate chat client. It shows the message list with a pull-to-load-history
// container and the input bar; sending goes through the chat client. The subclass supplies message attributes, clicks and
// custom rows through EaseChatFragmentHelper, and loads older history from the app server through
// getPrivateChatHistory/getGroupChatHistory once the local store has no older messages.
// Arguments: EaseConstant.EXTRA_USER_ID (the chat account), "chatType" (1 single, 2 group), "classId", "toUserName",
// "toGender", "toUserId", "studentId".
package com.hyphenate.easeui.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentHelper {
        /** Sets extra attributes on a message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** Returns true when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message, View view);

        /** Returns true when the item was handled and the default handling must be skipped. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    protected Bundle fragmentArgs;
    protected int chatType = CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected String classId;
    protected String toUserName;
    protected String toGender;
    protected String toUserId;
    protected String studentId;

    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseChatMessageList.RefreshLayout swipeRefreshLayout;
    protected int pagesize = 20;
    /** Set once older history is being taken from the app server instead of the local store. */
    protected boolean isPullServiceHistory;
    /** Messages of the last page of server history, imported into the local store. */
    protected List<EMMessage> GarvafenServiceMessages = new ArrayList<>();
    /** The message whose bubble was last long-pressed. */
    protected EMMessage contextMenuMessage;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;

    private EaseChatFragmentHelper chatFragmentHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new EaseChatMessageList(inflater.getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(inflater.getContext());
        root.addView(inputMenu);
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        classId = fragmentArgs.getString("classId");
        toUserName = fragmentArgs.getString("toUserName");
        toGender = fragmentArgs.getString("toGender");
        toUserId = fragmentArgs.getString("toUserId");
        studentId = fragmentArgs.getString("studentId");
        setUpView();
    }

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void setUpView() {
        extendMenuItemClickListener = new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                }
            }
        };
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
            }
        });
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        messageList.init(toChatUsername, chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message, View view) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message, view);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new EaseChatMessageList.RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreMessages();
            }
        });
    }

    /** Registers the extend-menu items; the stand-in has no built-in ones. */
    protected void registerExtendMenuItem() {
    }

    /** Loads the page before the oldest shown message, from the local store or else from the app server. */
    protected void loadMoreMessages() {
        EMMessage first = messageList.getItem(0);
        if (!isPullServiceHistory && first != null) {
            List<EMMessage> messages = conversation.loadMoreMsgFromDB(first.getMsgId(), pagesize);
            if (!messages.isEmpty()) {
                messageList.refreshSeekTo(messages.size() - 1);
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }
        isPullServiceHistory = true;
        String time = String.valueOf(first != null ? first.getMsgTime() : System.currentTimeMillis());
        if (chatType == CHATTYPE_GROUP) {
            getGroupChatHistory(classId, time);
        } else {
            getPrivateChatHistory(toChatUsername, time);
        }
    }

    /** Loads one page of one-to-one history older than time from the app server; the subclass does it. */
    public void getPrivateChatHistory(String usernameTo, String currenttime) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /** Loads one page of class-group history older than time from the app server; the subclass does it. */
    public void getGroupChatHistory(String usernameTo, String currenttime) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /** Called with command messages received for this chat. */
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    protected void resendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
    }

    /** Sends the file behind uri (a content or file uri) as a file message. */
    protected void sendFileByUri(Uri uri) {
        String filePath = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    filePath = cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        if (filePath == null || !new File(filePath).exists()) {
            return;
        }
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }
}
