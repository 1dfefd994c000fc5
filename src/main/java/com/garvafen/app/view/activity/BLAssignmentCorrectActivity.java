/*
 * Screen where the user composes an answer to one homework question from text, pictures, videos
 * and voice clips, then submits it or, when isModify is set, updates an existing answer. init
 * reads the question from the launching intent and builds a question card and an answer card into
 * the list; the answer card's buttons call onClicked, which opens a camera, album, video or
 * recorder picker whose result arrives in onActivityResult. Pictures are decoded and scaled on a
 * worker thread and then added to picVideoList on the main thread. A handler message then runs
 * refreshMediaList, which moves the next waiting item into an upload or transcode slot, and each
 * upload item's OnBackResult schedules the next refresh. picVideoList keeps every picture ahead of
 * every video, with mSelectedPicNums and mSelectedVideoNums marking where each block ends, and
 * submission needs every item in state 2.
 */
package com.garvafen.app.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLAssignmentDetailsBean;
import com.garvafen.app.bean.BLHomeWorkReplyBean;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.callback.ClickedListener;
import com.garvafen.app.dialog.PublishSelectDialog;
import com.garvafen.app.adapter.BaseBeanAdapter;
import com.garvafen.app.adapter.HomeWorkVoiceAdapter;
import com.garvafen.app.adapter.MultiItemAdapter;
import com.garvafen.app.util.ImageCompressUtil;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BLBaseActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.widget.BLHomeworkCorrectView;
import com.garvafen.app.widget.BLHomeworkQuestionView;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.VideoThumbnailUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhihu.matisse.internal.entity.Item;

import app.permission.PermissionManager;
import lib.core.base.util.ThreadPool;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作业作答界面
 */
public class BLAssignmentCorrectActivity extends BLBaseActivity implements ClickedListener, BackResultCallback {

    public static int lastResultCode = -1;

