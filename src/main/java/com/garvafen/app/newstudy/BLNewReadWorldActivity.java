/*
 * Runs a word-reading practice screen. It loads a week's word list from the server and shows one
 * word per ViewPager page. For the shown word the learner can play the reference audio, record and
 * score their own reading, and play back the stored recording. Taps do not act directly: they post
 * numbered messages to playbackHandler, which gates them through three state integers (playState,
 * subState, recordState) and a 500 ms throttle. The scoring engine's success callback stores the
 * score and updates the stars; for logged-in users it also fetches an upload token, uploads the
 * recording to cloud storage and registers it with studyWordsNote. resultHandler locks and unlocks
 * page swiping around a recording, page-change callbacks reset the states for the new word, and
 * leaving counts how many words still lack a recording before finishing.
 */
package com.garvafen.app.newstudy;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.config.SizeConfig;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.permission.PermissionManager;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ListDataSave;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UrlBean;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.callback.StartStopCallback;
import com.garvafen.app.chivox.util.ErrorMessages;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.newstudy.adapter.BLNewReadWordViewPagerAdapter;
import com.garvafen.app.newstudy.adapter.CardPageChangeListener;
import com.garvafen.app.receiver.NetworkConnectChangedReceiver;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.wordscore.WordScorePopup;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.MedalHelper;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.VerifyCodeTimer;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.interfacer.MediaPlayerListener;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.AudioRecorder2;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Reachable through the router path. The launching intent supplies module_type, week_id, index,
 * classId, title and isMyWorld; the int and boolean extras fall back to -1, -1, 0 and false when
 * absent.
 */
