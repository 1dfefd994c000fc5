/*
 * Plays one course lesson video and pauses it at each question's pop time to show a question
 * window. It then reports the answers and the lesson result to the server. onCreate opens Realm
 * and calls initView, which loads the lesson info. That response picks the resume index, prepares
 * the video and, once permissions are held, starts downloadResources; finishing the downloads
 * starts playback or offers the replay dialog. onProgressCallBack pops the questions, and
 * onAutoComplete batch-uploads pendingAnswers before submitLessonResult shows the result and the
 * next-lesson popup. The static activeInstance tells every asynchronous callback whether the
 * activity is still alive.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.CourseResultBean;
import com.garvafen.app.bean.QuestionAnswerErrorBean;
import com.garvafen.app.bean.ToefDownloadBean;
import com.garvafen.app.bean.ToefWindowBackBean;
import com.garvafen.app.bean.VideoCourseLessonInfoBean;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.callback.DialogButtonListener;
import com.garvafen.app.callback.StartStopCallback;
import com.garvafen.app.callback.WindowCloseCallback;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.receiver.NetWorkChangeReceiver;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.PresentationPopup;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.widget.CourseVideoPlayer;
import com.garvafen.app.widget.ToefSubjectWindow;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.ToefVideoDownRealm;
import com.garvafen.commonlib.widget.CommonDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.socialize.UMShareAPI;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.SizeConfig;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.RealmManager;
import app.permission.PermissionManager;
import lib.core.base.util.ThreadPool;

public class CourseVideoActivity extends BaseAppCompatActivity {
    @Bind(R.id.courseVideoPlayer)
    CourseVideoPlayer courseVideoPlayer;
    @Bind(R.id.spin_kit)
    SpinKitView spinKit;
    @Bind(R.id.layout_kit)
    RelativeLayout layoutKit;
    @Bind(R.id.plate_loading_layout)
    RelativeLayout loadingLayout;
    /**
     * Set in onCreate and cleared in onDestroy. The callbacks here and in QiniuTokenCallback
     * return early when it is null, and finishActivity finishes through it.
     */
    public static CourseVideoActivity activeInstance;
    private OrientationUtils orientationUtils;
    /**
     * Comes from the lessonId intent extra and is replaced by the next lesson's id when the
     * learner picks the next lesson. Every lesson request and answer upload reads the current
     * value.
     */
    private String lessonId = "";
    private TextView titleText;
    /**
     * Index in lessonItems of the next question to pop. A value equal to lessonItems.size() means
     * every question is behind the play position, which onAutoComplete requires before it submits
     * the lesson result.
     */
    private int currentIndex = 0;
    private VideoCourseLessonInfoBean lessonInfo;
    /**
     * Play position in whole seconds, rounded up: 12,300 ms gives 13. It stops updating while
     * progressTrackingEnabled is false, so the exit dialog reports the second at which playback
     * was held.
     */
    private int playingSecond = 0;
    /**
     * Lesson result from submitLessonResult. The result window and the next-lesson popup callbacks
     * read it again when they are clicked.
     */
    private CourseResultBean courseResult;
    /**
     * Reset to 0 by each downloadResources run. The run adds every queued file to totalDownloads,
     * and each finished file adds one to finishedDownloads; playback starts when the two are
     * equal.
     */
    private int totalDownloads = 0;
    private int finishedDownloads = 0;
    private Realm realm;
    /**
     * Sampled in onPause, so that onResume resumes playback only if the audio and storage
     * permissions were held when the activity left the foreground.
     */
    private boolean permissionGranted;
    /**
     * Set in onPause and cleared at the end of every onResume, so the resume logic runs only on a
     * return from the background and not on the first start.
     */
    private boolean wasPaused = false;
    /**
     * False while a dialog, a question window, the background or a lost connection holds playback.
     * onProgressCallBack then keeps playingSecond frozen, which also keeps any new question from
     * matching.
     */
    private boolean progressTrackingEnabled = true;
    /**
     * True from the moment a question window opens until its close callback runs. While it is set,
     * onResume leaves playback paused.
     */
    private boolean questionShowing = false;
    /**
     * Records whether this class last hid the player's top and bottom bars. The fullscreen button
     * reads it to decide whether to show or hide them.
     */
    private boolean controlsHidden = false;
    /**
     * Keeps showReplayDialog from stacking a second dialog when more than one download path
     * reaches it.
     */
    private boolean replayDialogShowing = false;
    /**
     * True when the intent carried a lessonName or after the first lesson info response. It keeps
     * AppNavigator.pushTitle to at most one call, and that call happens only when the title came
     * from the server.
     */
    private boolean titleSet;
    private NetWorkChangeReceiver networkReceiver;
    /**
     * Set only after registerReceiver has returned, so onDestroy unregisters the receiver only if
     * initView got that far.
     */
    private boolean receiverRegistered = false;
    private String videoCourseId = "";
    /**
     * Whether Realm marks this video course's resources as downloaded. While it is false,
     * downloadResources queues every file even when a cached copy exists. It is reset to false
     * when switching to the next lesson.
     */
    private boolean downloaded = false;
    /**
     * Handler for the two-second delayed hides of the loading layout and the controls. onDestroy
     * removes both runnables from it, and every post is guarded by a null check.
     */
    private static Handler uiHandler = new Handler();
    /**
     * Set by the next-lesson button so that the popup's close callback does not finish the
     * activity that has just switched lessons.
     */
    boolean nextLessonChosen = false;
    /**
     * Copy of the lesson's question list in server order. The resume search in loadLessonInfo
     * treats the last item's pop time as the latest. onDestroy sets it to null, after which a late
     * loadLessonInfo response returns early.
     */
    private List<VideoCourseLessonInfoBean.DataBean.ListBean> lessonItems = new ArrayList<>();
    /**
     * Answers the server has not yet confirmed: offline answers, failed voice uploads and single
     * answers still waiting for their response. uploadAnswers sends the whole list as one JSON
     * array.
     */
    List<QuestionAnswerErrorBean> pendingAnswers = new ArrayList<>();

    /**
     * Pauses the video and asks whether to leave the unfinished lesson. Tracking is switched off
     * first so that playingSecond freezes at the paused position, which the exit branch then
     * reports. The dialog ignores outside touches and the back key, so the user must press one of
     * the two buttons.
     */
    private void showExitDialog() {
        try {
            progressTrackingEnabled = false;
            LogUtils.log("testchivoxcallback000111", "1111" + progressTrackingEnabled);
            courseVideoPlayer.onVideoPause();
            CommonDialog.widthMode = 0;
            CommonDialog exitDialog = DialogUtils.createCommonDialog(this);
            exitDialog.setTitle(null);
            exitDialog.setHtmlMessage("课程尚未完成，确定要退出吗？");
            exitDialog.setHeaderVisibility(View.GONE);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setBackKeyEnabled(false);
            // Continue turns tracking back on, hides the bars and resumes from the point where
            // onVideoPause stopped.
            exitDialog.setPositiveButton("继续学习", (dialog, which) -> {
                ServerApi.saveUploadTokens("95", videoCourseId + "", "继续学习");
                this.progressTrackingEnabled = true;
                this.hideControls();
                courseVideoPlayer.onVideoResume();
                dialog.dismiss();
            });
            // Exit reports the last tracked second to videoLessonOutStudy and fires
            // uploadAnswers(false) for any queued answers; in that mode the response is ignored
            // and no retry dialog appears. The activity then finishes without waiting for either
            // request.
            exitDialog.setNegativeButton("确定退出", (dialog, which) -> {
                LogUtils.info("lessonId==" + lessonId + "&&&playingSecond===" + playingSecond);
                ServerApi.videoLessonOutStudy(lessonId, playingSecond + "", new ExitLearnCallback(this));
                ServerApi.saveUploadTokens("94", videoCourseId + "", "确定退出");
                if (pendingAnswers != null && pendingAnswers.size() != 0)
                    this.uploadAnswers(false);
                dialog.dismiss();
                finishActivity();
            });
            exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both player bars when the player and both bars exist. It sets controlsHidden in every
     * case, even when nothing could be hidden.
     */
    private void hideControls() {
        if (courseVideoPlayer != null && courseVideoPlayer.mBottomContainer != null && courseVideoPlayer.mTopContainer != null) {
            courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
            courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
        }
        controlsHidden = true;
    }

    /**
     * Posted two seconds after the fullscreen button shows the bars. It does nothing if the bars
     * were hidden again in the meantime, so a later tap is not overridden.
     */
    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!CourseVideoActivity.this.controlsHidden && courseVideoPlayer != null) {
                ViewGroup bottomContainer = courseVideoPlayer.mBottomContainer;
                ViewGroup topContainer = courseVideoPlayer.mTopContainer;
                if (bottomContainer != null && topContainer != null) {
                    bottomContainer.setVisibility(View.GONE);
                    topContainer.setVisibility(View.GONE);
                    controlsHidden = true;
                }
            }
        }
    };

    @Override
    @NotNull
    public String getTitleName() {
        // Returns the text of the title view in the player's top bar, or an empty string before
        // initPlayer has found that view.
        return titleText == null ? "" : titleText.getText().toString();
    }

    /**
     * Registers the network receiver, reads the lesson ids, starts the speech engine and the
     * player, and then requests the lesson info. All of this sits in one try block, so a failure
     * in any step skips the steps after it, including attaching the network listener.
     */
    private void initView() {
        try {
            networkReceiver = new NetWorkChangeReceiver();
            IntentFilter networkFilter = new IntentFilter();
            networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            networkFilter.addAction("android.net.wifi.STATE_CHANGE");
            networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Only broadcasters that hold this permission string can deliver to the receiver.
            // receiverRegistered is set right after the call so that onDestroy unregisters only a
            // receiver that was actually registered.
            registerReceiver(networkReceiver, networkFilter, "com.garvafen.receiver.receivebroadcast", null);
            receiverRegistered = true;
            // getStringExtra returns null for a missing extra, so a missing extra leaves lessonId
            // or videoCourseId null rather than the empty default.
            if (this.getIntent() != null) {
                lessonId = this.getIntent().getStringExtra("lessonId");
                videoCourseId = this.getIntent().getStringExtra("video_course_id");
            }
            layoutKit.setVisibility(View.VISIBLE);
            ChivoxInstance.getInstance(this).initAIEngine(SizeConfig.getInstance().thirdSizeStep1);
            initPlayer();
            loadLessonInfo();

            // onStart handles a lost connection: it shows the disconnect toast, freezes tracking,
            // pauses only when the player is in state 2 and tells the question window the network
            // is down. onStop turns tracking back on and tells the window the network is back, but
            // leaves playback paused.
            networkReceiver.setListener(new StartStopCallback() {
                @Override
                public void onStart() {
                    CommonBaseApplication.showToast("网络已断开~");
                    progressTrackingEnabled = false;
                    if (courseVideoPlayer != null && courseVideoPlayer.getCurrentState() == 2)
                        courseVideoPlayer.onVideoPause();
                    ToefSubjectWindow.getPopInstance().neworkCallback(false);
                }

                @Override
                public void onStop() {
                    progressTrackingEnabled = true;
                    ToefSubjectWindow.getPopInstance().neworkCallback(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the Realm download marker for videoCourseId. If several records match, the last one
     * decides. A non-numeric videoCourseId makes parseInt throw, which leaves downloaded
     * unchanged. downloadResources runs after the lookup in every case.
     */
    private void checkDownloadState() {
        try {
            RealmResults<ToefVideoDownRealm> result = (RealmResults<ToefVideoDownRealm>) RealmManager.with(realm).findAllInt(ToefVideoDownRealm.class, "video_course_id", Integer.parseInt(videoCourseId));
            if (result != null) {
                for (ToefVideoDownRealm bean : result) {
                    if ((bean.getVideo_course_id() + "").equals(videoCourseId)) {
                        downloaded = bean.isDownloaded();
                        LogUtils.log("test_down", downloaded + "__");
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        downloadResources();
    }

    /**
     * Finishes through the static instance, so it does nothing once onDestroy has cleared that
     * instance or while the activity is already finishing.
     */
    private void finishActivity() {
        if (activeInstance != null && !activeInstance.isFinishing())
            activeInstance.finish();
    }

    /**
     * Requests the lesson result once every question is done and shows it in the question window.
     * Closing that window either finishes the activity or offers the next lesson. A network error,
     * an empty body or a nonzero code opens the retry dialog in result mode.
     */
    private void submitLessonResult() {
        try {
            runOnUiThread(() -> layoutKit.setVisibility(View.VISIBLE));
            LogUtils.log("testlessonid", lessonId);
            ServerApi.videoLessonStudyResult(lessonId, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.log("ChivoxInstance-onError=", "e-" + e.getMessage() + "-" + e.getCause());
                    LogUtils.info("课节学习结果===error");
                    showRetryDialog(false);
                    layoutKit.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        // A response that arrives after the user has moved to another screen, or
                        // after destroy, is dropped, and the loading layout keeps whatever state
                        // it had.
                        if (AppNavigator.getInstance().getCurrentActivity() != CourseVideoActivity.this || activeInstance == null)
                            return;
                        layoutKit.setVisibility(View.GONE);
                        LogUtils.info("课节学习结果===" + response);
                        if (!StringUtils2.isEmpty(response))
                            courseResult = new Gson().fromJson(response, CourseResultBean.class);
                        if (activeInstance == null || courseResult == null || courseResult.getCode() != 0) {
                            LogUtils.log("ChivoxInstance-onResponse=", "courseResultBean.getCode()-" + (courseResult != null ? courseResult.getCode() + "" : "null"));
                            showRetryDialog(false);
                        } else {
                            // The same window that shows questions is reused here: it is bound to
                            // this activity, then given a null lesson item together with the
                            // result bean and the current index.
                            ToefSubjectWindow.getPopInstance().initLife(activeInstance);
                            ToefSubjectWindow.getPopInstance().initCourseVideoData(null, courseResult, currentIndex, videoCourseId);
                            ToefSubjectWindow.getPopInstance().initWindow(activeInstance, new WindowCloseCallback() {
                                @Override
                                public void onWindowBack(ToefWindowBackBean resultBean) {
                                    finishActivity();
                                    LogUtils.info(" YYYYYYYYYYYYYY closeCallBack");
                                }

                                @Override
                                public void onDismiss() {
                                    if (activeInstance == null)
                                        return;
                                    // The next lesson is offered only when the result carries
                                    // next-lesson info. Otherwise dismissing the window leaves the
                                    // activity open on the finished video.
                                    if (courseResult != null && courseResult.getData() != null && courseResult.getData().getNext_lesson_info() != null) {
                                        PresentationPopup.getInstance().showPresentationPopup(activeInstance, spinKit, courseResult.getData().getNext_lesson_info().getLeeson(), courseResult.getData().getNext_lesson_info().getTitle(),
                                                courseResult.getData().getNext_lesson_info().getStudy_report_url(), new DialogButtonListener() {
                                                    @Override
                                                    public void onLeftClick() {
                                                        // Switches this activity to the next lesson in
                                                        // place. currentIndex goes back to 0 and downloaded
                                                        // to false so the new files are fetched, and
                                                        // loadLessonInfo then repeats the whole start-up
                                                        // path with the new lessonId and videoCourseId.
                                                        nextLessonChosen = true;
                                                        if (courseResult != null && courseResult.getData() != null && courseResult.getData().getNext_lesson_info() != null) {
                                                            String lessonId = String.valueOf(courseResult.getData().getNext_lesson_info().getLesson_id());
                                                            ServerApi.saveUploadTokens("90", courseResult.getData().getNext_lesson_info().getVideo_course_id(), "下一课");
                                                            if (layoutKit != null)
                                                                layoutKit.setVisibility(View.VISIBLE);
                                                            currentIndex = 0;
                                                            CourseVideoActivity.this.lessonId = lessonId;
                                                            downloaded = false;
                                                            videoCourseId = courseResult.getData().getNext_lesson_info().getVideo_course_id();
                                                            loadLessonInfo();
                                                        } else {
                                                            CommonBaseApplication.showToast("没有更多课程");
                                                        }
                                                    }

                                                    @Override
                                                    public void onRightClick() {
                                                        if (activeInstance == null)
                                                            return;
                                                        if (courseResult != null && courseResult.getData() != null && courseResult.getData().getNext_lesson_info() != null) {
                                                            String studyUrl = courseResult.getData().getNext_lesson_info().getStudy_report_url();
                                                            if (!StringUtils2.isEmpty(studyUrl)) {
                                                                ServerApi.saveUploadTokens("89", courseResult.getData().getNext_lesson_info().getVideo_course_id() + "", "去炫耀");
                                                                String titleText = courseResult.getData().getNext_lesson_info().getLeeson() + "学习报告";
                                                                Intent intentH5 = new Intent();
                                                                intentH5.putExtra("url", studyUrl);
                                                                intentH5.putExtra("isAutoTitle", false);
                                                                intentH5.putExtra("title", titleText);
                                                                intentH5.setClass(activeInstance, WebViewActivity.class);
                                                                activeInstance.startActivity(intentH5);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onCloseClick() {
                                                        if (!nextLessonChosen) {
                                                            finishActivity();
                                                        }
                                                        nextLessonChosen = false;
                                                        LogUtils.info(" YYYYYYYYYYYYYY onCloseClick");
                                                    }
                                                });
                                    }
                                }
                            });
                        }
                        LogUtils.info("课节学习结果===" + lessonId + "__" + response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the video and questions for lessonId. On success it fills lessonItems, sets the
     * title, picks currentIndex from the saved play time and prepares the video without starting
     * it. Then it either calls checkDownloadState or requests the permissions; in the second case
     * onRequestPermissionsResult starts downloadResources without the Realm lookup. Playback
     * itself starts later, from the download path.
     */
    private void loadLessonInfo() {
        try {
            LogUtils.info("获取lesson信息 YYYYYYYYYYYYYY lessonId == " + lessonId);
            ServerApi.videoLessonInfo(lessonId, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.log("getvideoCourseLessonInfoDta==", "error");
                    if (layoutKit != null) layoutKit.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.log("getvideoCourseLessonInfoDta==", response);
                    if (!StringUtils2.isEmpty(response))
                        lessonInfo = new Gson().fromJson(response, VideoCourseLessonInfoBean.class);
                    // An empty response keeps whatever lessonInfo was loaded before. A null
                    // lessonInfo or a code other than "0" hides both loaders and, when lessonInfo
                    // exists, shows its server message.
                    if (lessonInfo == null || !StringUtils2.isEqual(lessonInfo.getCode(), "0")) {
                        if (spinKit != null && layoutKit != null) {
                            spinKit.setVisibility(View.GONE);
                            layoutKit.setVisibility(View.GONE);
                        }
                        if (lessonInfo != null)
                            CommonBaseApplication.showToast(lessonInfo.getMessage());
                    } else {
                        // After onDestroy lessonItems is null, so a response arriving late stops
                        // here.
                        if (lessonItems == null) return;
                        lessonItems.clear();
                        // When the list is missing the method returns right after clearing
                        // lessonItems, leaving the loaders visible and no video set up.
                        if (lessonInfo.getData() == null || lessonInfo.getData().getList() == null)
                            return;
                        lessonItems.addAll(lessonInfo.getData().getList());
                        LogUtils.log("testdatalist", lessonItems.size() + "___" + lessonInfo.getData().getList().size());
                        titleText.setText(lessonInfo.getData().getVideo_title());
                        if (!titleSet) {
                            titleSet = true;
                            AppNavigator.getInstance().pushTitle(titleText.getText().toString());
                        }
                        // resume from the first question not yet reached by the saved play time
                        if (!lessonItems.isEmpty() && lessonItems.get(lessonItems.size() - 1).getPop_time() > lessonInfo.getData().getVideo_play_time()) {
                            for (int i = 0; i < lessonItems.size(); i++) {
                                if (lessonItems.get(i).getPop_time() >= lessonInfo.getData().getVideo_play_time()) {
                                    // A match at index 0 writes nothing, so currentIndex keeps its
                                    // previous value, which is 0 at start and after the
                                    // next-lesson switch.
                                    if (i != 0) {
                                        currentIndex = i;
                                    }
                                    LogUtils.log("lessonid==1", currentIndex + "1" + i);
                                    break;
                                }
                            }
                        } else {
                            currentIndex = lessonItems.size();
                        }
                        hideControls();
                        // setUp only hands the URL to the player. Playback starts later, when
                        // downloadResources or showReplayDialog calls startPlayLogic.
                        courseVideoPlayer.setUp(lessonInfo.getData().getVideo_url(), true, lessonInfo.getData().getVideo_title());
                        layoutKit.setVisibility(View.VISIBLE);
                        if (uiHandler != null) {
                            // Hides the spinner and the loading layout after two seconds even if
                            // onPrepared has not fired by then.
                            uiHandler.postDelayed(hideLoadingRunnable, 2000);
                        }
                        if (activeInstance != null) {
                            // The lesson's files are fetched only once the audio and storage
                            // permissions are held; otherwise this line requests them and waits
                            // for the permission result.
                            if (PermissionManager.getInstance(activeInstance).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                                checkDownloadState();
                            } else {
                                PermissionManager.getInstance(activeInstance).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NotNull
    private Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (spinKit != null || layoutKit != null) {
                spinKit.setVisibility(View.GONE);
                layoutKit.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Sets up rotation and the player's bars and installs the VideoAllCallBack. Its
     * onProgressCallBack pops the questions and its onAutoComplete drives the end-of-lesson
     * uploads. The title comes from the lessonName extra when one is present; otherwise
     * loadLessonInfo fills it in.
     */
    private void initPlayer() {
        try {
            // Looks the player up again by the same id that ButterKnife has already bound, because
            // the orientation helper and the title view both need it.
            courseVideoPlayer = findViewById(R.id.courseVideoPlayer);
            orientationUtils = new OrientationUtils(this, courseVideoPlayer);
            orientationUtils.setEnable(true);
            courseVideoPlayer.setRotateViewAuto(true);
            courseVideoPlayer.setLockLand(true);
            courseVideoPlayer.setShowFullAnimation(true);
            String lessonName = "";
            if (this.getIntent() != null) {
                lessonName = this.getIntent().getStringExtra("lessonName");
            }
            titleText = courseVideoPlayer.mTopContainer.findViewById(R.id.title);
            if (!StringUtils2.isEmpty(lessonName)) {
                titleSet = true;
                titleText.setText(lessonName);
            }
            RelativeLayout backLayout = courseVideoPlayer.mTopContainer.findViewById(R.id.back_layout);
            backLayout.setOnClickListener(v -> showExitDialog());

            // The fullscreen button works as a toggle for the bars. When it shows them, the bottom
            // bar stays hidden while the spinner is visible, and both bars hide again two seconds
            // later through hideControlsRunnable.
            courseVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
                if (controlsHidden) {
                    if (spinKit.getVisibility() == View.VISIBLE) {
                        courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                    } else {
                        courseVideoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                    }
                    courseVideoPlayer.mTopContainer.setVisibility(View.VISIBLE);
                    controlsHidden = false;
                    if (uiHandler != null) {
                        uiHandler.postDelayed(hideControlsRunnable, 2000);
                    }
                } else {
                    courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                    courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
                    controlsHidden = true;
                }
            });
            // A tap on the bottom bar restarts the video from 0, but only while the network is
            // available; otherwise the tap is ignored.
            courseVideoPlayer.mBottomContainer.setOnClickListener(v -> {
                if (NetworkUtils.isNetworkAvailable()) {
                    courseVideoPlayer.setSeekOnStart(0);
                    courseVideoPlayer.startPlayLogic();
                    controlsHidden = true;
                }
            });
            courseVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
                @Override
                public void onClickResume(String url, Object... objects) {
                    runOnUiThread(() -> {
                        if (courseVideoPlayer != null) {
                            ViewGroup bottomContainer = courseVideoPlayer.mBottomContainer;
                            ViewGroup topContainer = courseVideoPlayer.mTopContainer;
                            if (bottomContainer != null && topContainer != null) {
                                bottomContainer.setVisibility(View.GONE);
                                topContainer.setVisibility(View.GONE);
                            }
                        }
                        controlsHidden = true;
                    });
                }

                @Override
                public void onClickStop(String url, Object... objects) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (courseVideoPlayer != null && courseVideoPlayer.mBottomContainer != null) {
                                courseVideoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                }

                @Override
                public void onTouchScreenSeekPosition(String url, Object... objects) {

                }

                @Override
                public void onTouchScreenSeekVolume(String url, Object... objects) {

                }

                @Override
                public void onPlayerMode(ImageView image) {

                }

                @Override
                public void onEnterSmallWidget(String url, Object... objects) {

                }

                @Override
                public void onClickStartIcon(String url, Object... objects) {
                    runOnUiThread(() -> {
                        layoutKit.setVisibility(View.VISIBLE);
                        courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                        courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
                        controlsHidden = true;
                    });
                }

                @Override
                public void onVideoShare(String url, ImageView image) {

                }

                @Override
                public void onProgressCallBack(int currentPosition) {
                    if (activeInstance == null)
                        return;
                    if (progressTrackingEnabled)
                        playingSecond = (int) Math.ceil(currentPosition / 1000F);
                    LogUtils.info("indexPosition=====" + progressTrackingEnabled + currentIndex + "__" + playingSecond + "___" + lessonItems.size() + "___" + lessonInfo.getData().getVideo_play_time());
                    if (lessonItems != null && currentIndex < lessonItems.size() && playingSecond == lessonItems.get(currentIndex).getPop_time()) {
                        // A question whose pop time is earlier than the saved play time is skipped
                        // here, and currentIndex does not advance.
                        if (lessonItems.get(currentIndex).getPop_time() < lessonInfo.getData().getVideo_play_time())
                            return;
                        progressTrackingEnabled = false;
                        questionShowing = true;
                        LogUtils.log("testchivox11334", lessonInfo.getData().getList().get(currentIndex).getQuestion_stem().size() + "__" + videoCourseId);
                        ToefSubjectWindow.getPopInstance().initLife(activeInstance);
                        ToefSubjectWindow.getPopInstance().initCourseVideoData(lessonInfo.getData().getList().get(currentIndex), null, currentIndex, videoCourseId);
                        // When the window closes, the answer is sent according to the window type.
                        // Type 1 first uploads the recorded voice through requestUploadToken;
                        // types 2 and 4 send the text answer with no score or voice; type 0 and
                        // any other type send nothing. Playback then resumes with tracking back
                        // on.
                        ToefSubjectWindow.getPopInstance().initWindow(activeInstance, resultBean -> {
                            questionShowing = false;
                            LogUtils.log("testchivox113311", resultBean.getVideo_course_question_id() + "__" + resultBean.getWindowType() + "__" + resultBean.getScore() + resultBean.getUser_answer());
                            switch (resultBean.getWindowType()) {
                                case 0:
                                    break;
                                case 1:
                                    requestUploadToken(resultBean.getVideo_course_question_id(), resultBean.getUser_answer(), resultBean.getScore(), resultBean.getUser_answer_voice());
                                    break;
                                case 2:
                                    uploadAnswer(resultBean.getVideo_course_question_id(), resultBean.getUser_answer(), null, null);
                                    break;
                                case 4:
                                    uploadAnswer(resultBean.getVideo_course_question_id(), resultBean.getUser_answer(), null, null);
                                    break;
                            }
                            hideControls();
                            courseVideoPlayer.onVideoResume();
                            progressTrackingEnabled = true;
                        });
                        courseVideoPlayer.onVideoPause();
                        currentIndex = currentIndex + 1;
                    }
                }

                @Override
                public void onClickStartError(String url, Object... objects) {

                }

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    if (pendingAnswers != null && pendingAnswers.size() > 0) {
                        uploadAnswers(true);
                        LogUtils.info("课节学习结果1===error" + pendingAnswers.get(0).getUser_answer());
                    } else {
                        LogUtils.info("课节学习结果2 indexPosition === " + currentIndex);
                        if (lessonItems != null) {
                            if (currentIndex == lessonItems.size()) {
                                submitLessonResult();
                                LogUtils.info("课节学习结果2===error");
                            }
                        }
                    }
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {

                }

                @Override
                public void onClickSeekbarFullscreen(String url, Object... objects) {

                }

                @Override
                public void onAfterCompleteLogic() {

                }

                @Override
                public void onClickResumeFullscreen(String url, Object... objects) {
                    runOnUiThread(() -> {
                        if (courseVideoPlayer != null) {
                            ViewGroup bottomContainer = courseVideoPlayer.mBottomContainer;
                            ViewGroup topContainer = courseVideoPlayer.mTopContainer;
                            if (bottomContainer != null && topContainer != null) {
                                bottomContainer.setVisibility(View.GONE);
                                topContainer.setVisibility(View.GONE);
                            }
                        }
                        controlsHidden = true;
                    });
                }

                @Override
                public void onClickStopFullscreen(String url, Object... objects) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (courseVideoPlayer != null && courseVideoPlayer.mBottomContainer != null) {
                                courseVideoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                }

                @Override
                public void onCollectionChange(ImageView image) {

                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {

                }

                @Override
                public void onQuitSmallWidget(String url, Object... objects) {

                }

                @Override
                public void onClickSeekbar(String url, Object... objects) {

                }

                @Override
                public void onTouchScreenSeekLight(String url, Object... objects) {

                }

                @Override
                public void onNextPlaying(String url, ImageView currentImage, ImageView nextImage) {

                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activeInstance == null)
                                return;
                            spinKit.setVisibility(View.GONE);
                            layoutKit.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when the server holds a saved play time above 0. Continue seeks to that time in
     * milliseconds (saved seconds × 1000, so 25 becomes 25,000) and starts playback. Restart asks
     * the server to reset the lesson, zeroes currentIndex and the saved time, and starts from 0.
     */
    private void showReplayDialog() {
        try {
            if (!replayDialogShowing) {
                replayDialogShowing = true;
                CommonDialog.widthMode = 0;
                CommonDialog replayDialog = DialogUtils.createCommonDialog(this);
                replayDialog.setTitle(null);
                replayDialog.setHtmlMessage("重新开始学习还是继续上次的学习？");
                replayDialog.setHeaderVisibility(View.GONE);
                replayDialog.setCanceledOnTouchOutside(false);
                replayDialog.setBackKeyEnabled(false);
                replayDialog.setPositiveButton("继续学习", (dialog, which) -> {
                    replayDialogShowing = false;
                    if (lessonInfo != null && lessonInfo.getData() != null) {
                        if (courseVideoPlayer != null) {
                            LogUtils.log("testplaytime", lessonInfo.getData().getVideo_play_time() + "");
                            ServerApi.saveUploadTokens("92", videoCourseId + "", "继续学习");
                            courseVideoPlayer.setSeekOnStart(lessonInfo.getData().getVideo_play_time() * 1000);
                            courseVideoPlayer.startPlayLogic();
                        }
                    }
                    if (layoutKit != null)
                        layoutKit.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                });
                replayDialog.setNegativeButton("重新开始", (dialog, which) -> {
                    replayDialogShowing = false;
                    ServerApi.repeatVideoLesson(lessonId, new RelearnCallback(this));
                    currentIndex = 0;
                    ServerApi.saveUploadTokens("91", videoCourseId + "", "重新开始");
                    if (lessonInfo != null && lessonInfo.getData() != null) {
                        // Zeroing the local saved time matters because onProgressCallBack ignores
                        // pop times below it; without this, the early questions would be skipped
                        // after a restart.
                        lessonInfo.getData().setVideo_play_time(0);
                    }
                    if (layoutKit != null)
                        layoutKit.setVisibility(View.VISIBLE);
                    if (courseVideoPlayer != null) {
                        courseVideoPlayer.setSeekOnStart(0);
                        courseVideoPlayer.startPlayLogic();
                    }
                    dialog.dismiss();
                });
                replayDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            CourseVideoPlayer.setIsNewVideoPlay(false);
            GSYVideoType.enableMediaCodec();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_course_video);
            activeInstance = this;
            StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
            ButterKnife.bind(this);
            StatusBarUtils.applyStatusBar(this, true, 0xFFCCCCCC, true);
            realm = Realm.getDefaultInstance();
            initView();
            AppNavigator.getInstance().onPageStart(this, titleText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ChivoxInstance.getInstance(activeInstance).destroyChivox();
            PresentationPopup.getInstance().release();
            ToefSubjectWindow.getPopInstance().onDestroyWindow();
            // activeInstance is still set at this point; it is cleared further down, after the
            // requests and downloads have been cancelled.
            OkHttpManager.getInstance().cancelByTag(activeInstance);
            zlc.season.rxdownload2.RxDownload.getInstance(activeInstance).cancelAll();
            LogUtils.log("onDestroy", "___00000");
            if (lessonItems != null) {
                lessonItems.clear();
                lessonItems = null;
            }
            if (pendingAnswers != null) {
                pendingAnswers.clear();
                pendingAnswers = null;
            }
            AppNavigator.getInstance().onPageEnd(this, titleText != null ? titleText.getText().toString() : "");
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
            if (receiverRegistered && networkReceiver != null) {
                this.unregisterReceiver(networkReceiver);
            }
            if (uiHandler != null && hideControlsRunnable != null) {
                uiHandler.removeCallbacks(hideControlsRunnable);
            }
            if (uiHandler != null && hideLoadingRunnable != null) {
                uiHandler.removeCallbacks(hideLoadingRunnable);
                uiHandler = null;
            }
            if (activeInstance != null) {
                activeInstance = null;
            }
            if (GSYVideoManager.instance().getMediaPlayer() != null && GSYVideoManager.instance().getMediaPlayer().isPlaying()) {
                GSYVideoManager.instance().getMediaPlayer().stop();
            }
            CourseVideoPlayer.releaseAllVideos();
            GSYPreViewManager.instance().releaseMediaPlayer();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtils.log("testlogkey", "___00000");
            if (ToefSubjectWindow.getPopInstance().window != null && ToefSubjectWindow.getPopInstance().window.isShowing()) {
                return true;
            }
            questionShowing = false;
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            wasPaused = true;
            progressTrackingEnabled = false;
            if (courseVideoPlayer != null && courseVideoPlayer.getCurrentState() == 2)
                courseVideoPlayer.onVideoPause();
            permissionGranted = PermissionManager.getInstance(this).checkPermissions(PermissionManager.audioStoragePermissionsReversed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Empty arrays mean the request was cancelled (asked while another was open); the open
            // one still answers later.
            if (grantResults.length == 0) return;
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                finishActivity();
                CommonBaseApplication.showToast("请开启权限");
            }
            LogUtils.log("testpemmion", "1__" + requestCode + "__" + grantResults[0] + "___" + PackageManager.PERMISSION_GRANTED);
            if (activeInstance != null) {
                if (PermissionManager.getInstance(activeInstance).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                    progressTrackingEnabled = true;
                    downloadResources();
                }
            }
        } catch (Exception e) {
            finishActivity();
            CommonBaseApplication.showToast("请开启权限");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (wasPaused) {
                if (permissionGranted) {
                    if (!questionShowing) {
                        hideControls();
                        if (courseVideoPlayer != null && courseVideoPlayer.getCurrentState() == 5) {
                            courseVideoPlayer.onVideoResume();
                        }
                        progressTrackingEnabled = true;
                    }
                }
            }
            wasPaused = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void downloadResources() {
        try {
            // The counters are reset before the task is queued, so a run for the next lesson does
            // not carry over the counts of the previous one.
            totalDownloads = 0;
            finishedDownloads = 0;
            ThreadPool.executor.execute(() -> {
                if (lessonInfo == null || lessonInfo.getData() == null)
                    return;
                String configPath = AppContext.getInstance().toefDir;
                if (!FileUtils2.fileExists(configPath)) {
                    File testDirectory = new File(configPath);
                    testDirectory.mkdir();
                }
                File dir = new File(configPath);
                File[] filelist = dir.listFiles();

                List<ToefDownloadBean> downBeanList = new ArrayList<>();
                if (lessonInfo.getData().getList() == null || lessonInfo.getData().getList().size() <= 0)
                    return;
                for (VideoCourseLessonInfoBean.DataBean.ListBean listBean : lessonInfo.getData().getList()) {
                    // A null entry ends the whole task: nothing is downloaded, and this path does
                    // not start playback.
                    if (listBean == null) return;
                    ToefDownloadBean downloadBean = new ToefDownloadBean();
                    List<ToefDownloadBean.ListBean> dataList = new ArrayList<>();
                    downloadBean.setQuestinId(listBean.getQuestion_id() + "");
                    if (!StringUtils2.isEmpty(listBean.getQuestion_audio())) {
                        String questionAudioUrl = "audio" + FileUtils2.getFileExtensionWithDot(listBean.getQuestion_audio());
                        String audio = AudioNameUtils.md5(listBean.getQuestion_audio());
                        if (filelist != null) {
                            // a count equal to the file count means no cached file matches
                            int aToeflginCount = 0;
                            for (int i = 0; i < filelist.length; i++) {
                                if (!filelist[i].getName().contains(audio)) {
                                    aToeflginCount++;
                                }
                            }
                            // A file is queued when no cached file name contains its hash, or in
                            // any case while the course is not marked downloaded. Example: with 4
                            // cached files and none containing the hash, the count reaches 4,
                            // equal to the length, so the file is queued.
                            if (aToeflginCount == filelist.length || !downloaded) {
                                ToefDownloadBean.ListBean mbean = new ToefDownloadBean.ListBean();
                                mbean.setName(questionAudioUrl);
                                mbean.setUrl(listBean.getQuestion_audio());
                                dataList.add(mbean);
                            }
                        }
                    }
                    if (listBean.getQuestion_type() == 1) {
                        JSONArray anwersComments = null;
                        try {
                            // answer_comments is turned into JSON with Gson and parsed again so
                            // that each entry can be read with optString.
                            anwersComments = new JSONArray(new Gson().toJson(listBean.getAnswer_comments()));
                            listBean.getAnswer_comments();
                            for (int i = 0; i < anwersComments.length(); i++) {
                                JSONObject object = anwersComments.getJSONObject(i);
                                if (object == null) return;
                                String rightUrl = object.optString("right");
                                if (!StringUtils2.isEmpty(rightUrl) && StringUtils2.isValidUrl(rightUrl)) {
                                    String storageRightName = "right" + FileUtils2.getFileExtensionWithDot(rightUrl);
                                    String audio = AudioNameUtils.md5(rightUrl);

                                    int aToeflginCount = 0;
                                    for (File value : filelist) {
                                        if (!value.getName().contains(audio)) {
                                            aToeflginCount++;
                                        }
                                    }
                                    if (aToeflginCount == filelist.length || !downloaded) {
                                        ToefDownloadBean.ListBean mbean = new ToefDownloadBean.ListBean();
                                        mbean.setName(storageRightName);
                                        mbean.setUrl(rightUrl);
                                        dataList.add(mbean);
                                    }
                                }
                                String wrongUrl = object.optString("wrong");
                                if (!StringUtils2.isEmpty(wrongUrl) && StringUtils2.isValidUrl(wrongUrl)) {
                                    String storageWrongName = "wrong" + FileUtils2.getFileExtensionWithDot(wrongUrl);
                                    String audio = AudioNameUtils.md5(wrongUrl);

                                    int aToeflginCount = 0;
                                    for (File value : filelist) {
                                        if (!value.getName().contains(audio)) {
                                            aToeflginCount++;
                                        }
                                    }
                                    if (aToeflginCount == filelist.length || !downloaded) {
                                        ToefDownloadBean.ListBean mbean = new ToefDownloadBean.ListBean();
                                        mbean.setName(storageWrongName);
                                        mbean.setUrl(wrongUrl);
                                        dataList.add(mbean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (listBean.getQuestion_type() == 6 || listBean.getQuestion_type() == 7) {
                        JSONArray anwsersList = null;
                        try {
                            anwsersList = new JSONArray(new Gson().toJson(listBean.getAnswer_comments()));
                            for (int i = 0; i < anwsersList.length(); i++) {
                                JSONObject listObj = anwsersList.getJSONObject(i);
                                if (listObj == null) return;
                                int star = listObj.optInt("star");
                                String videoUrl = listObj.optString("video");
                                if (!StringUtils2.isEmpty(videoUrl) && StringUtils2.isValidUrl(videoUrl)) {
                                    // Each video is named after its star value plus the extension
                                    // of its URL; for example, star 3 with an .mp4 URL gives
                                    // 3.mp4.
                                    String ssToeflginVideoName = star + FileUtils2.getFileExtensionWithDot(videoUrl);
                                    String audio = AudioNameUtils.md5(videoUrl);
                                    int aToeflginCount = 0;
                                    for (File value : filelist) {
                                        if (!value.getName().contains(audio)) {
                                            aToeflginCount++;
                                        }
                                    }
                                    if (aToeflginCount == filelist.length || !downloaded) {
                                        ToefDownloadBean.ListBean mbean = new ToefDownloadBean.ListBean();
                                        mbean.setName(ssToeflginVideoName);
                                        mbean.setUrl(videoUrl);
                                        dataList.add(mbean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    downloadBean.setDownList(dataList);
                    downBeanList.add(downloadBean);
                }
                int toAtatalCount = 0;
                LogUtils.log("testsource", downBeanList.size() + "___" + downBeanList.get(0).getDownList().size() + "__" + downBeanList.get(0).getQuestinId() + "__");
                if (downBeanList.size() == 0) {
                    if (activeInstance != null) {
                        activeInstance.runOnUiThread(() -> {
                            if (lessonInfo != null && lessonInfo.getData() != null && lessonInfo.getData().getVideo_play_time() > 0) {
                                LogUtils.log("testplaytime", "222");
                                layoutKit.setVisibility(View.GONE);
                                showReplayDialog();
                            } else {
                                LogUtils.log("testplaytime", "222");
                                courseVideoPlayer.setSeekOnStart(0);
                                courseVideoPlayer.startPlayLogic();
                            }
                        });
                        return;
                    }
                }
                for (ToefDownloadBean bean : downBeanList) {
                    // totalDownloads must be complete before any download is subscribed; otherwise
                    // an early completion could find finishedDownloads equal to a partial total.
                    totalDownloads += bean.getDownList().size();
                }
                for (int i = 0; i < downBeanList.size(); i++) {
                    if (downBeanList.get(i).getDownList().size() == 0) {
                        // Counts the questions that have nothing left to fetch. When every
                        // question counts, no download will complete, so the check after the loop
                        // starts playback instead.
                        toAtatalCount++;
                    }
                    for (ToefDownloadBean.ListBean bean : downBeanList.get(i).getDownList()) {
                        if (activeInstance == null)
                            return;
                        zlc.season.rxdownload2.RxDownload.getInstance(activeInstance)
                                .download(bean.getUrl(), AudioNameUtils.md5(bean.getUrl()), configPath)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(downloadStatus -> {
                            // A file counts as finished when its percent reaches 100. Because of
                            // observeOn, the counters and the views are updated on the main
                            // thread.
                            if (downloadStatus.getPercentNumber() >= 100L) {
                                finishedDownloads++;
                                if (finishedDownloads == totalDownloads) {
                                    LogUtils.log("testdwnload", "complete");
                                    ToefVideoDownRealm videoDownRealm = new ToefVideoDownRealm();
                                    videoDownRealm.setDownloaded(true);
                                    if (!StringUtils2.isEmpty(videoCourseId) && StringUtils2.isNumeric(videoCourseId))
                                        videoDownRealm.setVideo_course_id(Integer.parseInt(videoCourseId));
                                    // The Realm record lets checkDownloadState treat the course as
                                    // downloaded on a later visit, so cached files whose names
                                    // contain their hash are reused then.
                                    RealmManager.with(realm).insert(videoDownRealm);
                                    downloaded = true;
                                    loadingLayout.setVisibility(View.GONE);
                                    if (lessonInfo.getData().getVideo_play_time() > 0) {
                                        LogUtils.log("testplaytime", "1111");
                                        layoutKit.setVisibility(View.GONE);
                                        showReplayDialog();
                                    } else {
                                        LogUtils.log("testplaytime", "1111");
                                        courseVideoPlayer.setSeekOnStart(0);
                                        courseVideoPlayer.startPlayLogic();
                                    }
                                }
                            }
                        }, throwable -> {
                            LogUtils.log("testdwnload", "error " + throwable.getMessage());
                            if (loadingLayout != null)
                                loadingLayout.setVisibility(View.GONE);
                            if (layoutKit != null)
                                layoutKit.setVisibility(View.GONE);
                            CommonBaseApplication.showToast("资源下载失败");
                        });
                    }
                }
                LogUtils.log("test_isdowned", downloaded + "__");
                // && binds tighter than ||, so playback starts here when every question had
                // nothing to fetch and there is at least one question, or when the course was
                // already marked downloaded.
                if (toAtatalCount == downBeanList.size() && toAtatalCount != 0 || downloaded) {
                    if (activeInstance != null) {
                        activeInstance.runOnUiThread(() -> {
                            loadingLayout.setVisibility(View.GONE);
                            if (lessonInfo != null && lessonInfo.getData() != null && lessonInfo.getData().getVideo_play_time() > 0) {
                                LogUtils.log("testplaytime", "333_" + downBeanList.size() + "__");
                                layoutKit.setVisibility(View.GONE);
                                showReplayDialog();
                            } else {
                                LogUtils.log("testplaytime", "333");
                                if (courseVideoPlayer != null) {
                                    courseVideoPlayer.setSeekOnStart(0);
                                    courseVideoPlayer.startPlayLogic();
                                }
                            }
                        });
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers a retry after a failed submission, but only while this activity is on screen and
     * alive. The flag picks the retry: true resends the answer batch, false requests the lesson
     * result again. Cancel finishes the activity. The dialog cannot be cancelled by back or an
     * outside touch.
     */
    private void showRetryDialog(boolean uploadAnswer) {
        try {
            if (AppNavigator.getInstance().getCurrentActivity() != CourseVideoActivity.this || activeInstance == null)
                return;
            CommonDialog.widthMode = 0;
            CommonDialog retryDialog = DialogUtils.createCommonDialog(activeInstance);
            retryDialog.setTitle(null);
            retryDialog.setHtmlMessage("成绩提交失败，请重试");
            retryDialog.setHeaderVisibility(View.GONE);
            retryDialog.setCancelable(false);
            retryDialog.setCanceledOnTouchOutside(false);
            retryDialog.setBackKeyEnabled(false);
            retryDialog.setPositiveButton("重试", (dialog, which) -> {
                if (uploadAnswer)
                    uploadAnswers(true);
                else
                    submitLessonResult();
                dialog.dismiss();
            });
            retryDialog.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
                finishActivity();
            });
            retryDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every queued answer as one JSON array. With the flag true, a code of 0 clears the
     * queue and submits the lesson result; a nonzero code that handleErrorCode does not handle, an
     * unparsable body or a network error opens the retry dialog in batch mode. With the flag
     * false, as on exit, the response is ignored.
     */
    private void uploadAnswers(boolean uploadAnswer) {
        try {
            String jsonAnswers = "";
            if (pendingAnswers != null) {
                Gson gson = new Gson();
                jsonAnswers = gson.toJson(pendingAnswers);
            }
            LogUtils.info("userAnswers===" + jsonAnswers + lessonId);
            ServerApi.videoCourseBatchAnswer(lessonId, jsonAnswers, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.log("试题批量答题 error ===== ", e.getMessage());
                    LogUtils.log("ChivoxInstance-videoCourseQuestionBatchAnswer=", "onError-" + e.getCause() + "-" + e.getMessage());
                    if (uploadAnswer)
                        showRetryDialog(true);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.info("试题批量答题 response =====" + response);
                    if (uploadAnswer) {
                        CodeMessageBean messageBean = JsonParser.parseResultCode(response);
                        if (messageBean != null) {
                            if (messageBean.getCode() == 0) {
                                if (pendingAnswers != null && pendingAnswers.size() > 0) {
                                    pendingAnswers.clear();
                                }
                                submitLessonResult();
                            } else {
                                if (activeInstance == null || !ServerApi.handleErrorCode(activeInstance, messageBean.getCode(), messageBean.getMessage(), response)) {
                                    LogUtils.log("ChivoxInstance-videoCourseQuestionBatchAnswer=", "onResponse-" + messageBean.getCode());
                                    showRetryDialog(true);
                                    CommonBaseApplication.showToast(messageBean.getMessage());
                                }
                            }
                        } else {
                            LogUtils.log("ChivoxInstance-videoCourseQuestionBatchAnswer=", "onResponse-result-" + messageBean);
                            showRetryDialog(true);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline, the answer is queued at once, yet the token request below is still made. The
     * callback carries the voice path and the answer details so that it can upload the voice and
     * then send the answer, or queue it.
     */
    private void requestUploadToken(int questionId, String userAnswer, int commentVideoScore, String userAnswerVoice) {
        try {
            if (!NetworkUtils.isNetworkAvailable()) {
                QuestionAnswerErrorBean bean = new QuestionAnswerErrorBean();
                bean.setVideo_course_question_id(questionId);
                bean.setUser_answer(userAnswer);
                bean.setScore(commentVideoScore + "");
                bean.setUser_answer_voice(userAnswerVoice);
                if (pendingAnswers != null)
                    pendingAnswers.add(bean);
            }
            if (activeInstance == null)
                return;
            ServerApi.prefetchUserUptoken(activeInstance, new QiniuTokenCallback(this, userAnswerVoice, questionId, userAnswer, commentVideoScore));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the answer before sending it on its own, so that an error or an unconfirmed response
     * leaves it in pendingAnswers for the batch at the end of the video. The score and voice are
     * null for text-only answers.
     */
    void uploadAnswer(int questionId, String userAnswer, String commentVideoScore, String userAnswerVoice) {
        try {
            LogUtils.log("testuploadscore", commentVideoScore + "___");
            QuestionAnswerErrorBean bean = new QuestionAnswerErrorBean();
            bean.setVideo_course_question_id(questionId);
            bean.setUser_answer(userAnswer);
            bean.setScore(commentVideoScore);
            bean.setUser_answer_voice(userAnswerVoice);
            if (pendingAnswers != null)
                pendingAnswers.add(bean);
            ServerApi.answerVideoQuestion(lessonId, questionId + "", userAnswer, commentVideoScore, userAnswerVoice, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.info("试题答题答案===" + e.toString());
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.info("试题答题答案===" + response);
                    CodeMessageBean messageBean = JsonParser.parseResultCode(response);
                    if (messageBean != null) {
                        if (messageBean.getCode() == 0) {
                            if (pendingAnswers != null && pendingAnswers.size() > 0) {
                                // On code 0 the newest entry in the queue is removed, so the
                                // confirmed answer is not sent again in the end-of-video batch.
                                pendingAnswers.remove(pendingAnswers.size() - 1);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