    /**
     * These five fields are set by the view binder when the layout is bound and cleared in
     * onDestroy through ButterKnife.unbind, so they are only usable between those two points.
     */
    @Bind(R.id.rcv_assignment_details)
    XRecyclerView rcvDetails;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.clt_homework_submit)
    ConstraintLayout cltSubmit;

    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @Bind(R.id.rl_base)
    RelativeLayout rlBase;

    private MultiItemAdapter adapter;
    private LinearLayoutManager layoutManager;


    /**
     * Sent with the new answer by submitAnswer; answerId is sent instead by updateAnswer when
     * isModify is true.
     */
    private String questionId;
    private String answerId;
    /**
     * Read from the launching intent in init; its question and answer parts decide which cards
     * buildDisplayItems creates.
     */
    private BLAssignmentDetailsBean assignmentDetails;
    private BLHomeworkQuestionView questionView;
    /**
     * Created only when the bean has an answer part, so every method that touches the text box,
     * media list or audio list checks it for null first.
     */
    private BLHomeworkCorrectView correctView;

    /**
     * Set from the camera result and used by the worker in processSelectedItems only when the
     * selection list is empty, which the camera branch ensures by replacing it.
     */
    private String takePicPath; // 拍摄图片路径

    public final String uploadDirectory = "Upload/Homework/Image";
    /**
     * Pictures occupy indices 0 to mSelectedPicNums-1 and videos follow them, because addImagePath
     * inserts at mSelectedPicNums and addVideo inserts at the sum of both counts.
     */
    public List<BLUploadPicVideoBean> picVideoList = new ArrayList<>(); // 图片/视频 上传列表
    /**
     * Appended in onActivityResult and handed to the answer card through updateList; onDestroy
     * nulls it, which is why readers check for null.
     */
    public List<HomeWorkVoiceBean> voiceList = new ArrayList<>(); // 语音上传列表

    /**
     * Replaced on each camera or album result; processSelectedItems copies it before handing it to
     * the worker.
     */
    private List<Item> selectedItems = new ArrayList<>();

    public List<HomeWorkVoiceAdapter> dataList = new ArrayList<>();
    /** The card whose audio is active, -1 when none; read and set by HomeWorkVoiceAdapter. */
    public static int currentIndex = -1;

    /**
     * Chosen from the intent extra in init and decides in confirmSubmit whether updateAnswer or
     * submitAnswer is called.
     */
    private boolean isModify = false;

    @Override
    protected Object getLayoutId() {
        return R.layout.bl_activity_assignment_details;
    }

    /**
     * Dispatches on request and result code: 10 with result 10 from the recorder, 1 from the
     * camera, 1020 from the album and 1007 from the video picker, the last accepting RESULT_OK or
     * 1001; any other pair is ignored, and any exception is only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.debug("onActivityResult", " =============== requestCode " + requestCode + " resultCode " + resultCode);
            if (requestCode == 10 && resultCode == 10) { // 录音
                if (data != null) {
                    String voicePath = data.getStringExtra("recordVoicePath");
                    String qiNiuPath = data.getStringExtra("recordQiNiuPath");
                    // The duration is divided by 1000 with integer truncation before it is stored,
                    // so a value of 4500 becomes a voice time of 4.
                    long whenlong = data.getLongExtra("recordWhenlong", 0);
                    if (!StringUtils2.isEmpty(voicePath)) {
                        HomeWorkVoiceBean item = new HomeWorkVoiceBean();
                        item.setIsPlaying(false);
                        item.setVoicePath(voicePath);
                        item.setVoiceQiNiuPath(qiNiuPath);
                        item.setVoiceTime((int) (whenlong / 1000));
                        // voiceList is null once onDestroy has run, so a late result adds nothing.
                        if (voiceList != null) {
                            voiceList.add(item);
                        }
                        if (correctView != null) {
                            // The audio list is made visible once it holds at least one clip;
                            // updateList gets null in its media slot here, while refreshMediaList
                            // passes null in the voice slot.
                            if (voiceList != null && voiceList.size() > 0) {
                                correctView.item1VH.rcvAudio.setVisibility(View.VISIBLE);
                            } else {
                                correctView.item1VH.rcvAudio.setVisibility(View.GONE);
                            }
                            correctView.updateList(null, voiceList);
                        }
                    }
                }
            } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) { // 拍摄
                // An empty selection makes the worker fall back to takePicPath, because
                // processSelectedItems uses that path only when the list it copied is empty.
                this.selectedItems = new ArrayList<>();
                takePicPath = data.getStringExtra("takePicPath");
                _isVisible = true;
                // The wait dialog stays up until the worker's message 0 reaches the handler, which
                // hides it after refreshing the media list.
                showWaitDialog("请稍后...");
                waitDialogBack(true);

                processSelectedItems(false);
            } else if (requestCode == 1020 && resultCode == Activity.RESULT_OK) { // 相册
                ArrayList<Item> items = data.getParcelableArrayListExtra("extra_result_selection_item");
                if (items != null) {
                    // The album picker's items replace the previous selection, and the same worker
                    // path is used as for the camera.
                    selectedItems = items;
                    _isVisible = true;
                    showWaitDialog("请稍后...");
                    waitDialogBack(true);
                    processSelectedItems(false);
                } else {
                    LogUtils.error("selectedItems ======= " + items);
                }

            } else if (requestCode == 1007 && (resultCode == Activity.RESULT_OK || resultCode == 1001)) { // 视频选择回调
                List<Item> items = data.getParcelableArrayListExtra("extra_result_selection_item");
                if (items != null && items.size() > 0) {
                    // Videos are added synchronously on the main thread, including thumbnail
                    // extraction in addPickedImage, and the list is refreshed once after all of
                    // them are added.
                    for (int i = 0; i < items.size(); i++) {
                        addPickedImage(items.get(i));
                    }
                    refreshMediaList();
                } else {
                    LogUtils.error("selectedItems ======= " + items);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by upload items registered through addCallbackResultInterface; it posts message 1
     * after 200 ms, so refreshMediaList runs on the main thread and can move the next waiting item
     * into its slot.
     */
    @Override
    public void OnBackResult(Object result) {
        try {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessageDelayed(message, 200);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnBackResult(Object value1, Object value2, Object value3, Object value4) {

    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * 返回确认弹框
     */
    private void confirmExit() {
        try {
            String textContent = correctView == null ? "" : correctView.getEditContent();

            if (picVideoList != null && voiceList != null && StringUtils2.isEmpty(textContent) && picVideoList.size() == 0 && voiceList.size() == 0) {
                if (!isFinishing()){
                    finish();
                }
            } else {
                // widthMode is a static setting on CommonDialog, so it is reset before each dialog
                // this screen creates.
                CommonDialog.widthMode = 0;
                CommonDialog commonDialog = DialogUtils.createCommonDialog(BLAssignmentCorrectActivity.this);
                commonDialog.setHtmlMessage(getResources().getString(R.string.give_up_eidted_content));
                // The dialog is not cancelable, so it closes only through its two buttons.
                commonDialog.setCancelable(false);
                commonDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
                commonDialog.setPositiveButton(getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The isFinishing check keeps a confirmation from calling finish on an
                        // activity that is already closing.
                        if (BLAssignmentCorrectActivity.this != null && !BLAssignmentCorrectActivity.this.isFinishing()) {
                            BLAssignmentCorrectActivity.this.finish();
                        }
                    }
                });
                commonDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交作业
     */
    private void submitHomework() {
        try {
            JSONObject params = new JSONObject();

            String textContent = correctView == null ? "" : correctView.getEditContent();
            String content = "";
            try {
                // 输入的文字内容
                if (!StringUtils2.isEmpty(textContent)) {
                    params.put("text", textContent);
                }
                JSONArray jsonImageArray = new JSONArray();
                JSONArray jsonVideoArray = new JSONArray();
                if (picVideoList != null && picVideoList.size() > 0) {
                    for (int i = 0, len = picVideoList.size(); i < len; i++) {
                        BLUploadPicVideoBean item = picVideoList.get(i);
                        // Only items in state 2 are sent; onCommitedclick has already required
                        // every item to be in that state through isAllUploaded.
                        if (item != null && item.getUploadState() == 2) {
                            String qiniuPath = item.getQiniuPath();
                            if (!StringUtils2.isEmpty(qiniuPath)) {
                                // Storage paths that do not already start with http are made
                                // absolute by prefixing the resource host.
                                if (!qiniuPath.startsWith("http")) {
                                    qiniuPath = "https://resource.demo.example/" + qiniuPath;
                                }
                            }

                            // The type is decided by the .mp4 suffix of the uploaded path, so any
                            // other path, including an empty one, is sent as an image.
                            if (!StringUtils2.isEmpty(qiniuPath) && qiniuPath.endsWith(".mp4")) { // 上传的是视频
                                JSONObject videoObject = new JSONObject();
                                videoObject.put("url", qiniuPath);
                                // The cover image is the video URL with a frame-grab query
                                // appended, and the time is always sent as 0.
                                videoObject.put("image", qiniuPath + "?vframe/png/offset/1");
                                videoObject.put("time", 0);
                                jsonVideoArray.put(videoObject);
                            } else { // 上传的是图片
                                JSONObject imageObject = new JSONObject();
                                imageObject.put("url", qiniuPath);
                                jsonImageArray.put(imageObject);
                            }
                        }
                    }
                    if (jsonImageArray.length() > 0) {
                        params.put("images", jsonImageArray);
                    }

                    if (jsonVideoArray.length() > 0) {
                        params.put("video", jsonVideoArray);
                    }
                }

                // 录音内容
                JSONArray jsonAudioArray = new JSONArray();
                if (voiceList != null && voiceList.size() > 0) {
                    for (int i = 0, len = voiceList.size(); i < len; i++) {
                        HomeWorkVoiceBean item = voiceList.get(i);
                        // Voice clips are included whatever their upload state, each with its path
                        // and the whole-second time set in onActivityResult.
                        if (item != null) {
                            JSONObject audioObject = new JSONObject();
                            String voiceQiNiuPath = item.getVoiceQiNiuPath();
                            if (!StringUtils2.isEmpty(voiceQiNiuPath)) {
                                if (!voiceQiNiuPath.startsWith("http")) {
                                    voiceQiNiuPath = "https://resource.demo.example/" + voiceQiNiuPath;
                                }
                            }
                            audioObject.put("url", voiceQiNiuPath);
                            audioObject.put("time", item.getVoiceTime());
                            jsonAudioArray.put(audioObject);
                        }
                    }
                    if (jsonAudioArray.length() > 0) {
                        params.put("audio", jsonAudioArray);
                    }
                }

                // The emptiness test uses the arrays rather than the lists, so a list that holds
                // only items not in state 2 counts as empty.
                if (!StringUtils2.isEmpty(textContent) || jsonImageArray.length() > 0 || jsonVideoArray.length() > 0 || jsonAudioArray.length() > 0) {
                    content = params.toString();
                } else {
                    CommonBaseApplication.showShortBottomToast(getResources().getString(R.string.please_input_homework_content_hint));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            confirmSubmit(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件回调
     */
    @Override
    public void onClicked(Object... values) {
        // Receives taps from the answer card, which buildDisplayItems registers with this
        // activity; a null, empty-first or non-Integer first value is ignored. Each branch checks
        // its own count limit and then its permissions before it opens a picker.
        try {
            if (values == null || values[0] == null || !(values[0] instanceof Integer)) {
                return;
            }

            int clickId = (int) values[0]; //0图片 1视频 2录音

            if (clickId == 0) { // 添加图片

                // mSelectedPicNums counts the pictures already in picVideoList, and addImagePath
                // increments it for each picture it adds.
                if (mSelectedPicNums >= mMaxPicNum20) {
                    CommonBaseApplication.showShortBottomToast("最多能添加" + mMaxPicNum20 + "张图片!");
                    return;
                }

                PublishSelectDialog dialog = new PublishSelectDialog(BLAssignmentCorrectActivity.this);
                dialog.show();
                dialog.setListener(new PublishSelectDialog.OnPhotoSourceListener() {
                    @Override
                    public void onCameraClick() {
                        // 打开系统相机
                        if (BLAssignmentCorrectActivity.this != null && !isFinishing()
                                && !PermissionManager.getInstance(BLAssignmentCorrectActivity.this).checkPermissions(PermissionManager.cameraStoragePermissions)) {
                            PermissionManager.getInstance(BLAssignmentCorrectActivity.this).requestSpecific(PermissionManager.cameraStoragePermissions);
                        } else {
                            openSysCamera();
                        }
                    }

                    @Override
                    public void onAlbumClick() {
                        // 打开系统相册
                        if (BLAssignmentCorrectActivity.this != null && !isFinishing()
                                && !PermissionManager.getInstance(BLAssignmentCorrectActivity.this).checkPermissions(PermissionManager.storagePermissions)) {
                            // For the album, an explanatory dialog is shown first, and its confirm
                            // button requests the storage permissions and dismisses the dialog.
                            requestSettingPermissions("需要授权存储空间权限，以正常使用在拓展任务、班级动态、设置头像等功能中的图片查看和选择能力。", R.string.ok_text,
                                    (dialog1, which) -> {
                                        PermissionManager.getInstance(BLAssignmentCorrectActivity.this).requestSpecific(PermissionManager.storagePermissions);
                                        dialog1.dismiss();
                                    }, null, null);
                        } else {
                            openSysAlbum();
                        }
                    }
                });
            } else if (clickId == 1) { // 添加视频
                // mSelectedVideoNums is incremented by addVideo and decremented by removeMediaAt,
                // so it counts the videos in picVideoList.
                if (mSelectedVideoNums >= 9) {
                    CommonBaseApplication.showShortBottomToast("最多能添加9个视频!");
                    return;
                }

                PublishSelectDialog dialog = new PublishSelectDialog(BLAssignmentCorrectActivity.this);
                dialog.show();
                dialog.setListener(new PublishSelectDialog.OnPhotoSourceListener() {
                    @Override
                    public void onCameraClick() {
                        // 打开系统摄像
                        if (BLAssignmentCorrectActivity.this != null && !isFinishing()
                                && !PermissionManager.getInstance(BLAssignmentCorrectActivity.this).checkPermissions(PermissionManager.cameraAudioStoragePermissions)) {
                            PermissionManager.getInstance(BLAssignmentCorrectActivity.this).requestSpecific(PermissionManager.cameraAudioStoragePermissions);
                        } else {
                            openSysRecord();
                        }
                    }

                    @Override
                    public void onAlbumClick() {
                        // 打开系统视频
                        if (BLAssignmentCorrectActivity.this != null && !isFinishing()
                                && !PermissionManager.getInstance(BLAssignmentCorrectActivity.this).checkPermissions(PermissionManager.storagePermissionsReversed)) {
                            requestSettingPermissions("需要授权存储空间权限，以正常使用在拓展任务、班级动态等功能中的视频查看和选择能力。", R.string.ok_text,
                                    (dialog1, which) -> {
                                        PermissionManager.getInstance(BLAssignmentCorrectActivity.this).requestSpecific(PermissionManager.storagePermissionsReversed);
                                        dialog1.dismiss();
                                    }, null, null);
                        } else {
                            openSysVideo();
                        }
                    }
                });
            } else if (clickId == 2) { // 添加录音

                // The voice limit is checked against voiceList itself, since no separate voice
                // count is kept.
                if (voiceList != null && voiceList.size() >= 9) {
                    CommonBaseApplication.showShortBottomToast("最多能添加9个录音!");
                    return;
                }

                // The recorder opens only when audio and storage permissions are both held;
                // otherwise they are requested.
                if (!isFinishing() && !PermissionManager.getInstance(BLAssignmentCorrectActivity.this).checkPermissions(PermissionManager.audioStoragePermissions)) {
                    PermissionManager.getInstance(BLAssignmentCorrectActivity.this).requestSpecific(PermissionManager.audioStoragePermissions);
                } else {
                    openSysAudio();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.clt_homework_submit)
    public void onCommitedclick(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId(), 1000)) return;
        switch (view.getId()) {
            case R.id.clt_homework_submit: // 提交
                if (NetworkUtils.isNetworkAvailable()) {
                    if (isAllUploaded()) {
                        submitHomework();
                    } else {
                        CommonBaseApplication.showShortBottomToast(getResources().getString(R.string.homework_is_uploading_wait));
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast(getResources().getString(R.string.tip_no_internet));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ButterKnife.unbind(this);
            // Cancels any OkHttp calls tagged with this activity.
            OkHttpManager.getInstance().cancelByTag(this);
            releaseUploads();
            // tempDir holds the compressed, scaled and cover images that addImagePath and
            // addPickedImage write.
            FileUtils2.deletePath(AppContext.getInstance().tempDir); // 清除临时文件
            // The counts are reset together with the lists they index, which keeps insert
            // positions in addImagePath and addVideo from pointing past a cleared list.
            mSelectedPicNums = 0;
            mSelectedVideoNums = 0;

            if (picVideoList != null) {
                picVideoList.clear();
                picVideoList = null;
            }

            if (voiceList != null) {
                voiceList.clear();
                voiceList = null;
            }
            if (selectedItems != null && selectedItems.size() > 0) {
                selectedItems.clear();
                selectedItems = null;
            }

            if (dataList != null && dataList.size() > 0) {
                dataList.clear();
            }

            if (questionView != null) {
                questionView.onDestroyView();
                questionView = null;
            }

            if (correctView != null) {
                correctView.onDestroyView();
                correctView = null;
            }

            // Removing pending messages drops queued refreshes and the delayed audio-listener
            // task; nulling the field makes the worker in processSelectedItems skip its message.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true after confirmExit, so the default handling
        // does not close the screen; other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Playback is stopped in both cards only when AudioPlayer reports a current URL, so audio
        // does not keep playing after the screen leaves the foreground.
        super.onPause();
        try {
            if (!StringUtils2.isEmpty(AudioPlayer.getInstance().currentUrl)) {
                if (questionView != null && questionView.getAudioAdapter() != null) {
                    questionView.getAudioAdapter().stopCurrentPlayback();
                }
                if (correctView != null && correctView.getAudioAdapter() != null) {
                    correctView.getAudioAdapter().stopCurrentPlayback();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void init() {
        try {
            cltSubmit.setVisibility(View.VISIBLE);
            if (getIntent() != null) {
                questionId = getIntent().getStringExtra("question_id");

                answerId = getIntent().getStringExtra("answer_id");

                isModify = getIntent().getBooleanExtra("isModify", false);

                assignmentDetails = getIntent().getParcelableExtra("assignment_details_bean");
                assignmentDetails.getData().getAnswer().setDiscusses(null);
            }

            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("提交");

            toolbarLeftTv.setVisibility(View.GONE);
            toolbarRightTv.setVisibility(View.GONE);
            toolbarRightImg.setVisibility(View.GONE);
            toolbarTitleTv.setVisibility(View.VISIBLE);
            toolbarLeftImg.setVisibility(View.VISIBLE);
            toolbarTitleTv.setText(getTitleName());

            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvDetails.setLayoutManager(layoutManager);
            // The list holds only the two cards, so pull-to-refresh and load-more are turned off.
            rcvDetails.setPullRefreshEnabled(false);
            rcvDetails.setLoadingMoreEnabled(false);

            // 清空 XRecyclerView 的内部列表
            if (rcvDetails.mHeaderViews != null) {
                rcvDetails.mHeaderViews.clear();
            }

            adapter = new MultiItemAdapter();
            // The adapter is set before the data so that setData has a list to fill.
            rcvDetails.setAdapter(adapter);

            if (assignmentDetails != null) {
                List<BaseBeanAdapter> displayItems = buildDisplayItems(assignmentDetails);
                adapter.setData(displayItems);
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            }
        } catch (Exception e) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
            e.printStackTrace();
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return "开始作答";
    }

    /**
     * 判断所有图片、视频是否上传成功
     */
    public boolean isAllUploaded() {
        try {
            if (picVideoList != null && picVideoList.size() > 0) {
                for (int i = 0, len = picVideoList.size(); i < len; i++) {
                    if (picVideoList.get(i).getUploadState() != 2) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 判断是否有正在上传的数据
     */
    public boolean hasUploadingItem() {
        try {
            if (picVideoList != null && picVideoList.size() > 0) {
                for (int i = 0, len = picVideoList.size(); i < len; i++) {
                    if (picVideoList.get(i).getUploadState() == 1 || picVideoList.get(i).getUploadState() == 5) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void refreshMediaList() {
        // Keeps at most one item in the upload slot and one in the transcode slot. When no item is
        // in state 1 or 5, the first item in state 0 of either type moves to 5; when no video is
        // in state 7 or 8, the first video in state 6 moves to 7. For example, [2, 0, 0, 6, 6]
        // becomes [2, 5, 0, 7, 6]. The answer card is then redrawn.
        try {
            if (picVideoList != null && picVideoList.size() > 0) {

                boolean hasUploading = hasUploadingItem();
                if (!hasUploading) {
                    for (int i = 0, len = picVideoList.size(); i < len; i++) {
                        if (picVideoList.get(i).getUploadState() == 0) {
                            picVideoList.get(i).setUploadState(5);
                            break;
                        }
                    }
                }

                int firstVideoPos = -1;
                boolean hasUploadVideo = false;
                // firstVideoPos keeps the earliest video in state 6, and the loop stops as soon as
                // a video already holds the transcode slot.
                for (int i = 0, len = picVideoList.size(); i < len; i++) {
                    if (picVideoList.get(i).getType() == 1) { // 视频

                        if (picVideoList.get(i).getUploadState() == 6) {
                            firstVideoPos = firstVideoPos == -1 ? i : firstVideoPos;
                        }

                        if (picVideoList.get(i).getUploadState() == 8 || picVideoList.get(i).getUploadState() == 7) {
                            hasUploadVideo = true;
                            break;
                        }
                    }
                }

                if (!hasUploadVideo && firstVideoPos > -1) {
                    picVideoList.get(firstVideoPos).setUploadState(7);
                }
            }

            if (correctView != null) {
                // The media row is hidden when the list is null or empty, and the adapter is not
                // updated in that case.
                if (picVideoList != null && picVideoList.size() > 0) {
                    correctView.updateList(picVideoList, null);
                    correctView.item1VH.rcvPicVideo.setVisibility(View.VISIBLE);
                } else {
                    correctView.item1VH.rcvPicVideo.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves each selected content URI to a file path on the thread pool and passes it to
     * addImagePath, which queues its list insertion on the main thread. The worker then sends
     * message 0, so the handler refreshes the list and hides the wait dialog after those
     * insertions.
     */
    private void processSelectedItems(final boolean allowExpand) {
        try {
            // The worker reads its own copy, as onDestroy clears and drops selectedItems.
            final List<Item> items = selectedItems != null ? new ArrayList<>(selectedItems) : null;
            ThreadPool.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            Item item = items.get(i);
                            String path = com.zhihu.matisse.internal.utils.PathUtils.getPath(BaseApplication.getInstance2(),
                                    item.getContentUri());
                            addImagePath(path);
                        }
                    }

                    // The camera photo is used only when the copied selection exists and is empty;
                    // takePicPath is not cleared afterwards.
                    if (items != null && items.size() == 0 && !StringUtils2.isEmpty(takePicPath)) {
                        addImagePath(takePicPath);
                    }

                    // Read once, as onDestroy drops the handler.
                    Handler h = handler;
                    if (h != null) {
                        Message message = h.obtainMessage();
                        message.what = 0;
                        h.sendMessage(message);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the activity on the main thread, so both messages run there. Message 0 comes
     * from the worker after a batch of pictures and also hides the wait dialog; message 1 comes
     * from OnBackResult and only refreshes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    refreshMediaList();
                    hideWaitDialog();
                    break;
                case 1:
                    refreshMediaList();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 释放所有图片的Bitmap回收内存
     */
    private void releaseUploads() {
        try {
            if (picVideoList != null && picVideoList.size() > 0) {
                for (int i = 0, len = picVideoList.size(); i < len; i++) {
                    BLUploadPicVideoBean item = picVideoList.get(i);
                    if (item != null) {

                        if (item.getUploadState() == 8) { // 视频转换中，取消转换
                            item.cancelTransCoder();
                        }

                        if (item.getUploadState() == 1) { // 正在上传的话，取消上传
                            item.cancelUpload();
                        }

                        Bitmap b = item.getBitmap();
                        if (b != null && !b.isRecycled()) {
                            b.recycle();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation and then sends content through updateAnswer when isModify is set, or
     * through submitAnswer otherwise. Success finishes the screen with result 2001; a reply code
     * of 10027 sets result 2004 and shows the message but leaves the screen open; any other code
     * only shows the message. A network error only hides the wait dialog, so the user can submit
     * again.
     */
    private void confirmSubmit(String content) {
        try {
            if (!isModify) {
                CommonDialog.widthMode = 0;
                CommonDialog commonDialog = DialogUtils.createCommonDialog(BLAssignmentCorrectActivity.this);
                commonDialog.setHtmlMessage(getResources().getString(R.string.submit_homework_makesure));
                commonDialog.setCancelable(false);
                commonDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
                commonDialog.setPositiveButton(getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        _isVisible = true;

                        showWaitDialog("提交中...");
                        // 提交答题
                        LearnApi.getInstance().submitAnswer(this, questionId, content, new ResponseCallback() {
                            @Override
                            public void onSuccess(int code, String message, String respObj) {
                                try {
                                    hideWaitDialog();
                                    if (commonDialog != null) {
                                        commonDialog.dismiss();
                                    }
                                    // Reward values default to 0, 0 and an empty notice when the
                                    // reply has no game data, and all three are returned in the
                                    // result intent.
                                    BLHomeWorkReplyBean hwResponse = new Gson().fromJson(respObj, BLHomeWorkReplyBean.class);
                                    if (hwResponse != null && StringUtils2.equals(hwResponse.getCode(), "0")) {
                                        int add_gold = 0;
                                        int add_exp = 0;
                                        String notice = "";
                                        if (hwResponse.getData() != null && hwResponse.getData().getGame() != null) {
                                            add_gold = hwResponse.getData().getGame().getAdd_gold();
                                        }

                                        if (hwResponse.getData() != null && hwResponse.getData().getGame() != null) {
                                            add_exp = hwResponse.getData().getGame().getAdd_exp();
                                        }

                                        if (hwResponse.getData() != null && hwResponse.getData().getGame() != null) {
                                            notice = hwResponse.getData().getGame().getNotice();
                                        }

                                        Intent intent = new Intent();
                                        intent.putExtra("add_gold", add_gold);
                                        intent.putExtra("add_exp", add_exp);
                                        intent.putExtra("notice", notice);
                                        // The result is set before finish so that the launching
                                        // screen receives it.
                                        setResult(2001, intent);
                                        if (BLAssignmentCorrectActivity.this != null && !BLAssignmentCorrectActivity.this.isFinishing()) {
                                            BLAssignmentCorrectActivity.this.finish();
                                        }
                                    } else if (hwResponse != null && StringUtils2.equals(hwResponse.getCode(), "10027")) {
                                        CommonBaseApplication.showShortBottomToast(message);
                                        setResult(2004);
                                    } else {
                                        CommonBaseApplication.showShortBottomToast(message);
                                    }
                                } catch (Exception e) {
                                    // A reply that Gson cannot parse lands here, and the server
                                    // message is shown in its place.
                                    CommonBaseApplication.showShortBottomToast(message);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(okhttp3.Call call, Exception e) {
                                hideWaitDialog();
                            }
                        });
                    }
                });
                commonDialog.show();
            } else {
                CommonDialog.widthMode = 0;
                CommonDialog commonDialog = DialogUtils.createCommonDialog(BLAssignmentCorrectActivity.this);
                commonDialog.setHtmlMessage(getResources().getString(R.string.submit_homework_makesure));
                commonDialog.setCancelable(false);
                commonDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
                commonDialog.setPositiveButton(getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        _isVisible = true;
                        showWaitDialog("修改中...");
                        LearnApi.getInstance().updateAnswer(this, answerId, content, new ResponseCallback() {
                            @Override
                            public void onSuccess(int code, String message, String respObj) {
                                try {
                                    hideWaitDialog();
                                    if (commonDialog != null) {
                                        commonDialog.dismiss();
                                    }
                                    // The update reply is read as CodeMessageBean, whose code is
                                    // numeric, unlike the string code of the submit reply.
                                    CodeMessageBean bean = new Gson().fromJson(respObj, CodeMessageBean.class);
                                    if (bean != null && bean.getCode() == 0) {
                                        setResult(2001);
                                        if (BLAssignmentCorrectActivity.this != null && !BLAssignmentCorrectActivity.this.isFinishing()) {
                                            BLAssignmentCorrectActivity.this.finish();
                                        }
                                    } else if (bean.getCode() == 10027) {
                                        setResult(2004);
                                        CommonBaseApplication.showShortBottomToast(message);
                                    } else {
                                        CommonBaseApplication.showShortBottomToast(message);
                                    }
                                } catch (Exception e) {
                                    CommonBaseApplication.showShortBottomToast(message);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(okhttp3.Call call, Exception e) {
                                hideWaitDialog();
                            }
                        });
                    }
                });
                commonDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addImagePath(String path) {
        // Runs on the worker thread. The picture may first be compressed into tempDir when
        // ImageCompressUtil returns a positive level, and the compressed path is then used in
        // place of the original. The picture is decoded at half size in RGB_565 on KitKat and
        // older and with default options otherwise, and then scaled to at most 1080 wide. A
        // 320-wide thumbnail is made from the result, and the list insertion is handed to the main
        // thread.
        try {
            int compressLv = ImageCompressUtil.getCompressLevel(path);
            String mCompressDir = "";
            if (compressLv > 0) {
                mCompressDir = ImageCompressUtil.compressImage(this, compressLv, path, AppContext.getInstance().tempDir);
            }

            if (!StringUtils2.isEmpty(mCompressDir)) {
                path = mCompressDir;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                opts.inSampleSize = 2;
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
            } else opts = null;

            Bitmap b = ImageUtils.decodeFile(path, opts);

            // 横向图片，最大展示宽度不能超过1080
            int maxWH = 1080;

            // 画面展示用的宽高
            int w = b.getWidth();
            int h = b.getHeight();
            String resultPath = path;
            if (w > maxWH) {
                // The height keeps the aspect ratio with integer division; for example, a
                // 4032x3024 picture becomes 1080x810 and is saved under tempDir with its original
                // file name.
                int h1 = h * maxWH / w;
                Bitmap bitmap = ImageUtils.scaleBitmap(b, maxWH, h1);
                if (bitmap != null) {
                    b = bitmap;
                }
                String tempPicPath = AppContext.getInstance().tempDir;
                ImageUtils.saveBitmap(b, tempPicPath, FileUtils2.getFileName(path));
                w = maxWH;
                h = h1;
                resultPath = tempPicPath + FileUtils2.getFileName(path);
            }

            // 路径包含应用目录名时，另存到相册目录
            if (!StringUtils2.isEmpty(path) && path.contains("DemoLearnApp")) {
                String filePath = AppContext.getInstance().dcimPath + "BLXKImage" + File.separator;
                ImageUtils.saveBitmap(b, filePath, FileUtils2.getFileName(resultPath));

                resultPath = filePath + FileUtils2.getFileName(resultPath);
                // 添加到系统相册图库
                Uri uri = Uri.fromFile(new File(resultPath));
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }

            // The thumbnail height is scaled the same way, so 1080x810 gives 320x240.
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(b, 320, h * 320 / w);
            final String itemPath = resultPath;
            // This runs on the worker of processSelectedItems, while the list's adapter, upload
            // callbacks and onDestroy use picVideoList and the counts on the main thread, so the
            // item is added there, ahead of the worker's message 0.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The item is added only when a thumbnail exists and the picture count is
                    // still within mMaxPicNum20. It starts in state 0, so refreshMediaList later
                    // moves it into the upload slot, and its position is the index it is inserted
                    // at.
                    if (bitmap != null && mSelectedPicNums <= mMaxPicNum20) {

                        BLUploadPicVideoBean item = new BLUploadPicVideoBean();
                        item.setBitmap(bitmap);
                        item.setFilePath(itemPath);
                        item.setType(0);
                        item.setFileIdentificationId(new Random().nextInt(1000));
                        item.setUploadState(0);
                        item.setPosition(mSelectedPicNums);

                        item.addCallbackResultInterface(BLAssignmentCorrectActivity.this);

                        if (picVideoList != null) {
                            // Inserting at mSelectedPicNums places the picture after the existing
                            // pictures and ahead of every video.
                            picVideoList.add(mSelectedPicNums, item);
                        }
                        mSelectedPicNums++;

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示题目、作答布局
     */
    public List<BaseBeanAdapter> buildDisplayItems(BLAssignmentDetailsBean workBookDetailBean) {
        // Returns the question card when the bean has a question and the answer card when it has
        // an answer, in that order. An exception returns whatever was built so far. The question
        // card's "scrollToPosition" click scrolls the list back to the top.
        List<BaseBeanAdapter> mDatas = new ArrayList<>();
        try {
            if (workBookDetailBean.getData().getQuestion() != null) {
                // 题目布局
                questionView = new BLHomeworkQuestionView(this, workBookDetailBean, true, rcvDetails);
                questionView.setClickListener(new ClickedListener() {
                    @Override
                    public void onClicked(Object... values) {
                        if (values != null && !StringUtils2.isEmpty((String) values[0]) && StringUtils2.equals((String) values[0], "scrollToPosition")) {
                            if (rcvDetails != null) {
                                rcvDetails.scrollToPosition(0);
                            }
                        }
                    }
                });
                mDatas.add(questionView);
            }

            if (workBookDetailBean.getData().getAnswer() != null) {
                if (workBookDetailBean.getData().getAnswer().getDiscusses() != null && workBookDetailBean.getData().getAnswer().getDiscusses().size() > 0) { // 如果有批改内容
                    correctView = new BLHomeworkCorrectView(this, workBookDetailBean);
                } else { // 如果没有批改内容
                    if (isModify) { // 是否修改状态 是
                        correctView = new BLHomeworkCorrectView(this, workBookDetailBean);
                    } else { // 否
                        correctView = new BLHomeworkCorrectView(this, workBookDetailBean);
                    }
                }

                // Registering this activity sends the answer card's add-picture, add-video and
                // add-voice taps to onClicked.
                correctView.setCLickedListener(this);

                if (handler != null) {
                    // The delete listener is attached 1 s later, presumably once the answer view's
                    // audio adapter exists.
                    handler.postDelayed(createAudioRemoveTask(), 1000);
                }
                mDatas.add(correctView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mDatas;
    }

    @NotNull
    private Runnable createAudioRemoveTask() {
        return new Runnable() {
            public void run() {
                try {
                    if (correctView != null && correctView.getAudioAdapter() != null) {
                        correctView.getAudioAdapter().setDeleteListener(new ClickedListener() {
                            @Override
                            public void onClicked(Object... values) {
                                // the adapter shows voiceList itself and has already removed the clip from it
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void removeMediaAt(int pos) {
        // The removed item's type and state are read before removal, so updateUploadStates can
        // hand a freed slot to the next item and the matching count can be decremented. A position
        // at or past the end is ignored.
        try {
            if (picVideoList != null && picVideoList.size() > pos) {
                int itemType = picVideoList.get(pos).getType();
                int preState = picVideoList.get(pos).getUploadState();
                picVideoList.remove(pos);
                updateUploadStates(preState);
                if (itemType == 0) {
                    mSelectedPicNums--;
                } else if (itemType == 1) {
                    mSelectedVideoNums--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addPickedImage(Item item) {
        // Runs on the main thread from onActivityResult. It extracts a thumbnail from the video,
        // scales it to 320 wide when wider (1280x720 gives 320x180), and saves it under tempDir
        // with a name built from the current time and a random long. The cover path stays empty
        // when no thumbnail could be made.
        String realPath = com.zhihu.matisse.internal.utils.PathUtils.getPath(this, item.getContentUri());
        Bitmap bitmap = VideoThumbnailUtils.getVideoThumbnail(realPath);
        String mCoverPath = "";
        try {
            String tempPicPath = AppContext.getInstance().tempDir;
            String mFilename = "" + System.currentTimeMillis() + new Random().nextLong() + ".jpg";
            if (bitmap != null) {
                // 横向图片，最大展示宽度不能超过320
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if (w > 320) {
                    int h1 = h * 320 / w;
                    Bitmap b1 = ThumbnailUtils.extractThumbnail(bitmap, 320, h1);
                    if (b1 != null) {
                        ImageUtils.saveBitmap(b1, tempPicPath, mFilename);
                    }
                } else {
                    ImageUtils.saveBitmap(bitmap, tempPicPath, mFilename);
                }
                mCoverPath = tempPicPath + mFilename;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.debug("mCoverPath", " ******************** " + coverPath);
        addVideo(realPath, mCoverPath, item.duration, item.size);
    }

    /**
     * These fields hold the arguments of the most recent addVideo call and are only read for
     * logging.
     */
    private String videoPath;
    private String coverPath;
    private long videoWhenLong;
    private long videoSize;

    public void addVideo(String videoPath, String coverPath, long videoWhenlong, long videoSize) {
        // The new video has no bitmap, and its cover path is stored as its URL. It starts in state
        // 6, so refreshMediaList later moves it into the transcode slot. It is inserted at the end
        // of the video block.
        try {
            this.videoPath = videoPath;
            this.coverPath = coverPath;
            this.videoWhenLong = videoWhenlong;
            this.videoSize = videoSize;
            if (mSelectedVideoNums <= 9) {
                BLUploadPicVideoBean item = new BLUploadPicVideoBean();

                item.setBitmap(null);
                item.setUrl(this.coverPath);
                item.setType(1);
                item.setFileIdentificationId(new Random().nextInt(1000));
                item.setVideo_url(this.videoPath);
                item.setVideo_time(this.videoWhenLong);
                item.setUploadState(6); // 状态为未转码

                item.setPosition(mSelectedPicNums + mSelectedVideoNums);
                item.addCallbackResultInterface(this);
                if (picVideoList != null) {
                    picVideoList.add(mSelectedPicNums + mSelectedVideoNums, item);
                }
                mSelectedVideoNums++;


                LogUtils.debug("mVideoPath", " ***************** " + this.videoPath);
                LogUtils.debug("mCoverPath", " ***************** " + this.coverPath);
                LogUtils.debug("mVideoWhenLong", " ***************** " + this.videoWhenLong);
                LogUtils.debug("mVideoSize", " ***************** " + this.videoSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateUploadStates(int preState) {
        // Called after removeMediaAt has taken an item out. If that item held the upload slot
        // (state 1 or 5), the first item in state 0 moves to 5; if it held the transcode slot
        // (state 7 or 8), the first video in state 6 moves to 7. For example, removing a 5 from
        // [2, 5, 0] leaves [2, 5]. The answer card is then redrawn.
        try {
            if (picVideoList != null && picVideoList.size() > 0) {

                // Unlike refreshMediaList, this promotion does not check whether another item
                // already holds the slot.
                if (preState == 1 || preState == 5) { // 如果删除的是 正在上传中的 或者 正在等待上传的
                    for (int i = 0, len = picVideoList.size(); i < len; i++) {
                        if (picVideoList.get(i).getUploadState() == 0) {
                            picVideoList.get(i).setUploadState(5);
                            break;
                        }
                    }
                }

                if (preState == 8 || preState == 7) { // 如果删除的是 正在转码中的 或者 正在等待转码的
                    for (int i = 0, len = picVideoList.size(); i < len; i++) {
                        if (picVideoList.get(i).getUploadState() == 6) {
                            picVideoList.get(i).setUploadState(7);
                            break;
                        }
                    }
                }
            }

            if (correctView != null) {
                if (picVideoList != null && picVideoList.size() > 0) {
                    correctView.updateList(picVideoList, null);
                    correctView.item1VH.rcvPicVideo.setVisibility(View.VISIBLE);
                } else {
                    correctView.item1VH.rcvPicVideo.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