@Route(path = "/blxk/wordtaping")
public class BLNewReadWorldActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Folder for cached word audio. setupPager downloads each word's reference and note audio into
     * it, getLocalAudioUrl looks files up there, and uploadRecord copies an uploaded recording
     * into it.
     */
    private final String localDir = AppContext.getInstance().wordDir;

    /**
     * playbackHandler ignores any message that arrives within 500 ms of the last one it handled,
     * whatever its kind. onAdvance and onPageSelected reset this to 0, so the first message on a
     * new word always passes the throttle.
     */
    private long lastHandleTime;        //用于播放的最后处理时间

    @Bind(value = R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(value = R.id.view_divider_00)
    View toolbar_divider;
    @Bind(value = R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @Bind(R.id.three_star_view)
    ThreeStarView threeStarView;

    /**
     * Sent as a string to studyWordsLists; stays -1 when the intent has no module_type.
     */
    private int moduleType = -1;

    /**
     * When true, back and the toolbar arrow finish at once without counting unrecorded words. It
     * starts false; after each successful score of a logged-in user it takes the value of the
     * isMyWorld extra.
     */
    private boolean canExit;
    /**
     * When both this and canExit are true, the record button asks for confirmation before
     * replacing a recording. toggleRecord clears it, and resetState reloads it from the isMyWorld
     * extra.
     */
    private boolean myWorldMode;

    /**
     * 当前 Activity 实例，销毁时置空
     */
    public BLNewReadWorldActivity activityInstance = null;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @Bind(R.id.play_right_layout)
    RelativeLayout playRightLayout;
    @Bind(R.id.play_left_layout)
    RelativeLayout playleftLayout;
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.play_world_imv)
    GifImageView playWorldImv;
    @Bind(R.id.play_right_imv)
    GifImageView playRightImv;
    @Bind(R.id.play_left_tv)
    TextView playLeftTv;
    @Bind(R.id.play_right_tv)
    TextView playRightTv;
    @Bind(R.id.tape_view)
    RecordView tapeView;

    private AnimationDrawable animDrawable;
    /**
     * Index of the shown word, shared by wordList, fetchedWords, pageViews and playedFlags. It
     * starts from the index extra, is updated in onPageSelected and onAdvance, and is broadcast as
     * position from onDestroy.
     */
    private int currentIndex;
    private String weekId;

    /**
     * Latest parsed server list; loadWords replaces it with the parser's result, which can be
     * null.
     */
    private List<WordsListBean> fetchedWords = new ArrayList<WordsListBean>();
    /**
     * The list the pager shows. onWordsLoaded appends the elements of the loaded list, so its
     * beans are the same objects as in that list, and a score or text set through one list is seen
     * through the other.
     */
    private List<WordsListBean> wordList = new ArrayList<WordsListBean>();
    private CardPageChangeListener pageTurner;
    private BLNewReadWordViewPagerAdapter pagerAdapter;
    private PageCallback pageCallback;
    private StartStopCallback dataCallback;
    /**
     * True while the pager is anywhere but idle. The background task started on reaching idle
     * rereads it 30 ms later and only auto-plays if no new scroll has begun.
     */
    private boolean pageScrolling;
    /**
     * Set during a drag or settle, and from the start of a recording until resultHandler message
     * 1. While it is true, back and the toolbar arrow do nothing, so the screen cannot be left
     * mid-recording or mid-swipe.
     */
    private boolean pageBusy = false;
    /**
     * Created on first use in resultHandler message 2; it writes the whole urlBeans list under the
     * key failWorld in the store named upWorld.
     */
    private ListDataSave failedWordsStore;
    /**
     * Keeps repeated back presses from stacking exit dialogs. It is set true before
     * checkFinish(true), and only showUnfinishedDialog's dismiss listener sets it false again.
     */
    private boolean exitDialogShown;
    /**
     * One entry per word in wordList order, true when the word already has a note url at load
     * time. checkFinish reads the current word's entry and, once every word is recorded, can set
     * all entries to true.
     */
    private List<Boolean> playedFlags = new ArrayList<Boolean>();
    /**
     * Records kept per English word name by resultHandler message 2, and saved as a whole after
     * every change.
     */
    public List<UrlBean> urlBeans = new ArrayList<>();
    private boolean allCompleted;
    /**
     * Set through PageCallback.setPageLocked; while it is true, checkFinish does not mark the
     * session complete.
     */
    private boolean pageLocked = false;
    private int playState = 1;    // 状态：1 初始；2 录音；3录音结束进行评分
    private int subState = 1;    // 子状态：1 初始；2 播放老师音频；3进行评分
    private int recordState = 1;    // 子状态：1 初始；2 播放自己录音
    /**
     * Only the recorder's availability check, cancelRecord and output folder are used here. The
     * audio itself is captured by the scoring engine, which is stopped by timeoutTask rather than
     * by this recorder's cap.
     */
    private AudioRecorder2 recordHelper;
    private boolean pendingPlay = true;
    private String evalJson;//语音评测返回的json数据
    private String uploadUrl;//登录用户的本地录音路径
    /**
     * toggleRecord refuses to start within 500 ms of the last stop and to stop within 500 ms of
     * the last start. Both times are reset to 0 on a page change.
     */
    private long lastStartTime = 0;
    private long lastStopTime = 0;

    /**
     * Static cached pool shared by all instances of the screen; used only to wait 30 ms off the
     * main thread after a scroll settles.
     */
    private static ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Every tap first passes ClickUtils.isFastClick keyed by the view id. The playback buttons
     * then only post a message to playbackHandler (1 for own recording, 0 for reference audio, 2
     * for record), so all state changes run in one place on the main thread under its 500 ms
     * throttle. After posting, each branch reports a label naming the current word through
     * saveUploadTokens. That report is bounds-checked because fetchedWords may be null or shorter
     * than currentIndex.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.play_right_layout:
            case R.id.play_right_imv:
                playbackHandler.obtainMessage(1).sendToTarget();
                if (fetchedWords != null && currentIndex < fetchedWords.size())
                    ServerApi.saveUploadTokens("0", "0", "我的录音(" + fetchedWords.get(currentIndex).getEnglish_name() + ")");
                break;
            case R.id.play_left_layout:
            case R.id.play_world_imv:
                pendingPlay = true;
                Message message = playbackHandler.obtainMessage();
                message.what = 0;
                playbackHandler.sendMessage(message);
                if (fetchedWords != null && currentIndex < fetchedWords.size())
                    ServerApi.saveUploadTokens("0", "0", "原声(" + fetchedWords.get(currentIndex).getEnglish_name() + ")");
                break;
            // Same exit rules as the back key. It is ignored while pageBusy is set, finishes at
            // once when canExit is true, and otherwise lets checkFinish(true) choose between
            // finishing and asking, with at most one dialog open.
            case R.id.toolbar_left_img:
                if (pageBusy) { //没跳到上一个或下一个页面前 禁止退出
                    return;
                }
                if (canExit) {
                    finish();
                } else {
                    if (!exitDialogShown) {
                        exitDialogShown = true;
                        checkFinish(true);
                    }
                }
                break;

            case R.id.tape_view:
                // Without the audio and storage permissions the tap only triggers the request and
                // is dropped. The record message is posted later from onRequestPermissionsResult
                // when the grant comes back.
                if (!PermissionManager.getInstance(activityInstance).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                    PermissionManager.getInstance(activityInstance).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
                    return;
                }
                playbackHandler.obtainMessage(2).sendToTarget();
                if (fetchedWords != null && currentIndex < fetchedWords.size())
                    ServerApi.saveUploadTokens("0", "0", "录音(" + fetchedWords.get(currentIndex).getEnglish_name() + ")");
                break;
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns whatever the toolbar shows, which initData sets to a fixed label. onCreate and
        // onDestroy report page start and end under this same text.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initData uses them, and activityInstance must
        // be set before initData passes it to ChivoxInstance.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blactivity_read_word);
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.white))
                .apply();
        ButterKnife.bind(this);
        activityInstance = this;
        initData();
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(BLNewReadWorldActivity.this, true, Color.LTGRAY, true);

        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    private void setCustomFonts() {
        TypefaceManager.getInstance(this).applyTypeface((TextView) findViewById(R.id.toolbar_title_tv));
        TypefaceManager.getInstance(this).applyTypeface((TextView) findViewById(R.id.play_left_tv));
        TypefaceManager.getInstance(this).applyTypeface((TextView) findViewById(R.id.play_right_tv));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine first, then stops any reference or own-recording playback through
        // the shared AudioPlayer.
        ChivoxInstance.getInstance(activityInstance).destroyChivox();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        AudioPlayer.getInstance().stop();
        // Tells listeners which word the learner stopped on and the material id of the last
        // reference audio played. materialId stays null if no reference audio was started.
        Intent intent = new Intent("GARVAFEN_VISIT_WORDS_MESSAGE");
        intent.putExtra("position", currentIndex);
        intent.putExtra("materialId", materialId);
        sendBroadcast(intent);
        // Pairs with the registration in initData. The requests cancelled next are those tagged
        // with this activity, as loadWords tags its list request.
        this.unregisterReceiver(networkReceiver);
        OkHttpManager.getInstance().cancelByTag(this);
        // Once this is null, the playback and word-load callbacks that test activityInstance skip
        // their UI work.
        activityInstance = null;
    }

    /**
     * Fast repeats of the same key code are swallowed. Back is always consumed here, so the system
     * never closes the screen by itself: it is ignored while pageBusy, finishes at once when
     * canExit, and otherwise goes through checkFinish(true) with the exitDialogShown guard. Other
     * keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ClickUtils.isFastClick(keyCode)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageBusy) {
                return true;
            }
            if (canExit) {
                finish();
            } else {
                if (!exitDialogShown) {
                    exitDialogShown = true;
                    checkFinish(true);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 3 comes from the record button's audio/storage request (the scoring engine's
        // start-up request uses 100). On a grant, the record toggle is replayed as the button's tap.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.debug("log_mhandler", "111111");
            playbackHandler.obtainMessage(2).sendToTarget();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the list for weekId and moduleType, tagged with this activity, and maps each
     * outcome to an EmptyLayout state. Code 0 with words hides the layout and calls onWordsLoaded;
     * code 0 with an empty list shows NODATA. A null parse or invalid JSON shows NETWORK_ERROR. A
     * non-zero code shows NETWORK_ERROR unless ServerApi.handleErrorCode reports it handled, in
     * which case the layout is hidden.
     */
    private void loadWords() {
        LogUtils.debug("testdata", moduleType + "___" + weekId);
        ServerApi.studyWordsLists(weekId, moduleType + "", this, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception ex) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                LogUtils.debug("response1", " ========= " + ex + "999");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("单词数据 response", " ========= " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    String msg = obj.optString("message");
                    if (code == 0) {    //成功
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        // Assigned before the null check, so a failed parse leaves fetchedWords
                        // null and the click handlers' guards skip their reports.
                        fetchedWords = JsonParser.parseWordsList(response);
                        if (fetchedWords != null) {
                            if (fetchedWords.size() > 0) {
                                onWordsLoaded(fetchedWords);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);    //读取出错
                        }
                    } else if (ServerApi.handleErrorCode(activityInstance, code, msg, response)) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR); //读取出错
                }
            }
        });

    }

    /**
     * Shows the loading state before the request, so the error layout covers the pager until a
     * result arrives.
     */
    private void reload() {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadWords();
    }


    private String classId;
    private String extraText;

    /**
     * 初始化加载数据
     */
    private void initData() {

        // Releases players held by AudioPlayerManager before this screen sets up its own audio.
        AudioPlayerManager.releaseAll();
        threeStarView.setTwoStarMarginTop(11);
        recordHelper = new AudioRecorder2();
        // Caps the helper recorder's duration at 3000; the engine recording is stopped separately
        // by timeoutTask about 5000 ms after it starts.
        recordHelper.setMaxDuration(3000);
        playWorldImv.setOnClickListener(this);
        playRightImv.setOnClickListener(this);
        playleftLayout.setOnClickListener(this);
        playRightLayout.setOnClickListener(this);
        tapeView.setOnClickListener(this);

        moduleType = getIntent().getIntExtra("module_type", -1);
        toolbarLeftImg.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        // Converted to a string for the request; without the extra it becomes -1 as text.
        weekId = getIntent().getIntExtra("week_id", -1) + "";

        canExit = false;

        myWorldMode = false;
        // Starting page; onWordsLoaded and setupPager use it as the first index into the loaded
        // list.
        currentIndex = getIntent().getIntExtra("index", 0);
        classId = getIntent().getStringExtra("classId");
        String title = getIntent().getStringExtra("title");
        toolbarTitleTv.setText("学单词");
        LogUtils.debug("title", " -------------------------- " + title);
        // The engine is set up once per screen with the first size step, and onDestroy destroys
        // it.
        ChivoxInstance.getInstance(activityInstance).initAIEngine(SizeConfig.getInstance().sizeStep1);

        reload();

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Listens for Wi-Fi network state changes. The permission argument limits delivery to
        // senders holding that permission, and the null scheduler makes onReceive run on the main
        // thread.
        this.registerReceiver(networkReceiver, filter, "com.garvafen.receiver.receivebroadcast", null);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    /**
     * Posts the same message as a tap on the reference button, so it plays the current word's
     * audio only when every state is idle. setupPager calls it 500 ms after building the pages to
     * auto-play the first word.
     */
    private void sendRefresh() {
        Message message = playbackHandler.obtainMessage();
        message.what = 0;
        playbackHandler.sendMessage(message);
    }

    /**
     * Read by timeoutTask, whose timed stop only acts while this is true. ChivoxSuccess sets it
     * false when a result arrives while still recording, and true again after a full scoring
     * result.
     */
    private boolean isListening = true;

    /**
     * message.what：
     * 0. 播放/停止原声
     * 1. 播放/停止自己的录音
     * 2. 开始/结束录音
     * 3. 恢复按钮状态
     */
    @SuppressLint("HandlerLeak")
    public Handler playbackHandler = new Handler() {

        // The handler is created while the activity is constructed, so it is bound to the main
        // looper and every action runs on the UI thread in arrival order. The 500 ms throttle is
        // shared by all message kinds: a record tap 300 ms after a reference tap is dropped, not
        // queued.
        public void handleMessage(android.os.Message msg) {
            if (System.currentTimeMillis() - lastHandleTime < 500) {
                return;
            }

            lastHandleTime = System.currentTimeMillis();
            switch (msg.what) {
                case 0:
                    try {
                        // Acts only when nothing else is going on: not grading (subState 3), not
                        // recording (playState 1), own recording not playing (recordState 1), with
                        // pages and words present and currentIndex in range. Then subState 1
                        // starts the reference audio and subState 2 stops it.
                        if (subState != 3 && playState == 1 && recordState == 1
                                && pageViews != null && pageViews.size() > 0 && currentIndex < pageViews.size()
                                && wordList != null && wordList.size() > 0) {

                            ImageView imageView;

                            if (subState == 1) {  // 播放原声
                                // Marks playback as running before the player starts, and dims the
                                // own-recording and record controls to 0.5 so they read as
                                // unavailable; the completion listener below restores them.
                                subState = 2;
                                imageView = (ImageView) pageViews.get(currentIndex).findViewById(R.id.photo_img);
                                setPlayAnimation(playRightImv, false);
                                playRightLayout.setAlpha(0.5f);

                                tapeView.setAlpha(0.5f);
                                setPlayAnimation(playWorldImv, true);
                                // On completion the listener resets subState to 1 and re-brightens
                                // the controls, after checking activityInstance, since playback
                                // can finish after the screen is destroyed.
                                AudioPlayer.getInstance().setListener(new MediaPlayerListener() {

                                    @Override
                                    public void onPlayProgress(int currentDuration) {
                                    }

                                    @Override
                                    public void onCompletion() {
                                        LogUtils.debug("00000000000000", "2222播放完成");
                                        if (activityInstance != null) {
                                            subState = 1;
                                            setPlayAnimation(playWorldImv, false);
                                            // The own-recording button is re-brightened only when
                                            // the word has a note url, because message 1 refuses
                                            // to play without one.
                                            if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                                                setPlayAnimation(playRightImv, false);
                                                playRightLayout.setAlpha(0.5f);
                                            } else {

                                                playRightLayout.setAlpha(1f);
                                                setPlayAnimation(playRightImv, false);
                                            }
                                            playleftLayout.setAlpha(1.0f);
                                            tapeView.setAlpha(1.0f);
                                        }
                                    }

                                    @Override
                                    public void onBufferingUpdate(MediaPlayer mp, int percent) {

                                    }
                                });
                                String url = wordList.get(currentIndex).getWord_url();
                                if (StringUtils2.isEmpty(url)) {
                                    return;
                                }
                                String localAudioUrl = getLocalAudioUrl(url);

                                String urlTemp = StringUtils2.isEmpty(localAudioUrl) ? url : localAudioUrl;
                                AudioPlayer.getInstance().playUrlWithIcon(urlTemp, null, 0);
                                materialId = wordList.get(currentIndex).getMaterial_id();
                            } else if (subState == 2) {
                                // A second tap while playing stops the player and restores the
                                // same controls the completion listener would, plus the idle
                                // record icon.
                                if (activityInstance == null) {
                                    return;
                                }

                                AudioPlayer.getInstance().stop();
                                subState = 1;
                                setPlayAnimation(playWorldImv, false);
                                if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                                    setPlayAnimation(playRightImv, false);
                                    playRightLayout.setAlpha(0.5f);
                                } else {
                                    playRightLayout.setAlpha(1f);
                                    setPlayAnimation(playRightImv, false);
                                }

                                tapeView.setAlpha(1.0f);
                                tapeView.setRecordImageDrawable(activityInstance.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                            }
                        }

                    } catch (Exception mE) {
                        mE.printStackTrace();
                    }
                    break;
                case 1:
                    // Own recording can only play when everything is idle and the word has a note
                    // url. recordState goes from 1 to 2 to start and from 2 to 1 to stop, and the
                    // completion listener does the same reset as a manual stop.
                    if (playState == 1 && subState == 1 && !StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                        if (recordState == 1) {
                            recordState = 2;   // 录音播放
                            // Dims the reference and record controls while the learner's recording
                            // plays.
                            setPlayAnimation(playRightImv, true);
                            playleftLayout.setAlpha(0.5f);
                            tapeView.setAlpha(0.5f);
                            String notePlayPath = wordList.get(currentIndex).getWords_note_url();
                            String audioName = wordList.get(currentIndex).getEnglish_name();
                            audioName = AudioNameUtils.md5(audioName);
                            String path = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + wordList.get(currentIndex).getCate_id();
                            String UpdataFaillcalUrl = path + "/" + audioName;
                            FileUtils2.pathExists(UpdataFaillcalUrl);
                            LogUtils.debug("notePlayPath", " ==== " + notePlayPath);
                            LogUtils.debug("audioName", " ==== " + BLNewReadWorldActivity.this.audioName);
                            LogUtils.debug("UpdataFaillcalUrl 0000", " ==== " + uploadUrl);
                            AudioPlayer.getInstance().playUrlWithIcon(notePlayPath, null, 0);
                            AudioPlayer.getInstance().setListener(new MediaPlayerListener() {

                                @Override
                                public void onPlayProgress(int currentDuration) {
                                }

                                @Override
                                public void onCompletion() {
                                    LogUtils.debug("00000000000000", "111播放完成");
                                    errorCode = 0;
                                    AudioPlayer.getInstance().stop();
                                    recordState = 1;
                                    setPlayAnimation(playRightImv, false);
                                    setPlayAnimation(playWorldImv, false);
                                    playleftLayout.setAlpha(1.0f);
                                    tapeView.setAlpha(1.0f);
                                }

                                @Override
                                public void onBufferingUpdate(MediaPlayer mp, int percent) {

                                }
                            });

                        } else if (recordState == 2) {    // 停止播放
                            errorCode = 3001;
                            errorCode = 0;
                            AudioPlayer.getInstance().stop();
                            recordState = 1;
                            setPlayAnimation(playRightImv, false);
                            setPlayAnimation(playWorldImv, false);
                            playleftLayout.setAlpha(1.0f);
                            tapeView.setAlpha(1.0f);
                        }
                    }
                    break;
                case 2:
                    // Recording toggles only when the own recording is not playing and the
                    // reference audio is not playing (subState 2). In my-world mode after a
                    // finished session, the learner is asked before the old recording is replaced.
                    if ((recordState == 1 && subState != 2)) {
                        if (canExit && myWorldMode) {
                            confirmRerecord();
                        } else {
                            LogUtils.debug("testtape", "111");
                            toggleRecord();
                        }
                    }
                    break;
                case 3:
                    // Restores the buttons after resultHandler message 1. Views and
                    // activityInstance are checked because this delayed message can arrive after
                    // they are gone. The own-recording button is bright only when the current word
                    // has a note url, and dimmed when currentIndex is out of range.
                    if (playleftLayout != null && playRightLayout != null && playRightImv != null && activityInstance != null) {

                        playleftLayout.setAlpha(1f);
                        if (wordList != null && currentIndex < wordList.size()) {
                            if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                                playRightLayout.setAlpha(0.5f);
                            } else {
                                playRightLayout.setAlpha(1f);
                            }
                        } else {
                            playRightLayout.setAlpha(0.5f);
                        }
                        setPlayAnimation(playRightImv, false);

                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Posted on resultHandler about 5 s after recording starts, and removed when the learner stops
     * by hand. Example: a tap at time 0 runs the setup at 30 ms, so this fires at about 5030 ms.
     * If the engine is still listening and recording, it marks grading, stops the engine and moves
     * to playState 3 to await the score. Otherwise the whole state is reset so the buttons return
     * to idle.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {

            if (isListening && playState == 2) {
                isGradingScore = true;
                if (ChivoxInstance.getInstance(activityInstance).isEngineRunning() && playState == 2) {
                    tapeView.startChivoxing();
                    ChivoxInstance.getInstance(activityInstance).stopRecord();//录音时间到自动停止
                    setPlayAnimation(playWorldImv, false);
                    tapeView.stopRecord(true);
                    playState = 3;
                    subState = 1;
                    errorCode = 0;
                }
            } else {
                resetState();

            }
        }
    };

    /**
     * True from the moment a recording is stopped until a result or reset arrives; toggleRecord
     * will not start a new recording while it is set. It is cleared by resetState, ChivoxSuccess
     * and resultHandler message 1.
     */
    private boolean isGradingScore;

    @SuppressLint("HandlerLeak")
    Handler resultHandler = new Handler() {
        // Message 0 locks the pager while a recording runs. Message 1 unlocks it, ends grading and
        // asks playbackHandler to restore the buttons. Message 2 saves a record of the recording,
        // and message 3 auto-plays the reference audio when idle. The handler is also given to the
        // pager adapter, which can send these same codes.
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    pageBusy = true;
                    mViewPager.setScroll(false);
                    break;

                case 1:
                    pageBusy = false;
                    isGradingScore = false;
                    mViewPager.setScroll(true);
                    Message message2 = playbackHandler.obtainMessage();
                    message2.what = 3;
                    playbackHandler.sendMessage(message2);
                    break;
                case 2:
                    // Updates or inserts by English name. A matching record gets the new url,
                    // category, material and class ids and an empty successJson; a name not yet
                    // present is appended with the class id, and an empty list is handled the same
                    // way. Example: records for apple and pear plus a new apple record still leave
                    // two records, with apple updated in place.
                    UrlBean urlBean = (UrlBean) message.obj;
                    boolean exist = false;

                    for (int i = 0; i < urlBeans.size(); i++) {
                        UrlBean urlBean1 = urlBeans.get(i);
                        if (urlBean1.geteName().equals(urlBean.geteName())) {
                            exist = true;
                            urlBean1.seteName(urlBean.geteName());
                            urlBean1.setUrl(urlBean.getUrl());
                            urlBean1.setCateId(urlBean.getCateId());
                            urlBean1.setMaterialId(urlBean.getMaterialId());
                            urlBean1.setClassId(classId);
                            urlBean1.setSuccessJson("");
                            urlBeans.set(i, urlBean1);
                            break;
                        }
                    }
                    if (urlBeans.size() < 1) {
                        urlBean.setClassId(classId);
                        urlBeans.add(urlBean);
                    } else {
                        if (!exist) {
                            urlBean.setClassId(classId);
                            urlBeans.add(urlBean);
                        }
                    }
                    // The store is created lazily, and the full list is rewritten on each message
                    // 2.
                    if (failedWordsStore == null) {
                        failedWordsStore = new ListDataSave(getApplicationContext(), "upWorld");
                    }
                    LogUtils.debug("保存 urlBeans.size()", " ===&&=== " + urlBeans.size());
                    failedWordsStore.setDataList("failWorld", urlBeans);
                    break;
                case 3:
                    // Auto-plays only when not recording or grading; playbackHandler applies its
                    // own idle checks and throttle on top.
                    if (playState == 1) {
                        pendingPlay = true;
                        Message message3 = playbackHandler.obtainMessage();
                        message3.what = 0;
                        playbackHandler.sendMessage(message3);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    private boolean[] localExistsFlags = {false};

    /**
     * Puts every state back to idle after an engine error, or after a timed stop that found
     * nothing to stop. It clears grading, reloads myWorldMode from the intent, and schedules the
     * pager unlock and button restore 500 ms later through resultHandler message 1. View changes
     * go through runOnUiThread so they run on the main thread whichever thread calls this.
     */
    private void resetState() {
        isGradingScore = false;
        LogUtils.debug("TEST====5", "555");
        myWorldMode = getIntent().getBooleanExtra("isMyWorld", false);
        playState = 1;
        subState = 1;
        recordState = 1;
        errorCode = 0;
        Message message2 = Message.obtain(resultHandler, 1);
        resultHandler.sendMessageDelayed(message2, 500);

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Reinstates the record button listener that toggleRecord, ChivoxSuccess or a page
                // scroll may have removed.
                tapeView.setOnClickListener((View v) -> onClick(v));
                setPlayAnimation(playWorldImv, false);
                tapeView.stopRecord(true);
                tapeView.stopChivoxing();
            }
        });
    }

    private void confirmRerecord() {
        // widthMode is a static setting shared by every CommonDialog, so it is set right before
        // the dialog is created. Only the confirm button calls toggleRecord, cancel just closes,
        // and touching outside does not dismiss the dialog.
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(activityInstance);
        dialog.setHtmlMessage("您确定要修改录音吗？");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog.setPositiveButton("确定", (DialogInterface dialog1, int which) -> {
            dialog1.dismiss();
            toggleRecord();
        });
        dialog.setNegativeButton("取消", (DialogInterface dialog1, int which) -> {
            dialog1.dismiss();
        });
        dialog.show();
    }

    private int errorCode;
    /**
     * Path of the recording to upload, chosen 30 ms after recording starts: uploadUrl for
     * logged-in users and localWavPath for guests. ChivoxSuccess copies the engine's file into
     * this path's folder, and the uploader reads audioName.
     */
    private String audioName;
    private String localWavPath;//本地的原始音频路径

    /**
     * Starts or stops recording depending on playState: 1 with no grading pending starts, 2 stops,
     * and 3 (awaiting a score) ignores the tap. With no network it only shows a toast. Taps are
     * throttled three ways: 500 ms since any accepted toggle, no start within 500 ms of the last
     * stop, and no stop within 500 ms of the last start. Example: a start at 1000 ms and a tap at
     * 1400 ms is dropped by the toggle gate; a tap at 1600 ms stops the recording.
     */
    private void toggleRecord() {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showToast("请检查网络");
            return;
        }

        // Cleared before the throttle, so the next tap records directly without the confirmation
        // dialog.
        myWorldMode = false;//点击录音后修改回默认模式
        LogUtils.debug("TEST====66", playState + "&&&&&" + errorCode + " isGradScore == " + isGradingScore);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastToggleTime < 500) {
            return;
        }

        lastToggleTime = currentTimeMillis;

        if (playState == 1 && !isGradingScore) {    // 录音
            if (currentTimeMillis - lastStopTime < 500) {
                return;
            }

            lastStartTime = currentTimeMillis;
            LogUtils.debug("TEST====1", playState + "&&&&&" + errorCode);
            // playState 2 with subState 3 marks an active recording; playbackHandler treats
            // subState 3 as grading and refuses reference playback until it drops back.
            playState = 2;
            subState = 3;

            playRightLayout.setAlpha(0.5f);
            playleftLayout.setAlpha(0.5f);
            OkHttpManager.getInstance().cancelByTag(null);

            String filenme = wordList.get(currentIndex).getEnglish_name();
            filenme = AudioNameUtils.md5(filenme);
            // The storage key is Upload/Words/<student id>/<category id>/<md5 of the English
            // name>. For example, a name hashing to abc in category 3 for student 12 gives
            // Upload/Words/12/3/abc. Its local copy is cacheDir/Upload/Words/12/3/abc.wav, and the
            // guest copy is cacheDir/abc.wav.
            String uploadPath = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + wordList.get(currentIndex).getCate_id() + "/" + filenme; // 学生ID/分类ID/单词文件名
            localWavPath = activityInstance.getCacheDir() + "/" + filenme + ".wav";
            uploadUrl = activityInstance.getCacheDir() + "/" + uploadPath + ".wav";
            // The core type is chosen per word from its words_attr value together with the second
            // size step. startRecord gets the English text to score against and the storage key.
            ChivoxInstance.getInstance(activityInstance).setCoreType(wordList.get(currentIndex).getWords_attr(), SizeConfig.getInstance().sizeStep2);
            ChivoxInstance.getInstance(activityInstance).startRecord(wordList.get(currentIndex).getEnglish_name(), uploadPath);
            // The rest of the start-up runs 30 ms later on the main looper. It locks the pager,
            // shows the recording animation, picks audioName, installs the result callback, checks
            // the helper recorder and schedules the 5 s timeout.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {

                    Message message = Message.obtain(resultHandler, 0);
                    message.sendToTarget();
                    tapeView.startRecord(5, true);//显示开始录音
                    if (AppContext.getInstance().isLoggedIn()) {
                        audioName = uploadUrl;//定义语音地址为录音路径
                    } else {
                        audioName = localWavPath;//定义语音地址为录音路径 不是登陆用户都是本地数据
                    }
                    ChivoxInstance.getInstance(activityInstance).setListener(new ChivoxCallback() {
                        @Override
                        public void ChivoxErrorCode(int type, String errormessages, String path) {
                            resetState();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (FileUtils2.pathExists(path)) {
                                        FileUtils2.deleteFile(path);
                                    }
                                    if (type == -10001) {
                                        CommonBaseApplication.showToast(errormessages);
                                    } else {
                                        ErrorMessages errorMessages = new ErrorMessages();
                                        CommonBaseApplication.showToast(errorMessages.getErrorMessage(type));
                                    }
                                }
                            });
                        }

                        @Override
                        public void ChivoxSuccess(int score, SpannableStringBuilder errormessages, String isSuccess, final String successJson) {//成功
                            // A result that arrives while still recording (playState 2, subState
                            // 3) is taken as the end of the recording. The record button ignores
                            // taps for 300 ms, the state moves to 3, and nothing is scored or
                            // uploaded.
                            if (playState == 2 && subState == 3) {
                                isListening = false;
                                tapeView.setOnClickListener(null);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tapeView.setOnClickListener((View v) -> onClick(v));
                                    }
                                }, 300);
                                setPlayAnimation(playWorldImv, false);
                                tapeView.stopRecord(true);
                                playState = 3;
                                subState = 1;
                                recordState = 1;
                                errorCode = 0;
                                return;
                            }
                            // Full scoring result: the JSON goes on the fetched bean and into
                            // evalJson for uploadRecord, and the score string goes on the shown
                            // bean for updateStars.
                            isListening = true;
                            tapeView.stopChivoxing();
                            fetchedWords.get(currentIndex).setDubbing_text(successJson);
                            isGradingScore = false;
                            isGradingScore = false;
                            subState = 1;
                            LogUtils.debug("TEST====3", "333");
                            evalJson = successJson;
                            LogUtils.info("audioname===" + audioName);


                            // The engine reports its file path in isSuccess, and that file is
                            // copied into audioName's folder. Example: audioName
                            // .../cache/Upload/Words/12/3/abc.wav gives the folder
                            // .../cache/Upload/Words/12/3.
                            String newPath = audioName.substring(0, audioName.lastIndexOf("/"));
                            FileUtils2.copyFile(isSuccess, newPath);


                            LogUtils.info("newPath===" + newPath);
                            LogUtils.info("audiourl===" + isSuccess);
                            LogUtils.info("audioname===" + audioName);


                            LogUtils.debug("chivoxcallback", "success");
                            wordList.get(activityInstance.currentIndex).setScore("" + score);
                            // Both branches return to playState 1 and unlock the pager 2400 ms
                            // later. checkFinish(false) only updates completion flags and never
                            // opens a dialog or finishes. Logged-in users also get canExit from
                            // the isMyWorld extra.
                            if (AppContext.getInstance().isLoggedIn()) {
                                canExit = getIntent().getBooleanExtra("isMyWorld", false);
                                playState = 1;
                                Message message2 = Message.obtain(resultHandler, 1);
                                resultHandler.sendMessageDelayed(message2, 2400);  //在上传七牛前更新位置

                                checkFinish(false);
                            } else {
                                playState = 1;
                                Message message2 = Message.obtain(resultHandler, 1);
                                resultHandler.sendMessageDelayed(message2, 2400);
                                checkFinish(false);
                            }
                            if (AppContext.getInstance().isLoggedIn()) {//如果用户已登录则上传到服务器
                                setPlayAnimation(playWorldImv, false);

                                // Upload path for logged-in users: fetch a token, upload audioName
                                // under the key, then register the returned key through
                                // uploadRecord. No network, a non-zero or unparsable result, empty
                                // data, an upload that is not OK, and an exception all show the
                                // same toast and call buildUrlBean.
                                if (NetworkUtils.isNetworkAvailable()) {
                                    ServerApi.prefetchUserUptoken(null, new ResponseCallback2() {

                                        @Override
                                        public void onError(Call call, Exception ex) {
                                            LogUtils.debug("7牛token获取失败onError=========", ex.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            LogUtils.debug("7牛token response====", response);
                                            Gson gson = new Gson();
                                            try {
                                                Result result = gson.fromJson(response, Result.class);
                                                if (result != null && result.getCode() == 0) {
                                                    JSONObject obj = new JSONObject(response);
                                                    JSONObject obj2 = obj.getJSONObject("data");
                                                    // An empty data object counts as failure, so no
                                                    // upload is tried without a token.
                                                    if (obj2 != null && !obj2.toString().equals("{}")) {
                                                        String token = obj2.optString("upToken");
                                                        // Spaces are removed and a formatted timestamp is
                                                        // appended, so each upload of the same word gets its
                                                        // own key when the times differ, e.g.
                                                        // Upload/Words/12/3/abc followed by the time and
                                                        // .wav.
                                                        final String keyName = uploadPath.replaceAll(" ", "");
                                                        VideoUploadHelper.getInstance();
                                                        VideoUploadHelper.getUploadManager().put(
                                                                audioName,
                                                                keyName + VerifyCodeTimer.formatCurrentTime() + ".wav",
                                                                token,
                                                                new UpCompletionHandler() {
                                                                    @Override
                                                                    public void complete(String key, ResponseInfo info,
                                                                                         JSONObject response) {
                                                                        LogUtils.debug("7niupth===1", audioName + "===" + keyName);
                                                                        if (info.isOK()) {
                                                                            LogUtils.debug("qiniuFilePathKey", " %%%%%%%%%% " + key);
                                                                            uploadRecord(audioName, key, activityInstance.currentIndex, score);    // 上传录音文件
                                                                        } else {
                                                                            CommonBaseApplication.showToast("录音失败，请稍后重试！");
                                                                            LogUtils.debug("7niupth===1", String.valueOf(response));
                                                                            LogUtils.debug("log_uploadfail", "111111");
                                                                            buildUrlBean(wordList.get(activityInstance.currentIndex).getEnglish_name(), audioName, wordList.get(activityInstance.currentIndex).getCate_id(), wordList.get(activityInstance.currentIndex).getMaterial_id(), score + "");
                                                                        }

                                                                    }
                                                                },
                                                                new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true,
                                                                        new UpProgressHandler() {
                                                                            @Override
                                                                            public void progress(String key, double percent) {
                                                                                LogUtils.debug("percent", "================" + percent);
                                                                            }
                                                                        }, new UpCancellationSignal() {
                                                                    @Override
                                                                    public boolean isCancelled() {
                                                                        // Never signals cancellation.
                                                                        return false;
                                                                    }
                                                                })
                                                        );

                                                    } else {
                                                        CommonBaseApplication.showToast("录音失败，请稍后重试！");
                                                        LogUtils.debug("log_uploadfail", "22222");
                                                        buildUrlBean(wordList.get(activityInstance.currentIndex).getEnglish_name(), audioName, wordList.get(activityInstance.currentIndex).getCate_id(), wordList.get(activityInstance.currentIndex).getMaterial_id(), score + "");
                                                    }
                                                } else {
                                                    CommonBaseApplication.showToast("录音失败，请稍后重试！");
                                                    LogUtils.debug("log_uploadfail", "3333");
                                                    buildUrlBean(wordList.get(activityInstance.currentIndex).getEnglish_name(), audioName, wordList.get(activityInstance.currentIndex).getCate_id(), wordList.get(activityInstance.currentIndex).getMaterial_id(), score + "");
                                                }
                                            } catch (Exception e) {
                                                CommonBaseApplication.showToast("录音失败，请稍后重试！");
                                                LogUtils.debug("log_uploadfail", "4444");
                                                buildUrlBean(wordList.get(activityInstance.currentIndex).getEnglish_name(), audioName, wordList.get(activityInstance.currentIndex).getCate_id(), wordList.get(activityInstance.currentIndex).getMaterial_id(), score + "");
                                            }

                                        }
                                    });
                                } else {
                                    LogUtils.debug("log_uploadfail", "55555");
                                    CommonBaseApplication.showToast("录音失败，请稍后重试！");
                                    buildUrlBean(wordList.get(activityInstance.currentIndex).getEnglish_name(), audioName, wordList.get(activityInstance.currentIndex).getCate_id(), wordList.get(activityInstance.currentIndex).getMaterial_id(), score + "");
                                }
                            } else {//未登录用户得分
                                // Guests skip the upload; only the button visuals are refreshed.
                                updateControls(tapeView, playWorldImv, playRightImv, activityInstance.currentIndex, localWavPath, null);
                            }
                            // Stars and the page list refresh for logged-in users and guests
                            // alike, before any asynchronous upload has finished.
                            showScore(score);
                            pagerAdapter.notifyDataSetChanged();//更新条目
                        }
                    });
                    // Checked after the engine has already started. If the helper recorder is
                    // unavailable, the recording is abandoned, the pager is unlocked at once and
                    // no timeout is scheduled.
                    if (!recordHelper.isAvailable()) {
                        CommonBaseApplication.showToast("录音权限可能被禁止了，请到设置中开启！");
                        playState = 1;
                        recordHelper.cancelRecord();
                        Message message2 = Message.obtain(resultHandler, 1);
                        message2.sendToTarget();
                        return;
                    }
                    // Posted on resultHandler so the manual stop can remove it with
                    // removeCallbacks on the same handler.
                    resultHandler.postDelayed(timeoutTask, 5000);//5秒后自动停止录音
                }
            }, 30);

        } else if (playState == 2) {
            // Stop path: a tap within 500 ms of the start is ignored. Grading is marked and the
            // timeout removed before the engine is asked to stop. The record button is then
            // disabled for 600 ms, so a quick second tap cannot reach toggleRecord while the score
            // is pending.
            if (currentTimeMillis - lastStartTime < 500) {
                return;
            }

            lastStopTime = currentTimeMillis;
            isGradingScore = true;
            LogUtils.debug("TEST====2", playState + "&&&&&" + errorCode + " isGradScore == " + isGradingScore);
            resultHandler.removeCallbacks(timeoutTask);//未到时间直接点击则立即停止
            if (ChivoxInstance.getInstance(activityInstance).isEngineRunning() && playState == 2) {
                tapeView.startChivoxing();
                ChivoxInstance.getInstance(activityInstance).stopRecord();
                tapeView.setOnClickListener(null);
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        tapeView.setOnClickListener((View v) -> onClick(v));
                    }
                }, 600);
                setPlayAnimation(playWorldImv, false);
                tapeView.stopRecord(true);
                playState = 3;
                subState = 1;
                recordState = 1;
                errorCode = 0;
            }
        }
    }

    /**
     * Runs on the UI thread and passes inCreate false, so updateStars animates the stars and plays
     * the score sound. The score argument only goes to the log; the stars come from the score
     * stored on the word.
     */
    private void showScore(final int score) {
        activityInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("showScoreAudio", " ******************* " + score);
                updateStars(currentIndex, threeStarView, false);
            }
        });
    }

    /**
     * remainingCount is shown in the message. Keep reading only closes the dialog, and leave
     * finishes the activity. Touching outside also closes it, and any way of closing clears
     * exitDialogShown so the next back press can ask again.
     */
    private void showUnfinishedDialog(int remainingCount) {
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setTitle(null);
        dialog.setHtmlMessage("还有" + remainingCount + "个单词未配音,确定退出吗?");
        dialog.setHeaderVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton("我要读完", (DialogInterface dialog1, int which) -> {
            dialog1.dismiss();
        });
        dialog.setNegativeButton("确定离开", (DialogInterface dialog1, int which) -> {
            finish();
            dialog1.dismiss();
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitDialogShown = false;
            }
        });
        dialog.show();
    }

    private String getLocalAudioUrl(String url) {
        if (StringUtils2.isEmpty(url))
            return "";
        String localUrl = localDir + FileUtils2.getFileName(url);
        if (FileUtils2.fileExists(localUrl)) {
            localUrl = "file://" + localUrl;
        } else {
            localUrl = "";
        }
        return localUrl;
    }

    /**
     * Counts the words that already have a recording and compares the count with the list size.
     * For logged-in users a word counts if its upload-path wav exists in the cache or it has a
     * note url; for guests, if the cache wav named by its md5 exists. Example: 10 words with 7
     * counted leaves 3, so a click shows the dialog with 3. With click false nothing is shown or
     * finished.
     */
    private void checkFinish(boolean click) {
        if (AppContext.getInstance().isLoggedIn()) {
            int unfinishedCount = 0;
            for (int i = 0; i < wordList.size(); i++) {
                String audioName = wordList.get(i).getEnglish_name();
                String path = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + wordList.get(i).getCate_id() + "/" + AudioNameUtils.md5(audioName);
                String uploadAudioPath = getCacheDir() + "/" + path + ".wav";
                String audioUrl = wordList.get(i).getWords_note_url();
                if (isFileExists(uploadAudioPath) || !StringUtils2.isEmpty(audioUrl)) {
                    unfinishedCount++;
                }
            }

            int remains = wordList.size() - unfinishedCount;
            if (remains <= 0) {
                if (!click) {
                    // With nothing left and no click, the session is marked complete only while
                    // the current word's flag is still false and no page lock is set; after all
                    // flags are true this branch no longer applies.
                    if (!playedFlags.get(currentIndex) && !pageLocked) {
                        for (int j = 0; j < playedFlags.size(); j++) {
                            playedFlags.set(j, true);
                        }
                        allCompleted = true;
                    } else {
                        if (click) {
                            finish();
                        }
                    }
                } else {    //全部配完就不弹
                    finish();
                }
            } else { // 剩余未读
                if (click) {
                    showUnfinishedDialog(remains);
                }
            }
        } else {
            //  不是登陆用户
            int unfinishedCount = 0;
            // Guests count a word as done when <cacheDir>/<md5 of english_name>.wav exists.
            for (int i = 0; i < wordList.size(); i++) {
                String audioName = wordList.get(i).getEnglish_name();
                audioName = this.getCacheDir() + "/" + AudioNameUtils.md5(audioName) + ".wav";
                boolean isDownLoad = isFileExists(audioName);
                if (isDownLoad) {
                    unfinishedCount++;
                }
            }
            // For guests, a click with nothing left finishes at once; otherwise the dialog shows
            // the remaining count.
            int remain = wordList.size() - unfinishedCount;
            if (!click) {
                return;
            }
            if (remain <= 0) {
                finish();
            } else {
                showUnfinishedDialog(remain);
            }
        }
    }

    /**
     * Builds the screen from the loaded list. It returns if the screen is destroyed, reports the
     * first word when starting at index 0, appends the words to wordList with one playedFlags
     * entry each, and builds the pages. It then points the helper recorder at the current word's
     * folder and refreshes the buttons 400 ms later. Any exception is logged and swallowed.
     */
    private void onWordsLoaded(final List<WordsListBean> words) {
        if (activityInstance == null) {
            return;
        }
        int index = currentIndex;
        if (index == 0) {
            // Reported with the bean's material type and id, only when the starting index is 0.
            ServerApi.saveUploadTokens(words.get(currentIndex).getMaterial_type(), words.get(currentIndex).getMaterial_id(), "原声(" + words.get(currentIndex).getEnglish_name() + ")");
        }
        try {
            if (words != null && words.size() > 0) {
                for (int i = 0; i < words.size(); i++) {
                    wordList.add(words.get(i));
                }
                for (int i = 0; i < wordList.size(); i++) {
                    boolean isExistNote = !StringUtils2.isEmpty(wordList.get(i).getWords_note_url());
                    playedFlags.add(isExistNote);
                }

                setupPager(this.wordList);
                final String audioName = wordList.get(currentIndex).getEnglish_name();
                final String path = "Upload/newWords/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + wordList.get(currentIndex).getCate_id() + "/" + AudioNameUtils.md5(audioName);
                localWavPath = activityInstance.getCacheDir() + "/" + AudioNameUtils.md5(audioName) + ".wav";
                uploadUrl = activityInstance.getCacheDir() + "/" + path + ".wav";
                // Logged-in users record into the upload folder; guests record into a folder named
                // after the English word.
                if (AppContext.getInstance().isLoggedIn()) {
                    recordHelper.setOutputDir(activityInstance.getCacheDir() + "/" + path);
                } else {
                    recordHelper.setOutputDir(activityInstance.getCacheDir() + "/" + wordList.get(currentIndex).getEnglish_name());
                }
                resultHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isFileExists(uploadUrl)) {
                            updateControls(tapeView, playWorldImv, playRightImv, currentIndex, localWavPath, uploadUrl);
                        } else {
                            updateControls(tapeView, playWorldImv, playRightImv, currentIndex, localWavPath, null);
                        }
                    }
                }, 400);
            }
        } catch (Exception e) {
            LogUtils.info("maybe destory");
        }
    }

    private void updateControls(RecordView recordTape, GifImageView playLeft, ImageView playRight, int index, String localUrl, String uploadUrl) {
        playRight.setVisibility(View.VISIBLE);
        if (activityInstance != null) {
            setPlayAnimation(playLeft, false);
        }
    }

    private boolean rightLocalExists[];

    /**
     * Plain java.io.File existence check; it is also true for a directory of that name.
     */
    public static boolean isFileExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 设置喇叭按钮动画 true 设置播放动画 false 不播放动画
     */
    private void setPlayAnimation(GifImageView ivButton, boolean isPlaying) {
        // animDrawable keeps only the most recently started animation, on whichever button.
        // Switching any button to idle swaps its image and stops that animation if it is still
        // running.
        if (isPlaying == true) {
            ivButton.setImageResource(R.drawable.bl_play_voic_anim);
            animDrawable = (AnimationDrawable) ivButton.getDrawable();
            animDrawable.start();
        } else {
            ivButton.setImageResource(R.drawable.ico_play_word_nor);
            if (animDrawable != null && animDrawable.isRunning()) {
                animDrawable.stop();
            }
        }
    }

    /**
     * Set when reference audio starts for a word and broadcast from onDestroy; null until then.
     */
    private String materialId;

    /**
     * 上传录音的网络请求
     *
     * @param audioName 本地录音文件路径
     * @param fileUrl   上传的服务器返回地址
     */
    private void uploadRecord(final String audioName, final String fileUrl, final int index, int score) {
        // Registers the uploaded recording with the word's material id, the storage key, the score
        // and the latest evalJson. The request has no activity tag, so onDestroy's
        // cancelByTag(this) does not cancel it. On code 0 with a note url, the word gets that url,
        // which enables its own-recording button, and the recording is copied into localDir. On
        // code 0 a study report follows whether or not the url came back. Other codes, errors and
        // exceptions show a toast and call buildUrlBean.
        final String material_id = wordList.get(index).getMaterial_id();
        LogUtils.debug("successjson11", material_id + "_ttt_" + fileUrl + "_ttt_" + evalJson + "___" + score);

        ServerApi.studyWordsNote(material_id, fileUrl, score + "", evalJson, (Activity) null, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception ex) {
                LogUtils.debug("log_uploadfail", "66666");
                CommonBaseApplication.showToast("录音失败，请稍后重试！");
                buildUrlBean(wordList.get(index).getEnglish_name(), audioName, wordList.get(index).getCate_id(), wordList.get(index).getMaterial_id(), score + "");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("单词录音的添加和修改 response", "================" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("message");
                    // The code is compared as a string; optString turns a numeric 0 into "0", so
                    // both forms match.
                    if (code.equals("0")) {
                        JSONObject jobj = obj.optJSONObject("data");
                        String words_note_url = jobj.optString("words_note_url");
                        String words_note_logs_id = jobj.optString("words_note_logs_id");
                        if (!StringUtils2.isEmpty(words_note_url)) {
                            wordList.get(index).setWords_note_url(words_note_url);
                            FileUtils2.copyFile(BLNewReadWorldActivity.this.audioName, localDir);

                        } else {
                            LogUtils.debug("log_uploadfail", "8888");
                            CommonBaseApplication.showToast("录音失败，请稍后重试！");
                            buildUrlBean(wordList.get(index).getEnglish_name(), audioName, wordList.get(index).getCate_id(), wordList.get(index).getMaterial_id(), score + "");
                        }
                        //上报单词阅读
                        long starTime = System.currentTimeMillis();
                        // Start and end are the same instant, so the report carries zero duration.
                        long overTime = starTime;//当前时间毫秒数
                        ServerApi.reportStudyPerformance(classId, material_id, starTime + "", overTime + "", words_note_logs_id, "", new ResponseCallback2() {

                            @Override
                            public void onError(Call call, Exception ex) {
                                LogUtils.debug("new_study_word_report_error", ex.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtils.debug("new_study_word_report_success", response);
                            }
                        });

                    } else {
                        LogUtils.debug("log_uploadfail", "7777");
                        CommonBaseApplication.showToast(msg);
                        buildUrlBean(wordList.get(index).getEnglish_name(), audioName, wordList.get(index).getCate_id(), wordList.get(index).getMaterial_id(), score + "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("log_uploadfail", "888888");
                    CommonBaseApplication.showToast("录音失败，请稍后重试！");
                    buildUrlBean(wordList.get(index).getEnglish_name(), audioName, wordList.get(index).getCate_id(), wordList.get(index).getMaterial_id(), score + "");
                }
            }
        });
    }

    /**
     * Inflates one page per word, index-aligned with wordList, and starts downloading each word's
     * reference audio and note audio into localDir so later playback can use the local copy. It
     * then builds the adapter with resultHandler, installs the PageCallback and sets up the
     * transformer. Finally it schedules auto-play after 500 ms, shows the current word's stars
     * without animation and moves to the starting index.
     */
    private void setupPager(List<WordsListBean> words) {
        LogUtils.debug("word_listrzier111", words.size() + "");
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();
        if (words.size() == 0) {
            inflater.inflate(R.layout.bl_read_pageview_word, null);
        } else {
            LogUtils.debug("word_listrzier1112222", words.size() + "");
            for (int i = 0; i < words.size(); i++) {
                View line = inflater.inflate(R.layout.bl_read_pageview_word, null);
                pageViews.add(line);
                // Downloads start for every word when the pages are built, not when a page is
                // shown.
                FileDownloader.getInstance().downloadFile(words.get(i).getWord_url(), localDir);
                String wordNodeUrl = words.get(i).getWords_note_url();
                if (!StringUtils2.isEmpty(wordNodeUrl)) {
                    FileDownloader.getInstance().downloadFile(wordNodeUrl, localDir);
                }
            }
        }

        pagerAdapter = new BLNewReadWordViewPagerAdapter(this, pageViews, words, resultHandler);

        allCompleted = false;

        setPageCallback(new PageCallback() {

            @Override
            public void onAdvance() {
                // Moves to the next word and wraps from the last to the first; with 5 words, index
                // 4 becomes 0. It then clears evalJson, resets all states and throttle times to
                // idle, and resets the button visuals the same way a page selection does.
                if (wordList != null && wordList.size() > 0) {
                    List<WordsListBean> words = wordList;
                    if (currentIndex < words.size() - 1) {
                        currentIndex += 1;
                    } else {
                        currentIndex = 0;
                    }
                    mViewPager.setCurrentItem(currentIndex);

                    if (AppContext.getInstance().isLoggedIn()) {
                        boolean isLocalExist = isFileExists(uploadUrl);
                        localExistsFlags = new boolean[]{false};
                        if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url()) && !isLocalExist) {
                            localExistsFlags[0] = true;
                        } else {
                            localExistsFlags[0] = false;
                        }
                    } else {
                        rightLocalExists = new boolean[]{isFileExists(localWavPath)};
                    }

                    evalJson = ""; //语音评测返回的json

                    //重置状态
                    playState = 1;
                    subState = 1;
                    recordState = 1;
                    errorCode = 0;
                    lastHandleTime = 0;
                    lastStartTime = 0;
                    lastStopTime = 0;

                    setPlayAnimation(playWorldImv, false);

                    if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                        playRightLayout.setAlpha(0.5f);
                    } else {
                        playRightLayout.setAlpha(1f);
                        setPlayAnimation(playRightImv, false);
                    }
                }
            }

            @Override
            public void setPageLocked(boolean locked) {
                pageLocked = locked;
            }
        });

        // The transformer receives both the pager and the adapter.
        pageTurner = new CardPageChangeListener(mViewPager, pagerAdapter);
        pageTurner.setExpanded(false);
        mViewPager.setPageTransformer(false, pageTurner);
        // Keeps one page on each side alive, so neighbouring pages stay in memory while swiping.
        mViewPager.setOffscreenPageLimit(1);
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                sendRefresh();
            }
        }, 500);
        LogUtils.info("classId====read======" + classId);
        mViewPager.setPageMargin(0);
        mViewPager.setAdapter(pagerAdapter);

        // Initial stars are drawn without animation or sound because inCreate is true.
        updateStars(currentIndex, threeStarView, true);// 首次加载得分
        mViewPager.setCurrentItem(currentIndex);
    }

    private void buildUrlBean(String eName, String url, String cateId, String materialId, String score) {
        UrlBean urlBean = new UrlBean();
        urlBean.seteName(eName);
        urlBean.setUrl(url);
        urlBean.setCateId(cateId);
        urlBean.setMaterialId(materialId);
        urlBean.setScore(score);
        urlBean.setSuccessJson(evalJson);
    }

    private void playScaleAnimation(ImageView view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f,
                1.2f, 1.4f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f,
                1.2f, 1.4f, 1.2f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1200);
        set.playTogether(scaleX, scaleY);
        set.start();
    }

    public void setDataCallback(
            StartStopCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    /**
     * Turns the stored score string into a star count on the UI thread. An empty score counts as
     * 0, -1 hides the stars, and a numeric string is parsed. A point up to sizeStep3 gives one
     * star, up to sizeStep4 two, and above that three. With inCreate true the stars are set at
     * once; otherwise they animate over 600 ms and a sound plays, with the true flag only for
     * three stars. Nothing happens when index is outside wordList.
     */
    private void updateStars(final int index, final ThreeStarView starView, final boolean inCreate) {
        if (wordList != null && index < wordList.size()) {
            LogUtils.debug("test_threestar", wordList.get(index).getScore() + "__" + index + "__" + starView.toString());
            activityInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String score = wordList.get(index).getScore();
                    int point = 0;

                    if (StringUtils2.isEmpty(score)) {
                        score = "0";
                        point = 0;
                    } else if (score.equals("-1")) {
                        point = -1;
                    }
                    if (StringUtils2.isNumeric(score)) {// 判断是不是数字
                        point = Integer.parseInt(score);
                    }
                    LogUtils.debug("point", " ******************* " + point);
                    if (point < 0) {
                        starView.setVisibility(View.GONE);
                        starView.setInVisibleAllStar(true);
                    } else {
                        starView.setVisibility(View.VISIBLE);
                        if (point < 0) {
                            starView.showStars(1);
                        } else if (point <= SizeConfig.getInstance().sizeStep3) {
                            if (inCreate) {
                                starView.showStars(1);
                            } else {
                                if (!inCreate) {
                                    WordScorePopup.getInstance().playSound(activityInstance, false);
                                }
                                starView.animateStars(1, 600);
                            }
                        } else if (point <= SizeConfig.getInstance().sizeStep4) {
                            if (inCreate) {
                                starView.showStars(2);
                            } else {
                                if (!inCreate) {
                                    WordScorePopup.getInstance().playSound(activityInstance, false);
                                }
                                starView.animateStars(2, 600);
                            }
                        } else if (inCreate) {
                            starView.showStars(3);
                        } else {
                            WordScorePopup.getInstance().playSound(activityInstance, true);
                            starView.animateStars(3, 600);
                        }
                    }
                }
            });
        }
    }

    /**
     * Resets per-word state when the learner lands on another page, and re-enables the controls
     * when scrolling stops.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() {
        }

        // 滑动中
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.info("onPageScrolled======>>>arg0===" + position + "&&arg1===>>" + positionOffset
                    + "&&arg2===>>" + positionOffsetPixels);

        }

        // 选中新页面
        @Override
        public void onPageSelected(final int position) {
            LogUtils.debug("onPageSelectedarg0", " === " + position + uploadUrl);
            // Only a real change resets state. playState becomes 3, not 1, so recording and
            // reference playback stay blocked until the scroll-idle task sets it back to 1.
            if (currentIndex != position) {
                if (AppContext.getInstance().isLoggedIn()) {
                    boolean isLocalExist = isFileExists(uploadUrl);
                    localExistsFlags = new boolean[]{false};
                    if (StringUtils2.isEmpty(wordList.get(position).getWords_note_url()) && !isLocalExist) {
                        localExistsFlags[0] = true;
                    } else {
                        localExistsFlags[0] = false;
                    }
                } else {
                    rightLocalExists = new boolean[]{isFileExists(localWavPath)};
                }

                pendingPlay = true;
                evalJson = ""; //语音评测返回的json

                //重置状态
                playState = 3;
                subState = 1;
                recordState = 1;
                errorCode = 0;
                lastHandleTime = 0;
                lastStartTime = 0;
                lastStopTime = 0;


                setPlayAnimation(playWorldImv, false);
                if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                    playRightLayout.setAlpha(0.5f);
                } else {
                    playRightLayout.setAlpha(1f);
                    setPlayAnimation(playRightImv, false);
                }

                // Stars for the new word are drawn without animation.
                updateStars(position, threeStarView, true);// 页面滑动得分
            }
            // currentIndex changes only after the resets; the new word is then reported,
            // range-checked because fetchedWords may be null.
            currentIndex = position;
            if (fetchedWords != null && currentIndex >= 0 && currentIndex < fetchedWords.size()) {
                ServerApi.saveUploadTokens(fetchedWords.get(currentIndex).getMaterial_type(), fetchedWords.get(currentIndex).getMaterial_id(), "原声(" + fetchedWords.get(currentIndex).getEnglish_name() + ")");
            }
            // Reaching the last page triggers the medal report, e.g. with 8 words at position 7.
            if (wordList.size() == currentIndex + 1) {
                MedalHelper.getInstance().reportMedalShare(activityInstance, "5", toolbarTitleTv);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {//页面滚动状态改变时调用
            LogUtils.debug("onPageScrollStateChangedarg0", " === " + state);
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                pageScrolling = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                pageScrolling = false;
            }
            if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {    // 滚动过程中，禁止再次评测
                pageBusy = true;
                tapeView.setOnClickListener(null);
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                pageBusy = false;
                setPlayAnimation(playWorldImv, false);
                if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                    playRightLayout.setAlpha(0.5f);
                } else {
                    playRightLayout.setAlpha(1f);
                    setPlayAnimation(playRightImv, false);
                }
                tapeView.setOnClickListener(BLNewReadWorldActivity.this);
                threadPool.execute(() -> {
                    try {
                        Thread.sleep(30);
                        LogUtils.debug("onPageScrollStateChangedarg023", pageScrolling + "__");
                        if (!pageScrolling) {//停止滚动后让它播放音乐
                            Message message = playbackHandler.obtainMessage();
                            message.what = 0;
                            playbackHandler.sendMessage(message);
                            playState = 1;
                        }

                    } catch (Exception mE) {
                        mE.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Time of the last accepted toggleRecord call; calls within 500 ms of it are dropped.
     */
    private long lastToggleTime;
    /**
     * Inflated page views, index-aligned with wordList; null until setupPager runs, which
     * playbackHandler's reference branch checks.
     */
    private List<View> pageViews = null;//用来显示页面数据


    /**
     * onAdvance steps to the next word, wrapping at the end, and setPageLocked stores the flag
     * checkFinish reads; setupPager installs the implementation.
     */
    public interface PageCallback {
        void onAdvance();

        void setPageLocked(boolean locked);
    }

    /**
     * 网络广播接收监听
     */
    private final NetworkConnectChangedReceiver networkReceiver =
            new NetworkConnectChangedReceiver() {

                // Reacts only to Wi-Fi network state broadcasts that carry network info. On losing
                // the connection it shows a toast, clears the scoring indicator and posts message
                // 0, which toggles the reference audio through playbackHandler.
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    //如果相等的话就说明网络状态发生了变化
                    LogUtils.debug("网络开关", " ===&&=== " + action);
                    if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                        Parcelable prcl = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        LogUtils.debug("parcelableExtra", " ===&&=== " + prcl);
                        if (prcl != null) {
                            boolean isConnected = (((NetworkInfo) prcl).getState() == NetworkInfo.State.CONNECTED);
                            LogUtils.debug("isConnected", " ===&&=== " + isConnected);
                            if (!isConnected) {
                                CommonBaseApplication.showToast("当前没有网络连接");
                                tapeView.stopChivoxing();
                                playbackHandler.obtainMessage(0).sendToTarget();
                            }
                        }

                    }
                }
            };

}
