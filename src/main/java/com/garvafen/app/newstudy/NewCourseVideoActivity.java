/*
 * Runs one video lesson: it loads the lesson by the new_material_id extra, plays its video, stops
 * at each question's pop_time to show a question popup, and sends answers and the lesson result to
 * the server. onCreate opens Realm and calls initView, which sets up the network receiver, the
 * start/continue popup and the player, then loadLessonInfo. Once lesson data and permissions are
 * in place, checkDownloadState and downloadResources fetch question media and normally end in
 * checkStudyState, which picks the popup shown before playback. During playback onProgressCallBack
 * walks indexPosition through popList; answers go through recordAnswer or submitAnswer and stay in
 * errorAnswers until the server confirms them. When the video ends, messageHandler waits while
 * uploading is set, batch-uploads leftover answers, then calls submitLessonResult, which also
 * closes out the local study records written by reportStudyStart.
 */
package com.garvafen.app.newstudy;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.CourseResultBean;
import com.garvafen.app.bean.QuestionAnswerErrorBean;
import com.garvafen.app.bean.ToefDownloadBean;
import com.garvafen.app.bean.ToefWindowBackBean;
import com.garvafen.app.bean.VideoCourseLessonInfoBean;
import com.garvafen.app.callback.StartStopCallback;
import com.garvafen.app.callback.WindowCloseCallback;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.receiver.NetWorkChangeReceiver;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.widget.CourseVideoPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.NewStudyPerformRealm;
import com.garvafen.commonlib.bean.ToefVideoDownRealm;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.LessonAndPresentationPW;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.socialize.UMShareAPI;

import app.permission.PermissionManager;
import lib.core.base.util.ThreadPool;
import app.config.SizeConfig;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.RealmManager;
import app.tracking.ViewClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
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

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Callers must pass new_material_id, which becomes lessonId for every lesson request. They may
 * also pass class_id and lessonname; lessonname is shown as the title until the lesson data
 * supplies the video title.
 */
@Route(
        path = "/blxk/toefvideo"
)
public class NewCourseVideoActivity extends BaseAppCompatActivity {
    /**
     * Static handle set in onCreate and cleared in onDestroy. Network and player callbacks test it
     * for null so they do nothing once the activity is gone. It is also passed as the context to
     * ChivoxInstance, PermissionManager and RxDownload.
     */
    public static NewCourseVideoActivity instance;
    @Bind(R.id.courseVideoPlayer)
    CourseVideoPlayer courseVideoPlayer;
    /**
     * While false, onProgressCallBack stops updating playingSecond, so the second at which
     * playback stopped stays fixed until it resumes. onPause, network loss, the exit dialog and a
     * question popup all clear it.
     */
    private boolean isPlaying = true;
    private boolean controlsHidden = false; // Whether the controls are currently hidden
    private OrientationUtils orientationUtils;
    private TextView titleView;
    /**
     * Index into popList of the next question to show. loadLessonInfo sets it from the resume
     * point, it advances each time a question is shown, and restart resets it to 0. It equals
     * popList.size() once none remain, which messageHandler requires before submitting the lesson
     * result.
     */
    private int indexPosition = 0;
    @Bind(R.id.spin_kit)
    SpinKitView spinKit;
    @Bind(R.id.layout_kit)
    RelativeLayout layoutKit;
    @Bind(R.id.plate_loading_layout)
    RelativeLayout loadingLayout;

    private LessonAndPresentationPW.PresentationViewModel popViewModel;
    /**
     * Copy of the lesson's question list, in the order the lesson data gives. Each entry's
     * pop_time is the playback second at which it is shown. loadLessonInfo clears and refills it
     * on every load.
     */
    private List<VideoCourseLessonInfoBean.DataBean.ListBean> popList = new ArrayList<>();
    /**
     * Last playback position in whole seconds, rounded up. showExitConfirm sends it as the
     * position reached when the user leaves.
     */
    private int playingSecond = 0;

    private CourseResultBean courseResult;

    /**
     * Stays empty until loadLessonInfo succeeds. checkDownloadState and the download completion
     * parse it with Integer.parseInt, so they run only after a successful load.
     */
    private String videoCourseId = "";
    private String classId;
    VideoCourseLessonInfoBean lessonInfo;

    /**
     * Holds answers the server has not yet confirmed. Every answer is appended before it is sent,
     * a successful single submit removes the last entry, and a successful batch upload clears the
     * list. Whatever remains at the end of the video or on exit is sent in one batch.
     */
    private List<QuestionAnswerErrorBean> errorAnswers = new ArrayList<>();
    private String lessonId;

    private NetWorkChangeReceiver networkReceiver;
    /**
     * Set right after registerReceiver so onDestroy only unregisters a receiver that was
     * registered; unregistering one that was not registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered = false;
    /**
     * True while a question popup, the result popup or the end of the video holds playback, and
     * onResume leaves the video paused while it is set. The back key, the question window callback
     * and the result popup's dismissal clear it.
     */
    private boolean questionPending = false;
    /**
     * Milliseconds since the epoch. reportStudyStart sends this value as the study start, then
     * overwrites it with the time its response arrived, which is the value the local record keeps.
     */
    private long startTime = 0;
    /**
     * Set once a title is known, either from the lessonname extra or on the first successful load.
     * This keeps AppNavigator.addTitlePath to at most one call, and only when the extra gave no
     * title.
     */
    private boolean hasTitle;
    /**
     * Copy of the stored ToefVideoDownRealm flag for this course. While false, downloadResources
     * queues every media file, even one already on disk. It becomes true when all queued downloads
     * finish.
     */
    private boolean downloaded = false;
    /**
     * Set when the result popup is dismissed to replay the lesson. It makes checkStudyState return
     * without showing the start/continue popup, and makes loadLessonInfo start playback at 0 by
     * itself.
     */
    private boolean restarted = false;


    /**
     * Created during construction on the main thread, so it posts to the main looper. It carries
     * the controls auto-hide and the delayed popup after downloads.
     */
    private Handler handler = new Handler();

