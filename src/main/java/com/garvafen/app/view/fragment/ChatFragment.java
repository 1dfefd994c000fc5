/*
 * Chat screen built on the EaseUI chat fragment that adds a video attachment item, writes sender
 * and receiver attributes from the logged-in user onto outgoing messages, and pulls older history
 * from the app server into the local chat store. Picked videos under 10 MB are sent directly;
 * larger ones are saved locally and uploaded through the shared TaskQueue by the Video*UploadTask
 * classes, whose callbacks call sendMessage once the upload succeeds. Long-pressing a bubble opens
 * a copy, share, save and recall menu. Share uploads the file through downloadAndShare and the
 * Share* classes, and recall notifies the server with retries that fall back to Realm.
 * onCreateView must run first, because it creates the dialog, handler, Realm instance and
 * uploaders that the other methods use.
 */
package com.garvafen.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.task2.TaskQueue;
import com.garvafen.app.upload.QiniuImageUploader;
import com.garvafen.app.util.MessageParser;
import com.garvafen.app.util.VoicePlayerManager;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.ContextMenuPopup;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.bean.RecallFailRealmBean;
import com.garvafen.commonlib.widget.LoadingDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.imagepicker.bean.VideoItem;
import com.garvafen.app.view.activity.VideoGridActivity;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatRowRecall;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import app.tracking.ImageSaver;
import app.tracking.FileUtils2;
import app.tracking.RealmManager;
import app.tracking.ShareDialogManager;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper, StatusCallback {
    /**
     * Page size sent with both the private and the group server history requests.
     */
    private static final int PAGE_SIZE = 5;
    private static final int LOAD_PAGE_SIZE = 6;
    /**
     * Popup for the long-press bubble menu; showMessageMenu replaces it with a new instance on
     * every long-press.
     */
    private ContextMenuPopup contextMenu;
    /**
     * Row type returned for text messages flagged messageRecall; getCustomChatRow renders these as
     * EaseChatRowRecall.
     */
    private static final int RECALL_ROW_TYPE = 9;
    /**
     * Static handle to the live fragment; it is set in onCreateView and set back to null in
     * onDestroyView, so it is null whenever no view exists.
     */
    public static ChatFragment instance;
    //自定义扩展输入栏菜单item id
    private static final String VIDEO_UPLOAD_PATH = "Upload/Eas/Video";
    /**
     * Extend-menu id registered in registerExtendMenuItem; onExtendMenuItemClick maps it to the
     * video picker.
     */
    private static final int MENU_ITEM_VIDEO = 11;
    private static final int MENU_ITEM_FILE = 12;
    private static final int MENU_ITEM_REQUEST_A = 13;
    private static final int MENU_ITEM_REQUEST_B = 14;
    private static final int VIDEO_MENU_REQUEST = MENU_ITEM_VIDEO;
    /**
     * Also used as the request code for openFilePicker, so onActivityResult sends RESULT_OK with
     * this code to sendFileByUri.
     */
    private static final int FILE_MENU_REQUEST = MENU_ITEM_FILE;
    private static final int IMAGE_MENU_REQUEST = MENU_ITEM_REQUEST_A;
    private static final int LOCATION_MENU_REQUEST = MENU_ITEM_REQUEST_B;
    private static final int VIDEO_PICK_REQUEST = 15;

    //上传管理类
    private FileDownloader uploadManager;

    //语音通话 chatrow type
    private static final int VOICE_SEND_ROW_TYPE = 1;
    /**
     * Types 1 and 2 separate sent and received voice-call text messages in getCustomChatRowType;
     * types 3 and 4 do the same for video calls.
     */
    private static final int VOICE_RECEIVE_ROW_TYPE = 2;

    //自定义单聊邀请视频通话
    private static final int VIDEO_SEND_ROW_TYPE = 3;
    private static final int VIDEO_RECEIVE_ROW_TYPE = 4;

    /**
     * Default Realm instance opened in onCreateView; retryRecall stores recall ids that stayed
     * unconfirmed here.
     */
    private Realm realm;

    /**
     * Ids whose server recall notice is not yet confirmed. Each recall appends its id, a confirmed
     * post clears the whole list, and on the third failed attempt retryRecall writes every entry
     * to Realm.
     */
    private List<String> failedRecallMessageIds = new ArrayList<String>();
    /**
     * Attempt counter for the recall post in progress; it is reset to 1 when a recall starts and
     * increased by one on each failure in retryRecall.
     */
    int recallRetryCount = 1;
    /**
     * Comma-joined id string of the recall being retried; an empty value means no retry has
     * started yet.
     */
    String recallMessageId = "";
    /**
     * Shared loading dialog; the share and download helper classes also show and dismiss it
     * through this package-visible field.
     */
    LoadingDialog progressDialog;

    /**
     * Posts the delayed list refreshes onto the main looper, because the history responses and
     * status reports call in from callbacks.
     */
    private Handler mainHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Everything the other methods rely on is created here, before the parent builds the view.
        progressDialog = new LoadingDialog(getActivity());
        mainHandler = new Handler(Looper.getMainLooper());
        isPullServiceHistory = false;
        instance = this;
        realm = Realm.getDefaultInstance();
        LogUtils.log("chathistory", "aa");

        // The fragment is the download manager's listener, so its progress and status reports
        // arrive in inProgress, onStatusChanged and onStatusDetail. The same manager is handed to
        // MessageParser when server history is parsed.
        uploadManager = new FileDownloader();
        uploadManager.setListener(this);

        // Single uploader shared by the video upload tasks. Each task resets it before use, and
        // each task's callback calls TaskQueue.finishTask when the upload ends.
        fileUploader = new QiniuImageUploader();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Package-visible so VideoSendUploadTask and VideoResendUploadTask can drive it.
     */
    QiniuImageUploader fileUploader;

    /**
     * Set to 0 at the start of each history request and in onStatusChanged; a history response
     * schedules its delayed refresh only while the value is 0 or less.
     */
    public int pendingHistoryLoads;

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    protected void setUpView() {
        // Set as helper before the parent's setup runs, so the parent has this fragment as its
        // listener from the start.
        setChatFragmentListener(this);
        super.setUpView();
        LogUtils.log("chathistory", "aa");
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        // Adds a video item after the parent's default items; clicks on it come back through
        // onExtendMenuItemClick as MENU_ITEM_VIDEO.
        inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, MENU_ITEM_VIDEO, extendMenuItemClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void inProgress(int progress) {
        LogUtils.print("progress=====" + progress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1003 together with request code 300 comes from the video picker started in
        // onExtendMenuItemClick. With result 1003, a missing intent or any other request code
        // shows the no-data toast instead.
        if (resultCode == 1003) {
            if (data != null && requestCode == 300) {
                // Each selected VideoItem gets its own thumbnail file and its own message.
                ArrayList<VideoItem> images = (ArrayList<VideoItem>) data.getSerializableExtra("extra_result_items");
                for (int i = 0; i < images.size(); i++) {

                    String videoPath = images.get(i).path;
                    int duration = (int) images.get(i).timeLong;
                    long videlon = images.get(i).size;
                    Log.i("videlon===", "" + videlon);
                    Log.i("duration===", "" + duration);
                    Log.i("videoPath===", "" + videoPath);

                    // The current time in milliseconds is added to the thumbnail name so picks
                    // made at different moments write to different files.
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                        // The thumbnail is written and closed before the message is built, because
                        // the message refers to it by file path.
                        ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        // Videos under 10 * 1024 * 1024 = 10485760 bytes are sent directly through
                        // the chat SDK; a 12 MB file takes the upload branch below.
                        if (videlon < (10 * 1024 * 1024L)) {
                            EMMessage message = EMMessage.createVideoSendMessage(videoPath, file.getAbsolutePath(), duration, toChatUsername);
                            // localVideoPath and videlon are stored on the message so that
                            // resendMessage can later choose the same branch by size.
                            message.setAttribute("localVideoPath", videoPath);
                            message.setAttribute("videlon", videlon);
                            message.setAttribute("user_type", "2");
                            message.setAttribute("fromUserName", AppContext.getInstance().getLoginUser().getStudent_name());
                            message.setAttribute("studentId", AppContext.getInstance().getLoginUser().getStudent_id());
                            message.setAttribute("clsId", classId);
                            message.setAttribute("from_id", AppContext.getInstance().getLoginUser().getEa_name());
                            message.setAttribute("to_id", toChatUsername);
                            message.setAttribute("toUserName", toUserName);
                            message.setAttribute("toGender", toGender);
                            message.setAttribute("fromAvatar", AppContext.getInstance().getLoginUser().getAvatar());
                            message.setAttribute("fromGender", AppContext.getInstance().getLoginUser().getSex());
                            message.setAttribute("toUserId", toUserId);
                            sendMessage(message);
                        } else {
                            // The message for a large video is built on model.mp4, which is copied
                            // from the app assets into rootPath the first time it is needed.
                            // VideoSendUploadTask uploads the picked file itself.
                            File f = new File(AppContext.getInstance().rootPath + "model.mp4");
                            if (!f.exists()) {
                                Log.i("EaseChatFragment", "onCreate: =文件不存在=");
                                copyAssetToFile(getActivity(), "model.mp4", AppContext.getInstance().rootPath + "model.mp4");
                            }
                            String fileUrl = AppContext.getInstance().rootPath + "model.mp4";
                            Log.i("EaseChatFragment", "onCreate: =文件存在=" + fileUrl);

                            EMMessage message = EMMessage.createVideoSendMessage(fileUrl, file.getAbsolutePath(), duration, toChatUsername);
                            // Marked INPROGRESS and saved locally without being sent;
                            // VideoSendUploadCallback sends it once the upload reports success.
                            message.setStatus(EMMessage.Status.INPROGRESS);
                            message.setAttribute("localVideoPath", videoPath);
                            message.setAttribute("videlon", videlon);
                            message.setAttribute("user_type", "2");
                            message.setAttribute("fromUserName", AppContext.getInstance().getLoginUser().getStudent_name());
                            message.setAttribute("studentId", AppContext.getInstance().getLoginUser().getStudent_id());
                            message.setAttribute("clsId", classId);
                            message.setAttribute("from_id", AppContext.getInstance().getLoginUser().getEa_name());
                            message.setAttribute("to_id", toChatUsername);
                            message.setAttribute("toUserName", toUserName);
                            message.setAttribute("toGender", toGender);
                            message.setAttribute("fromAvatar", AppContext.getInstance().getLoginUser().getAvatar());
                            message.setAttribute("fromGender", AppContext.getInstance().getLoginUser().getSex());
                            message.setAttribute("toUserId", toUserId);
                            EMClient.getInstance().chatManager().saveMessage(message);
                            VideoSendUploadTask task = new VideoSendUploadTask(this, videoPath, message);
                            // The task is enqueued rather than run at once; its callback calls
                            // finishTask so the queue can move to the next job.
                            TaskQueue.getInstance().enqueue(task);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("tag===", "777" + e.toString());
                    }
                }
            } else {
                Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

        // A separate check from the 1003 branch: with RESULT_OK only FILE_MENU_REQUEST is acted on
        // here, and any other request code gets only the parent's handling above.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FILE_MENU_REQUEST:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static handle when the view is torn down stops it from pointing at a
        // destroyed view; the voice player is released at the same time.
        instance = null;
        VoicePlayerManager.getInstance().release(getActivity());
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case MENU_ITEM_VIDEO:
                // Request code 300 is the value that onActivityResult expects, together with
                // result 1003, for picked videos.
                startActivityForResult(new Intent(getActivity(), VideoGridActivity.class), 300);
                break;
            case MENU_ITEM_FILE:
                // Opens the picker whose result returns to onActivityResult as FILE_MENU_REQUEST.
                openFilePicker();
                break;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * 设置消息扩展属性
     *
     * @param message
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The same eleven attributes are written for picked videos in onActivityResult and again
        // in resendMessage, so a key changed here must be changed there too. user_type 2 marks
        // messages from this side, and the long-press menu offers recall only for user_type 2.
        message.setAttribute("user_type", "2");
        message.setAttribute("fromUserName", AppContext.getInstance().getLoginUser().getStudent_name());
        message.setAttribute("studentId", AppContext.getInstance().getLoginUser().getStudent_id());
        message.setAttribute("clsId", classId);
        message.setAttribute("from_id", AppContext.getInstance().getLoginUser().getEa_name());
        message.setAttribute("to_id", toChatUsername);
        message.setAttribute("toUserName", toUserName);
        message.setAttribute("toGender", toGender);
        message.setAttribute("fromAvatar", AppContext.getInstance().getLoginUser().getAvatar());
        message.setAttribute("fromGender", AppContext.getInstance().getLoginUser().getSex());
        message.setAttribute("toUserId", toUserId);
    }

    /**
     * 点击条形进入聊天详情
     */
    @Override
    public void onEnterToChatDetails() {
    }

    /**
     * 点击带分享链接的消息时打开网页
     *
     * @param message
     *
     * @return
     */

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {

        // Only messages with a non-empty share attribute are handled. Its JSON url is opened in
        // WebViewActivity when the scheme is http or https, compared without regard to case.
        if(!message.getStringAttribute("share","").equals("") && message.getStringAttribute("share","") != null){
            String current = "";
            String value = message.getStringAttribute("share","");
            try {
                JSONObject object = new JSONObject(value);
                current = object.optString("url");
                object.optString("content");
            } catch (JSONException e) {
                Log.e("解析返回", "解析返回的json失败", e);
            }
            LogUtils.log("shares====",""+value);
            String scheme = Uri.parse(current).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebViewActivity.class);
                intent.putExtra("url",current);
                startActivity(intent);
            }

        }


        // Returns false whether or not a page was opened.
        return false;
    }


    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    List<String> contextMenuItems = new ArrayList<>();

    @Override
    public void onMessageBubbleLongClick(EMMessage message, View view) {
        // The list is a shared field that is cleared and rebuilt on each long-press;
        // showMessageMenu keeps a reference to it and reads it again when an item is clicked.
        contextMenuItems.clear();
        LogUtils.print(System.currentTimeMillis() - message.getMsgTime() + "____120000");
        if (message.getType() == EMMessage.Type.TXT) {
            contextMenuItems.add("复制");
            // Recall is listed only within 120000 ms (two minutes) of the message time and only
            // for user_type 2, which is also the value used when the attribute is missing. A
            // message sent 90 s ago qualifies, and one sent 150 s ago does not.
            if (System.currentTimeMillis() - message.getMsgTime() < 120000 && message.getStringAttribute("user_type", "2").equals("2")) {
                contextMenuItems.add("撤回");
            }
        }

        if (message.getType() == EMMessage.Type.IMAGE || message.getType() == EMMessage.Type.VIDEO) {
            contextMenuItems.add("分享");
            // Save is offered only for media whose user_type is not 2, so images and videos sent
            // from this side get share but not save.
            if (!message.getStringAttribute("user_type", "2").equals("2")) {
                contextMenuItems.add("保存");
            }
            if (System.currentTimeMillis() - message.getMsgTime() < 120000 && message.getStringAttribute("user_type", "2").equals("2")) {
                contextMenuItems.add("撤回");
            }
        }

        // Voice messages get share and, inside the two-minute window, recall, but never copy or
        // save.
        if (message.getType() == EMMessage.Type.VOICE) {
            contextMenuItems.add("分享");
            if (System.currentTimeMillis() - message.getMsgTime() < 120000 && message.getStringAttribute("user_type", "2").equals("2")) {
                contextMenuItems.add("撤回");
            }
        }
        // Message types other than text, image, video and voice get an empty list, and the menu is
        // still shown.
        showMessageMenu(message, view, contextMenuItems);

    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProviderImpl();
    }

    /**
     * Maps text messages flagged is_voice_call, is_video_call or messageRecall to custom row
     * types. The checks run in that order, so a message with both a call flag and messageRecall
     * gets the call type.
     */
    private final class CustomChatRowProviderImpl implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // Reported count of custom row types; the types returned below are 1 to 4 and 9, and 0
            // is returned for everything else.
            return 14;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                LogUtils.log("testCustomChatRowProvider", "" + message.getBooleanAttribute("messageRecall", false));
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? VOICE_RECEIVE_ROW_TYPE : VOICE_SEND_ROW_TYPE;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? VIDEO_RECEIVE_ROW_TYPE : VIDEO_SEND_ROW_TYPE;
                } else if (message.getBooleanAttribute("messageRecall", false)) {
                    return RECALL_ROW_TYPE;
                }
            }

            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                LogUtils.log("testCustomChatRowProvider22", "" + message.getBooleanAttribute("messageRecall", false));
                // Only recall rows get a custom view here; the call types and everything else
                // return null.
                if (message.getBooleanAttribute("messageRecall", false)) {
                    return new EaseChatRowRecall(getActivity(), message, position, adapter);
                }
            }
            return null;
        }
    }


    @Override
    public void onStatusChanged(boolean isBottomPull, String taskName, final int curPage, final int totalPage) {
        // After one second on the main thread, the list is reloaded if server history is still
        // waiting, using the same steps as the history responses.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingHistoryLoads = 0;
                if (GarvafenServiceMessages != null && GarvafenServiceMessages.size() > 0) {

                    // If the list has a first item with an id, the next older page is loaded from
                    // the local store and the list seeks to the last of those messages; a page of
                    // 5 seeks to index 4. Otherwise all conversations are reloaded, and the seek
                    // uses the size of the server batch.
                    if (messageList != null && messageList.getChildCount() > 0 && messageList.getItem(0) != null && !TextUtils.isEmpty(messageList.getItem(0).getMsgId())) {
                        List<EMMessage> messages = conversation.loadMoreMsgFromDB(messageList.getItem(0).getMsgId(), pagesize);
                        messageList.refreshSeekTo(messages.size() - 1);
                    } else {
                        EMClient.getInstance().chatManager().loadAllConversations();
                        messageList.refreshSeekTo(GarvafenServiceMessages.size() - 1);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    // Clearing the batch means that a later run of this method finds it empty and
                    // skips the refresh.
                    GarvafenServiceMessages.clear();

                }
            }
        }, 1000);
    }

    @Override
    public void onStatusDetail(boolean isBottomPull, String taskName, int curPage, int totalPage, Object message) {
    }

    @Override
    public void getPrivateChatHistory(String usernameTo, String currenttime) {
        // A new request resets the counter so that its response is allowed to schedule a refresh.
        pendingHistoryLoads = 0;
        LogUtils.log("currenttime", usernameTo + "__");
        ServerApi.chat(getActivity(), usernameTo, currenttime, PAGE_SIZE, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("从星光课堂服务器拉取的单聊历史记录 onError=========", e.getMessage());
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("000000从星光课堂服务器拉取的单聊历史记录 =========", response);
                // Parsed server messages are imported into the SDK's local store before the
                // delayed refresh, which reads them back through loadMoreMsgFromDB.
                GarvafenServiceMessages = MessageParser.parseMessages(uploadManager, response, false);
                LogUtils.log("从星光课堂服务器拉取的单聊历史记录 =========", "MIDDLE --" + GarvafenServiceMessages.size());
                LogUtils.log("从星光课堂服务器拉取的单聊历史记录 =========", "MIDDLE 00 -- " + GarvafenServiceMessages.toString());
                EMClient.getInstance().chatManager().importMessages(GarvafenServiceMessages);

                if (GarvafenServiceMessages != null && GarvafenServiceMessages.size() > 0) {
                    // The refresh is scheduled only while pendingHistoryLoads is 0 or less.
                    if (pendingHistoryLoads <= 0) {
                        // The one-second delay comes before the list is read back from the local
                        // store and the spinner is stopped.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (messageList != null && messageList.getChildCount() > 0 && messageList.getItem(0) != null && !TextUtils.isEmpty(messageList.getItem(0).getMsgId())) {
                                    List<EMMessage> messages = conversation.loadMoreMsgFromDB(messageList.getItem(0).getMsgId(), pagesize);
                                    messageList.refreshSeekTo(messages.size() - 1);
                                } else {
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    messageList.refreshSeekTo(GarvafenServiceMessages.size() - 1);
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                GarvafenServiceMessages.clear();

                            }
                        }, 1000);

                    }

                } else {
                    // An empty page means there are no older messages, so the spinner is stopped
                    // here because no delayed refresh will run.
                    CommonBaseApplication.showToast(R.string.no_more_messages);
                    swipeRefreshLayout.setRefreshing(false);
                }

                LogUtils.log("从星光课堂服务器拉取的单聊历史记录 =========", "END");
            }
        });
    }

    @Override
    public void getGroupChatHistory(String usernameTo, String currenttime) {
        pendingHistoryLoads = 0;
        ServerApi.groupChat(getActivity(), usernameTo, currenttime, PAGE_SIZE, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("从星光课堂服务器拉取的群聊历史记录onError=========", e.getMessage());
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("从星光课堂服务器拉取的群聊历史记录 =========", response);
                // The true flag is the only difference from the private-chat parse.
                GarvafenServiceMessages = MessageParser.parseMessages(uploadManager, response, true);
                LogUtils.log("从星光课堂服务器拉取的群聊历史记录 =========", "MIDDLE --" + GarvafenServiceMessages.size());
                LogUtils.log("从星光课堂服务器拉取的群聊历史记录 =========", "MIDDLE 00 -- " + GarvafenServiceMessages.toString());
                EMClient.getInstance().chatManager().importMessages(GarvafenServiceMessages);

                if (GarvafenServiceMessages != null && GarvafenServiceMessages.size() > 0) {
                    if (pendingHistoryLoads <= 0) {
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (messageList != null && messageList.getChildCount() > 0 && messageList.getItem(0) != null && !TextUtils.isEmpty(messageList.getItem(0).getMsgId())) {
                                    List<EMMessage> all_messages = conversation.loadMoreMsgFromDB(messageList.getItem(0).getMsgId(), pagesize);
                                    List<EMMessage> my_messages = new ArrayList<>();
                                    //只保留 user_type 为1或属于当前学生的消息
                                    for (EMMessage message : all_messages) {
                                        // A missing user_type defaults to 2 and a missing
                                        // studentId to 008. A user_type 1 message is always kept;
                                        // a user_type 2 message with studentId S1 is kept only
                                        // when this fragment's studentId is also S1.
                                        String user_type = message.getStringAttribute("user_type", "2");
                                        String stu_id = message.getStringAttribute("studentId", "008");

                                        if (user_type.equals("1") || stu_id.equals(studentId)) {
                                            my_messages.add(message);
                                        }
                                    }
                                    // The seek position comes from the filtered count: if 6
                                    // messages are loaded and 4 pass the filter, the list seeks to
                                    // index 3.
                                    messageList.refreshSeekTo(my_messages.size() - 1);
                                } else {
                                    EMClient.getInstance().chatManager().loadAllConversations();

                                    messageList.refreshSeekTo(GarvafenServiceMessages.size() - 1);
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                GarvafenServiceMessages.clear();
                            }
                        }, 1000);

                    }

                } else {
                    CommonBaseApplication.showToast(R.string.no_more_messages);
                    swipeRefreshLayout.setRefreshing(false);
                }

                LogUtils.log("从星光课堂服务器拉取的群聊历史记录 =========", "END");

            }
        });
    }

    private void showMessageMenu(final EMMessage message, View view, final List<String> items) {
        if (contextMenu != null) {
            contextMenu = null;
        }
        // A new popup is created for each long-press and anchored to the bubble; items is the same
        // list object that is read again on click.
        contextMenu = new ContextMenuPopup(view.getContext());
        contextMenu.setAnchorView(view);
        contextMenu.setItems(items);
        contextMenu.setOutsideTouchable(true);
        contextMenu.show();
        contextMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("EaseChatFragment", id + "click position=" + position);
                // Actions are matched by label text, so these strings must match the ones added in
                // onMessageBubbleLongClick.
                if (StringUtils2.isEqual(items.get(position), "复制")) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    // For big-expression messages an empty or null body is copied as an empty
                    // string; otherwise the body text is copied as it is.
                    String msg = message.getBooleanAttribute("em_is_big_expression", false) ? (!TextUtils.isEmpty(txtBody.getMessage()) ? txtBody.getMessage() : "") : txtBody.getMessage();
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    clipboard.setText(msg);
                } else if (StringUtils2.isEqual(items.get(position), "分享")) {
                    shareMessageFile(message);
                } else if (StringUtils2.isEqual(items.get(position), "撤回")) {
                    // Recall work runs off the UI thread. A HyphenateException from the SDK stops
                    // it before the server is notified.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // A text message that reuses the original id, sender, receiver and
                                // time and is flagged messageRecall is saved, so the row is drawn
                                // through EaseChatRowRecall.
                                EMMessage transMessage = EMMessage.createTxtSendMessage(" ", toChatUsername);
                                EMTextMessageBody txtBody = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self));
                                LogUtils.log("testlastmessage", "" + message.getMsgId());
                                transMessage.addBody(txtBody);
                                transMessage.setFrom(message.getFrom());
                                transMessage.setTo(message.getTo());
                                transMessage.setMsgId(message.getMsgId());
                                transMessage.setMsgTime(contextMenuMessage.getMsgTime());
                                transMessage.setLocalTime(contextMenuMessage.getMsgTime());
                                transMessage.setAttribute("user_type", message.getStringAttribute("user_type"));
                                transMessage.setAttribute("studentId", message.getStringAttribute("studentId"));
                                transMessage.setAttribute("toUserName", message.getStringAttribute("toUserName"));
                                transMessage.setAttribute("messageRecall", true);
                                transMessage.setStatus(EMMessage.Status.SUCCESS);
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                EMClient.getInstance().chatManager().saveMessage(transMessage);
                                messageList.refresh();
                                // Each new recall starts a fresh retry cycle before posting.
                                recallRetryCount = 1;
                                recallMessageId = "";
                                String content = "";
                                // The joined string also contains ids left over from earlier
                                // unconfirmed recalls: after failed recalls of a and b, recalling
                                // c posts a,b,c.
                                failedRecallMessageIds.add(message.getMsgId());
                                // 把待上报的消息 id 用逗号拼接
                                for (String fail_id : failedRecallMessageIds) {
                                    String add_content = StringUtils2.isEmpty(content) ? fail_id : content + "," + fail_id;
                                    content = add_content;
                                }

                                postRecall(content);

                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    // This runs on the UI thread right after the thread is started, not after the
                    // recall has finished.
                    EaseDingMessageHelper.get().delete(contextMenuMessage);

                } else if (StringUtils2.isEqual(items.get(position), "保存")) {
                    saveMediaToAlbum(message);
                }
                // The popup closes after any item, including one with no matching action.
                contextMenu.dismiss();
            }
        });
    }

    private void retryRecall(String message) {
        LogUtils.log("recallSendFaid", message);
        // The first id string that fails becomes the one being retried; failures reported for
        // other strings do not trigger another post.
        if (StringUtils2.isEmpty(recallMessageId)) {
            recallMessageId = message;
        }
        // Posts again only while the count is 1 or 2. Starting from 1, the first post fails and is
        // retried at count 1, that retry fails and is retried at count 2, and the third failure
        // reaches 3 without another post.
        if (recallMessageId.equals(message) && recallRetryCount < 3) {
            postRecall(message);
        }
        // On the third failure every pending id is written to Realm as a RecallFailRealmBean.
        if (recallRetryCount == 3) {
            for (String fail_id : failedRecallMessageIds) {
                RecallFailRealmBean recallFailRealmBean = new RecallFailRealmBean();
                recallFailRealmBean.setFailMsgID(fail_id);
                RealmManager.with(realm).save(recallFailRealmBean);

            }
        }
        recallRetryCount = recallRetryCount + 1;
    }

    /**
     * Sends the comma-joined ids to the server. Only code 0 with data true counts as confirmed and
     * clears the pending list; an error, any other code, data false or bad JSON all go to
     * retryRecall.
     */
    private void postRecall(String messageId) {
        LogUtils.log("recallpost", messageId);
        ServerApi.destroyChatRecord(getActivity(), messageId, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("recallerror", e.toString());
                retryRecall(messageId);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("recallfail", response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 0) {
                        if (object.optBoolean("data")) {
                            failedRecallMessageIds.clear();
                        } else {
                            retryRecall(messageId);
                        }

                    } else {
                        retryRecall(messageId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    retryRecall(messageId);
                }
            }
        });
    }

    /**
     * Images open the share dialog with the local file path, and the attachment is downloaded
     * first if it is not on disk. Videos and voice messages are uploaded through downloadAndShare
     * with share type 3 or 4.
     */
    private void shareMessageFile(EMMessage message) {
        final String localPath;
        if (message.getType() == EMMessage.Type.IMAGE) {
            EMFileMessageBody fileMessageBody = (EMImageMessageBody) message.getBody();
            File file1 = new File(fileMessageBody.getLocalUrl());
            Uri uri;
            if (file1.exists()) {
                // 适配7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is the package name plus .fileProvider, which must match the
                    // FileProvider authority declared for the app.
                    String authority = getActivity().getApplicationContext().getPackageName() + ".fileProvider";
                    //必须是content://形式的Uri
                    uri = FileProvider.getUriForFile(getActivity(), authority, file1);
                } else {
                    uri = Uri.fromFile(file1);
                }
            } else {
                // A missing local file leaves uri null, which sends control to the download branch
                // below.
                uri = null;
            }

            // The URI is also turned back into a path, and that path must exist before the file is
            // shared directly.
            if (uri != null && new File(StringUtils2.getPathFromUri(getContext(), uri)).exists()) {
                localPath = fileMessageBody.getLocalUrl();
                BLShareContentBean shareContentBean = new BLShareContentBean();
                shareContentBean.setShareTargetType(101);
                shareContentBean.setAddGold(true);
                shareContentBean.setShareTitle("");
                shareContentBean.setShareContent("");
                shareContentBean.setShareContentUrl(localPath);
                shareContentBean.setShareIconUrl("");
                shareContentBean.setShareType(2);
                ShareDialogManager.getInstance().showShareDialog(getActivity(), shareContentBean, null);
            } else {
                localPath = fileMessageBody.getLocalUrl();

                File f = new File(localPath);
                // Sibling path with a temp_ prefix; if a file exists there when the download
                // fails, it is deleted.
                final String tempPath = f.getParent() + "/temp_" + f.getName();

                EMCallBack callBack = new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        EMLog.e("EaseChatFragment", "onSuccess");
                        // SDK callbacks switch to the UI thread before touching the dialog or
                        // opening the share dialog.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                BLShareContentBean shareContentBean = new BLShareContentBean();
                                shareContentBean.setShareTargetType(101);
                                shareContentBean.setAddGold(true);
                                shareContentBean.setShareTitle("");
                                shareContentBean.setShareContent("");
                                shareContentBean.setShareContentUrl(localPath);
                                shareContentBean.setShareIconUrl("");
                                shareContentBean.setShareType(2);
                                ShareDialogManager.getInstance().showShareDialog(getActivity(), shareContentBean, null);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        EMLog.e("EaseChatFragment", "offline file transfer error:" + error);
                        File file = new File(tempPath);
                        if (file.exists() && file.isFile())
                            file.delete();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                CommonBaseApplication.showToastText("资源生成失败！");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        EMLog.d("EaseChatFragment", "Progress: " + progress);
                    }
                };


                progressDialog.setMessageRes(R.string.up_dateing);
                progressDialog.show();
                // The status callback and the download both use the message fetched again by id
                // from the chat manager.
                EMMessage message1 = EMClient.getInstance().chatManager().getMessage(message.getMsgId());
                message1.setMessageStatusCallback(callBack);
                EMLog.e("EaseChatFragment", "downloadAttachement");
                EMClient.getInstance().chatManager().downloadAttachment(message1);
            }

        } else if (message.getType() == EMMessage.Type.VIDEO) {
            EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
            String secret = videoBody.getSecret();
            String remoteUrl = videoBody.getRemoteUrl();
            //if local path is not null and file exist
            String localUrl = videoBody.getLocalUrl();
            if (localUrl != null && new File(localUrl).exists()) {
                // A video that already exists locally is uploaded for sharing at once, with share
                // type 3.
                downloadAndShare(3, localUrl);
            } else {
                //download remote video file
                if (!TextUtils.isEmpty(remoteUrl) && !remoteUrl.equals("null")) {
                    EMLog.d("EaseChatFragment", "download remote video file");
                    Map<String, String> headers = new HashMap<>();
                    if (!TextUtils.isEmpty(secret)) {
                        // The share-secret header is sent only when the video body has a secret.
                        headers.put("share-secret", secret);
                    }
                    if (TextUtils.isEmpty(localUrl)) {
                        // Without a local path, a cache path is derived from the remote URL, and
                        // an earlier download at that path is reused instead of fetching again.
                        localUrl = getVideoCachePath(remoteUrl);
                    }
                    if (new File(localUrl).exists()) {
                        downloadAndShare(3, localUrl);
                        return;
                    }

                    // On success, VideoDownloadCallback passes type 3 and this path back to
                    // downloadAndShare on the UI thread.
                    VideoDownloadCallback videoDownloadCallback = new VideoDownloadCallback(this, 3, localUrl);

                    progressDialog.setMessageRes(R.string.up_dateing);
                    progressDialog.show();
                    EMClient.getInstance().chatManager().downloadFile(remoteUrl, localUrl, headers, videoDownloadCallback);
                }
            }
        } else if (message.getType() == EMMessage.Type.VOICE) {
            // Voice uses its local file directly with type 4; the uploaded .amr is converted to
            // .mp3 later by ShareDownloadRunnable.
            localPath = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
            downloadAndShare(4, localPath);
        }
    }


    /**
     * Public DCIM directory path, read once when the fragment object is created.
     */
    final String saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    /**
     * Downloads remote media into the album and registers copied images with the media store.
     */
    ImageSaver downloadHelper = new ImageSaver();

    /**
     * Anything that is not a video is cast to an image body; the long-press menu offers save only
     * for images and videos.
     */
    private void saveMediaToAlbum(EMMessage message) {
        String currPath;
        String currRemotePath;

        if (message.getType() == EMMessage.Type.VIDEO) {
            EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();

            LogUtils.print("getRemoteUrl===" + videoBody.getRemoteUrl());
            LogUtils.print("getLocalUrl===" + videoBody.getLocalUrl());
            LogUtils.print("getThumbnailUrl===" + videoBody.getThumbnailUrl());
            try {
                currPath = videoBody.getLocalUrl();
                currRemotePath = videoBody.getRemoteUrl();

                // With no usable local file, the remote file is downloaded into DCIM under its
                // last URL segment.
                if (StringUtils2.isEmpty(currPath) || !FileUtils2.isFileExists(currPath)) {
                    // saveDirectory plus /abc plus .mp4 gives DCIM/abc.mp4, because getUrlFileName
                    // keeps the leading slash.
                    String saveFileName = saveDirectory + getUrlFileName(currRemotePath) + ".mp4";
                    LogUtils.print("saveFileName===" + saveFileName);
                    downloadHelper.startDownload(currRemotePath, saveFileName, getActivity());
                } else {
                    String filePath = saveDirectory;
                    progressDialog.setMessageText("正在保存...");
                    progressDialog.show();
                    // The local file is copied into DCIM. If the copy fails, the remote URL is
                    // downloaded instead.
                    boolean copied = FileUtils2.copyFileToDir(currPath, filePath);
                    if (copied) {
                        // Videos are announced to the media store through FileUtils2, while images
                        // further down go through downloadHelper.
                        FileUtils2.notifyMediaStore(filePath + File.separator + FileUtils2.getFileName(currPath));
                        progressDialog.dismiss();
                        CommonBaseApplication.showToastText("已保存到系统相册");
                    } else {
                        progressDialog.dismiss();
                        String saveFileName = saveDirectory + getUrlFileName(currRemotePath) + ".mp4";
                        LogUtils.print("saveFileName===" + saveFileName);
                        downloadHelper.startDownload(currRemotePath, saveFileName, getActivity());
                    }
                }
            } catch (Exception e) {
                // Any exception closes the dialog and shows a try-again toast.
                progressDialog.dismiss();
                CommonBaseApplication.showToastText("保存失败，请稍后重试!");
                e.printStackTrace();
                LogUtils.print("保存失败 00 ===========" + e.getMessage());
            }
        } else {

            try {
                EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                LogUtils.print("getRemoteUrl===" + imgBody.getRemoteUrl());
                LogUtils.print("getLocalUrl===" + imgBody.getLocalUrl());

                currPath = imgBody.getLocalUrl();
                currRemotePath = imgBody.getRemoteUrl();

                if (StringUtils2.isEmpty(currPath) || !FileUtils2.isFileExists(currPath)) {
                    String saveFileName = saveDirectory + getUrlFileName(currRemotePath) + ".jpg";
                    downloadHelper.startDownload(currRemotePath, saveFileName, getActivity());
                } else {
                    String filePath = saveDirectory;
                    LogUtils.log("本地文件", " ====== localUrl == " + currPath);
                    LogUtils.log("本地文件", " ====== filePath == " + filePath);
                    progressDialog.setMessageText("正在保存...");
                    progressDialog.show();
                    boolean copied = FileUtils2.copyFileToDir(currPath, filePath);
                    if (copied) {
                        downloadHelper.registerMediaFile(getActivity(), filePath + File.separator + FileUtils2.getFileName(currPath));
                        downloadHelper.scanMediaDirectory(getActivity(), filePath);
                        progressDialog.dismiss();
                        CommonBaseApplication.showToastText("已保存到系统相册");
                    } else {
                        progressDialog.dismiss();
                        String saveFileName = saveDirectory + getUrlFileName(currRemotePath) + ".jpg";
                        downloadHelper.startDownload(currRemotePath, saveFileName, getActivity());
                    }
                }
            } catch (Exception e) {
                progressDialog.dismiss();
                CommonBaseApplication.showToastText("保存失败，请稍后重试!");
                e.printStackTrace();
                LogUtils.print("保存失败 11 ===========" + e.getMessage());
            }
        }
    }

    /**
     * Returns everything from the last slash to the end, slash included: for a URL ending in
     * /media/abc it returns /abc. A null or empty URL gives an empty string.
     */
    private String getUrlFileName(String url) {
        String fileName = "";
        if (url != null && !StringUtils2.isEmpty(url)) {
            fileName = url.substring(url.lastIndexOf("/"));
        }
        return fileName;
    }

    protected void showNotConnectedToast() {
        // Shows the not-connected toast only when the chat client reports no connection.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
    }

    protected void showNotConnectedToastAgain() {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void resendMessage(EMMessage message) {
        // Size and local path come from the attributes stored when the video was first sent. A
        // message without them reads 0 and an empty path, and takes the normal resend path.
        long video_lon = message.getLongAttribute("videlon", 0L);
        String localVideoPath = message.getStringAttribute("localVideoPath", "");
        Log.i("localVideoPath===", "" + localVideoPath);

        // Attributes are rewritten with the current user's data before resending: the same set as
        // onSetMessageAttributes plus the two video keys.
        message.setAttribute("localVideoPath", localVideoPath);
        message.setAttribute("videlon", video_lon);
        message.setAttribute("user_type", "2");
        message.setAttribute("fromUserName", AppContext.getInstance().getLoginUser().getStudent_name());
        message.setAttribute("studentId", AppContext.getInstance().getLoginUser().getStudent_id());
        message.setAttribute("clsId", classId);
        message.setAttribute("from_id", AppContext.getInstance().getLoginUser().getEa_name());
        message.setAttribute("to_id", toChatUsername);
        message.setAttribute("toUserName", toUserName);
        message.setAttribute("toGender", toGender);
        message.setAttribute("fromAvatar", AppContext.getInstance().getLoginUser().getAvatar());
        message.setAttribute("fromGender", AppContext.getInstance().getLoginUser().getSex());
        message.setAttribute("toUserId", toUserId);

        // Same 10485760-byte threshold as onActivityResult, so a video resends by the same route
        // it was first sent.
        if (video_lon < (10 * 1024 * 1024L)) {
            super.resendMessage(message);
        } else {
            // A large video is marked in progress, the list is refreshed, and the file is uploaded
            // again through the queue; VideoResendUploadCallback sends the message when the upload
            // succeeds.
            message.setStatus(EMMessage.Status.INPROGRESS);
            messageList.refresh();
            VideoResendUploadTask task = new VideoResendUploadTask(this, localVideoPath, message);
            TaskQueue.getInstance().enqueue(task);
        }
    }


    /**
     * Copies an asset to filePath and recurses into asset folders. list returns child names for a
     * folder and an empty array for a file, so a folder is recreated with mkdirs and each child is
     * copied to the matching subpath.
     */
    public void copyAssetToFile(Context context, String assetName, String filePath) {
        String[] fileNames = null;
        try {
            fileNames = context.getAssets().list(assetName);
            if (fileNames.length > 0) {
                // This is a folder
                File file = new File(filePath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyAssetToFile(context, assetName + "/" + fileName, filePath + "/" + fileName);
                }
            } else {
                // This is a file
                InputStream in = context.getAssets().open(assetName);
                FileOutputStream out = new FileOutputStream(new File(filePath));
                // Files are copied in 1024-byte chunks until read returns -1.
                byte[] buff = new byte[1024];
                int read = 0;
                while ((read = in.read(buff)) != -1) {
                    out.write(buff, 0, read);
                }
                out.flush();
                in.close();
                out.close();
            }
        } catch (Exception e) {
            // Errors are only logged, so the copy stops wherever it failed and the caller is not
            // told.
            e.printStackTrace();
            Log.i("EaseChatFragment", "onError: =文件不存在=" + e.toString());
        }

    }

    protected void openFilePicker() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // 19以下使用ACTION_GET_CONTENT，
            // 19或以上使用ACTION_PICK选择图片
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any openable file type can be picked on this branch; either way the result returns
            // to onActivityResult as FILE_MENU_REQUEST.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }
        startActivityForResult(intent, FILE_MENU_REQUEST);
    }

    //获取视频缓存路径
    public String getVideoCachePath(String videoName) {
        String cacheName;
        // The text after the last slash plus .mp4 becomes the name inside the SDK video directory:
        // a URL ending in /v/abc maps to the video directory plus /abc.mp4.
        if (videoName.contains("/")) {
            cacheName = videoName.substring(videoName.lastIndexOf("/") + 1) + ".mp4";
        } else {
            cacheName = videoName + ".mp4";
        }
        return PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + cacheName;
    }

    //上传本地文件后分享
    final void downloadAndShare(int type, String localPath) {
        // The dialog shown here stays open until ShareDownloadRunnable or AudioConvertCallback
        // dismisses it.
        progressDialog.setMessageRes(R.string.up_dateing);
        progressDialog.show();

        // Type 3 is used for video and 4 for voice. ShareDownloadResultCallback receives the
        // upload result, and ShareDownloadRunnable then either shares directly or converts the
        // audio first.
        ShareDownloadResultCallback callback = new ShareDownloadResultCallback(this, type);
        ServerApi.fetchTokenAndUpload(getActivity(), localPath, callback);
    }
}
