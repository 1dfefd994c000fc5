/*
 * Shows one extension task from a teacher, with its content in a list header and the students'
 * replies and their nested child replies below it, and lets the student answer with a video.
 * initView sets up the list and calls requestAssignmentData, which fetches the task;
 * bindAssignment fills the header and then calls loadReplies, which fetches the replies, merges
 * those still queued for upload through restorePendingReplies, and scrolls to a reply named in the
 * launch intent. A picked video passes through onActivityResult, onVideoSelected and
 * prepareVideoUpload into a cached HomeworkState queue that UploadHomeWorkService works through,
 * while startUpload, OnBackResult and sendReply upload a file, then its cover, then post the
 * answer. Broadcasts from other screens insert new replies or trigger reloads. Fields such as
 * replyList, uploadType, isUploading, secretFlag, position, replyId and isNewAnswer carry state
 * between these steps, so the order of calls matters.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.SchoolAssignmentListBean;
import com.garvafen.app.bean.UserInfoBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.callback.TrafficSpeedMonitor;
import com.garvafen.app.homework.adapter.HomeworkAdapter;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.HomeworkReply;
import com.garvafen.app.homework.comment.HomeworkState;
import com.garvafen.app.homework.comment.UserIdentity;
import com.garvafen.app.homework.contract.CommentContract;
import com.garvafen.app.homework.presenter.ReplyCallback;
import com.garvafen.app.homework.utils.DensityUtils;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.service.UploadHomeWorkService;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.HomeworkVoiceAdapter;
import com.garvafen.app.upload.QiniuImageUploader;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.MultiImageView;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.ServiceUtils;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.videorecord.ui.activity.MediaRecorderActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.dialog.BottomSelectDialog;
import com.garvafen.basemoudle.dialog.PublishDialog;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.DeviceUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.NetworkTypeUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.VideoThumbnailUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.message.PushAgent;
import com.zhihu.matisse.internal.entity.Item;

import app.config.popup.GoldRewardPopup;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.ImageLoader;
import app.tracking.ImageSaver;
import app.permission.PermissionManager;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class SchoolAssignmentActivity extends BaseAppCompatActivity implements View.OnClickListener, CommentContract.View2, BackResultCallback, VideoUploadHelper.VideoCompressListener {

    /**
     * Static handle to the live screen, set in onCreate and cleared at the end of onDestroy. The
     * handler, popups and callbacks in this class use it as their Context, so code that reaches it
     * outside that window gets null.
     */
    public static SchoolAssignmentActivity currentInstance;
    /**
     * Upload type codes passed to startUpload: 1 uploads the video file and 2 its cover image,
     * matching cases 1 and 2 of OnBackResult; 0 is the still-image case and has no constant.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;

    /**
     * ButterKnife fills these bound views in onCreate right after setContentView, so none of them
     * may be read before ButterKnife.bind runs.
     */
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.one_touch_top_img)
    ImageView oneTouchTopImg;
    @Bind(R.id.assignment_homework_tv)
    TextView assignmentHomeworkTv;
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    @Bind(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    /**
     * Created in onCreate before initView, which hands it to the reply adapter; the adapter gets
     * whatever this holds at that moment.
     */
    private ReplyCallback presenter;
    private ImageSaver photoSaver;
    public boolean editable;
    /**
     * Built in bindAssignment as teacher name, a dash and the send time, then appended to the
     * analytics labels sent through ServerApi.saveUploadTokens; it stays null until the header has
     * been bound.
     */
    public String statsTitle;
    /**
     * Id of the top-level reply being answered, taken from the row tag in openRecorder. It goes to
     * submitWorkAnswer and into queued child replies as their answer_id, which
     * restorePendingReplies uses to find the parent again.
     */
    public int replyId;
    private String compressedVideoPath;//视频压缩后的地址
    /**
     * Index in replyList of the reply whose thread gets the new child reply; showPendingReply and
     * sendReply's insertChildReply call both insert at this index.
     */
    private int position;
    /**
     * Index among the parent's children of the row that was answered; queued child replies carry
     * it so restorePendingReplies can put the placeholder right after that row.
     */
    private int childPosition;
    private TextView nameTypeTv;
    private String receiverName;
    /**
     * Row whose tag holds a CircleCommentInfo for the reply being answered; openRecorder does
     * nothing while this is null.
     */
    private RelativeLayout selectedRow;
    /**
     * True for a new top-level answer, false for a child reply. It decides whether a queued item
     * is a HomeworkReply or a ChildComment, whether a sent reply goes through addReplyAtTop or
     * insertChildReply, and whether onVideoSelected asks who may see the video.
     */
    private boolean isNewAnswer;
    /**
     * Created in initView and reset and nulled in onDestroy. startUpload points its percentText
     * and progressBar at the wait dialog's views so upload progress shows there.
     */
    private QiniuImageUploader uploadManager;
    private PublishDialog confirmDialog;
    /**
     * Made per upload in startUpload when the file exists; stopped and nulled after a successful
     * result in OnBackResult or in showUploadFailure.
     */
    private TrafficSpeedMonitor speedMonitor;
    /**
     * Filled lazily the first time compression progress arrives, or set by checkVideoSize when the
     * compression dialog opens.
     */
    private TextView progressTextView;//视频转码进度
    private PopupWindow popupWindow;
    /**
     * Gate for OnBackResult: results that arrive while this is false are dropped. startUpload sets
     * it, and it is cleared once the reply is sent or the upload fails; every cancel button acts
     * only while it is true.
     */
    private boolean isUploading;
    private int scrollTargetPosition;
    /**
     * Last path given to startUpload; the retry button of showNetworkError and the image retry of
     * UploadRetryListener send it again.
     */
    private String uploadSourcePath;
    /**
     * Pixel distance below a reply's top to scroll to. Callers zero it before calling
     * scrollToChildReply, which then overwrites it with its childViewHeight argument.
     */
    private int childOffset;
    /**
     * Video details saved by prepareVideoUpload; they are copied into the queued placeholder,
     * videoPath is the file that retry and re-compression start from, and videoSize and
     * videoDuration also go into the failure log.
     */
    private String videoPath;
    private String coverPath;
    private long videoDuration;
    private long videoSize;
    /**
     * Key returned for the uploaded video, held while the cover uploads so sendReply can send both
     * keys together.
     */
    private String uploadedKey;
    private String coverKey;
    private boolean waitDialogFlag;
    /**
     * startUpload maps an incoming -1 to 0, so this field only holds 0, 1, 2 or another type that
     * goes straight to sending.
     */
    private int uploadType;//上传类型  0图片 1视频 2视频封面
    private ScrollSpeedLinearLayoutManger scrollLayoutManager;
    /**
     * Set when a reply is added while the list is scrolled away from the top; the scroll listener
     * consumes it once the smooth scroll to position 0 comes to rest.
     */
    private boolean shouldScrollHeader; // 标记是否需要滑动头部
    /**
     * Top of the task header in pixels while it is the first visible row and has moved up, so it
     * is zero or negative; adding it to the header height gives how much of the header is still on
     * screen.
     */
    private int headerTop;
    private RelativeLayout headLayout;
    private ImageView headImg;
    private TextView nameTv;
    private TextView timeTv;
    private TextView contentTv;
    public MultiImageView imagesView;
    private TextView replyNumTv;
    private XRecyclerView voiceRecyclerView;
    public MultiImageView videoImagesView;
    private CircleVideoView videoView;
    private RelativeLayout emptySignLayout;
    private HomeworkVoiceAdapter voiceAdapter;
    private String weeklyTitle;
    private String teachWeek;
    private String levelName;
    private String weeklyId;
    private String classId;
    private String className;
    private String questionId;
    public int weeklySendId;
    public HomeworkAdapter replyAdapter;
    /**
     * True only when the first visible item is adapter position 1, the task header, with its top
     * at or above the list's top edge.
     */
    private boolean isAtTop = true;  // 记录是否在最顶部
    /**
     * Backing list shared with replyAdapter. Several methods replace it with a rebuilt list, so
     * each change is followed by setDatas and notifyDataSetChanged to hand the new list to the
     * adapter.
     */
    private List<HomeworkReply> replyList = new ArrayList<>();
    /**
     * Rolling window of at most 20 upload speed readings, cleared at each upload start and sent
     * with the failure log.
     */
    private ArrayList<String> speedList = new ArrayList<>();
    private final String uploadFolder = "Upload/Homework/Record";
    /**
     * Visibility of the answer: "1" only the teacher sees it, "0" classmates see it too.
     * startUpload and prepareVideoUpload replace it on every upload.
     */
    private String secretFlag = "1";
    /**
     * Set by a cancel button so the failure that the cancelled request reports shows no retry
     * dialog; showUploadFailure always clears it again, so a cancel suppresses just one failure.
     */
    private boolean cancelUpload = false;
    private final int NONE_TYPE = 0;
    private int pendingAnswerType = -1;//当前要滚动到的位置  1一级回复 2二级回复
    public int pendingAnswerId = -1;//当前的要滚动到一级或者二级回复的id
    public int targetDiscussId = -1;//当前的要滚动到2级评论的id值
    /**
     * Adapter position and pixel offset for scrollToSavedPosition. The position is the reply's
     * index plus 2, because the list's pull-refresh header and the task header come before the
     * replies; a negative offset moves the row up past its own top.
     */
    private int targetPosition = 0;
    private int targetTop = 0;//当前的要滚动到的目标位置
    /**
     * Image size sent with image and video replies and written to the failure log; it starts at
     * 400 by 400 and is replaced by the decoded bitmap's size when startUpload gets an image or
     * cover.
     */
    private int imageWidth = 400;
    private int imageHeight = 400;
    /**
     * In-memory copy of the upload queue that AppContext keeps as JSON; it is reloaded from the
     * cache before each change so items the upload service has added or removed are kept.
     */
    private List<HomeworkState> pendingUploads = new ArrayList<>();
    /**
     * Set by scrollToChildReply when the target row lies below the visible range and the list
     * could only jump to it.
     */
    private boolean needScrollOnLoad = false;


    /**
     * Registered in onCreate for the two actions below, with a permission, and unregistered in
     * onDestroy. GARVAFEN_ADD_REPLAY_REFRESH carries a reply as JSON in replay_data;
     * GARVAFEN_ASSIGNMENT_REFRESH asks for a reload or redraw and may carry a gold reward.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("GARVAFEN_ADD_REPLAY_REFRESH")) {
                LogUtils.debug("00000000000", " DDDDDDDDDDDDD ");
                if (intent != null) {
                    boolean isDoWork = intent.getBooleanExtra("isDoWork", false);
                    String jsonString = intent.getStringExtra("replay_data");
                    // isDoWork true means a top-level answer, which is put first in the list;
                    // otherwise the JSON is a child reply for the reply at index position.
                    if (isDoWork) {
                        HomeworkReply doWorkItem = JsonParser.parseHomeworkReply(jsonString);
                        if (jsonString != null) {
                            addReplyAtTop(doWorkItem);

                            // 发送广播通知作业列表页面更新
                            Intent refreshIntent = new Intent("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
                            SchoolAssignmentActivity.this.sendBroadcast(refreshIntent);
                        }
                    } else {
                        // position defaults to 0, so a broadcast without it puts the child reply
                        // under the first reply in the list.
                        int index = intent.getIntExtra("position", 0);
                        HomeworkReply.ChildComment subCommentItem = JsonParser.parseDiscuss(jsonString);
                        if (subCommentItem != null) {
                            insertChildReply(index, subCommentItem);
                        }
                    }
                }
            } else if (action.equals("GARVAFEN_ASSIGNMENT_REFRESH")) {
                LogUtils.debug("11111111111111111", " %%%%%%%%%%%%%%%%%%%%%% ");
                if (NetworkUtils.isConnected()) {
                    // flag 0 reloads the replies now, 1 shows the tips toast and reloads after two
                    // seconds, 2 only redraws the rows; other values do nothing, and offline any
                    // flag only redraws.
                    int flag = intent.getIntExtra("flag", 0);
                    if (flag == 0) {
                        loadReplies();
                    } else if (flag == 1) {
                        String tips = intent.getStringExtra("tips");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CommonBaseApplication.showToast(tips);
                                loadReplies();
                            }
                        }, 2000L);//毫秒数
                    } else if (flag == 2) {
                        refreshReplyAdapter();
                    }
                } else {
                    if (replyAdapter != null)
                        replyAdapter.notifyDataSetChanged();
                }

                // The reward is read whether or not the network is up; a positive add_gold shows
                // the reward popup anchored on the answer button and refetches the user so the
                // stored level and experience match the server.
                int add_gold = intent.getIntExtra("add_gold", 0);
                int add_exp = intent.getIntExtra("add_exp", 0);
                String notice = intent.getStringExtra("notice");

                if (add_gold > 0) {
                    GoldRewardPopup.getInstance().showGoldReward(false, currentInstance, assignmentHomeworkTv, "完成拓展任务", add_gold, notice, add_exp);
                    loadUserInfo();
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (pendingAnswerType > 0) {
                    for (int i = 0; i < replyList.size(); i++) {
                        HomeworkReply item = replyList.get(i);

                        LogUtils.debug("answer_type", " MMMMMMMMMMM = " + pendingAnswerType);
                        if (pendingAnswerType == 2) {
                            int tmpId = item.getAnswer_id();
                            if (tmpId == pendingAnswerId) {
                                List<HomeworkReply.ChildComment> subList = item.getChild();
                                if (subList != null) {
                                    // Child heights are estimated by content type rather than
                                    // measured: type 1 is 330dp, type 4 300dp, type 2 200dp, type
                                    // 9 is 25dp per started 15 characters plus 100dp, and any
                                    // other type counts as 0. For a 40-character type 9 child, 40
                                    // / 15 = 2, so (2 + 1) * 25 + 100 = 175dp.
                                    int total = 0;
                                    for (int j = 0; j < subList.size(); j++) {
                                        HomeworkReply.ChildComment subCommentItem = subList.get(j);
                                        int viewHeight = 0;
                                        int subType = subCommentItem.getContent_type();
                                        if (subType == 1) {
                                            viewHeight = StringUtils2.dpToPx(currentInstance, 330.0F);
                                        } else if (subType == 4) {
                                            viewHeight = StringUtils2.dpToPx(currentInstance, 300.0F);
                                        } else if (subType == 9) {
                                            int len = subCommentItem.getContent().length() / 15;
                                            viewHeight = StringUtils2.dpToPx(currentInstance, (len + 1) * 25 + 100);
                                        } else if (subType == 2) {
                                            viewHeight = StringUtils2.dpToPx(currentInstance, 200.0F);
                                        }

                                        total += viewHeight;
                                        int targetId = subCommentItem.getDiscuss_id();
                                        // The sum includes the target's own height, and 80dp is
                                        // taken off the total. With a 175dp text child followed by
                                        // a 330dp video target, the offset is the pixels of 175dp
                                        // plus 330dp minus those of 80dp.
                                        if (targetId == targetDiscussId) {
                                            childOffset = 0;
                                            scrollToChildReply(i, total - StringUtils2.dpToPx(currentInstance, 80.0F));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    pendingAnswerType = -1;
                }
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Applies the shared typeface to the toolbar and header labels. nameTv, timeTv and nameTypeTv
     * are assigned only in createHeadView, so only a call made after initView has added the header
     * reaches them, as the one in onCreate does.
     */
    private void setCustomFonts() {
        TextView[] controls = {assignmentHomeworkTv, toolbarTitleTv, nameTv, timeTv, nameTypeTv};
        for (TextView control : controls) {
            TypefaceManager.getInstance(this).applyTypeface(control);
        }
    }

    /**
     * Refreshes the stored login user from the server. The result is dropped if the user has
     * logged out meanwhile, parse errors and request errors are swallowed, and the user is saved
     * only after all fields are copied.
     */
    private void loadUserInfo() {
        LearnApi.getInstance().getUserInfo("user_infor", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String tips, final String yMJsonStr) {
                if (!AppContext.getInstance().isLoggedIn()) {
                    return;
                }
                if (code == 0) {
                    Gson gson = new Gson();
                    try {
                        UserInfoBean bean = gson.fromJson(yMJsonStr, UserInfoBean.class);
                        User user = AppContext.getInstance().getLoginUser();
                        user.setDisplay_entity_goods(bean.getData().getDisplay_entity_goods());
                        int level = bean.getData().getGame().getLevel();
                        String saveGameLevel = user.getGame_level();
                        // A saved level that is not numeric counts as 0. With a saved level of "3"
                        // and a new level of 4, game_level_up is set to "1"; an equal or lower
                        // level leaves that cache untouched.
                        int saveLevel = 0;
                        if (StringUtils2.isNumeric(saveGameLevel)) {
                            saveLevel = Integer.parseInt(saveGameLevel);
                        }
                        if (level > saveLevel) {
                            AppContext.getInstance().putStringCache("game_level_up", "1");
                        }
                        user.setLevel(bean.getData().getLevel());
                        user.setGame_level("" + level);
                        user.setGame_level_name(bean.getData().getGame().getName());
                        user.setFull_exp("" + bean.getData().getGame().getFull_exp());
                        user.setExp("" + bean.getData().getGame().getExp());
                        user.setLevel_reward("" + bean.getData().getGame().getLevel_reward());
                        user.setLevelup_tips("" + bean.getData().getGame().getLevelup_tips());
                        user.setLevelup_condition("" + bean.getData().getGame().getLevelup_condition());
                        AppContext.getInstance().saveUser(user);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Records which reply the video answers and opens the recorder. onRequestPermissionsResult
     * calls it once camera, audio and storage permissions are all granted.
     */
    private void openRecorder() {
        if (selectedRow == null) {
            return;
        }

        CircleCommentInfo tag = (CircleCommentInfo) selectedRow.getTag();
        // A row without a CircleCommentInfo tag means a new top-level answer; replyId, position,
        // childPosition and receiverName then keep their earlier values.
        if (tag != null) {
            isNewAnswer = false;
            replyId = tag.answerId;
            position = tag.circlePosition;
            childPosition = tag.circleChildPosition;
            receiverName = tag.replyUserName;
        } else {
            isNewAnswer = true;
        }
        Intent intent = new Intent();
        intent.putExtra("parentFrom", "homework");
        intent.putExtra("isShowLoad", true);
        intent.setClass(SchoolAssignmentActivity.this, MediaRecorderActivity.class);
        startActivity(intent);

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shown when startUpload finds no network. Back and outside touches are disabled, so the
     * student must cancel or retry, and retry calls startUpload again with the path, type and
     * visibility the failed call saved in fields.
     */
    private void showNetworkError() {
        // widthMode is a static on CommonDialog that every dialog shares, so each builder in this
        // class sets it before creating its dialog.
        CommonDialog.widthMode = 0;
        final CommonDialog dialog1 = DialogUtils.createCommonDialog(this);
        dialog1.setTitle(null);
        dialog1.setHeaderVisibility(View.GONE);
        dialog1.setShowErrorIcon(false);
        dialog1.setHtmlMessage("网络异常，请检查网络后重试！");
        dialog1.setBackKeyEnabled(false);
        dialog1.setButtonTextColorStates(getResources().getColorStateList(R.color.work_dialog_btn_txtcolor), getResources().getColorStateList(R.color.work_dialog_btn_txtcolor));
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setNegativeButton("取消",
                null);
        dialog1.setPositiveButton("重试",
                (dialog, which) -> {
                    dialog.dismiss();
                    startUpload(uploadSourcePath, uploadType, secretFlag);
                });
        dialog1.show();
    }

    /**
     * 滚动到保存的目标位置
     */
    private void scrollToSavedPosition() {
        // The cast relies on initView having installed a ScrollSpeedLinearLayoutManger as the
        // list's layout manager.
        ScrollSpeedLinearLayoutManger linearLayoutManager = (ScrollSpeedLinearLayoutManger) mRecyclerView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(targetPosition, targetTop);
        // Position 5 is the reply at index 3, counting the two header rows; from there on the
        // jump-to-top button is shown because the scroll listener only updates it when a scroll
        // comes to rest.
        if (targetPosition >= 5) {
            oneTouchTopImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the cached queue so the new item joins what is already waiting, then appends it. A
     * parse failure is only printed, leaving the previous in-memory list in place for
     * addPendingUpload.
     */
    private void loadPendingUploads() {
        try {
            String json = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(json)) {
                pendingUploads = StringUtils2.parseList(json);
            } else {
                pendingUploads = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        addPendingUpload();
    }

    /**
     * 把待上传的视频回复存入缓存，并交给上传服务
     */
    private void addPendingUpload() {
        try {
            final HomeworkState state = new HomeworkState();
            User user = AppContext.getInstance().getLoginUser();
            int uploadState;
            // The state is 1 when the queue was empty and 2 when other items are already waiting;
            // with one item queued the new one gets 2.
            if (pendingUploads.size() > 0) {
                state.setUpload_state(2);
                uploadState = 2;
            } else {
                state.setUpload_state(1);
                uploadState = 1;
            }
            if (isNewAnswer) {
                HomeworkReply reply = new HomeworkReply();
                reply.setUpload_state(uploadState);
                // The placeholder gets a random answer_id in 10000 to 19999 so it has an id before
                // the server gives it a real one.
                reply.setAnswer_id(new Random().nextInt(10000) + 10000);
                reply.setUid(Integer.parseInt(user.getStudent_id()));
                reply.setUsername(user.getStudent_name());
                reply.setAvatar(user.getAvatar());
                reply.setWeekly_send_id(weeklySendId);
                if (!StringUtils2.isEmpty(secretFlag)) {
                    reply.setIs_secret(secretFlag.equals("1"));
                } else {
                    reply.setIs_secret(false);
                }
                reply.setAnswer_type(isNewAnswer ? 1 : 2);
                reply.setAdd_time(System.currentTimeMillis());
                reply.setSex(Integer.parseInt(user.getSex()));
                reply.setContent_type(1);
                reply.setIsSecret(secretFlag);
                reply.setClass_name(className);
                reply.setContent(videoPath);
                reply.setVideocover_url(coverPath);
                reply.setTime(videoDuration);
                reply.setSize(videoSize);
                reply.setWeekly_id(weeklyId);
                reply.setClass_id(classId);
                reply.setQuestion_id(questionId);
                reply.setWeekly_title(weeklyTitle);
                reply.setTeach_week(teachWeek);
                state.setIsDoWork(true);
                state.setHomeWorkReplayBean(reply);
            } else {
                HomeworkReply.ChildComment child = new HomeworkReply.ChildComment();
                child.setUpload_state(uploadState);
                child.setPosition(position);
                child.setChild_position(childPosition);
                child.setAnswer_id(replyId);
                // showPendingReply finds the new child in its parent's list by this random
                // discuss_id, from 10000 to 19999, to scroll to it.
                child.setDiscuss_id(new Random().nextInt(10000) + 10000);
                child.setUid(Integer.parseInt(user.getStudent_id()));
                child.setUsername(user.getStudent_name());
                child.setSender(user.getStudent_name());
                child.setToUserName(user.getStudent_name());
                child.setWeekly_send_id(weeklySendId);
                child.setReceiver(receiverName);
                child.setHeadinfo("");
                child.setAvatar(user.getAvatar());
                child.setSex(Integer.parseInt(user.getSex()));
                child.setAdd_time(System.currentTimeMillis());
                child.setUser_type(2);
                child.setAnswer_type(isNewAnswer ? 1 : 2);
                child.setIsSecret(secretFlag);
                child.setClass_name(className);
                child.setWeekly_id(weeklyId);
                child.setClass_id(classId);
                child.setQuestion_id(questionId);
                child.setWeekly_title(weeklyTitle);
                child.setTeach_week(teachWeek);
                child.setContent_type(1);
                child.setContent(videoPath);
                child.setVideocover_url(coverPath);
                child.setTime(videoDuration);
                child.setSize(videoSize);
                state.setIsDoWork(false);
                state.setChildBean(child);
            }
            pendingUploads.add(state);
            String json = StringUtils2.toJson(pendingUploads);
            AppContext.getInstance().setHomeworkVideo(json);
            // The service is looked up by its full class name, so this string must match
            // UploadHomeWorkService's package and name.
            if (ServiceUtils.isServiceRunning(this, "com.garvafen.app.service.UploadHomeWorkService")) {
                showPendingReply(state);
            } else {
                startService(new Intent(this, UploadHomeWorkService.class));
                // When the service has to be started first, the placeholder is shown after 1.5
                // seconds instead of at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state != null) {
                            showPendingReply(state);
                        }
                    }
                }, 1500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnBackResult(Object isSuc, Object imgKey, Object sourcePath, Object resultData) {
        LogUtils.debug("isUploading", " ************* " + isUploading);
        LogUtils.debug("uploadType", " ************* " + uploadType);
        if (isUploading) {
            if ((Boolean) isSuc) {
                String imgKeyValue = (String) imgKey;
                LogUtils.debug("qiniuKey", " ************* " + imgKeyValue);
                switch (uploadType) {
                    case 0:
                        sendReply(imgKeyValue, 4, "", 0L);
                        isUploading = false;
                        break;
                    case 1:
                        uploadedKey = imgKeyValue;
                        LogUtils.debug("再上传视频的封面图", " 88888888888888888 " + coverPath);
                        //视频上传后,如果还有封面图片,再上传
                        if (!StringUtils2.isEmpty(coverPath) && FileUtils2.pathExists(coverPath)) {
                            // isUploading stays true here so the cover's result is accepted by the
                            // next call of this method.
                            startUpload(coverPath, TYPE_MULTI, secretFlag);
                        } else {
                            coverKey = "";
                            sendReply(uploadedKey, 1, "", videoDuration);
                            isUploading = false;
                        }
                        // Detaches the progress label once the video part is done, so the cover
                        // upload's progress does not write into it.
                        uploadManager.percentText = null;
                        break;
                    case 2:
                        coverKey = imgKeyValue;
                        sendReply(uploadedKey, 1, imgKeyValue, videoDuration);
                        isUploading = false;
                        break;
                    default:
                        break;
                }

                if (speedMonitor != null) {
                    speedMonitor.stop();
                    speedMonitor = null;
                }
            } else {
                // The dialog is hidden and isUploading cleared first so a retry from the failure
                // dialog starts cleanly.
                hideWaitDialog();
                isUploading = false;
                switch (uploadType) {
                    case 0:
                    case 1:
                        showUploadFailure(false, (String) resultData);
                        break;
                    // A failed cover does not fail the answer: the video is sent with an empty
                    // cover key.
                    case 2:
                        coverKey = "";
                        sendReply(uploadedKey, 1, "", videoDuration);
                        isUploading = false;
                        break;
                    default:
                        CommonBaseApplication.showToast("发送失败，请稍后重新发送！");
                }
            }
        }
    }

    @Override
    @NotNull
    public String getTitleName() {
        // Returns the toolbar title, which initView sets to 任务详情.
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Sets up the toolbar, uploader, reply list and header, starts the first load and installs the
     * scroll listener. ButterKnife.bind and presenter must come before it, as onCreate arranges,
     * because it reads bound views and hands presenter to the adapter.
     */
    public void initView() {
        photoSaver = new ImageSaver();
        titleBarLayout.setVisibility(View.VISIBLE);
        toolbarTitleTv.setText("任务详情");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        ImageUtils.setImageDrawable(this, oneTouchTopImg, R.drawable.one_touch_top_icon);
        oneTouchTopImg.setOnClickListener(this);

        uploadManager = new QiniuImageUploader();
        uploadManager.setCallback(this);

        setCustomFonts();

        assignmentHomeworkTv.setOnClickListener(this);
        scrollLayoutManager = new ScrollSpeedLinearLayoutManger(this);
        scrollLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(scrollLayoutManager);
        //添加头布局
        mRecyclerView.addHeaderView(createHeadView());
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        replyAdapter = new HomeworkAdapter(this);
        replyAdapter.setListenerAndEditable(presenter, editable);
        mRecyclerView.setAdapter(replyAdapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(currentInstance).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the task header, and bindAssignment then reloads the
                // replies; offline it only shows the error layout and ends the refresh.
                if (NetworkUtils.isConnected()) {
                    requestAssignmentData(true);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestAssignmentData(false);
            }
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestAssignmentData(false);

        // Runs when a scroll comes to rest, state 0 being the idle state: it shows the jump-to-top
        // button past position 2, records whether the header is at the top, and finishes a pending
        // scroll past the header.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        int firstIndex = linearLayoutManager.findFirstVisibleItemPosition();
                        if (firstIndex > 2) {
                            oneTouchTopImg.setVisibility(View.VISIBLE);
                        } else {
                            oneTouchTopImg.setVisibility(View.GONE);
                        }
                        View firstVisibleItemView = linearLayoutManager.findViewByPosition(firstIndex);
                        int top = firstVisibleItemView.getTop();
                        // Only position 1, the task header, with its top at or above 0 counts as
                        // at the top; headerTop then holds how far the header has moved up.
                        if (firstIndex == 1 && top <= 0) {
                            isAtTop = true;
                            headerTop = top;
                        } else {
                            isAtTop = false;
                            headerTop = 0;
                        }

                        // After smoothScrollToPosition(0) from addReplyAtTop or showPendingReply,
                        // the list is scrolled down by the header's height 50 ms later so it comes
                        // to rest with the new first reply just below the header.
                        if (shouldScrollHeader) {
                            shouldScrollHeader = false;  // 重置标志
                            Handler handler = new Handler(getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerView.scrollBy(0, headLayout.getHeight());
                                }
                            }, 50L);

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String mCoverPath = "";
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1020 && resultCode == Activity.RESULT_OK) {
            final List<Item> selectedItems = data.getParcelableArrayListExtra("extra_result_selection_item");

            if (selectedItems != null) {
                LogUtils.debug("duration", " HHHHHHHHHHHHHH " + selectedItems.get(0).duration);
                if (selectedItems.get(0) == null || selectedItems.get(0).duration == 0L) {
                    CommonBaseApplication.showToast("要上传的视频的时长不能为0，请选择正确的视频进行操作！");
                    return;
                }
                String filePath = com.zhihu.matisse.internal.utils.PathUtils.getPath(this, selectedItems.get(0).getContentUri());
                if (!StringUtils2.isEmpty(filePath) && ServiceUtils.isServiceRunning(this, "com.garvafen.app.service.UploadHomeWorkService")) {
                    UploadHomeWorkService uploadHomeWorkService = UploadHomeWorkService.instance;
                    if (uploadHomeWorkService != null && uploadHomeWorkService.getUploadVideoPath(filePath)) {
                        CommonBaseApplication.showToast("此视频正在上传中");
                        return;
                    }
                }

                Bitmap mBitmap = VideoThumbnailUtils.getVideoFrame(filePath);
                try {
                    String path = AppContext.getInstance().tempDir;
                    // The cover name is the current time in milliseconds followed by a random
                    // long, which can be negative, plus .jpg, so repeated picks get distinct files
                    // in tempDir.
                    String videoFileName = "" + System.currentTimeMillis() + new Random().nextLong() + ".jpg";
                    if (mBitmap != null) {
                        int videoWidth = mBitmap.getWidth();
                        int videoHeight = mBitmap.getHeight();

                        // Frames wider than 320 pixels are scaled to width 320 keeping the aspect
                        // ratio: a 1920 by 1080 frame gives 320 by 1080 * 320 / 1920 = 180.
                        if (videoWidth > 320) {
                            int newWidth = 320;
                            int newHeight = videoHeight * newWidth / videoWidth;
                            Bitmap bitmap = ThumbnailUtils.extractThumbnail(mBitmap, newWidth, newHeight);
                            if (bitmap != null) {
                                ImageUtils.saveBitmap(bitmap, path, videoFileName);
                            }
                        } else {
                            ImageUtils.saveBitmap(mBitmap, path, videoFileName);
                        }
                        // mCoverPath stays empty when no frame could be read or saving throws, and
                        // OnBackResult then sends the video without a cover.
                        mCoverPath = path + videoFileName;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                LogUtils.debug("mCoverPath", " ******************** " + mCoverPath);
                onVideoSelected(filePath, mCoverPath, selectedItems.get(0).duration, selectedItems.get(0).size);
            } else {
                LogUtils.info("selectedItems ======= " + null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;

            case R.id.assignment_homework_tv:
                CommonDialog.widthMode = 0;
                final CommonDialog dialog = DialogUtils.createCommonDialog(this);
                dialog.setHtmlMessage(getResources().getString(R.string.history_content_overdue));
                dialog.setCancelable(false);
                dialog.setSinglePositiveButton(
                        getResources().getString(R.string.ikown),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                ServerApi.saveUploadTokens("62", "1", "开始作答" + "(" + statsTitle + ")");
                break;

            case R.id.one_touch_top_img:
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(0);
                    oneTouchTopImg.setVisibility(View.GONE);
                }
                ServerApi.saveUploadTokens("0", "0", "一键置顶(" + statsTitle + ")");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.white))
                .init();
        ButterKnife.bind(this);
        currentInstance = this;
        presenter = new ReplyCallback(this);
        Intent intent = getIntent();
        if (intent != null) {
            pendingAnswerType = intent.getIntExtra("answer_type", -1);
            pendingAnswerId = intent.getIntExtra("answer_id", -1);
            targetDiscussId = intent.getIntExtra("discuss_id", -1);
            classId = intent.getStringExtra("class_id");
            levelName = intent.getStringExtra("levelName");
            int tmpQuestionId = intent.getIntExtra("question_id", 0);
            questionId = String.valueOf(tmpQuestionId);
        }

        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();

        PushAgent.getInstance(this).onAppStart();

        IntentFilter filter = new IntentFilter();
        filter.addAction("GARVAFEN_ADD_REPLAY_REFRESH");
        filter.addAction("GARVAFEN_ASSIGNMENT_REFRESH");
        // The receiver is registered with a permission, so only senders holding
        // com.garvafen.receiver.receivebroadcast reach it.
        registerReceiver(refreshReceiver, filter, "com.garvafen.receiver.receivebroadcast", null);

        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        unregisterReceiver(refreshReceiver);
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        AudioPlayer.instance = null;
        uploadManager.reset();
        uploadManager = null;
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
        currentInstance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops whenever the screen leaves the foreground.
        AudioPlayer.getInstance().stop();
    }


    @Override
    public void onQiniuVideoCompressFail(int errorCode) {
        LogUtils.info("onCompressFail == " + "转码失败");
        hideWaitDialog();
        progressLoading(-1);
        showUploadFailure(true, "转码失败");
    }

    @Override
    public void onQiniuVideoCompressProgress(int progress) {
        if (progressTextView == null) {
            progressTextView = getDialogProgressTextView();
        }

        if (progressTextView != null) {
            progressTextView.setText("视频转码中..." + progress + "%");
        }
    }

    @Override
    public void onQiniuVideoCompressSuc(String savedPath) {
        LogUtils.info("onCompressSuccess == " + "转码成功 path = " + compressedVideoPath);
        File file = new File(compressedVideoPath);
        float sizeKB = file.length() / 1024.0F;
        String sizeText = (sizeKB >= 1024.0F ? sizeKB / 1024.0F + " MB" : sizeKB + " KB");
        LogUtils.info("转码后的视频大小 == " + sizeText);
        hideWaitDialog();
        startUpload(compressedVideoPath, TYPE_SINGLE, secretFlag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 || (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            final PermissionManager permissionsManager = PermissionManager.getInstance(currentInstance);
            boolean permissionsReady = permissionsManager.checkPermissions(PermissionManager.cameraAudioStoragePermissions);
            if (permissionsReady) {
                openRecorder();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 把缓存中待上传的回复合并进回复列表
     */
    public void restorePendingReplies() {
        try {
            String json = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(json)) {
                pendingUploads = StringUtils2.parseList(json);
            } else {
                pendingUploads = new ArrayList<>();
            }
            for (int i = 0; i < pendingUploads.size(); i++) {
                HomeworkState item = pendingUploads.get(i);
                if (item.getIsDoWork()) {
                    HomeworkReply homeworkReply = item.getHomeWorkReplayBean();
                    String qId = homeworkReply.getQuestion_id();
                    if (qId.equals(questionId)) {
                        // Each top-level placeholder goes to index 0, so the last one queued ends
                        // up first.
                        replyList.add(0, homeworkReply);
                    }

                } else {
                    HomeworkReply.ChildComment childResult = item.getChildBean();
                    String qId = childResult.getQuestion_id();
                    if (qId.equals(questionId)) {
                        // This local childPosition shadows the field and comes from the cached
                        // item.
                        int childPosition = childResult.getChild_position();
                        List<HomeworkReply> newList = new ArrayList<>();
                        if (replyList != null) {
                            for (int j = 0; j < replyList.size(); j++) {
                                HomeworkReply commentObj = replyList.get(j);
                                if (commentObj.getAnswer_id() == childResult.getAnswer_id()) {
                                    List<HomeworkReply.ChildComment> childList = commentObj.getChild();
                                    if (childList == null) {
                                        childList = new ArrayList<>();
                                    }

                                    // The child goes right after the row at childPosition - 1, or
                                    // to the end when there is no such row. With children a, b, c
                                    // and childPosition 2 the result is a, b, new, c; with
                                    // childPosition 3 or 0 the child is appended.
                                    if (childList.size() > 0) {
                                        for (int k = 0; k < childList.size(); k++) {
                                            if (childPosition - 1 == k) {
                                                if (k < (childList.size() - 1)) {
                                                    childList.add(k + 1, childResult);
                                                } else {
                                                    childList.add(childResult);
                                                }
                                                commentObj.setChild(childList);
                                                break;
                                            } else {
                                                if (k >= (childList.size() - 1)) {
                                                    childList.add(childResult);
                                                    commentObj.setChild(childList);
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        childList.add(childResult);
                                        commentObj.setChild(childList);
                                    }
                                }
                                newList.add(commentObj);
                            }

                            // The list is rebuilt for each merged child, keeping the same reply
                            // objects in the same order.
                            replyList = newList;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载回复列表
     */
    public void loadReplies() {
        ServerApi.workAnswerList(this, questionId, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("学生完成拓展任务的数据 onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getPullRefreshEnabled()) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("学生完成拓展任务的数据 response66====", response);
                mRecyclerView.refreshComplete();
                CodeMessageBean resultBean = JsonParser.parseResultCode(response);
                if (resultBean != null && resultBean.getCode() == 0) {
                    replyList = JsonParser.parseHomeworkReplies(response);
                    restorePendingReplies();
                    replyAdapter.setDatas(replyList);
                    replyAdapter.notifyDataSetChanged();
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    int replyCount = replyList != null ? replyList.size() : 0;
                    replyNumTv.setText(Html.fromHtml("<font color=\"#2e2d2d\">" + replyCount + "</font><font color=\"#646262\">   条回复</font>"));
                    if (replyCount > 0) {
                        emptySignLayout.setVisibility(View.GONE);
                        mRecyclerView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    } else {
                        emptySignLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                    // Runs only while a launch target is pending. If no reply matches, the target
                    // stays set and the next successful load tries again.
                    if (pendingAnswerType > 0) {
                        for (int i = 0; i < replyList.size(); i++) {
                            HomeworkReply item = replyList.get(i);

                            if (pendingAnswerType == 1) {
                                int tmpId = item.getAnswer_id();
                                if (tmpId == pendingAnswerId) {
                                    // Type 1 puts the matching top-level reply at the top of the
                                    // list; index i is adapter position i + 2 because of the two
                                    // header rows.
                                    targetPosition = i + 2;
                                    targetTop = 0;
                                    LogUtils.debug("一级回复itemPosition", " MMMMMMMMMMM = " + targetPosition);
                                    LogUtils.debug("一级回复itemTop", " MMMMMMMMMMM = " + targetTop);
                                    scrollToSavedPosition();
                                    pendingAnswerType = -1;
                                    pendingAnswerId = -1;
                                    targetDiscussId = -1;

                                    break;
                                }

                            } else if (pendingAnswerType == 2) {
                                int tmpId = item.getAnswer_id();
                                if (tmpId == pendingAnswerId) {
                                    // Type 2 first scrolls so the parent's estimated body is above
                                    // the screen, leaving its children at the top, then scrolls
                                    // further by the height of the children before the target.
                                    targetPosition = i + 2;
                                    // Fixed parts of a top-level reply row, in pixels: row spacing
                                    // 15dp, avatar 40dp, name 10dp, time 15dp, reply font 13dp and
                                    // reply spacing 15dp. A text reply of type 9 adds 10dp, so
                                    // targetTop is minus the pixels of 118dp.
                                    int rowSpacing = StringUtils2.dpToPx(BaseApplication.appContext, 15.0F);
                                    int avatarSize = StringUtils2.dpToPx(BaseApplication.appContext, 40.0F);
                                    int nameHeight = StringUtils2.dpToPx(BaseApplication.appContext, 10.0F);
                                    int timeHeight = StringUtils2.dpToPx(BaseApplication.appContext, 15.0F);
                                    int replyFontSize = StringUtils2.dpToPx(BaseApplication.appContext, 13.0F);
                                    int replySpacing = StringUtils2.dpToPx(BaseApplication.appContext, 15.0F);

                                    // 根据一级回复的内容类型估算其高度
                                    if (4 == item.getContent_type()) {
                                        List<HomeworkReply.CommentPhoto> photoList = item.getComment_photo();
                                        if (photoList != null && photoList.size() > 0) {
                                            List<String> imageList = new ArrayList<>();
                                            for (int ii = 0; ii < photoList.size(); ii++) {
                                                imageList.add(photoList.get(ii).getUrl());
                                            }

                                            // realScreenWidth is used here as the screen width in
                                            // pixels. The same width minus 20dp is given to
                                            // MultiImageView.maxWidth in bindAssignment, so this
                                            // estimate matches the header's grid sizing.
                                            int maxWidth = CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(BaseApplication.appContext, 20.0F);
                                            int space = DensityUtils.dp2px(BaseApplication.appContext, 3.0F);
                                            int singleWidth = 0;
                                            if (maxWidth > 0) {
                                                singleWidth = (maxWidth - space * 2) / 3;
                                            }
                                            int rowCol = 0;
                                            // Grid rows by photo count: 2 or 3 give 1 row, 4 to 6
                                            // give 2, 7 or more give 3. On a 1080-pixel screen at
                                            // density 3, maxWidth = 1020, space = 9, singleWidth =
                                            // (1020 - 18) / 3 = 334, and five photos give (334 + 9
                                            // * 2) * 2 = 704.
                                            if (imageList.size() == 2 || imageList.size() == 3) {
                                                rowCol = 1;
                                            } else if (imageList.size() >= 4 && imageList.size() <= 6) {
                                                rowCol = 2;
                                            } else if (imageList.size() >= 7) {
                                                rowCol = 3;
                                            }
                                            int height;
                                            if (imageList.size() > 1) {
                                                height = singleWidth > 0 ? (singleWidth + space * rowCol) * rowCol : 0;
                                            } else {
                                                // A single photo is counted as a fixed 160dp.
                                                height = StringUtils2.dpToPx(BaseApplication.appContext, 160.0F);
                                            }
                                            int len = StringUtils2.dpToPx(BaseApplication.appContext, -1.0F);
                                            targetTop = -(height + rowSpacing + avatarSize + nameHeight + timeHeight + replyFontSize + replySpacing + len);

                                        }
                                    } else if (1 == item.getContent_type()) {
                                        int replyHeight = StringUtils2.dpToPx(BaseApplication.appContext, 3.0F);
                                        int len = StringUtils2.dpToPx(BaseApplication.appContext, 5.0F);
                                        // The estimate for a video reply uses the same box as the
                                        // header player: two thirds of the screen width minus
                                        // 25dp, taken as a square. realScreenWidth is used as the
                                        // screen width in pixels in these layout sums, as it is in
                                        // bindAssignment.
                                        int rowHeight = (CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(BaseApplication.appContext, 25.0F)) / 3 * 2;
                                        targetTop = -(rowHeight + replyHeight + rowSpacing + avatarSize + nameHeight + timeHeight + replyFontSize + replySpacing + len);

                                    } else if (2 == item.getContent_type()) {
                                        // A reply of type 2 counts 40dp for its body plus 12dp.
                                        int replyHeight = StringUtils2.dpToPx(BaseApplication.getInstance2(), 40.0F);
                                        int photoCount = StringUtils2.dpToPx(BaseApplication.getInstance2(), 12.0F);
                                        targetTop = -(replyHeight + rowSpacing + avatarSize + nameHeight + timeHeight + replyFontSize + replySpacing + photoCount);

                                    } else if (9 == item.getContent_type()) {
                                        int len = StringUtils2.dpToPx(BaseApplication.appContext, 10.0F);
                                        targetTop = -(len + rowSpacing + avatarSize + nameHeight + timeHeight + replyFontSize + replySpacing);
                                    }
                                    scrollToSavedPosition();

                                    // Children before the target are summed. Each counts a fixed
                                    // 129dp of frame, plus its content; the loop stops at the
                                    // target, so the target itself is not counted.
                                    List<HomeworkReply.ChildComment> subList = item.getChild();

                                    // 累加目标二级回复之前的各条二级回复高度
                                    int bottomHeight = StringUtils2.dpToPx(BaseApplication.appContext, 129.0F);
                                    int subCommentHeight = 0;
                                    if (subList != null) {
                                        for (int j = 0; j < subList.size(); j++) {
                                            HomeworkReply.ChildComment subItem = subList.get(j);
                                            if (subItem != null) {
                                                int tmpTargetId = subItem.getDiscuss_id();
                                                if (tmpTargetId == targetDiscussId) {
                                                    break;
                                                }
                                                int userHeadHeight = StringUtils2.dpToPx(BaseApplication.appContext, 57.0F);
                                                int replyWidth = StringUtils2.dpToPx(BaseApplication.appContext, 23.0F);

                                                if (4 == subItem.getContent_type()) {
                                                    int photoHeight = 0;
                                                    List<HomeworkReply.CommentPhoto> subPhotoList = subItem.getComment_photo();
                                                    if (subPhotoList != null && subPhotoList.size() > 0) {
                                                        List<String> photoUrls = new ArrayList<>();
                                                        for (int kk = 0; kk < subPhotoList.size(); kk++) {
                                                            photoUrls.add(subPhotoList.get(kk).getUrl());
                                                        }

                                                        int maxWidth = StringUtils2.dpToPx(BaseApplication.appContext, 250.0F);
                                                        int imageSpace = DensityUtils.dp2px(BaseApplication.appContext, 3.0F);

                                                        int width = 0;
                                                        if (maxWidth > 0) {
                                                            width = (maxWidth - imageSpace * 2) / 3;
                                                        }
                                                        int column = 0;
                                                        if (photoUrls.size() == 2 || photoUrls.size() == 3) {
                                                            column = 1;
                                                        } else if (photoUrls.size() >= 4 && photoUrls.size() <= 6) {
                                                            column = 2;
                                                        } else if (photoUrls.size() >= 7) {
                                                            column = 3;
                                                        }

                                                        // One photo counts two thirds of the 250dp width; a
                                                        // grid counts one cell width plus spacing per row,
                                                        // with cells a third of 250dp minus two gaps of 3dp.
                                                        if (photoUrls.size() <= 1) {
                                                            photoHeight = maxWidth * 2 / 3;
                                                        } else if (width > 0) {
                                                            photoHeight = (width + imageSpace) * column;
                                                        }
                                                    }

                                                    int textHeight = 0;
                                                    if (!StringUtils2.isEmpty(subItem.getText())) {
                                                        // Text lines are measured width over usable line
                                                        // width, rounded up. At 1080 pixels and density 3
                                                        // the line width is 1080 - 171 - 69 = 840, so a
                                                        // 2000-pixel text takes 3 lines.
                                                        int textLength = (int) StringUtils2.measureTextLength(subItem.getText(), (float) StringUtils2.dpToPx(BaseApplication.getInstance2(), 14.0F));
                                                        int lineHeight = (int) StringUtils2.lineHeightOf((float) StringUtils2.dpToPx(BaseApplication.getInstance2(), 14.0F));
                                                        int lineWidth = CommonBaseApplication.realScreenWidth - userHeadHeight - replyWidth;
                                                        textHeight = lineHeight * (textLength % lineWidth == 0 ? textLength / lineWidth : textLength / lineWidth + 1);
                                                    }

                                                    subCommentHeight += photoHeight + bottomHeight + textHeight;
                                                } else if (1 == subItem.getContent_type()) {
                                                    // A video child counts two thirds of a grid cell's
                                                    // width calculation for 250dp, minus 6dp, plus the
                                                    // 129dp frame.
                                                    int voiceHeight = (StringUtils2.dpToPx(BaseApplication.appContext, 250.0F)
                                                            - StringUtils2.dpToPx(BaseApplication.appContext, 3.0F) * 2) / 3 * 2
                                                            - StringUtils2.dpToPx(BaseApplication.getInstance2(), 6.0F);
                                                    subCommentHeight += voiceHeight + bottomHeight;
                                                } else if (2 == subItem.getContent_type()) {
                                                    int documentHeight = StringUtils2.dpToPx(BaseApplication.appContext, 36.0F);
                                                    subCommentHeight += documentHeight + bottomHeight;
                                                } else if (9 == subItem.getContent_type()) {
                                                    int textHeight = 0;
                                                    if (!StringUtils2.isEmpty(subItem.getText())) {
                                                        int textLength = (int) StringUtils2.measureTextLength(subItem.getText(), (float) StringUtils2.dpToPx(BaseApplication.getInstance2(), 14.0F));
                                                        int lineHeight = (int) StringUtils2.lineHeightOf((float) StringUtils2.dpToPx(BaseApplication.getInstance2(), 14.0F));
                                                        int lineWidth = CommonBaseApplication.realScreenWidth - userHeadHeight - replyWidth;
                                                        textHeight = lineHeight * (textLength % lineWidth == 0 ? textLength / lineWidth : textLength / lineWidth + 1)
                                                                - StringUtils2.dpToPx(BaseApplication.getInstance2(), 6.0F);
                                                    }
                                                    subCommentHeight += textHeight + bottomHeight;
                                                }
                                            }
                                        }
                                    }

                                    // The second scroll, by the adapter's replyTextHeight plus the
                                    // children above, waits 20 ms so scrollToSavedPosition has
                                    // laid the rows out; without text or earlier children only the
                                    // target is cleared.
                                    if (!StringUtils2.isEmpty(item.getText()) || subCommentHeight > 0) {
                                        final int finallySubCommentHeight = subCommentHeight;
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mRecyclerView.smoothScrollBy(0, replyAdapter.replyTextHeight + finallySubCommentHeight);
                                                pendingAnswerType = -1;
                                                pendingAnswerId = -1;
                                                targetDiscussId = -1;
                                            }
                                        }, 20L);
                                    } else {
                                        pendingAnswerType = -1;
                                        pendingAnswerId = -1;
                                        targetDiscussId = -1;
                                    }

                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // handleErrorCode returning true means it dealt with the code itself;
                    // otherwise a server message is shown as a toast when there is one. All
                    // failures show the error layout.
                    if (resultBean != null && ServerApi.handleErrorCode(currentInstance, resultBean.getCode(), resultBean.getMessage(), response)) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    } else if (resultBean != null && !StringUtils2.isEmpty(resultBean.getMessage())) {
                        CommonBaseApplication.showToast(resultBean.getMessage());
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
                if (mRecyclerView.getPullRefreshEnabled()) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }
        });
    }

    /**
     * 加载头部作业信息
     */
    private void loadAssignmentDetail(boolean needDelayShow) {
        if (mRecyclerView.getPullRefreshEnabled()) {
            mRecyclerView.setIsEnableRefresh(false);
        }
        ServerApi.questionInfo(this, questionId, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("任务详情 onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getPullRefreshEnabled()) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.info("任务详情 response66====" + response);
                mRecyclerView.refreshComplete();

                SchoolAssignmentListBean schoolAssignmentBean = JsonParser.parseSchoolAssignment(response);
                if (schoolAssignmentBean != null) {
                    Handler handler = new Handler(getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bindAssignment(schoolAssignmentBean);
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        }
                    }, needDelayShow ? 500L : 0L);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView.getPullRefreshEnabled()) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    // ==================== 数据加载 ====================

    /**
     * 刷新数据（供 initView 和下拉刷新调用）
     */
    private void requestAssignmentData(boolean needDelayShow) {
        if (NetworkUtils.isConnected()) {
            loadAssignmentDetail(needDelayShow);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

    @SuppressLint("WrongViewCast")
    protected View createHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.homework_head_layout, null);
        headLayout = (RelativeLayout) view.findViewById(R.id.head_layout);
        headImg = (ImageView) view.findViewById(R.id.head_img);
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        timeTv = (TextView) view.findViewById(R.id.timeTv);
        nameTypeTv = (TextView) view.findViewById(R.id.name_type_tv);
        nameTypeTv.setVisibility(View.GONE);
        contentTv = (TextView) view.findViewById(R.id.homework_content_tv);
        imagesView = (MultiImageView) view.findViewById(R.id.multiImagView);
        voiceRecyclerView = (XRecyclerView) view.findViewById(R.id.homework_recyclerview_voice);
        replyNumTv = (TextView) view.findViewById(R.id.replay_num_tv);
        videoImagesView = (MultiImageView) view.findViewById(R.id.head_multiVideo);
        videoView = (CircleVideoView) view.findViewById(R.id.head_videoView);
        emptySignLayout = (RelativeLayout) view.findViewById(R.id.empty_sign_layout);
        final TextView noTipsTv = (TextView) view.findViewById(R.id.nodata_tips_tv);

        TypefaceManager.getInstance(this).applyTypeface(contentTv);
        TypefaceManager.getInstance(this).applyTypeface(replyNumTv);
        TypefaceManager.getInstance(this).applyTypeface(noTipsTv);

        voiceAdapter = new HomeworkVoiceAdapter(this, position);
        voiceAdapter.setDeleteVisible(false);

        // The voice list cannot scroll by itself, so it takes its full height inside the outer
        // list.
        LinearLayoutManager recyclyer = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置RecyclerView 垂直
        recyclyer.setOrientation(LinearLayoutManager.VERTICAL);
        voiceRecyclerView.setLayoutManager(recyclyer);
        voiceRecyclerView.setFocusable(false);
        voiceRecyclerView.setFocusableInTouchMode(false);
        voiceRecyclerView.setPullRefreshEnabled(false);
        voiceRecyclerView.setLoadingMoreEnabled(false);
        voiceRecyclerView.setAdapter(voiceAdapter);
        return view;
    }


    /**
     * Posts the redraw to the UI thread so callers on other threads can use it.
     */
    public void refreshReplyAdapter() {
        runOnUiThread(() -> {
            if (replyAdapter != null) {
                replyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends a child reply under the reply at index, then scrolls to it. An index at or beyond
     * the list's size changes nothing.
     */
    public void insertChildReply(int index, HomeworkReply.ChildComment childItem) {
        try {
            if (replyList != null) {
                if (index < replyList.size()) {
                    List<HomeworkReply> newList = new ArrayList<>();
                    for (int i = 0; i < replyList.size(); i++) {
                        HomeworkReply commentObj = replyList.get(i);
                        if (index == i) {
                            List<HomeworkReply.ChildComment> childList = commentObj.getChild();
                            if (childList == null) {
                                childList = new ArrayList<>();
                            }
                            // Children other than videos get upload state 0 and handle 1 here;
                            // video children keep the state set by the upload flow.
                            if (childItem.getContent_type() != 1) {
                                childItem.setUpload_state(0);
                                childItem.setHandle(1);
                            }
                            childList.add(childItem);
                            commentObj.setChild(childList);
                        }
                        newList.add(commentObj);
                    }
                    replyList = newList;
                    replyAdapter.setDatas(newList);
                    replyAdapter.notifyDataSetChanged();
                    //当前条回复的真实内容子列表
                    List<HomeworkReply.ChildComment> childrenList = replyList.get(index).getChild();
                    if (childrenList != null) {
                        // Uses the same height table as the handler above and stops at the first
                        // child whose discuss_id equals the new one. Children of types 4, a
                        // 30-character type 9 and the new type 2 give 300 + 175 + 200 = 675dp,
                        // minus 80dp.
                        int total = 0;
                        for (int j = 0; j < childrenList.size(); j++) {
                            HomeworkReply.ChildComment subCommentItem = childrenList.get(j);
                            int viewHeight = 0;
                            int subType = subCommentItem.getContent_type();
                            if (subType == 1) {
                                viewHeight = StringUtils2.dpToPx(this, 330.0F);
                            } else if (subType == 4) {
                                viewHeight = StringUtils2.dpToPx(this, 300.0F);
                            } else if (subType == 9) {
                                int len = subCommentItem.getContent().length() / 15;
                                viewHeight = StringUtils2.dpToPx(this, (len + 1) * 25 + 100);
                            } else if (subType == 2) {
                                viewHeight = StringUtils2.dpToPx(this, 200.0F);
                            }
                            total += viewHeight;
                            int targetId = subCommentItem.getDiscuss_id();
                            if (targetId == childItem.getDiscuss_id()) {
                                childOffset = 0;
                                scrollToChildReply(index, total - StringUtils2.dpToPx(this, 80.0F));
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Deletes only after confirmation and only when online; the dialog closes either way.
     */
    private void confirmDelete(final CircleCommentInfo circleCommentInfoItem) {
        CommonDialog.widthMode = 0;
        final CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setHtmlMessage("确定要删除吗？");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.ok_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (NetworkUtils.isConnected()) {
                            deleteReply(circleCommentInfoItem);
                        } else {
                            CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                        }
                        dialogInterface.dismiss();
                    }
                });
        dialog.setNegativeButton(R.string.cancel_text,
                null);
        dialog.show();
    }

    private void compressVideo(String mCurrentPhotoPath) {
        // The compressed file sits next to the source and takes its name from the file name
        // without its extension, plus "_out.mp4". For "/sdcard/v/clip.mp4" the output is
        // "/sdcard/v/clip_out.mp4". A file name with no dot keeps its whole name.
        int dotIndex = mCurrentPhotoPath.lastIndexOf(".");
        compressedVideoPath = (dotIndex > mCurrentPhotoPath.lastIndexOf("/") ? mCurrentPhotoPath.substring(0, dotIndex) : mCurrentPhotoPath) + "_out.mp4";
        // An empty path shows a toast. Otherwise any earlier file at the output path is deleted
        // before checkVideoSize decides between uploading the source as it is and compressing into
        // that path.
        if (!StringUtils2.isEmpty(mCurrentPhotoPath)) {
            File oldFile = new File(compressedVideoPath);
            if (oldFile.exists()) {
                oldFile.delete();
            }
            checkVideoSize(mCurrentPhotoPath, compressedVideoPath);
        } else {
            CommonBaseApplication.showToast("抱歉，要上传的视频不存在！");
        }
    }

    /**
     * 绑定作业头部
     */
    private void bindAssignment(SchoolAssignmentListBean bean) {
        LogUtils.info("bean===" + bean.getUsername() + "===" + (bean.getHomeWorkVoiceBeanList() != null ? bean.getHomeWorkVoiceBeanList().size() : 0));
        String content = bean.getContent();
        className = bean.getClass_name();
        nameTv.setText(bean.getUsername() + "老师");

        // sent_at is used as milliseconds since the epoch.
        timeTv.setText(DateUtil.formatDateTime(new Date(bean.getSent_at()), true));
        statsTitle = nameTv.getText().toString() + "-" + timeTv.getText().toString();
        ImageLoader.loadStyled(this, bean.getAvatar(), R.drawable.stance_little_icon, R.drawable.stance_little_icon, headImg, 0);

        List<BLUploadPicVideoBean> homeWorkVideoBeanList = bean.getHomeWorkVideoBeanList();

        boolean isVisibleFlag = !StringUtils2.isEmpty(content);
        //作业附件不为空的时候,isVisibleFlag = true
        if (bean.getHomeWorkHeadBeanList() != null && bean.getHomeWorkHeadBeanList().size() > 0) {
            isVisibleFlag = true;
        }

        if (bean.getHomeWorkVoiceBeanList() != null && bean.getHomeWorkVoiceBeanList().size() > 0) {
            isVisibleFlag = true;
        }

        if (homeWorkVideoBeanList != null && homeWorkVideoBeanList.size() > 0) {
            isVisibleFlag = true;
        }

        if (isVisibleFlag) {
            assignmentHomeworkTv.setVisibility(View.VISIBLE);
            assignmentHomeworkTv.setText("开始作答");
        } else {
            assignmentHomeworkTv.setVisibility(View.GONE);
        }

        if (isVisibleFlag) {
            if (!StringUtils2.isEmpty(content)) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(content);
            } else {
                contentTv.setVisibility(View.GONE);
            }
            //添加语音
            if (bean.getHomeWorkVoiceBeanList() != null && bean.getHomeWorkVoiceBeanList().size() > 0) {
                voiceRecyclerView.setVisibility(View.VISIBLE);
                // A fresh voice adapter replaces the one createHeadView made, built with the
                // current position.
                HomeworkVoiceAdapter voiceAdapterLocal = new HomeworkVoiceAdapter(this, position);
                voiceAdapterLocal.setDeleteVisible(false);

                LinearLayoutManager recyclyer = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                //设置RecyclerView 垂直
                recyclyer.setOrientation(LinearLayoutManager.VERTICAL);
                voiceRecyclerView.setLayoutManager(recyclyer);
                voiceRecyclerView.setPullRefreshEnabled(false);
                voiceRecyclerView.setLoadingMoreEnabled(false);
                // Header views collected by the voice list are cleared before its adapter is
                // replaced, so a rebind starts from an empty header set.
                ArrayList<View> headerViews = voiceRecyclerView.mHeaderViews;
                if (headerViews != null) {
                    headerViews.clear();
                }
                voiceRecyclerView.setAdapter(voiceAdapterLocal);

                voiceAdapterLocal.setData(bean.getHomeWorkVoiceBeanList());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voiceRecyclerView.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_VERTICAL;

                // Each header block gets a top margin only when a block above it is visible, so
                // the first visible block sits flush with the top.
                if (contentTv.getVisibility() == View.VISIBLE) {
                    layoutParams.setMargins(0, StringUtils2.dpToPx(this, 15.0F), 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                voiceRecyclerView.setLayoutParams(layoutParams);
            } else {
                voiceRecyclerView.setVisibility(View.GONE);
            }
            //添加图片
            if (bean.getHomeWorkHeadBeanList() != null && bean.getHomeWorkHeadBeanList().size() > 0) {
                List<String> tmpList = new ArrayList<>();
                for (int i = 0; i < bean.getHomeWorkHeadBeanList().size(); i++) {
                    BLUploadPicVideoBean tmpObj = bean.getHomeWorkHeadBeanList().get(i);
                    tmpList.add(tmpObj.getUrl());
                }
                final List<String> imageList = tmpList;
                imagesView.setVisibility(View.VISIBLE);
                // MAX_WIDTH is static and is set before setImages so the grid sizes its cells for
                // screen width minus 20dp.
                MultiImageView.MAX_WIDTH = CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(BaseApplication.appContext, 20.0F);
                imagesView.setImages(imageList, true);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imagesView.getLayoutParams();
                if (contentTv.getVisibility() == View.VISIBLE || voiceRecyclerView.getVisibility() == View.VISIBLE) {
                    layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.0F);
                } else {
                    layoutParams.topMargin = 0;
                }
                layoutParams.width = -1;

                int fullNum = 0;
                if (imageList.size() == 2 || imageList.size() == 3) {
                    fullNum = 1;
                } else if (imageList.size() >= 4 && imageList.size() <= 6) {
                    fullNum = 2;
                } else if (imageList.size() >= 7) {
                    fullNum = 3;
                }
                // Grid height is set by hand from the cell size and the row count (1 row for 2 or
                // 3 images, 2 for 4 to 6, 3 for 7 or more), and only when the grid already knows
                // its cell size; a single image keeps the layout's height.
                if (imageList.size() > 1) {
                    if (imagesView.imageSize > 0) {
                        layoutParams.height = (imagesView.imageSize + imagesView.pxMargin) * fullNum;
                    }
                }
                imagesView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                    @Override
                    public void onItemClick(View view, int index) {
                        List<ImageMessageModel> messageModelList = new ArrayList<>();

                        for (int i = 0; i < imageList.size(); i++) {
                            ImageMessageModel imageModel = new ImageMessageModel();
                            imageModel.setUrl(imageList.get(i));
                            imageModel.setIndex(i);
                            messageModelList.add(imageModel);
                        }
                        View[] views = null;
                        List<View> viewList = imagesView.itemViews;
                        if (viewList != null) {
                            int size = viewList.size();
                            views = new View[size];
                            for (int i = 0; i < size; i++) {
                                views[i] = imagesView.itemViews.get(i);
                            }
                        }

                        // 打开大图浏览
                        new net.moyokoo.diooto.Diooto(SchoolAssignmentActivity.this).indicatorVisibility(View.VISIBLE).images(messageModelList).type(DiootoConfig.BIG_IMAGE)
                                .previewMode(true).position(index, 0).views(views).loadPhotoBeforeShowBigImage((net.moyokoo.diooto.Diooto.OnLoadPhotoListener) (view1, i, s) -> {
                            LogUtils.info("loadView position 00 ------------------- " + i);
                            view1.displayImage(s);
                            view1.setOnLongClickListener(v -> {
                                DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(), s, photoSaver);
                                return false;
                            });
                        }).start();
                    }
                });
            } else {
                imagesView.setVisibility(View.GONE);
            }

            String tmpUrl = "";
            String coverUrl;
            // More than one video shows a grid of thumbnails, each opening the player; exactly one
            // video plays from the inline player below.
            if (homeWorkVideoBeanList != null && homeWorkVideoBeanList.size() > 1) {
                List<String> photos_tmp = new ArrayList<>();
                List<String> urlItems = new ArrayList<>();
                LogUtils.debug("homeWorkVideoBeanList.size()", " ============ " + homeWorkVideoBeanList.size());
                for (int i = 0; i < homeWorkVideoBeanList.size(); i++) {
                    BLUploadPicVideoBean tmpObj = homeWorkVideoBeanList.get(i);
                    photos_tmp.add(tmpObj.getThumb());
                    urlItems.add(tmpObj.getUrl());
                }

                videoView.setVisibility(View.GONE);
                videoImagesView.setVisibility(View.VISIBLE);
                videoImagesView.setIsVideo(true);
                videoImagesView.setImages(photos_tmp, true);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoImagesView.getLayoutParams();
                layoutParams.width = -1;
                int fullNum = 0;
                if (photos_tmp.size() == 2 || photos_tmp.size() == 3) {
                    fullNum = 1;
                } else if (photos_tmp.size() >= 4 && photos_tmp.size() <= 6) {
                    fullNum = 2;
                } else if (photos_tmp.size() >= 7) {
                    fullNum = 3;
                }
                if (photos_tmp.size() > 1) {
                    if (videoImagesView.imageSize > 0) {
                        layoutParams.height = (videoImagesView.imageSize + videoImagesView.pxMargin) * fullNum;
                    }
                }

                if (contentTv.getVisibility() == View.VISIBLE || voiceRecyclerView.getVisibility() == View.VISIBLE || imagesView.getVisibility() == View.VISIBLE) {
                    layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 18.0F);
                } else {
                    layoutParams.topMargin = 0;
                }

                LogUtils.debug("photos.size()", " ============= " + photos_tmp.size());
                LogUtils.debug("photos_tmp.size()", " ============= " + photos_tmp.size());

                videoImagesView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        if (NetworkUtils.isConnected()) {
                            if (urlItems != null && pos < urlItems.size()) {
                                LogUtils.debug("videoUrl", " *********** " + urlItems.get(pos));
                                AudioPlayerManager.releaseAll();
                                String path = urlItems.get(pos);

                                videoView.setVisibility(View.GONE);
                                final Intent intent = new Intent();
                                intent.setClass(currentInstance, ESVideoPlayerActivity.class);
                                intent.putExtra("localpath", path);
                                intent.putExtra("title", "视频");
                                intent.putExtra("iswebclass", true);
                                intent.putExtra("issave", true);
                                currentInstance.startActivity(intent);
                            }
                        } else {
                            CommonBaseApplication.showToast("网络异常，请检查网络！");
                        }
                    }
                });
                coverUrl = "";
            } else {
                videoImagesView.setVisibility(View.GONE);
                if (homeWorkVideoBeanList != null && homeWorkVideoBeanList.size() == 1) {
                    BLUploadPicVideoBean tmpObj = homeWorkVideoBeanList.get(0);
                    tmpUrl = tmpObj.getUrl();
                    coverUrl = tmpObj.getThumb();
                } else {
                    coverUrl = "";
                }
            }

            if (bean.getHomeWorkVoiceBeanList() != null && bean.getHomeWorkVoiceBeanList().size() > 0 && (homeWorkVideoBeanList != null && homeWorkVideoBeanList.size() > 0) && bean.getHomeWorkHeadBeanList() != null) {
                bean.getHomeWorkHeadBeanList().size();
            }

            //添加视频
            if (!StringUtils2.isEmpty(tmpUrl)) {

                // The inline player is a square two thirds of screen width minus 25dp: 1080 pixels
                // at density 3 gives (1080 - 75) / 3 * 2 = 670.
                int tmpPlayWidth = (CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(this, 25.0F)) / 3 * 2;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.width = tmpPlayWidth;
                layoutParams.height = tmpPlayWidth;

                if (contentTv.getVisibility() == View.VISIBLE || voiceRecyclerView.getVisibility() == View.VISIBLE || imagesView.getVisibility() == View.VISIBLE) {
                    layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 18.0F);
                } else {
                    layoutParams.topMargin = 0;
                }
                videoView.setLayoutParams(layoutParams);
                videoImagesView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoUrl(tmpUrl);
                if (StringUtils2.isEmpty(coverUrl)) {
                    // With no thumbnail from the server, the cover URL is the video URL with a
                    // fixed query suffix.
                    coverUrl = tmpUrl + "?vframe/png/offset/1";
                }
                videoView.setVideoImgUrl(coverUrl);
                videoView.setPostion(position);
                final String playUrl = tmpUrl;
                videoView.setOnPlayClickListener(new CircleVideoView.OnPlayClickListener() {
                    @Override
                    public void onPlayClick(int position) {
                        if (NetworkUtils.isConnected()) {
                            videoImagesView.setVisibility(View.GONE);
                            LogUtils.debug("url", " *********** " + playUrl);
                            AudioPlayerManager.releaseAll();
                            String path = playUrl;

                            final Intent intent = new Intent();
                            intent.setClass(currentInstance, ESVideoPlayerActivity.class);
                            intent.putExtra("localpath", path);
                            intent.putExtra("title", "视频");
                            intent.putExtra("iswebclass", true);
                            intent.putExtra("issave", true);
                            startActivity(intent);
                        } else {
                            CommonBaseApplication.showToast("网络异常，请检查网络！");
                        }
                    }
                });
            } else {
                videoView.setVisibility(View.GONE);
            }

            // Replies load only after the header is bound, which keeps the header above them and
            // the scroll estimates in step with it.
            loadReplies();

        } else {
            if (mRecyclerView.getPullRefreshEnabled()) {
                mRecyclerView.setIsEnableRefresh(true);
            }
        }
    }

    /**
     * Scrolls so a child reply of the reply at index comes into view; childViewHeight is the
     * offset within that reply. A zero offset adds 150dp more.
     */
    private void scrollToChildReply(int index, int childViewHeight) {
        LogUtils.debug("childViewHeight", " MMMMMMMMMMM = " + childViewHeight);
        LogUtils.debug("headLayout.getHeight()", " MMMMMMMMMMM = " + headLayout.getHeight());
        int firstVisiblePosition = scrollLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = scrollLayoutManager.findLastVisibleItemPosition();
        scrollTargetPosition = index;
        childOffset = childViewHeight;
        // When the target starts at or above the first visible row, the list jumps there and then
        // moves down by the header height plus the offset.
        if (index <= firstVisiblePosition) {
            // 如果跳转项在当前屏幕之前，我们应该滚动使目标项出现在顶部
            mRecyclerView.scrollToPosition(index);
            if (childOffset == 0) {
                mRecyclerView.scrollBy(0, headLayout.getHeight() + childOffset + StringUtils2.dpToPx(this, 150.0F));
            } else {
                mRecyclerView.scrollBy(0, headLayout.getHeight() + childOffset);
            }
            LogUtils.debug("getheight", "" + headLayout.getHeight());
        } else if (index <= lastVisiblePosition) {
            // 如果目标项在当前可见区域内，我们需要计算其相对于顶部的位置，并滚动相应的距离
            int offset;

            try {
                // getChildAt yields null past the last attached child, so getTop throws and the
                // catch tries one slot earlier.
                offset = mRecyclerView.getChildAt(index - firstVisiblePosition + 1).getTop();
            } catch (Exception err) {
                err.printStackTrace();
                offset = mRecyclerView.getChildAt(index - firstVisiblePosition).getTop();
            }
            if (childOffset == 0) {
                mRecyclerView.scrollBy(0, offset + headLayout.getHeight() + childOffset + StringUtils2.dpToPx(this, 150.0F));
            } else {
                mRecyclerView.scrollBy(0, offset + headLayout.getHeight() + childOffset);
            }
        } else {
            // Beyond the visible range the list can only jump to the row; the offset is left for
            // later through needScrollOnLoad.
            mRecyclerView.scrollToPosition(index);
            needScrollOnLoad = true;
        }
    }

    /**
     * 添加回复
     */
    public void addReplyAtTop(HomeworkReply replyItem) {
        try {
            if (replyList != null) {
                replyList.add(0, replyItem);
                replyAdapter.setDatas(replyList);
                int replyCount = replyList.size();
                replyNumTv.setText(Html.fromHtml("<font color=\"#2e2d2d\">" + replyCount + "</font><font color=\"#646262\">   条回复</font>"));
                if (replyCount > 0) {
                    emptySignLayout.setVisibility(View.GONE);
                    mRecyclerView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                } else {
                    emptySignLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                replyAdapter.notifyDataSetChanged();
                if (isAtTop) {  // 在顶部时
                    if (mRecyclerView != null) {
                        LogUtils.debug(" YYYYYYYYYYYYYYYYYYY ", "就在最顶部，不能再往下滑动了");
                        // At the top, scrolling by the header height plus headerTop moves exactly
                        // the part of the header still on screen: a 600-pixel header moved up 200
                        // scrolls 400 more.
                        mRecyclerView.scrollBy(0, headLayout.getHeight() + headerTop);
                    }

                } else {
                    // 如果不在顶部，滚动到头部
                    shouldScrollHeader = true;  // 标记需要滑动头部
                    if (mRecyclerView != null) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }

            }

            int add_gold = replyItem.getAdd_gold();
            int add_exp = replyItem.getAdd_exp();

            if (add_gold > 0) {
                GoldRewardPopup.getInstance().showGoldReward(false, currentInstance, assignmentHomeworkTv, "完成拓展任务", add_gold, replyItem.getNotice(), add_exp);
                loadUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the bottom sheet; only option 3 leads to delete confirmation, other options do nothing
     * here.
     */
    public void showDeleteDialog(final CircleCommentInfo circleCommentInfoItem) {
        BottomSelectDialog.setMode(0);
        final BottomSelectDialog mShareDialog = new BottomSelectDialog(this);
        mShareDialog.show();

        mShareDialog.setOnOptionClickListener(clickedPosition -> {
            if (clickedPosition == 3) {
                confirmDelete(circleCommentInfoItem);
            }
        });
    }

    public void deleteReply(CircleCommentInfo replyItem) {
        // A top-level reply, answerType 1, is deleted by answerId with type 1; a child reply by
        // discussId with type 2.
        int type = 1;
        _isVisible = true;
        showWaitDialog("删除中...");
        String answerId = "" + replyItem.discussId;
        String targetId;
        if (replyItem.answerType == 1) {
            targetId = "" + replyItem.answerId;
        } else {
            targetId = "" + replyItem.discussId;
            type = 2;
        }
        AudioPlayer.getInstance().stop();
        ServerApi.deleteAnswer(this, targetId, type, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("删除拓展任务评论 onError=========", e.getMessage());
                CommonBaseApplication.showToast("删除失败，请稍后再试！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                LogUtils.debug("删除拓展任务评论 response66====", response);
                CodeMessageBean resultBean = JsonParser.parseResultCode(response);
                if (resultBean != null && resultBean.getCode() == 0) {
                    try {
                        removeReplyItem(replyItem.circlePosition, replyItem.discussId, replyItem.answerType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultBean == null || !ServerApi.handleErrorCode(currentInstance, resultBean.getCode(), resultBean.getMessage(), response)) {
                    if (resultBean != null && !StringUtils2.isEmpty(resultBean.getMessage())) {
                        CommonBaseApplication.showToast(resultBean.getMessage());
                    } else {
                        CommonBaseApplication.showToast("删除失败，请稍后再试！");
                    }
                }
            }
        });
    }


    /**
     * Removes a reply locally after the server confirmed. answerType 1 removes the row at
     * replyIndex; otherwise every child of that row with discussId is dropped. An out-of-range
     * index leaves the list unchanged, though it is still rebound.
     */
    void removeReplyItem(int replyIndex, int discussId, int answerType) {
        if (answerType == 1) {
            if (replyList != null) {
                if (replyIndex < replyList.size()) {
                    replyList.remove(replyIndex);
                }
            }
        } else {
            List<HomeworkReply> newList = new ArrayList<>();
            if (replyList != null) {
                if (replyIndex < replyList.size()) {
                    for (int i = 0; i < replyList.size(); i++) {
                        HomeworkReply parentItem = replyList.get(i);
                        if (replyIndex != i) {
                            newList.add(parentItem);
                        } else {
                            List<HomeworkReply.ChildComment> subCommentList = new ArrayList<>();
                            List<HomeworkReply.ChildComment> tmpSubCommentList = parentItem.getChild();
                            if (tmpSubCommentList != null) {
                                for (int j = 0; j < tmpSubCommentList.size(); j++) {
                                    HomeworkReply.ChildComment tmpItem = tmpSubCommentList.get(j);
                                    if (tmpItem.getDiscuss_id() != discussId) {
                                        subCommentList.add(tmpItem);
                                    }
                                }
                            }
                            parentItem.setChild(subCommentList);
                            newList.add(parentItem);
                        }
                    }

                    replyList = newList;
                }
            }
        }

        replyAdapter.setDatas(replyList);
        int replyCount = replyList.size();
        replyNumTv.setText(Html.fromHtml("<font color=\"#2e2d2d\">" + replyCount + "</font><font color=\"#646262\">   条回复</font>"));
        if (replyCount > 0) {
            emptySignLayout.setVisibility(View.GONE);
            mRecyclerView.setBackgroundColor(Color.parseColor("#f6f6f6"));
        } else {
            emptySignLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏或公开一条拓展任务，secret 为 0 时公开
     */
    public void updateSecretState(CircleCommentInfo replyItem, int secret) {
        _isVisible = true;
        showWaitDialog("加载中...");
        ServerApi.toggleAnswerVisibility(this, "" + replyItem.answerId, "" + secret, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("隐藏/公开我的拓展任务 onError=========", e.getMessage());
                CommonBaseApplication.showToast("删除失败，请稍后再试！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                LogUtils.debug("删除拓展任务评论 response66====", response);
                CodeMessageBean resultBean = JsonParser.parseResultCode(response);
                if (resultBean != null && resultBean.getCode() == 0) {
                    try {
                        // Only the row at circlePosition changes; its is_secret follows secret, 0
                        // meaning public.
                        int replyIndex = replyItem.circlePosition;
                        List<HomeworkReply> newList = new ArrayList<>();
                        if (replyList != null && replyIndex < replyList.size()) {
                            for (int i = 0; i < replyList.size(); i++) {
                                HomeworkReply parentItem = replyList.get(i);
                                if (replyIndex == i) {
                                    if (secret == 0) {
                                        parentItem.setIs_secret(false);
                                        CommonBaseApplication.showSuccessToast("公开拓展任务成功");
                                    } else {
                                        parentItem.setIs_secret(true);
                                        CommonBaseApplication.showSuccessToast("隐藏拓展任务成功");
                                    }
                                }
                                newList.add(parentItem);
                            }
                            replyList = newList;
                        }
                        replyAdapter.setDatas(replyList);
                        replyAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultBean == null || !ServerApi.handleErrorCode(currentInstance, resultBean.getCode(), resultBean.getMessage(), response)) {
                    if (resultBean != null && !StringUtils2.isEmpty(resultBean.getMessage())) {
                        CommonBaseApplication.showToast(resultBean.getMessage());
                    } else {
                        CommonBaseApplication.showToast("删除失败，请稍后再试！");
                    }
                }
            }
        });
    }

    /**
     * Posts the answer. The first argument is the uploaded file's key, stored under content; the
     * third is the cover key; the fourth, a duration showUploadFailure treats as milliseconds,
     * goes under time. A JSONException sends empty content.
     */
    private void sendReply(String htmlString, int type, String filePath, long forceIsVideo) {
        String content;
        JSONObject jsonObject = new JSONObject();
        try {
            if (type == 4) {
                jsonObject.put("open_type", 4);
                jsonObject.put("imageWidth", imageWidth);
                jsonObject.put("imageHeight", imageHeight);
            } else if (type == 1) {
                jsonObject.put("open_type", 1);
                jsonObject.put("image", filePath);
                jsonObject.put("imageWidth", imageWidth);
                jsonObject.put("imageHeight", imageHeight);
                jsonObject.put("size", 0);
                jsonObject.put("time", forceIsVideo);
            }
            jsonObject.put("content", htmlString);
            content = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            content = "";
        }

        // replyId goes with every call, and the server is told through isNewAnswer whether this is
        // a new answer or a child reply.
        ServerApi.submitWorkAnswer(this, isNewAnswer, questionId, secretFlag, "" + replyId, content, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("发送拓展任务评论 onError=========", e.getMessage());
                hideWaitDialog();
                showUploadFailure(false, e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("发送拓展任务评论 response66====", response);
                CodeMessageBean resultBean = JsonParser.parseResultCode(response);
                if (resultBean != null && resultBean.getCode() == 0) {
                    hideWaitDialog();
                    // The server's reply JSON is parsed into a list row and inserted just as a
                    // broadcast would be.
                    if (isNewAnswer) {
                        HomeworkReply subItem = JsonParser.parseHomeworkReply(response);
                        addReplyAtTop(subItem);
                    } else {
                        HomeworkReply.ChildComment subItem = JsonParser.parseDiscuss(response);
                        insertChildReply(position, subItem);
                    }

                    if (type == 1 && uploadManager != null) {
                        uploadManager.percentText = null;
                    }

                } else {
                    if (resultBean != null && ServerApi.handleErrorCode(currentInstance, resultBean.getCode(), resultBean.getMessage(), response)) {
                        hideWaitDialog();
                    } else if (resultBean != null) {
                        hideWaitDialog();
                        showUploadFailure(false, resultBean.getMessage());
                    } else {
                        hideWaitDialog();
                        showUploadFailure(false, "发送失败");
                    }
                }
            }
        });
    }

    /**
     * Opens the wait dialog for the upload type, saves type, path and visibility in fields for
     * OnBackResult and retries, then uploads. Offline it stops at the network dialog, whose retry
     * calls this again.
     */
    public void startUpload(String uploadPath, int uploadType, String secret) {
        _isVisible = true;
        // Type 1, the video, shows live progress with a cancel button and clears the uploader's
        // lists first.
        if (uploadType == 1) {
            showWaitDialog("视频上传", true);
            waitDialogBack(true);
            uploadManager.percentText = getDialogTextView();
            uploadManager.progressBar = getDialogProgressBar();
            getDialogOnlyBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUploading) {
                        cancelUpload = true;
                        OkHttpManager.getInstance().cancelByTag(this);
                        if (uploadManager != null) {
                            uploadManager.cancelled = true;
                        }
                    }
                }
            });
            uploadManager.clearLists();

        } else if (uploadType == 2) {
            // Type 2, the cover, shows a full bar at 100% with no live progress, since the video
            // part is done, and reads the cover's size for the reply.
            uploadManager.percentText = null;
            uploadManager.progressBar = null;
            showWaitDialog("视频上传", true);
            getDialogTextView().setText("100%");
            getDialogProgressBar().setProgress(100);

            if (getDialogOnlyBtn() != null) {
                getDialogOnlyBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isUploading) {
                            cancelUpload = true;
                            OkHttpManager.getInstance().cancelByTag(this);
                            if (uploadManager != null) {
                                uploadManager.cancelled = true;
                            }
                        }
                    }
                });
            }
            waitDialogBack(true);
            if (!StringUtils2.isEmpty(uploadPath)) {
                Bitmap bitmap = ImageUtils.decodeFile(uploadPath);
                if (bitmap != null) {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                    bitmap.recycle();
                }
            }
        } else if (uploadType != 0 && uploadType != -1) {
            showWaitDialog("正在发送...");
        } else {
            showWaitDialog("图片上传", true);
            waitDialogBack(true);
            uploadManager.percentText = getDialogTextView();
            uploadManager.progressBar = getDialogProgressBar();
            if (getDialogOnlyBtn() != null) {
                getDialogOnlyBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isUploading) {
                            cancelUpload = true;
                            OkHttpManager.getInstance().cancelByTag(this);
                            if (uploadManager != null) {
                                uploadManager.cancelled = true;
                            }
                        }
                    }
                });
            }
            uploadManager.clearLists();
            // Only type 0 reads the image size; -1 shows the image dialog but keeps the previous
            // size.
            if (uploadType == 0 && !StringUtils2.isEmpty(uploadPath)) {
                Bitmap bitmap = ImageUtils.decodeFile(uploadPath);
                if (bitmap != null) {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                    bitmap.recycle();
                }
            }
        }
        this.secretFlag = secret;
        this.uploadSourcePath = uploadPath;
        isUploading = true;
        // -1 is stored as 0, so OnBackResult treats its result as an image.
        this.uploadType = uploadType == -1 ? 0 : uploadType;

        if (!NetworkUtils.isConnected()) {
            hideWaitDialog();
            showNetworkError();
            return;
        }

        if (speedList == null) {
            speedList = new ArrayList<>();
        } else {
            speedList.clear();
        }
        File uploadFile = new File(uploadPath);
        if (uploadFile.exists()) {
            speedMonitor = new TrafficSpeedMonitor(this, uploadFile.length());
            speedMonitor.setListener(new TrafficSpeedMonitor.SpeedListener() {
                @Override
                public void onProgressUpdate(String progress) {
                    LogUtils.debug("getProgress", " KKKKKKKKK " + progress);
                }

                @Override
                public void onSpeedUpdate(String speed) {
                    LogUtils.debug("getSpeed", " KKKKKKKKK " + speed);
                    speedList.add(speed);
                    if (speedList.size() > 20) {
                        speedList.remove(0);
                    }
                }
            });
            speedMonitor.start();
        }

        // Progress and the final key come back through OnBackResult, which this class registered
        // as the uploader's callback.
        uploadManager.upload(this, uploadPath, null, uploadFolder, 0);
    }

    /**
     * A child reply is always sent as "0", visible to classmates; a new answer first asks who may
     * see it, "1" for the teacher only.
     */
    public void onVideoSelected(String videoPath, String coverPath, long duration, long size) {
        if (!isNewAnswer) {
            prepareVideoUpload(videoPath, coverPath, duration, size, "0");
            return;
        }

        CommonDialog.widthMode = 0;
        final CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setTitle(null);
        dialog.setMessage(R.string.switch_secret_text);
        dialog.setHeaderVisibility(View.GONE);
        dialog.setButtonTextColorStates(getResources().getColorStateList(R.color.work_dialog_btn_txtcolor), getResources().getColorStateList(R.color.work_dialog_btn_txtcolor));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(
                "仅老师可见",
                (dialogInterface, i) -> {
                    prepareVideoUpload(videoPath, coverPath, duration, size, "1");
                    dialogInterface.dismiss();
                    ServerApi.saveUploadTokens("62", "3", "仅老师可见" + "(" + statsTitle + ")");
                });
        dialog.setNegativeButton(
                "同学可见",
                (dialogInterface, i) -> {
                    prepareVideoUpload(videoPath, coverPath, duration, size, "0");
                    dialogInterface.dismiss();
                    ServerApi.saveUploadTokens("62", "2", "同学可见" + "(" + statsTitle + ")");
                });
        dialog.show();

    }

    /**
     * 同学可见   0  对所有同学可见
     * 仅老师可见    1 仅老师可以看到
     */
    public void prepareVideoUpload(String videoPath, String coverPath, long duration, long size, String secret) {
        secretFlag = secret;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        videoDuration = duration;
        videoSize = size;

        loadPendingUploads();
        double sizeMb = size / 1048576.0;
        LogUtils.debug("size", " ***************** " + sizeMb);
        if (sizeMb > 10.0) {
            CommonDialog.widthMode = 0;
            final CommonDialog dialog2 = DialogUtils.createCommonDialog(this);
            dialog2.setTitleTextSize(18.0F);
            dialog2.setTitle("温馨提示");
            dialog2.setHeaderVisibility(View.GONE);
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            dialog2.setHtmlMessage("该视频为" + decimalFormat.format(sizeMb) + "MB，上传时间较长，请耐心等待");
            dialog2.setBackKeyEnabled(false);
            dialog2.setCanceledOnTouchOutside(false);
            dialog2.setSinglePositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss());
            dialog2.show();
        }
        ServerApi.saveUploadTokens("74", "4", isNewAnswer ? "发送(视频拓展任务)" : "发送(视频回复)");
    }

    /**
     * 把待上传的回复先显示在列表中
     */
    public void showPendingReply(HomeworkState state) {
        try {
            if (replyList != null) {
                if (state.getIsDoWork()) {
                    HomeworkReply homeworkReply = state.getHomeWorkReplayBean();
                    replyList.add(0, homeworkReply);
                    replyAdapter.setDatas(replyList);
                    replyAdapter.notifyDataSetChanged();
                    LogUtils.info(" YYYYYYYYYYYYYYYYYYY 11111111111111 " + isAtTop);
                    if (isAtTop) {
                        if (mRecyclerView != null) {
                            LogUtils.debug(" YYYYYYYYYYYYYYYYYYY ", "就在最顶部，不能再往下滑动了");
                            mRecyclerView.scrollBy(0, headLayout.getHeight() + headerTop);
                        }
                    } else {
                        shouldScrollHeader = true;
                        if (mRecyclerView != null) {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                } else {
                    try {
                        // The child placeholder is dropped silently when position is outside the
                        // list.
                        if (replyList != null && position < replyList.size()) {
                            HomeworkReply.ChildComment childBean = state.getChildBean();
                            List<HomeworkReply> newList = new ArrayList<>();
                            for (int i = 0; i < replyList.size(); i++) {
                                HomeworkReply commentObj = replyList.get(i);
                                if (position == i) {
                                    List<HomeworkReply.ChildComment> childList = commentObj.getChild();
                                    if (childList == null) {
                                        childList = new ArrayList<>();
                                    }
                                    childList.add(childBean);
                                    commentObj.setChild(childList);
                                }
                                newList.add(commentObj);
                            }
                            replyList = newList;
                            replyAdapter.setDatas(newList);
                            replyAdapter.notifyDataSetChanged();
                            List<HomeworkReply.ChildComment> childrenList = replyList.get(position).getChild();
                            if (childrenList != null) {
                                int total = 0;
                                for (int j = 0; j < childrenList.size(); j++) {
                                    HomeworkReply.ChildComment subCommentItem = childrenList.get(j);
                                    int viewHeight = 0;
                                    int subType = subCommentItem.getContent_type();
                                    if (subType == 1) {
                                        viewHeight = StringUtils2.dpToPx(this, 330.0F);
                                    } else if (subType == 4) {
                                        viewHeight = StringUtils2.dpToPx(this, 300.0F);
                                    } else if (subType == 9) {
                                        int len = subCommentItem.getContent().length() / 15;
                                        viewHeight = StringUtils2.dpToPx(this, (len + 1) * 25 + 100);
                                    } else if (subType == 2) {
                                        viewHeight = StringUtils2.dpToPx(this, 200.0F);
                                    }
                                    total += viewHeight;
                                    if (subCommentItem.getDiscuss_id() == childBean.getDiscuss_id()) {
                                        childOffset = 0;
                                        scrollToChildReply(position, total - StringUtils2.dpToPx(this, 80.0F));
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }
                int replyCount = replyList != null ? replyList.size() : 0;
                replyNumTv.setText(Html.fromHtml("<font color=\"#2e2d2d\">" + replyCount + "</font><font color=\"#646262\">   条回复</font>"));
                if (replyCount > 0) {
                    emptySignLayout.setVisibility(View.GONE);
                    mRecyclerView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                } else {
                    emptySignLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Files up to 20 MB upload as they are, and only when videoPath is still the same file; a
     * missing or larger file is compressed into path. A 25 MB file is compressed.
     */
    private void checkVideoSize(String videoPath, String path) {
        File file = new File(videoPath);
        if (file.exists()) {
            float fileSize = file.length() / 1048576.0F;
            LogUtils.debug("要上传的视频大小为0", " ******************* " + fileSize);
            LogUtils.debug("fileSize", " 000000000 " + fileSize + "MB");
            // 20MB 以内直接上传，不再转码
            if (fileSize <= 20.0F) {
                if (!StringUtils2.isEmpty(this.videoPath) && this.videoPath.equals(videoPath)) {
                    hideWaitDialog();
                    startUpload(videoPath, TYPE_SINGLE, secretFlag);
                }
                return;
            }
        }

        File oldFile = new File(path);
        if (oldFile.exists()) {
            oldFile.delete();
        }
        _isVisible = true;
        showWaitDialog("视频转码", true);
        waitDialogBack(true);

        progressTextView = getDialogProgressTextView();
        if (progressTextView != null) {
            progressTextView.setText("视频转码中...");
            TypefaceManager.getInstance(this).applyTypeface(progressTextView);
        }
        progressLoading(0);
        setOnClickListener("", null);
        setTipsText("视频转码时间可能比较长，请耐心等待...");

        // The directory comes from the field videoPath while the input is the parameter;
        // compression starts only when that directory exists or can be made.
        int nPos = this.videoPath.lastIndexOf("/");
        String dirStr = this.videoPath.substring(0, nPos);
        File f = new File(dirStr);
        if (f.mkdirs() || f.isDirectory()) {
            LogUtils.info("mCurrentPhotoPath == " + videoPath);
            LogUtils.info("f.getPath() == " + f.getPath());
            VideoUploadHelper.getInstance().compressVideo(this, videoPath, path, this);
        }
    }

    /**
     * Confirms cancelling. The listener acts on the current upload through isUploading, not on the
     * path, position or id it is given.
     */
    public void showCancelDialog(final String uploadPath, final int position, final int replyId, final int replyType) {
        CommonDialog.widthMode = 0;
        final CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setHtmlMessage(replyType == 1 ? "确定要取消此次拓展任务吗？" : "确定要取消此次回复吗？");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.ok_text,
                new CancelUploadListener(this, replyType, uploadPath, position, replyId));
        dialog.setNegativeButton(R.string.cancel_text,
                null);
        dialog.show();
    }

    /**
     * Unless the student cancelled, shows a retry dialog titled after the failed phase and sends a
     * failure log with the upload type, file details, task, user ids when logged in, device,
     * network and recent speeds. cancelUpload is cleared in every case.
     */
    private void showUploadFailure(boolean isVideoToxic, String toxicFailString) {
        if (!cancelUpload) {
            CommonDialog.widthMode = 0;
            final CommonDialog dialog = DialogUtils.createCommonDialog(this);
            dialog.setTitle(isVideoToxic ? "视频转码" : (uploadType == 0 ? "图片上传" : "视频上传"));
            dialog.setHeaderVisibility(View.GONE);
            dialog.setShowErrorIcon(true);
            dialog.setHtmlMessage(isVideoToxic ? "视频转码失败" : "上传失败");
            dialog.setBackKeyEnabled(false);
            dialog.setButtonTextColorStates(getResources().getColorStateList(R.color.work_dialog_btn_txtcolor), getResources().getColorStateList(R.color.work_dialog_btn_txtcolor));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setNegativeButton("取消",
                    null);

            // The retry listener keeps uploadType as it is now, so a retry repeats the phase that
            // failed.
            dialog.setPositiveButton(isVideoToxic ? "重新转码" : "重新上传", new UploadRetryListener(uploadType, isVideoToxic));

            dialog.show();

            JSONObject JSON_POST_LOG = new JSONObject();
            try {

                // Images and covers log their pixel size; videos log size, duration in seconds and
                // whether the failure was in compression.
                switch (uploadType) {
                    case 0:
                        JSON_POST_LOG.put("type", "image");
                        JSON_POST_LOG.put("width", imageWidth);
                        JSON_POST_LOG.put("height", imageHeight);
                        break;
                    case 1:
                        JSON_POST_LOG.put("type", "video");
                        JSON_POST_LOG.put("size", DateUtil.formatFileSize(videoSize)); //压缩前视频文件大小
                        JSON_POST_LOG.put("whenlong", DateUtil.formatDuration((int) (videoDuration / 1000L))); //压缩前视频时长
                        if (isVideoToxic) {
                            JSON_POST_LOG.put("compressVideo", "true");
                        } else {
                            JSON_POST_LOG.put("compressVideo", "false");
                        }
                        break;
                    case 2:
                        JSON_POST_LOG.put("type", "videoCover");
                        JSON_POST_LOG.put("width", imageWidth);
                        JSON_POST_LOG.put("height", imageHeight);
                        break;
                }

                LogUtils.debug("levelName", " ********* " + levelName);
                LogUtils.debug("weekly_title", " ********* " + weeklyTitle);
                String time = StringUtils2.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                JSON_POST_LOG.put("time", time); //时间
                JSON_POST_LOG.put("className", levelName); //班级
                JSON_POST_LOG.put("weeklyName", weeklyTitle); //名称
                JSON_POST_LOG.put("homeworkType", isNewAnswer ? "开始作答" : "完成拓展任务"); //操作类型
                JSON_POST_LOG.put("failString", toxicFailString); //失败日志
                JSON_POST_LOG.put("appversion", NetworkUtils.getAppVersion()); //APP版本号
                JSON_POST_LOG.put("apiversion", "9.2"); //API版本号
                if (AppContext.getInstance().isLoggedIn()) {
                    JSON_POST_LOG.put("phoneNum", AppContext.getInstance().getLoginUser().getPhone()); //手机号码
                    JSON_POST_LOG.put("userName", AppContext.getInstance().getLoginUser().getStudent_name()); //用户名
                    JSON_POST_LOG.put("uid", AppContext.getInstance().getLoginUser().getStudent_id()); //用户id
                }
                String systemName = DeviceUtils2.getOsName(BaseApplication.appContext);
                String mVersion = DeviceUtils2.getOsVersionName(BaseApplication.appContext);
                JSON_POST_LOG.put("systemversion", systemName + " " + Build.VERSION.SDK_INT + " 版本：" + mVersion); //手机系统版本
                JSON_POST_LOG.put("networkType", !StringUtils2.isEmpty(NetworkTypeUtils.getNetworkType(AppContext.getInstance())) ? NetworkTypeUtils.getNetworkType(AppContext.getInstance()) : "未知"); //网络类型

                JSONArray jsa = new JSONArray();
                if (speedList != null) {
                    for (int i = 0; i < speedList.size(); i++) {
                        jsa.put(speedList.get(i));
                    }
                    JSON_POST_LOG.put("netSpeed", jsa);//网速
                }

            } catch (JSONException err) {
                err.printStackTrace();
            }

            ServerApi.logWorkError(JSON_POST_LOG.toString());

            if (speedMonitor != null) {
                if (speedList != null) {
                    speedList.clear();
                }
                speedMonitor.stop();
                speedMonitor = null;
            }
        }

        cancelUpload = false;
    }

    @Override
    public void OnBackResult(Object isSuc) {

    }

    @Override
    public void notifyCommentSent(int circlePosition, CircleCommentInfo circleCommentInfo) {

    }

    @Override
    public void updateFavortState(int circlePosition, UserIdentity userIdentityBean) {

    }

    @Override
    public void updateCommentState(int circlePosition, HomeworkReply.ChildComment childCommentBean) {

    }

    @Override
    public void addCommentItem(HomeworkReply addItem) {

    }

    protected int getLayoutId() {
        return R.layout.activity_homework_layout;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String startTime) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2DeleteComment(int circlePos, String commentId) {

    }

    @Override
    public void update2DeleteFavort(int circlePos, String favortId) {

    }

    @Override
    public void update2loadData(int loadType, List<HomeworkReply> datas, int answer_id, String point_type) {

    }

    /**
     * 取消上传
     */
    class CancelUploadListener implements DialogInterface.OnClickListener {
        int replyType;
        String uploadPath;
        int position;
        int replyId;

        public CancelUploadListener(SchoolAssignmentActivity activity, int replyType, String uploadPath, int position, int replyId) {
            this.replyType = replyType;
            this.uploadPath = uploadPath;
            this.position = position;
            this.replyId = replyId;
        }

        /**
         * Cancels whatever upload is running: sets cancelUpload so the resulting failure shows no
         * dialog, cancels tagged requests and marks the uploader as cancelled.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                if (isUploading) {
                    cancelUpload = true;
                    OkHttpManager.getInstance().cancelByTag(this);
                    if (uploadManager != null) {
                        uploadManager.cancelled = true;
                    }
                }
                dialog.dismiss();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * 重新上传或重新转码
     */
    class UploadRetryListener implements DialogInterface.OnClickListener {
        int retryType;
        boolean isVideoToxic;

        public UploadRetryListener(int type, boolean isToxic) {
            retryType = type;
            isVideoToxic = isToxic;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

            if (!isVideoToxic) {
                switch (retryType) {
                    case 1:
                    case 2:
                        startUpload(videoPath, 1, secretFlag);
                        break;
                    case 0:
                        startUpload(uploadSourcePath, retryType, secretFlag);
                        break;
                    default:

                }
            } else {
                compressVideo(videoPath);
            }
        }
    }
}