    /**
     * Posted 2000 ms after the fullscreen button reveals the controls. The flag check makes it do
     * nothing when another path has already hidden them.
     */
    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!controlsHidden) {
                courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
                controlsHidden = true;
            }
        }
    };

    /**
     * A Realm instance belongs to the thread that opened it. This one is opened on the main thread
     * in onCreate and closed in onDestroy, only after the download subscriptions that write to it
     * have been disposed.
     */
    private Realm realm;

    /**
     * Holds every RxDownload subscription made in downloadResources. Disposing it in onDestroy
     * stops callbacks that would touch views or the closed Realm.
     */
    private final CompositeDisposable downloadDisposables = new CompositeDisposable();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseVideoPlayer.setIsNewVideoPlay(false);
        // Makes GSYVideoPlayer decode through MediaCodec; this is set before any video is
        // prepared.
        GSYVideoType.enableMediaCodec();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before ButterKnife.bind and initView, which look up views in it.
        setContentView(R.layout.activity_course_video);
        // Opened before initView and reportStudyStart, because both query it.
        realm = Realm.getDefaultInstance();
        // Recorded before reportStudyStart, which sends it as the start time.
        startTime = System.currentTimeMillis();
        getLifecycle().addObserver(LessonAndPresentationPW.INSTANCE);
        // Assigned before initView, since initView passes it to ChivoxInstance and the player
        // callbacks check it for null.
        instance = this;
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        // Fills the @Bind fields through the ViewBinder; initPlayer later looks up
        // courseVideoPlayer again by the same id.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, 0xFFCCCCCC, true);
        initView();
        reportStudyStart(false);
        // titleView is assigned inside initPlayer, so trackEnter depends on initView having run
        // first. onDestroy reports the exit with whatever title is then shown.
        AppNavigator.getInstance().trackEnter(this, titleView.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logDebug("onDestroy", "___00000");
        ChivoxInstance.getInstance(instance).destroyChivox();
        AppNavigator.getInstance().trackExit(this, titleView.getText().toString());
        if (receiverRegistered) {
            unregisterReceiver(networkReceiver);
        }
        // Removes a pending auto-hide so it cannot touch the player views after they are unbound.
        handler.removeCallbacks(hideControlsRunnable);
        // Stops the shared GSY media player if it is still playing, before all players and the
        // preview player are released.
        if (GSYVideoManager.instance().getMediaPlayer().isPlaying()) {
            GSYVideoManager.instance().getMediaPlayer().stop();
        }
        CourseVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Disposed before realm.close because the download subscribers insert into this Realm.
        downloadDisposables.dispose();
        realm.close();
        ButterKnife.unbind(this);
        // Cleared last, so callbacks that arrive later see null and return early.
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtils.logDebug("testlogkey", "___00000");
            // The back key is always consumed. While a ToefSubjectPopup window is showing it is
            // ignored; otherwise questionPending is cleared and the exit dialog opens, which
            // pauses the video.
            if (ToefSubjectPopup.getInstance().popupWindow != null && ToefSubjectPopup.getInstance().popupWindow.isShowing()) {
                return true;
            } else {
                questionPending = false;
                showExitConfirm();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // wasPaused lets onResume restart playback only after a real pause. hasPermission records
        // whether the audio storage permissions were held when the activity paused.
        wasPaused = true;
        isPlaying = false;
        courseVideoPlayer.onVideoPause();
        hasPermission = PermissionManager.getInstance(this).checkPermissions(PermissionManager.audioStoragePermissionsReversed);
    }


    @Override
    @NotNull
    public String getTitleName() {
        // Returns the title currently shown, which is the lessonname extra until loadLessonInfo
        // replaces it with the video title.
        return titleView.getText().toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // -1 is PackageManager.PERMISSION_DENIED, and only the first result is checked. An
            // empty grantResults array, as from a cancelled request, throws an index error, and
            // the catch finishes the activity the same way.
            if (grantResults[0] == -1) {
                finish();
                CommonBaseApplication.showShortBottomToast("请开启权限");
            }
            LogUtils.logDebug("testpemmion", "1__" + requestCode + "__" + grantResults[0] + "___" + "0");
            // Downloads start here without checkDownloadState, so downloaded keeps its current
            // value (false on a first load) and downloadResources queues every file. This is how
            // downloads start after loadLessonInfo has requested the permissions.
            if (PermissionManager.getInstance(instance).checkPermissions(PermissionManager.storagePermissions)
                    && PermissionManager.getInstance(instance).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                isPlaying = true;
                downloadResources();
            }
        } catch (Exception e) {
            finish();
            CommonBaseApplication.showShortBottomToast("请开启权限");
        }
    }

    private void initView() {
        // The receiver reports Wi-Fi and connectivity changes through the listener set at the end
        // of this method.
        networkReceiver = new NetWorkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // 添加接收的广播类型
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // When a broadcast permission is given, only senders holding that permission are
        // delivered. The null scheduler runs onReceive on the main thread.
        registerReceiver(networkReceiver, intentFilter, "com.garvafen.receive" +
                "er.receivebroadcast", null);
        receiverRegistered = true;
        classId = getIntent().getStringExtra("class_id");
        lessonId = getIntent().getStringExtra("new_material_id");
        // The loading overlay stays up until the player reports it is prepared or the load path
        // hides it.
        layoutKit.setVisibility(View.VISIBLE);
        initPopWindow();
        ChivoxInstance.getInstance(instance).initAIEngine(SizeConfig.getInstance().thirdSizeStep1);
        // initPlayer must run before loadLessonInfo, whose response writes titleView and sets up
        // courseVideoPlayer.
        initPlayer();
        loadLessonInfo();
        // onStart pauses the video and passes false to ToefSubjectPopup.tryStartRecording; onStop
        // resumes both. isPlaying follows, so playingSecond is frozen while the connection is
        // down.
        networkReceiver.setListener(new StartStopCallback() {
            @Override
            public void onStart() {
                CommonBaseApplication.showShortBottomToast("网络已断开~");
                isPlaying = false;
                courseVideoPlayer.onVideoPause();
                ToefSubjectPopup.getInstance().tryStartRecording(false);
            }

            @Override
            public void onStop() {
                isPlaying = true;
                courseVideoPlayer.onVideoResume();
                ToefSubjectPopup.getInstance().tryStartRecording(true);
            }
        });


    }

    private void initPlayer() {
        // Also called again from the result popup's onDismiss. Each call looks the player up
        // again, creates a new OrientationUtils and sets fresh listeners on the same view,
        // replacing the earlier ones.
        courseVideoPlayer = (CourseVideoPlayer) findViewById(R.id.courseVideoPlayer);
        orientationUtils = new OrientationUtils(this, courseVideoPlayer);
        orientationUtils.setEnable(true);
        courseVideoPlayer.setRotateViewAuto(true);
        courseVideoPlayer.setLockLand(true);
        courseVideoPlayer.setShowFullAnimation(true);


        String title = getIntent().getStringExtra("lessonname");
        titleView = (TextView) courseVideoPlayer.mTopContainer.findViewById(R.id.title);
        // A non-empty lessonname extra is shown at once and sets hasTitle, so loadLessonInfo skips
        // addTitlePath.
        if (!StringUtils2.isEmpty(title)) {
            hasTitle = true;
            titleView.setText(title);
        }
        RelativeLayout backLayout = (RelativeLayout) courseVideoPlayer.mTopContainer.findViewById(R.id.back_layout);//backbutton
        backLayout.setOnClickListener(v -> showExitConfirm());
        // The fullscreen button works as a show/hide toggle for the top and bottom bars. Revealing
        // shows the top bar, and the bottom bar unless spinKit is visible, then schedules
        // hideControlsRunnable for 2000 ms. Pressing it while the bars are shown hides both at
        // once.
        courseVideoPlayer.getFullscreenButton().setOnClickListener(view -> {
            if (controlsHidden) {
                if (spinKit.getVisibility() == View.VISIBLE) {
                    courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                } else {
                    courseVideoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                }
                courseVideoPlayer.mTopContainer.setVisibility(View.VISIBLE);
                controlsHidden = false;
                handler.postDelayed(hideControlsRunnable, 2000);
            } else {
                courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
                controlsHidden = true;
            }
        });
        // Tapping the bottom bar restarts the video from 0, but only while the device is
        // connected; with no connection the tap does nothing.
        courseVideoPlayer.mBottomContainer.setOnClickListener(view -> {
            if (NetworkUtils.isConnected()) {
                courseVideoPlayer.setSeekOnStart(0);
                courseVideoPlayer.startPlayLogic();
                controlsHidden = true;
            }
        });
        courseVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Player callbacks go through runOnUiThread so view changes run on the main
                // thread. The null check skips the work once onDestroy has run.
                NewCourseVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (instance == null) {
                            return;
                        }
                        spinKit.setVisibility(View.GONE);
                        layoutKit.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                NewCourseVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutKit.setVisibility(View.VISIBLE);
                        courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                        courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
                        controlsHidden = true;
                    }
                });
            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {
                // Stopping brings the bottom bar back; a tap on it restarts from 0 through the
                // listener above.
                NewCourseVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        courseVideoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                NewCourseVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        courseVideoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                questionPending = true;
                courseVideoPlayer.setPausePlaying(true);
                Message message = messageHandler.obtainMessage();
                message.what = 0;
                messageHandler.sendMessage(message);

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                NewCourseVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                        courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
                        controlsHidden = true;
                    }
                });
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                NewCourseVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                        courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
                        controlsHidden = true;
                    }
                });
            }

            @Override
            public void onAfterCompleteLogic() {

            }

            @Override
            public void onCollectionChange(ImageView collectionView) {

            }

            @Override
            public void onNextPlaying(String currentHash, ImageView nextView, ImageView currentView) {

            }

            @Override
            public void onPlayerMode(ImageView modeView) {

            }

            @Override
            public void onVideoShare(String shareHash, ImageView shareView) {

            }

            @Override
            public void onProgressCallBack(int position) {
                if (isPlaying) {
                    playingSecond = (int) Math.ceil(position / 1000.0f);
                }
                LogUtils.logInfo("indexPosition=====" + isPlaying + indexPosition + "__" + playingSecond + "___" + popList.size() + "___" + lessonInfo.getData().getVideo_play_time());
                // A question fires only when playingSecond equals the pop_time of the entry at
                // indexPosition and that pop_time is not before the server's video_play_time
                // resume point. After a restart video_play_time is 0, so every question qualifies.
                if (indexPosition < popList.size()) {
                    if (playingSecond == popList.get(indexPosition).getPop_time() &&
                            popList.get(indexPosition).getPop_time() >= lessonInfo.getData().getVideo_play_time()) {
                        isPlaying = false;
                        questionPending = true;
                        courseVideoPlayer.onVideoPause();
                        LogUtils.logDebug("testchivox11334", (lessonInfo.getData().getList().get(indexPosition).getQuestion_stem()).size() + "__" + videoCourseId);
                        // Lifecycle and question must be bound before showWindow. The question
                        // object comes from lessonInfo's list at the same index as popList.
                        ToefSubjectPopup.getInstance().bindLifecycle(NewCourseVideoActivity.instance);
                        ToefSubjectPopup.getInstance().bindQuestion(lessonInfo.getData().getList().get(indexPosition), null, indexPosition, courseVideoPlayer, videoCourseId);
                        ToefSubjectPopup.getInstance().showWindow(NewCourseVideoActivity.this, windowBack -> {
                            questionPending = false;
                            LogUtils.logDebug("testchivox113311", windowBack.getVideo_course_question_id() + "__" + windowBack.getWindowType() + "__" +
                                    windowBack.getScore() + windowBack.getUser_answer());
                            // Type 1 carries a score and a voice recording and goes through
                            // recordAnswer. Types 2 and 4 are sent at once without score or voice,
                            // and type 0 or any other value records nothing. Playback resumes in
                            // every case.
                            if (windowBack.getWindowType() != 0) {
                                switch (windowBack.getWindowType()) {
                                    case 1:
                                        recordAnswer(windowBack.getVideo_course_question_id(), windowBack.getUser_answer(), windowBack.getScore(), windowBack.getUser_answer_voice());
                                        break;
                                    case 2:
                                    case 4:
                                        // The entry is queued in errorAnswers first so it survives
                                        // a failed submit; submitAnswer removes it on success.
                                        QuestionAnswerErrorBean errorBean = new QuestionAnswerErrorBean();
                                        errorBean.setVideo_course_question_id(windowBack.getVideo_course_question_id());
                                        errorBean.setUser_answer(windowBack.getUser_answer());
                                        errorBean.setScore(null);
                                        errorBean.setUser_answer_voice(null);
                                        errorAnswers.add(errorBean);
                                        submitAnswer(windowBack.getVideo_course_question_id(), windowBack.getUser_answer(), null, null);
                                        break;
                                }
                            }
                            hideControls();
                            courseVideoPlayer.onVideoResume();
                            isPlaying = true;
                        });
                        // Advanced right after the popup opens, not when it closes, so later
                        // progress ticks in the same second do not open it again.
                        ++indexPosition;
                    }
                }
            }
        });
    }

    /**
     * Hides both bars and records that state; it runs before playback resumes so the controls do
     * not cover the video.
     */
    private void hideControls() {
        courseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
        courseVideoPlayer.mTopContainer.setVisibility(View.GONE);
        controlsHidden = true;
    }

    private void initPopWindow() {
        // The model is scoped to this activity and handed to initPopup together with spinKit.
        // setPopState drives the popup only by setting this model's values.
        popViewModel = ViewModelProviders.of(this).get(LessonAndPresentationPW.PresentationViewModel.class);
        // Each case dismisses the popup first if it is showing. The third argument to
        // saveUploadTokens is a string naming the action taken.
        LessonAndPresentationPW.INSTANCE.initPopup(this, spinKit, popViewModel, new ViewClickListener() {
            @Override
            public void onClick(@NotNull View view) {
                switch (view.getId()) {
                    // Closing the popup leaves the lesson entirely.
                    case R.id.close_img:
                        if (LessonAndPresentationPW.INSTANCE.getPopupWindow() != null && LessonAndPresentationPW.INSTANCE.getPopupWindow().isShowing()) {
                            LessonAndPresentationPW.INSTANCE.getPopupWindow().dismiss();
                        }
                        finish();
                        break;
                    case R.id.one_center_btn:
                        if (LessonAndPresentationPW.INSTANCE.getPopupWindow() != null && LessonAndPresentationPW.INSTANCE.getPopupWindow().isShowing()) {
                            LessonAndPresentationPW.INSTANCE.getPopupWindow().dismiss();
                        }
                        // The text passed depends on whether a study report URL exists; playback
                        // then starts from 0.
                        ServerApi.saveUploadTokens("0", "0", StringUtils2.isEmpty(lessonInfo.getData().getStudy_report_url()) ? "开始学习" : "重新学习");
                        courseVideoPlayer.setSeekOnStart(0);
                        courseVideoPlayer.startPlayLogic();
                        break;
                    case R.id.bottom_click_tv:
                        // Opens the study report URL in WebViewActivity, titled with the lesson
                        // name plus a fixed suffix.
                        String title = lessonInfo.getData().getLesson_name() + "学习报告";
                        Intent intent = new Intent();
                        intent.putExtra("url", lessonInfo.getData().getStudy_report_url());
                        intent.putExtra("title", title);
                        intent.putExtra("isAutoTitle", false);
                        intent.setClass(instance, WebViewActivity.class);
                        startActivity(intent);
                        ServerApi.saveUploadTokens("0", "0", "学习报告");
                        break;
                    case R.id.left_btn:
                        if (LessonAndPresentationPW.INSTANCE.getPopupWindow() != null && LessonAndPresentationPW.INSTANCE.getPopupWindow().isShowing()) {
                            LessonAndPresentationPW.INSTANCE.getPopupWindow().dismiss();
                        }
                        // Restart: reportStudyStart(true) replaces the local study record, the
                        // server is told the lesson starts again, and indexPosition returns to 0.
                        reportStudyStart(true);
                        ServerApi.studyVideoLessonAgain(lessonId, new ResponseCallback2() {
                            @Override
                            public void onResponse(String response) {
                                LogUtils.logInfo("重新学习===" + response);
                            }

                            @Override
                            public void onError(Call httpCall, Exception e) {

                            }
                        });
                        indexPosition = 0;
                        ServerApi.saveUploadTokens("0", "0", "重新开始");
                        if (lessonInfo != null) {
                            // Zeroing video_play_time is needed because onProgressCallBack ignores
                            // questions whose pop_time is before it. Without this, questions
                            // answered earlier would not appear again.
                            lessonInfo.getData().setVideo_play_time(0);
                        }
                        layoutKit.setVisibility(View.VISIBLE);
                        courseVideoPlayer.setSeekOnStart(0);
                        courseVideoPlayer.startPlayLogic();
                        break;
                    case R.id.right_btn:
                        if (LessonAndPresentationPW.INSTANCE.getPopupWindow() != null && LessonAndPresentationPW.INSTANCE.getPopupWindow().isShowing()) {
                            LessonAndPresentationPW.INSTANCE.getPopupWindow().dismiss();
                        }
                        ServerApi.saveUploadTokens("0", "0", "继续学习");
                        layoutKit.setVisibility(View.VISIBLE);
                        // Continue: video_play_time is in seconds and setSeekOnStart takes
                        // milliseconds, so 35 seconds becomes 35000.
                        courseVideoPlayer.setSeekOnStart(lessonInfo.getData().getVideo_play_time() * 1000);
                        courseVideoPlayer.startPlayLogic();
                        break;
                }
            }
        });
    }

    private void checkDownloadState() {
        try {
            // Reads the stored download records for this course; when several match, the last
            // one's flag wins, and with none, downloaded keeps its current value. The download
            // step always follows, and downloaded decides whether files already on disk are
            // reused.
            RealmResults<ToefVideoDownRealm> toefDown = (RealmResults<ToefVideoDownRealm>) RealmManager.withRealm(realm).findAllInt(ToefVideoDownRealm.class, "video_course_id", Integer.parseInt(videoCourseId));
            for (ToefVideoDownRealm courseDwon :
                    toefDown) {
                if (("" + courseDwon.getVideo_course_id()).equals(videoCourseId)) {
                    downloaded = courseDwon.isDownloaded();
                    LogUtils.logDebug("test_down", downloaded + "__");
                }
            }
            downloadResources();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测播放时长状态
     */
    final void checkStudyState() {
        // After a replay started by the result popup, no start/continue popup is shown, because
        // loadLessonInfo starts playback itself.
        if (restarted) {
            return;
        }
        LogUtils.logDebug("test_study_type", lessonInfo + "___" + StringUtils2.isEmpty(lessonInfo.getData().getStudy_report_url()));
        // The report URL and the resume time pick the popup state. No report and time 0 gives 2; a
        // report and time above 0 gives 1; a report and time 0 gives 3; no report and time above 0
        // gives 4. A negative time matches no branch and shows nothing.
        if (lessonInfo != null && StringUtils2.isEmpty(lessonInfo.getData().getStudy_report_url()) && lessonInfo.getData().getVideo_play_time() == 0) {
            setPopState(2);
        } else if (lessonInfo != null && !StringUtils2.isEmpty(lessonInfo.getData().getStudy_report_url()) &&
                lessonInfo.getData().getVideo_play_time() > 0) {
            setPopState(1);
        } else if (lessonInfo != null && !StringUtils2.isEmpty(lessonInfo.getData().getStudy_report_url()) && lessonInfo.getData().getVideo_play_time() == 0) {
            setPopState(3);
        } else if (lessonInfo != null && StringUtils2.isEmpty(lessonInfo.getData().getStudy_report_url()) && lessonInfo.getData().getVideo_play_time() > 0) {
            setPopState(4);
        }
    }

    private void submitLessonResult() {
        // The overlay change is posted to the UI thread because this method is also reached from
        // network callbacks.
        NewCourseVideoActivity.this.runOnUiThread(() -> {
            layoutKit.setVisibility(View.VISIBLE);
        });
        LogUtils.logDebug("testlessonid", lessonId);
        // Asks the server for the lesson result. Code 0 shows it in ToefSubjectPopup with no
        // question. Any other code or a network error offers the retry dialog, whose retry calls
        // this method again.
        ServerApi.studyVideoLessonInfoByMaterial(lessonId, new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                layoutKit.setVisibility(View.GONE);
                LogUtils.logInfo("课节学习结果===" + response);
                Gson gson = new Gson();
                courseResult = gson.fromJson(response, CourseResultBean.class);
                if (courseResult != null && courseResult.getCode() == 0) {
                    ToefSubjectPopup.getInstance().bindLifecycle(NewCourseVideoActivity.instance);
                    ToefSubjectPopup.getInstance().bindQuestion(null, courseResult, indexPosition, courseVideoPlayer, videoCourseId);
                    ToefSubjectPopup.getInstance().showWindow(NewCourseVideoActivity.this, new WindowCloseCallback() {
                        @Override
                        public void onDismiss() {
                            // Closing the result popup replays the lesson. A fresh study record is
                            // reported, and restarted is set before the reload so checkStudyState
                            // is skipped and loadLessonInfo starts at 0. indexPosition and
                            // downloaded are reset, so every question fires again and every media
                            // file is fetched again.
                            questionPending = false;
                            courseVideoPlayer.setPausePlaying(false);
                            reportStudyStart(true);
                            restarted = true;
                            initPlayer();
                            getPagerPath(true);
                            layoutKit.setVisibility(View.VISIBLE);
                            indexPosition = 0;
                            downloaded = false;
                            loadLessonInfo();
                        }

                        @Override
                        public void onWindowBack(ToefWindowBackBean windowBack) {
                            // The other way out of the result popup leaves the activity.
                            finish();
                            LogUtils.logInfo(" YYYYYYYYYYYYYY closeCallBack");
                        }
                    });

                    try {
                        // Each local study record for this student and lesson is sent as a
                        // finished session, from its stored start time to now, with the result's
                        // study id and the stored statistics id. A record is deleted only after
                        // the server answers with code 0.
                        RealmResults<NewStudyPerformRealm> studyPerformRealms = (RealmResults<NewStudyPerformRealm>) RealmManager.withRealm(realm).findAllString(NewStudyPerformRealm.class, "studentId", AppContext.getInstance().getUserInfo().getStudent_id());
                        for (NewStudyPerformRealm materilStudy :
                                studyPerformRealms) {
                            if (("" + materilStudy.getNew_material_id()).equals(lessonId)) {
                                long startTime = materilStudy.getStart_time();
                                long endTime = System.currentTimeMillis();
                                String statics_id = materilStudy.getMaterial_statistics_id();
                                LogUtils.logDebug("test_material_statics_id", statics_id + "__" + courseResult.getData().getVideo_lesson_study_id());
                                ServerApi.reportStudyPerformance(classId, "" + lessonId, "" + startTime, (endTime) + "", courseResult.getData().getVideo_lesson_study_id(),
                                        statics_id,
                                        new ResponseCallback2() {
                                            @Override
                                            public void onError(Call httpCall, Exception e) {
                                                LogUtils.logDebug("test_pic_new_study_report", "new report error" + e.toString());

                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                LogUtils.logDebug("test_new_study_report", statics_id + "--" + classId + "--" + lessonId + response);
                                                try {
                                                    JSONObject object = new JSONObject(response);
                                                    int code = object.optInt("code");
                                                    // The Realm may already be closed if the activity
                                                    // finished before this response arrived.
                                                    if (code == 0 && !realm.isClosed()) {
                                                        RealmManager.withRealm(realm).deleteObject(materilStudy);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                            }
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                } else {
                    showRetryDialog(false);
                }
            }

            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.logInfo("课节学习结果===error");
                showRetryDialog(false);
                layoutKit.setVisibility(View.GONE);
            }
        });
    }

    private void loadLessonInfo() {
        LogUtils.logInfo("获取lesson信息 YYYYYYYYYYYYYY lessonId == " + lessonId);
        ServerApi.studyVideoLessonInfo(lessonId, new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                LogUtils.logDebug("getvideoCourseLessonInfoDta==", response);
                // A response that arrives after onDestroy is dropped, since the views and Realm
                // can no longer be used.
                if (instance == null) {
                    return;
                }
                Gson gson = new Gson();
                lessonInfo = gson.fromJson(response, VideoCourseLessonInfoBean.class);
                // A non-zero code or an empty question list hides the loaders and shows the server
                // message; no video is set up and no download starts.
                if (!lessonInfo.getCode().equals("0") || lessonInfo.getData().getList() == null || lessonInfo.getData().getList().size() <= 0) {
                    spinKit.setVisibility(View.GONE);
                    layoutKit.setVisibility(View.GONE);
                    CommonBaseApplication.showShortBottomToast(lessonInfo.getMessage());
                } else {
                    popList.clear();
                    popList.addAll(lessonInfo.getData().getList());
                    videoCourseId = "" + lessonInfo.getData().getVideo_course_id();
                    LogUtils.logDebug("testdatalist", popList.size() + "___" + lessonInfo.getData().getList().size());
                    titleView.setText(lessonInfo.getData().getVideo_title());
                    getPagerPath(true);

                    if (!hasTitle) {
                        hasTitle = true;
                        AppNavigator.getInstance().addTitlePath(titleView.getText().toString());
                    }

                    // indexPosition starts at the first question whose pop_time is at or after the
                    // resume point: with pop times 10, 40, 90 and video_play_time 35 it becomes 1.
                    // A match at index 0 leaves the field as it is, which is 0 on a first load and
                    // after the reset before a reload. If the last pop_time is not after the
                    // resume point, it becomes popList.size(), so no question fires and the end of
                    // the video submits the result.
                    if (popList.get(popList.size() - 1).getPop_time() > lessonInfo.getData().getVideo_play_time()) {
                        for (int i = 0; i < popList.size(); i++) {
                            if (popList.get(i).getPop_time() >= lessonInfo.getData().getVideo_play_time()) {
                                if (i != 0) {
                                    indexPosition = i;
                                }
                                LogUtils.logDebug("lessonid==1", indexPosition + "1" + i);
                                break;
                            }
                        }
                    } else {
                        indexPosition = popList.size();
                    }

                    hideControls();
                    // setUp with true asks GSYVideoPlayer to cache the video while it plays.
                    // Playback itself starts from a popup button or, after a replay, below.
                    courseVideoPlayer.setUp(lessonInfo.getData().getVideo_url(), true, lessonInfo.getData().getVideo_title());
                    layoutKit.setVisibility(View.VISIBLE);
                    // The overlay is hidden after 2000 ms whatever the player state; the null
                    // checks cover views cleared by unbind.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (spinKit != null && layoutKit != null) {
                                spinKit.setVisibility(View.GONE);
                                layoutKit.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);
                    // Downloads need both permission sets. Without them, the permissions are
                    // requested, and onRequestPermissionsResult starts the downloads once both are
                    // granted.
                    if (PermissionManager.getInstance(instance).checkPermissions(PermissionManager.storagePermissions)
                            && PermissionManager.getInstance(instance).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                        checkDownloadState();
                    } else {
                        PermissionManager.getInstance(instance).
                                requestSpecific(PermissionManager.storagePermissions);
                        PermissionManager.getInstance(instance).
                                requestSpecific(PermissionManager.audioStoragePermissionsReversed);
                    }

                    if (restarted) {
                        courseVideoPlayer.setSeekOnStart(0);
                        courseVideoPlayer.startPlayLogic();
                    }

                }
            }

            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.logDebug("getvideoCourseLessonInfoDta==", "error");
                if (instance == null) {
                    return;
                }
                if (layoutKit != null) {
                    layoutKit.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 设置对应弹框展示
     *
     * @param state 1 继续学习（有报告），2 开始学习，3 重新学习（有报告），4 继续学习（无报告）
     */
    private void setPopState(int state) {
        // popViewModel is created in initPopWindow during initView, before any lesson data can
        // arrive.
        if (popViewModel == null) {
            return;
        }
        String title = lessonInfo.getData().getLesson_name();
        String video_title = lessonInfo.getData().getVideo_title();
        LogUtils.logDebug("test_new_course_video", video_title + "__" + title);
        // Every path into checkStudyState reaches this on the main thread. States 1 and 4 fill the
        // two-button texts, and states 2 and 3 fill the single hint text; all four set the title,
        // icon and content.
        switch (state) {
            case 2:
                popViewModel.getTitleText().setValue(video_title);
                popViewModel.getIconRes().setValue(R.drawable.lesson_popwindow_title_bg);
                popViewModel.getHintText().setValue("开始学习");
                popViewModel.getHintVisible().setValue(true);
                popViewModel.getSubtitleText().setValue("");
                popViewModel.getContentText().setValue(title);
                popViewModel.getLoadingVisible().setValue(false);
                break;
            case 1:
                popViewModel.getTitleText().setValue(video_title);
                popViewModel.getIconRes().setValue(R.drawable.lesson_popwindow_title_bg);
                popViewModel.getButtonText().setValue("重新学习");
                popViewModel.getFooterText().setValue("继续学习");
                popViewModel.getSubtitleText().setValue("学习报告>");
                popViewModel.getContentText().setValue(title);
                popViewModel.getHintVisible().setValue(false);
                popViewModel.getLoadingVisible().setValue(true);
                break;
            case 3:
                popViewModel.getTitleText().setValue(video_title);
                popViewModel.getIconRes().setValue(R.drawable.lesson_popwindow_title_bg);
                popViewModel.getHintText().setValue("重新学习");
                popViewModel.getHintVisible().setValue(true);
                popViewModel.getSubtitleText().setValue("学习报告>");
                popViewModel.getContentText().setValue(title);
                popViewModel.getLoadingVisible().setValue(true);
                break;
            case 4:
                popViewModel.getTitleText().setValue(video_title);
                popViewModel.getIconRes().setValue(R.drawable.lesson_popwindow_title_bg);
                popViewModel.getButtonText().setValue("重新学习");
                popViewModel.getFooterText().setValue("继续学习");
                popViewModel.getSubtitleText().setValue("");
                popViewModel.getContentText().setValue(title);
                popViewModel.getHintVisible().setValue(false);
                popViewModel.getLoadingVisible().setValue(false);
                break;

        }
        // Visibility is set last so the popup appears with all its texts already in place.
        popViewModel.getPopupVisible().setValue(true);

    }

    /**
     * wasPaused is written by onPause and read and reset by onResume; hasPermission is written by
     * onPause.
     */
    private boolean wasPaused = false, hasPermission;

    public void downloadResources() {
        // The counters are reset on the calling thread before the work moves to ThreadPool, where
        // directory listing and JSON parsing run off the main thread.
        downloadTotal = 0;
        downloadDone = 0;
        ThreadPool.executor.execute(() -> {
            // Without lesson data there is nothing to fetch.
            if (lessonInfo == null) {
                return;
            }
            // All media share the toefDir directory. It is created if missing, and its listing is
            // taken once and compared against every URL.
            String file_path = AppContext.getInstance().toefDir;
            if (!FileUtils2.fileExists(file_path)) {
                File file = new File(file_path);
                file.mkdir();
            }
            File downFile = new File(file_path);
            File[] downFiles = downFile.listFiles();
            List<ToefDownloadBean> downLessons = new ArrayList<>();


            for (VideoCourseLessonInfoBean.DataBean.ListBean popupData :
                    lessonInfo.getData().getList()) {
                ToefDownloadBean downBean = new ToefDownloadBean();
                List<ToefDownloadBean.ListBean> downBeans = new ArrayList<>();
                downBean.setQuestinId("" + popupData.getQuestion_id());
                String key = "";
                if (!StringUtils2.isEmpty(popupData.getQuestion_audio())) {
                    String name_suffix = FileUtils2.getFileExtensionWithDot(popupData.getQuestion_audio());
                    String name = "audio" + name_suffix;

                    // Files are saved under the MD5 of their URL (see the download call below), so
                    // a file whose name contains this key is already present.
                    key = AudioNameUtils.md5(popupData.getQuestion_audio());

                    // totalCompare counts the files that do not match; only when it equals the
                    // file count is the audio missing. With 5 files and one match it is 4, so the
                    // audio is skipped, unless downloaded is false, which queues it anyway.
                    int totalCompare = 0;
                    for (int i = 0; i < downFiles.length; i++) {
                        File file = downFiles[i];
                        if (!file.getName().contains(key)) {
                            totalCompare++;
                        }
                    }

                    if (totalCompare == downFiles.length || !downloaded) {
                        ToefDownloadBean.ListBean downBeanChild = new ToefDownloadBean.ListBean();
                        downBeanChild.setName(name);
                        downBeanChild.setUrl(popupData.getQuestion_audio());
                        downBeans.add(downBeanChild);
                    }
                }


                // For type 1 questions, each answer comment may hold a right and a wrong audio
                // URL; values that are not URLs are ignored.
                if (popupData.getQuestion_type() == 1) {
                    try {
                        // answer_comments is serialized with Gson and read again as a JSONArray,
                        // so its keys can be read without a typed model. A parse error skips the
                        // rest of that question's comments.
                        JSONArray array = new JSONArray(new Gson().toJson(popupData.getAnswer_comments()));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String optRightAudio = object.optString("right");
                            if (!StringUtils2.isEmpty(optRightAudio) && StringUtils2.isUrl(optRightAudio)) {
                                String suffix = FileUtils2.getFileExtensionWithDot(optRightAudio);
                                String nameRight = "right" + suffix;
                                String keyRight = AudioNameUtils.md5(optRightAudio);
                                int totalCompare = 0;
                                for (File file : downFiles) {
                                    if (!file.getName().contains(keyRight)) {
                                        totalCompare++;
                                    }
                                }
                                if (totalCompare == downFiles.length || !downloaded) {
                                    ToefDownloadBean.ListBean downBeanChild = new ToefDownloadBean.ListBean();
                                    downBeanChild.setName(nameRight);
                                    downBeanChild.setUrl(optRightAudio);
                                    downBeans.add(downBeanChild);
                                }
                            }

                            String optWrongAudio = object.optString("wrong");
                            if (!StringUtils2.isEmpty(optWrongAudio) && StringUtils2.isUrl(optWrongAudio)) {
                                String suffixWrong = FileUtils2.getFileExtensionWithDot(optWrongAudio);
                                String nameWrong = "wrong" + suffixWrong;
                                String keyWrong = AudioNameUtils.md5(optWrongAudio);
                                int totalCompare = 0;
                                for (File file : downFiles) {
                                    if (!file.getName().contains(keyWrong)) {
                                        totalCompare++;
                                    }
                                }
                                if (totalCompare == downFiles.length || !downloaded) {
                                    ToefDownloadBean.ListBean downBeanChild = new ToefDownloadBean.ListBean();
                                    downBeanChild.setName(nameWrong);
                                    downBeanChild.setUrl(optWrongAudio);
                                    downBeans.add(downBeanChild);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (popupData.getQuestion_type() == 6 || popupData.getQuestion_type() == 7) {
                    try {
                        JSONArray array = new JSONArray(new Gson().toJson(popupData.getAnswer_comments()));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            int starNum = object.optInt("star");
                            String optWrongVideo = object.optString("video");
                            if (!StringUtils2.isEmpty(optWrongVideo) && StringUtils2.isUrl(optWrongVideo)) {
                                String suffixVideo = FileUtils2.getFileExtensionWithDot(optWrongVideo);
                                String nameVideo = starNum + suffixVideo;
                                String keyVideo = AudioNameUtils.md5(optWrongVideo);
                                int totalCompare = 0;
                                for (File file : downFiles) {
                                    LogUtils.logDebug("testdownload111", keyVideo + downFiles.length + "___" + file.getName());
                                    if (!file.getName().contains(keyVideo)) {
                                        totalCompare++;
                                    }
                                }
                                LogUtils.logDebug("testdownload111", totalCompare + "___" + downFiles.length);
                                if (totalCompare == downFiles.length || !downloaded) {
                                    ToefDownloadBean.ListBean downBeanChild = new ToefDownloadBean.ListBean();
                                    downBeanChild.setName(nameVideo);
                                    downBeanChild.setUrl(optWrongVideo);
                                    downBeans.add(downBeanChild);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                downBean.setDownList(downBeans);
                downLessons.add(downBean);
            }
            LogUtils.logDebug("testsource", downLessons.size() + "___" + downLessons.get(0).getDownList().size() +
                    "__" + downLessons.get(0).getQuestinId() + "__");

            if (downLessons.size() == 0) {
                instance.runOnUiThread(() -> {
                    if (lessonInfo.getData().getVideo_play_time() > 0) {
                        LogUtils.logDebug("testplaytime", "222");
                        layoutKit.setVisibility(View.GONE);
                        checkStudyState();
                    } else {
                        LogUtils.logDebug("testplaytime", "222");
                        checkStudyState();
                    }
                });
                return;
            }
            // downloadTotal is the number of files queued across all questions; each finished
            // download raises downloadDone until the two match.
            for (ToefDownloadBean downBean :
                    downLessons) {
                downloadTotal = downloadTotal + downBean.getDownList().size();
            }
            // count is the number of questions with nothing to fetch.
            int count = 0;

            for (int i = 0; i < downLessons.size(); i++) {
                if (downLessons.get(i).getDownList().size() == 0) {
                    count++;
                }
                for (ToefDownloadBean.ListBean downBean :
                        downLessons.get(i).getDownList()) {
                    // Each file is written to toefDir under the MD5 of its URL. Its progress is
                    // observed on the main thread, where the views and the Realm opened in
                    // onCreate can be used.
                    downloadDisposables.add(RxDownload.getInstance(instance)
                            .download(downBean.getUrl(), AudioNameUtils.md5(downBean.getUrl()), file_path)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((DownloadStatus status) -> {
                                LogUtils.logDebug("testdwnload", status.getPercentNumber() + "————" + downloadTotal + "__" + downloadDone);
                                // A download counts as done once its percentage reaches 100. When
                                // the last one completes, a ToefVideoDownRealm row marks the
                                // course as downloaded, the loading views are hidden, and
                                // checkStudyState shows the popup.
                                if (status.getPercentNumber() >= 100) {
                                    ++downloadDone;
                                    if (downloadDone == downloadTotal) {
                                        LogUtils.logDebug("testdwnload", "complete");
                                        ToefVideoDownRealm downRealm = new ToefVideoDownRealm();
                                        downRealm.setDownloaded(true);
                                        downRealm.setVideo_course_id(Integer.parseInt(videoCourseId));
                                        RealmManager.withRealm(realm).insert(downRealm);
                                        downloaded = true;
                                        loadingLayout.setVisibility(View.GONE);
                                        if (lessonInfo.getData().getVideo_play_time() > 0) {
                                            LogUtils.logDebug("testplaytime", "1111");
                                            layoutKit.setVisibility(View.GONE);
                                            checkStudyState();
                                        } else {
                                            LogUtils.logDebug("testplaytime", "1111");
                                            checkStudyState();
                                        }
                                    }
                                }
                            }, throwable -> {
                                LogUtils.logDebug("testdwnload", "error " + throwable.getMessage());
                                if (loadingLayout != null)
                                    loadingLayout.setVisibility(View.GONE);
                                if (layoutKit != null)
                                    layoutKit.setVisibility(View.GONE);
                                CommonBaseApplication.showToast("资源下载失败");
                            }));
                }
            }
            // The condition is true when at least one question queued a file; then, if downloaded
            // is false, the method returns and the last completed download shows the popup.
            // Otherwise, for example three questions with nothing to fetch (count 3), the popup is
            // shown here after 2000 ms.
            if (count == 0 || count != downLessons.size()) {
                if (!downloaded) {
                    return;
                }
            }
            if (instance == null) {
                return;
            }
            instance.runOnUiThread(() -> {
                // The delay runs on the main handler, so the views and popup model are updated on
                // the main thread.
                handler.postDelayed(() -> {
                    loadingLayout.setVisibility(View.GONE);
                    if (lessonInfo.getData().getVideo_play_time() > 0) {
                        LogUtils.logDebug("testplaytime", "222");
                        layoutKit.setVisibility(View.GONE);
                        checkStudyState();
                    } else {
                        LogUtils.logDebug("testplaytime", "222");
                        checkStudyState();
                    }
                }, 2000);
            });
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback resumes only after a real pause, only if the audio storage permissions were
        // held when the activity paused, and never under a question or result popup.
        if (wasPaused && hasPermission && !questionPending) {
            hideControls();
            courseVideoPlayer.onVideoResume();
            isPlaying = true;
        }

        wasPaused = false;

    }

    /**
     * Reset on the calling thread, summed in the background task and counted up in the main-thread
     * subscribers, which alone compare them.
     */
    int downloadTotal = 0, downloadDone = 0;

    /**
     * Created during construction on the main thread, so messages are handled there.
     * onAutoComplete and this handler's own 500 ms retries send the messages, and obtainMessage
     * leaves arg1 at 0, so the check passes.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            if (message.arg1 == 0) {
                // While an answer upload is in flight, the overlay is shown and the check runs
                // again in 500 ms, so the lesson result is not fetched before the last answer is
                // settled.
                if (uploading) {
                    NewCourseVideoActivity.this.runOnUiThread(() -> {
                        layoutKit.setVisibility(View.VISIBLE);
                    });
                    Message msgPopUp = messageHandler.obtainMessage();
                    msgPopUp.what = 0;
                    messageHandler.sendMessageDelayed(msgPopUp, 500);
                } else {
                    // Unconfirmed answers go in one batch, and uploadAnswers(true) calls
                    // submitLessonResult once it gets code 0. With nothing left, the result is
                    // fetched only when every question has been shown.
                    if (errorAnswers.size() > 0) {
                        uploadAnswers(true);
                        LogUtils.logInfo("课节学习结果1===error" + errorAnswers.get(0).getUser_answer());
                    } else {
                        LogUtils.logInfo("课节学习结果2 indexPosition === " + indexPosition);
                        if (indexPosition == popList.size()) {
                            submitLessonResult();
                            LogUtils.logInfo("课节学习结果2===error");
                        }
                    }
                }
            }
        }

    };

    private void showExitConfirm() {
        // The video pauses while the dialog is open. Neither the back key nor an outside tap
        // closes it, so one of its two buttons must be chosen.
        isPlaying = false;
        LogUtils.logDebug("testchivoxcallback000111", "1111" + isPlaying);
        courseVideoPlayer.onVideoPause();
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setTitle(null);
        dialog.setHtmlMessage("课程尚未完成，确定要退出吗？");
        dialog.setHeaderVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackKeyEnabled(false);
        dialog.setPositiveButton("继续学习", (dialogInterface, i) -> {
            ServerApi.saveUploadTokens("0", "0", "继续学习");
            isPlaying = true;
            hideControls();
            courseVideoPlayer.onVideoResume();
            dialogInterface.dismiss();
        });
        // Leaving reports playingSecond to the server and sends any unconfirmed answers through
        // uploadAnswers(false), whose response is not acted on. It then finishes without waiting
        // for either call.
        dialog.setNegativeButton("确定退出", (dialogInterface, i) -> {
            LogUtils.logInfo("lessonId==" + lessonId + "&&&playingSecond===" + playingSecond);
            ServerApi.studyVideoLessonOutStudy(lessonId, playingSecond + "", new ExitStudyCallback(this));
            ServerApi.saveUploadTokens("0", "0", "确定退出");
            if (errorAnswers.size() != 0) {
                uploadAnswers(false);
            }
            dialogInterface.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Set while a single answer is being sent, from the token request through the upload to the
     * submit; each failure or response along that chain clears it. messageHandler polls it before
     * submitting the lesson result.
     */
    boolean uploading;

    /**
     * Used for answers that carry a score and a voice recording. The entry is queued in
     * errorAnswers first, holding the voice value passed here, and with no connection it simply
     * stays there for the end-of-lesson batch. Otherwise an upload token is requested, and
     * QiniuTokenCallback and then UploadCallback carry the answer on to submitAnswer.
     */
    private void recordAnswer(int questionId, String userAnswer, int score, String voice) {
        QuestionAnswerErrorBean errorBean = new QuestionAnswerErrorBean();
        errorBean.setVideo_course_question_id(questionId);
        errorBean.setUser_answer(userAnswer);
        errorBean.setScore(score + "");
        errorBean.setUser_answer_voice(voice);
        errorAnswers.add(errorBean);
        if (!NetworkUtils.isConnected()) {
            uploading = false;
            return;
        }
        uploading = true;
        ServerApi.prefetchUserUptoken(this, new QiniuTokenCallback(this, voice, questionId, userAnswer, score));
    }

    /**
     * Sends one answer; score and voice may be null. On code 0 the last entry of errorAnswers is
     * removed, which is the one queued for this answer as long as no other answer was added in
     * between. Either outcome clears uploading.
     */
    void submitAnswer(int questionId, String userAnswer, String score, String voice) {
        LogUtils.logDebug("testuploadscore", score + "___" + lessonId + "__" + questionId + "__" + userAnswer + "__" + voice);
        uploading = true;
        ServerApi.studyVideoLessonAnswer(lessonId, questionId + "", userAnswer, score, voice, new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.logInfo("试题答题答案===" + e.toString());
                uploading = false;
            }

            @Override
            public void onResponse(String response) {
                LogUtils.logInfo("试题答题答案===" + response);
                uploading = false;
                CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                if (null != codeMessageBean && codeMessageBean.getCode() == 0) {
                    errorAnswers.remove(errorAnswers.size() - 1);
                }
            }
        });
    }

    /**
     * Sends every unconfirmed answer as one JSON array. With retryDialog true, the overlay shows
     * and success clears the list and fetches the lesson result. An error code handled by
     * ServerApi.handleErrorCode just hides the overlay, and any other failure offers a retry that
     * calls this again. With false, responses are only logged and a network error just hides the
     * overlay.
     */
    private void uploadAnswers(boolean retryDialog) {
        if (retryDialog) {
            NewCourseVideoActivity.this.runOnUiThread(() -> {
                layoutKit.setVisibility(View.VISIBLE);
            });
        }
        Gson gson = new Gson();
        String userAnswers = gson.toJson(errorAnswers);
        LogUtils.logInfo("userAnswers===" + userAnswers + lessonId);
        ServerApi.studyBatchAnswer(lessonId, userAnswers, new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                LogUtils.logInfo("试题批量答题 response =====" + response);
                if (retryDialog) {
                    CodeMessageBean resultBean = JsonParser.parseResultCode(response);
                    if (resultBean != null) {
                        if (resultBean.getCode() == 0) {
                            errorAnswers.clear();
                            submitLessonResult();
                        } else {
                            if (ServerApi.handleErrorCode(NewCourseVideoActivity.this, resultBean.getCode(), resultBean.getMessage(), response)) {
                                layoutKit.setVisibility(View.GONE);
                            } else {
                                layoutKit.setVisibility(View.GONE);
                                showRetryDialog(true);
                                CommonBaseApplication.showShortBottomToast(resultBean.getMessage());
                            }
                        }
                    } else {
                        layoutKit.setVisibility(View.GONE);
                        showRetryDialog(true);
                    }
                }
            }

            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.logDebug("试题批量答题 error ===== ", e.getMessage());
                if (layoutKit != null) {
                    layoutKit.setVisibility(View.GONE);
                }
                if (retryDialog) {
                    showRetryDialog(true);
                }
            }
        });
    }

    /**
     * 上报本次学习开始，记录本地学习记录
     */
    private void reportStudyStart(boolean restart) {
        // Finds the local study record for this student and lesson; when there are several, the
        // last one is kept.
        boolean found = false;
        NewStudyPerformRealm existing = null;
        try {
            RealmResults<NewStudyPerformRealm> performs = (RealmResults<NewStudyPerformRealm>) RealmManager.withRealm(realm).findAllString(NewStudyPerformRealm.class, "studentId", AppContext.getInstance().getUserInfo().getStudent_id());
            LogUtils.logDebug("test_realm_check1", performs.size() + "___");
            for (NewStudyPerformRealm perform : performs) {
                LogUtils.logDebug("test_realm_check2", perform + "___" + perform.getNew_material_id() + lessonId);
                if (("" + perform.getNew_material_id()).equals(lessonId)) {
                    found = true;
                    existing = perform;
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // A start report goes to the server when no record exists or on restart; otherwise the
        // existing record is reused with its earlier start time. On code 0, the response's
        // material_statistics_id is stored in a new record with the student id, lesson id and a
        // fresh start time, and on restart the old record is deleted first. submitLessonResult
        // later reads and deletes these records. Any parse or Realm failure is only logged.
        if (!found || restart) {
            NewStudyPerformRealm oldRecord = existing;
            ServerApi.reportStudyPerformance("" + classId, "" + lessonId, "" + startTime, "", null, null, new ResponseCallback2() {
                @Override
                public void onError(Call httpCall, Exception e) {
                    LogUtils.logDebug("new_study_report_erro", e.toString());
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.logDebug("new_study_report_response", response);
                    try {
                        if (!StringUtils2.isEmpty(response) && JsonParser.parseResultCode(response).getCode() == 0) {
                            int statisticsId = new JSONObject(response).optJSONObject("data").optInt("material_statistics_id");
                            LogUtils.logDebug("new_study_report_response", classId + "___" + statisticsId + "_" + lessonId);
                            if (restart && oldRecord != null) {
                                RealmManager.withRealm(realm).deleteObject(oldRecord);
                            }
                            startTime = System.currentTimeMillis();
                            NewStudyPerformRealm performRealm = new NewStudyPerformRealm();
                            performRealm.setStudentId(AppContext.getInstance().getUserInfo().getStudent_id());
                            performRealm.setNew_material_id(Integer.parseInt(lessonId));
                            performRealm.setStart_time(startTime);
                            performRealm.setMaterial_statistics_id("" + statisticsId);
                            RealmManager.withRealm(realm).insert(performRealm);
                        }
                    } catch (Exception e) {
                        LogUtils.logDebug("new_study_report_response_error", e.toString() + "_");
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    private void showRetryDialog(boolean uploadFailed) {
        // Only the dialog's buttons can close it. uploadFailed picks what retry repeats: true
        // sends the answer batch again and false fetches the lesson result again. Cancelling
        // leaves the activity.
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setHtmlMessage("成绩提交失败，请重试");
        dialog.setTitle(null);
        dialog.setHeaderVisibility(View.GONE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackKeyEnabled(false);
        dialog.setPositiveButton("重试", (dialogInterface, i) -> {
            if (uploadFailed) {
                uploadAnswers(true);
            } else {
                submitLessonResult();
            }
            dialogInterface.dismiss();
        });
        dialog.setNegativeButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            finish();
        });
        dialog.show();
    }


}
