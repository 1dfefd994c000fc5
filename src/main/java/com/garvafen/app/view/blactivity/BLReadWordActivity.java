/*
 * Shows a pager of word cards for one category. For each word it plays the reference audio, lets a
 * logged-in user record and score their own reading, then uploads the take and submits the stored
 * key with the score. Taps, key presses and network changes become message codes on `handler`: 0
 * plays the reference audio, 1 plays the user's recording, 2 toggles recording and 3 restores the
 * buttons. Scoring events go through `chivoxHandler`: 0 for start, 1 for end, 2 to cache a failed
 * upload and 3 to replay. All of these share playState, subState, recordState, currentIndex and
 * wordList, which the handlers, the page listener and the scoring callback read and reset. Words
 * arrive through initViews, then fetchWords, onWordsLoaded and setupPager. Exits go through
 * tryFinish, which counts the words not yet recorded.
 */
package com.garvafen.app.view.blactivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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

import com.garvafen.app.R;
import com.garvafen.app.adapter2.WordCardAdapter;
import com.garvafen.app.newstudy.adapter.CardPageChangeListener;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ListDataSave;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UrlBean;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.callback.StartStopCallback;
import com.garvafen.app.chivox.util.ErrorMessages;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.wordscore.WordScorePopup;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.receiver.NetworkConnectChangedReceiver;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.MedalHelper;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.VerifyCodeTimer;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.util.WordPopupManager;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.activity.LoginActivity;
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

import app.config.SizeConfig;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.permission.PermissionManager;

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

public class BLReadWordActivity extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * Static cached pool shared by every instance. Only PageChangeListener uses it, to wait 30 ms
     * off the main thread before auto-playing the newly settled card.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();



    /**
     * Directory for downloaded word and note audio. setupPager fills it through FileDownloader,
     * and getLocalAudioUrl looks files up in it. The value is read from AppContext when the
     * activity object is constructed.
     */
    private final String cachePrefix = AppContext.getInstance().wordDir;
    /**
     * Set to this in onCreate and cleared in onDestroy. Asynchronous callbacks test it for null so
     * they skip UI work once the activity is gone.
     */
    public BLReadWordActivity activity;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    /**
     * Taken from the "wordsType" extra, default 1. It is passed to every word request and to the
     * submit call, and it picks the tracking label in logOriginalSound.
     */
    private int wordsType = 1;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.view_divider_00)
    View toolbar_divider;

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
    @Bind(R.id.play_left_layout)
    RelativeLayout playleftLayout;
    @Bind(R.id.play_right_layout)
    RelativeLayout playRightLayout;
    /**
     * Holds the list last parsed from the server. wordList, below, is the copy that onWordsLoaded
     * appends to and that the pager and handlers index with currentIndex. The scoring callback
     * writes the dubbing JSON into this list but writes the score into wordList.
     */
    private List<WordsListBean> loadedWords = new ArrayList<>();
    private List<WordsListBean> wordList = new ArrayList<>();
    private boolean pageBusy = false;  // 页面滑动或评测中
    /**
     * Set through WordPageListener.setBusy. While it is true, tryFinish(false) does not show the
     * result popup.
     */
    private boolean busy = false;
    @Bind(R.id.tape_view)
    RecordView tapeView;
    @Bind(R.id.three_star_view)
    ThreeStarView threeStarView;
    /**
     * Holds one entry per word in wordList, true when that word already had a note URL on load.
     * tryFinish sets every entry to true after showing the result popup, so the popup is not shown
     * again for this list.
     */
    private List<Boolean> noteFlags = new ArrayList<>();
    /**
     * Uploads that failed, one entry per English word name. chivoxHandler case 2 merges into this
     * list and persists all of it under the key "failWorld".
     */
    public List<UrlBean> urlBeans = new ArrayList<>();

    private boolean isMyWorld; // 是否从我的录音界面进入
    private int playState = 1;      // 总共三个状态，1 播放状态 2 录音状态 3 停止播放状态
    private int subState = 1;       // 原声子状态，1 空闲 2 播放中 3 录音中
    private int recordState = 1;    // 我的录音子状态，1 空闲 2 播放中
    private int recordCode = 0;     // 录音结果码
    private String audioPath;
    private String localWavPath, uploadWavPath;  //本地完整存储路径(未登录) 与 上传完整路径（已登录）
    private int currentIndex;
    private String materialId;
    private boolean isAutoPlaying;
    /**
     * A one-element array that is rebuilt on each page change. For a logged-in user it is true
     * when the word has no note URL and no file exists at uploadWavPath.
     */
    private boolean[] hasLocalNote = {false};
    private AudioRecorder2 recorderHelper;
    private ListDataSave dataSaver;
    private boolean needReload = true;
    private String cateId;
    private long lastClickTime; // 记录最近开始录音的时间
    private AnimationDrawable playAnimation;
    private long lastMessageTime = 0; // 消息频率控制
    /**
     * Time of the last accepted toggleRecord call. A second call within 500 ms is dropped.
     */
    private long lastRecordTime = 0;
    /**
     * Set when a recording is stopped by hand. A new recording cannot start until 500 ms have
     * passed since then.
     */
    private long lastStopTime = 0;
    private String classId;    //班级ID
    private String levelId;
    private StartStopCallback updateListener;
    private boolean fromMyWorld;
    private String successJson; //语音评测返回的信息，在录音上传时候上传
    /**
     * True from a manual or timed stop until scoring ends or the state is reset. While it is true,
     * toggleRecord will not start another recording.
     */
    private boolean gradingMode;
    private WordPageListener wordPageListener;
    /**
     * True whenever the pager is not idle. The delayed auto-play task checks it so that a swipe
     * which resumes within 30 ms of settling cancels playback.
     */
    private boolean pageScrolling;
    private boolean[] localAudioExists;
    /**
     * Guards against opening several exit flows. The exit paths set it before calling tryFinish,
     * and the exit dialog's dismiss listener clears it.
     */
    private boolean isExiting;
    private WordCardAdapter pagerAdapter;
    private CardPageChangeListener pageTransformer;



    /**
     * Applies the shared typeface to the title and the two play labels. It must run after
     * ButterKnife.bind, because these fields are null before binding.
     */
    private void setCustomFonts() {
        final TextView[] views = {toolbarTitleTv, playLeftTv, playRightTv};
        for (int i = 0; i < views.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(views[i]);
        }
    }


    /**
     * Returns the toolbar title text, which initViews sets from the "title" extra. onCreate and
     * onDestroy report the page under this title.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return this.toolbarTitleTv.getText().toString();
    }

    /**
     * Routes the four control views into handler messages. Each route also sends a tracking call
     * named after the current word when currentIndex lies inside loadedWords.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps repeated within ClickUtils' fast-click window for the same view id are dropped
        // before any state changes.
        if (ClickUtils.isFastClick(id)) return;
        Message msg1;
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                // Back is ignored while a page is moving or scoring is in progress, so the
                // activity cannot close halfway through either.
                if (this.pageBusy) return;

                // Coming from the user's own recordings list, back closes at once. Otherwise
                // tryFinish(true) may first ask about unrecorded words.
                if (isMyWorld) {
                    finish();
                } else {
                    if (!this.isExiting) {
                        // The flag is set before tryFinish, so a second tap while the exit dialog
                        // is open does nothing. Dismissing the dialog clears it again.
                        this.isExiting = true;
                        tryFinish(true);
                    }
                }
                break;


            case R.id.play_right_layout:
            case R.id.play_right_imv:      // 我的录音播放
                // Message 1 starts or stops playback of the user's own recording for the current
                // word, subject to the checks in handler case 1.
                msg1 = handler.obtainMessage(1);
                msg1.sendToTarget();
                if (this.loadedWords != null && this.currentIndex < loadedWords.size())
                    ServerApi.saveUploadTokens("0", "0", "我的录音(" + this.loadedWords.get(this.currentIndex).getEnglish_name() + ")");
                break;
            case R.id.play_world_imv:      // 原声播放
            case R.id.play_left_layout:
                // Message 0 starts or stops the reference audio. The 500 ms throttle in handler
                // still applies.
                this.needReload = true;
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
                if (this.loadedWords != null && this.currentIndex < loadedWords.size())
                    ServerApi.saveUploadTokens("0", "0", "原声(" + this.loadedWords.get(this.currentIndex).getEnglish_name() + ")");
                break;

            case R.id.tape_view:                  //录音按钮
                // Recording needs a logged-in user. Otherwise the login screen opens with
                // "isBackPage" set, and nothing else happens.
                if (!AppContext.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.putExtra("isBackPage", true);
                    startActivity(loginIntent);
                    return;
                }
                // When the audio and storage permissions are missing they are requested, and this
                // tap ends here. A grant arrives in onRequestPermissionsResult.
                if (!PermissionManager.getInstance(activity).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                    PermissionManager.getInstance(activity).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
                    return;
                }
                // Message 2 starts or stops a recording, through the rules in handler case 2 and
                // toggleRecord.
                handler.obtainMessage(2).sendToTarget();
                if (this.loadedWords != null && this.currentIndex < loadedWords.size())
                    ServerApi.saveUploadTokens("0", "0", "录音(" + this.loadedWords.get(this.currentIndex).getEnglish_name() + ")");
                break;


            default:
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind, and initViews and the
        // lifecycle observer both use bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blactivity_read_word);
        StatusBarUtils.with(this).statusBarColor(this.getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        // Assigned before initViews, because initViews passes activity to
        // ChivoxInstance.getInstance, and the scoring code later reads currentIndex through it.
        this.activity = this;
        initViews();
        // The error layout is registered as a lifecycle observer of this activity, so it gets the
        // activity's lifecycle events.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().trackPageEnter(this, toolbarTitleTv.getText().toString());
    }


    @Override
    protected void onDestroy() {
        // Teardown destroys the scoring engine and stops the shared player. It then broadcasts the
        // current position and the last played materialId, so the opening screen can restore its
        // place.
        super.onDestroy();
        ChivoxInstance.getInstance(BLReadWordActivity.this.activity).destroyChivox();
        AppNavigator.getInstance().trackPageExit(this, toolbarTitleTv.getText().toString());
        AudioPlayer.getInstance().stop();
        Intent mIntent = new Intent("GARVAFEN_VISIT_WORDS_MESSAGE");
        mIntent.putExtra("position", currentIndex);
        mIntent.putExtra("materialId", materialId);
        sendBroadcast(mIntent);
        // Matches the registerReceiver call in initViews.
        unregisterReceiver(networkReceiver);
        // Cancels every HTTP request tagged with this activity, which covers the word list and
        // submit requests passed `this`.
        OkHttpManager.getInstance().cancelByTag(this);
        // Pending callbacks that check activity for null will now skip their UI updates.
        activity = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理按键连续点击事件
        if (ClickUtils.isFastClick(keyCode)) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.pageBusy) return true;
            if (isMyWorld) {
                finish();
            } else {
                if (!isExiting) {
                    this.isExiting = true;
                    tryFinish(true);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set to true in onPause and false in onResume.
     */
    private boolean paused = false;

    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 3 comes from the record button's audio permission request (the scoring
            // engine's start-up request uses 100). Granting it restarts recording by sending message 2.
            case 3:
                // Only the first grant result is checked, so a grant of the first permission is
                // enough to start recording.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    handler.obtainMessage(2).sendToTarget();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isFav = this.isMyWorld;
        this.paused = false;
    }

    /**
     * Requests the word list for this category. It clears wordList first so that onWordsLoaded
     * appends to an empty list.
     */
    private void loadWords() {
        this.wordList.clear();
        LogUtils.debug("testdata", wordsType + "___" + cateId);
        ServerApi.wordsLists(wordsType, cateId, this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception ex) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                LogUtils.debug("response1", " ========= " + ex + "999" + cateId);
            }

            @Override
            public void onResponse(final String response) {
                LogUtils.debug("单词数据 response", " ========= " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    String message = object.optString("message");
                    if (code == 0) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        // Replaces loadedWords with the parsed result. A null result means parsing
                        // failed and shows the network error, while an empty list shows the
                        // no-data state.
                        loadedWords = JsonParser.parseWordLists(response);
                        if (loadedWords != null) {
                            if (loadedWords.size() > 0) {
                                onWordsLoaded(loadedWords);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else {
                        // When handleErrorCode reports that it dealt with the code, the error
                        // layout is hidden. Otherwise the network-error state is shown.
                        if (ServerApi.handleErrorCode(activity, code, message, response)) {
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * Chooses the data source. Opened from the own-recordings screen, it loads the words that have
     * notes and closes the activity on most failures. Otherwise it shows the loading state and
     * calls loadWords, which only changes the error layout when it fails.
     */
    private void fetchWords() {
        if (isMyWorld) { //来自我的录音界面
            if (NetworkUtils.isNetworkAvailable()) {
                ServerApi.wordsNoteList(wordsType, cateId,"0","0", this, new ResponseCallback2() {
                    @Override
                    public void onError(Call call, Exception ex) {
                        CommonBaseApplication.showShortBottomToast("请求失败，请稍后重试");
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        finish();
                    }

                    @Override
                    public void onResponse(final String response) {
                        LogUtils.debug("单词读音 response", " ======= " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            String message = object.optString("message");
                            if (code == 0) {
                                loadedWords = JsonParser.parseWordsList(response);
                                // A null parse is treated as an empty list, so it shows the
                                // no-data state rather than an error.
                                if (loadedWords == null) loadedWords = new ArrayList<>();
                                if (loadedWords.size() > 0) {
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    onWordsLoaded(loadedWords);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                }
                            } else {
                                // When handleErrorCode handles the code, the activity stays open
                                // with the error layout, whose retry click calls fetchWords again.
                                // Otherwise the server message is shown and the activity closes.
                                if (ServerApi.handleErrorCode(BLReadWordActivity.this, code, message, response)) {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                } else {
                                    CommonBaseApplication.showShortBottomToast(message);
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonBaseApplication.showShortBottomToast("请求失败，请稍后重试");
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            finish();
                        }
                    }
                });
            } else {
                // With no network, the own-recordings path gives up at once and closes.
                CommonBaseApplication.showShortBottomToast("网络异常,请将查网络");
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                finish();
            }
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadWords();
        }
    }

    /**
     * Listens for Wi-Fi network state changes only, matching the filter in initViews. When the
     * state is no longer CONNECTED, it hides the scoring indicator and posts message 0. That
     * message toggles the reference audio, within handler's usual checks.
     */
    private final NetworkConnectChangedReceiver networkReceiver = new NetworkConnectChangedReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.debug("网络开关", " ===&&=== " + intent.getAction());
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                LogUtils.debug("parcelableExtra", " ===&&=== " + parcelableExtra);
                if (null != parcelableExtra) {
                    // The NetworkInfo extra is cast and compared with CONNECTED. Any other state,
                    // including CONNECTING, counts as disconnected.
                    boolean isConnected = ((NetworkInfo) parcelableExtra).getState() == NetworkInfo.State.CONNECTED;
                    LogUtils.debug("isConnected", " ===&&=== " + isConnected);
                    if (!isConnected) {
                        CommonBaseApplication.showShortBottomToast("当前没有网络连接");
                        //网络断开时停止评测
                        tapeView.stopChivoxing();
                        handler.obtainMessage(0).sendToTarget();
                    }
                }
            }
        }
    };

    /**
     * Holds one inflated card per word, built by setupPager. It stays null until the words load,
     * which handler case 0 checks before playing.
     */
    private List<View> pageViews = null;

    /**
     * Sets up the screen from the intent extras in this order: release any shared players,
     * configure the recorder, wire the listeners, read the extras, start the scoring engine, fetch
     * the words, then register the network receiver.
     */
    private void initViews() {
        AudioPlayerManager.releaseAll();
        threeStarView.setTwoStarMarginTop(11);
        this.recorderHelper = new AudioRecorder2();
        // The recorder's maximum duration is 3000 in AudioRecorder2's units.
        recorderHelper.setMaxDuration(3000);
        playWorldImv.setOnClickListener(this);
        playRightImv.setOnClickListener(this);
        playleftLayout.setOnClickListener(this);
        playRightLayout.setOnClickListener(this);
        tapeView.setOnClickListener(this);
        wordsType = getIntent().getIntExtra("wordsType", 1);
        toolbarLeftImg.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        // 获得传递的ID
        cateId = getIntent().getStringExtra("cate_id");
        LogUtils.debug("testwordnotelistby123",cateId);
        isMyWorld = getIntent().getBooleanExtra("isMyWorld", false);
        // A copy of isMyWorld that toggleRecord clears and that the reset and success paths
        // restore from the intent. It decides whether handler case 2 first asks before
        // re-recording.
        fromMyWorld = isMyWorld;
        // The card to open first. It is used as currentIndex before any words exist, so it must be
        // inside the list the server returns.
        currentIndex = getIntent().getIntExtra("index", 0);
        classId = getIntent().getStringExtra("classId");
        levelId = getIntent().getStringExtra("level_id");
        String title = getIntent().getStringExtra("title");
        toolbarTitleTv.setText(title);
        ChivoxInstance.getInstance(activity).initAIEngine(SizeConfig.getInstance().sizeStep1);
        fetchWords();
        IntentFilter wifiFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Because a broadcast permission is passed, only senders holding that permission are
        // delivered to this receiver.
        registerReceiver(networkReceiver, wifiFilter, "com.garvafen.receiver.receivebroadcast", null);
        // Both branches show the loading state. Only the own-recordings branch makes the error
        // layout retry fetchWords when tapped.
        if (isMyWorld) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    fetchWords();
                }
            });
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

    }

    /**
     * Checks the path with File.exists. tryFinish and the page listeners use it to decide whether
     * a word already has a recording file.
     */
    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 播放与录音按钮的消息处理
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long currentTime = System.currentTimeMillis();
            // One 500 ms throttle covers every message code. For example, message 0 at t=1000
            // followed by message 2 at t=1300 drops the second. Page changes reset lastMessageTime
            // to 0, so the first message on a new card passes.
            if (currentTime - lastMessageTime < 500L) return;
            lastMessageTime = currentTime;
            switch (msg.what) {
                case 0:
                    // 播放或停止当前单词原声
                    try {
                        // Plays only when no recording is running, the screen is in play state 1,
                        // the user's recording is idle, the pages and words are loaded, and
                        // currentIndex lies inside the pages.
                        if (subState != 3 && playState == 1
                                && recordState == 1
                                && pageViews != null && pageViews.size() > 0
                                && currentIndex < pageViews.size()
                                && wordList != null && wordList.size() > 0) {
                            // From idle, it marks the audio as playing, dims the own-recording
                            // button and shows the disabled tape icon. These cues are undone in
                            // onCompletion or in the stop branch.
                            if (subState == 1) { // 播放单词
                                subState = 2;
                                View view = pageViews.get(currentIndex);
                                final ImageView wordImage = view.findViewById(R.id.photo_img);
                                setPlayAnimation(playRightImv, false);
                                //我的录音不能点了
                                playRightLayout.setAlpha(0.5f);
                                tapeView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_non));
                                setPlayAnimation(playWorldImv, true);
                                // The listener is installed before playback starts so that
                                // completion can return subState to 1 and restore the buttons. The
                                // activity null check skips this after onDestroy.
                                AudioPlayer.getInstance().setListener(new MediaPlayerListener() {
                                    @Override
                                    public void onCompletion() {
                                        LogUtils.debug("00000000000000", "2222播放完成");
                                        if (activity != null) {
                                            subState = 1;
                                            // 播放完成后，移除动画
                                            setPlayAnimation(playWorldImv, false);
                                            // After playback, the own-recording button is dimmed
                                            // to half alpha when the word has no note URL, and
                                            // shown at full alpha when it has one.
                                            if (wordList != null && wordList.size() > currentIndex) {
                                                if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                                                    playRightLayout.setAlpha(0.5f);
                                                    setPlayAnimation(playRightImv, false);
                                                } else {
                                                    playRightLayout.setAlpha(1f);
                                                    setPlayAnimation(playRightImv, false);
                                                }
                                            }
                                            //原声可以点
                                            playleftLayout.setAlpha(1f);
                                            tapeView.setAlpha(1f);
                                            tapeView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                                        }
                                    }

                                    @Override
                                    public void onPlayProgress(int progress) {
                                    }

                                    @Override
                                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                    }
                                });

                                String wordUrl = wordList.get(currentIndex).getWord_url();
                                if (StringUtils2.isEmpty(wordUrl)) {
                                    return;
                                }
                                String localUrl = getLocalAudioUrl(wordUrl);
                                if (!StringUtils2.isEmpty(localUrl)) {
                                    wordUrl = localUrl;
                                }
                                AudioPlayer.getInstance().playUrlWithIcon(wordUrl, null, 0);
                                // Remembers the material id of the word last played, which
                                // onDestroy broadcasts.
                                materialId = wordList.get(currentIndex).getMaterial_id();
                            } else if (subState == 2 && activity != null) {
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
                                tapeView.setAlpha(1f);
                                tapeView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 1:    // 播放或停止我的录音
                    // currentIndex is checked against wordList before wordList.get(currentIndex),
                    // as in case 0.
                    if (playState == 1
                            && subState == 1
                            && wordList != null && currentIndex < wordList.size()
                            && !StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                        // recordState 1 starts playback of the note URL from the server.
                        // recordState 2 stops it. Both restore the buttons the same way
                        // onCompletion does.
                        if (recordState == 1) {          // 播放我的录音
                            recordState = 2;
                            setPlayAnimation(playRightImv, true);
                            playleftLayout.setAlpha(0.5f);
                            tapeView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_non));

                            String playUrl = wordList.get(currentIndex).getWords_note_url();
                            String formatAudioName = AudioNameUtils.md5(wordList.get(currentIndex).getEnglish_name());
                            String path = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + wordList.get(currentIndex).getCate_id();
                            String audioName = path + "/" + formatAudioName;
                            boolean isExist = FileUtils2.fileExists(audioName);
                            LogUtils.debug("notePlayPath", " ==== " + playUrl);
                            LogUtils.debug("audioName", " ==== " + audioPath);
                            LogUtils.debug("UpdataFaillcalUrl 0000", " ==== " + uploadWavPath);
                            AudioPlayer.getInstance().playUrlWithIcon(playUrl, null, 0);
                            AudioPlayer.getInstance().setListener(new MediaPlayerListener() {
                                @Override
                                public void onCompletion() {
                                    LogUtils.debug("00000000000000", "111播放完成");
                                    if (activity != null) {
                                        recordCode = 0;
                                        AudioPlayer.getInstance().stop();
                                        recordState = 1;
                                        setPlayAnimation(playRightImv, false);
                                        setPlayAnimation(playWorldImv, false);
                                        //原声可以点击
                                        playleftLayout.setAlpha(1f);
                                        tapeView.setAlpha(1f);
                                        tapeView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));

                                    }
                                }

                                @Override
                                public void onPlayProgress(int progress) {
                                }

                                @Override
                                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                }
                            });
                        } else if (recordState == 2) { // 停止我的录音
                            recordCode = 3001;
                            recordCode = 0;
                            AudioPlayer.getInstance().stop();
                            recordState = 1;
                            setPlayAnimation(playRightImv, false);
                            setPlayAnimation(playWorldImv, false);
                            if (playAnimation != null) {
                                if (playAnimation.isRunning()) {
                                    playAnimation.stop();
                                }
                            }
                            playleftLayout.setAlpha(1f);
                            tapeView.setAlpha(1f);
                            tapeView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                        }
                    }
                    break;

                // Recording toggles only while the user's own recording is idle and the reference
                // audio is not playing. On a first attempt from the own-recordings screen, a
                // confirm dialog comes first.
                case 2:                         // 开始或停止录音
                    if (recordState == 1 && subState != 2) {
                        if (isMyWorld && fromMyWorld) {
                            // 从我的录音进入时先确认是否重录
                            showRerecordDialog();
                        } else {
                            LogUtils.debug("testtape", "111");
                            toggleRecord();
                        }
                    }

                    break;

                // Sent after scoring ends through chivoxHandler case 1. It re-enables the
                // reference button and sets the own-recording button's alpha from whether the
                // current word now has a note URL.
                case 3:            // 恢复播放按钮状态
                    if (playleftLayout != null && playRightLayout != null && playRightImv != null && activity != null) {
                        playleftLayout.setAlpha(1f);
                        if (wordList != null && currentIndex < wordList.size()) {
                            if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                                playRightLayout.setAlpha(0.5f);
                            } else {
                                playRightLayout.setAlpha(1f);
                            }
                        }else{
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

    // 触发播放当前单词原声
    private void postResetMessage() {
        Message msg = handler.obtainMessage();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    Handler chivoxHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://评测开始
                    // Scoring has started, so paging is locked and the back paths are blocked
                    // through pageBusy.
                    pageBusy = true;
                    mViewPager.setScroll(false);
                    break;
                // Scoring has ended: paging is unlocked, gradingMode is cleared, and handler case
                // 3 restores the buttons.
                case 1://评测结束
                    pageBusy = false;
                    gradingMode = false;
                    mViewPager.setScroll(true);
                    Message msg1 = handler.obtainMessage();
                    msg1.what = 3;
                    handler.sendMessage(msg1);
                    break;
                // Merges a failed upload into urlBeans by English name. With [A] and A arriving
                // again, the entry is updated in place with an empty successJson and nothing is
                // added. With [A] and B arriving, the loop ends with isAdd true and B is appended.
                // With an empty list, the loop does nothing and the size check appends.
                case 2://上传一个文件失败,数据缓存
                    UrlBean urlBean = (UrlBean) msg.obj; //一个对象
                    boolean isAdd = false;//是不是要添加
                    for (int i = 0; i < urlBeans.size(); i++) {
                        UrlBean qiniuUrlBean = urlBeans.get(i);
                        // Each stored bean's name must be non-null, because equals is called on
                        // it.
                        if (qiniuUrlBean.geteName().equals(urlBean.geteName())) {
                            isAdd = false;
                            qiniuUrlBean.setWordsType(wordsType);
                            qiniuUrlBean.seteName(urlBean.geteName());
                            qiniuUrlBean.setUrl(urlBean.getUrl());
                            qiniuUrlBean.setCateId(urlBean.getCateId());
                            qiniuUrlBean.setMaterialId(urlBean.getMaterialId());
                            qiniuUrlBean.setClassId(classId);
                            qiniuUrlBean.setSuccessJson("");
                            urlBeans.set(i, qiniuUrlBean);
                            break;
                        }
                        isAdd = true;
                    }
                    if (urlBeans.size() < 1 || isAdd) {
                        //列表为空或没有同名记录时添加
                        urlBean.setClassId(classId);
                        urlBeans.add(urlBean);
                    }
                    // Created lazily on first use. The whole list is saved again on every call, so
                    // the stored copy matches urlBeans.
                    if (dataSaver == null) {
                        dataSaver = new ListDataSave(getApplicationContext(), "upWorld");
                    }
                    LogUtils.debug("保存 urlBeans.size()", " ===&&=== " + urlBeans.size());
                    //保存到本地
                    dataSaver.setDataList("failWorld", urlBeans);
                    break;
                // Replays the current word's audio, but only when the screen is back in play state
                // 1.
                case 3://重新播放当前单词
                    if (playState == 1) {
                        needReload = true;
                        Message msg2 = handler.obtainMessage();
                        msg2.what = 0;
                        handler.sendMessage(msg2);
                    }
                    break;
            }
        }

    };

    /**
     * Puts recording back to idle: every state field goes to 1, fromMyWorld is restored, and
     * chivoxHandler case 1 is scheduled after 500 ms to unlock paging. The view changes are posted
     * to the UI thread because the scoring error callback can call this.
     */
    private void resetRecordState() {
        gradingMode = false;
        LogUtils.debug("TEST====5", "555");
        fromMyWorld = getIntent().getBooleanExtra("isMyWorld", false);
        playState = 1;      // 总共三个状态，1 播放状态 2 录音状态 3 停止播放状态
        subState = 1;
        recordState = 1;
        recordCode = 0;
        Message msg1 = Message.obtain(chivoxHandler, 1);
        chivoxHandler.sendMessageDelayed(msg1, 500);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //停止录音
                tapeView.setOnClickListener(v -> onClick(v));
                setPlayAnimation(playWorldImv, false);
                tapeView.stopRecord(true);
                tapeView.stopChivoxing();
            }
        });
    }

    /**
     * Asks before replacing an existing recording. The negative button ("确定") dismisses and calls
     * toggleRecord. The positive button ("取消") only dismisses.
     */
    private void showRerecordDialog() {
        // CommonDialog.widthMode is static, so it is set before each dialog is built.
        CommonDialog.widthMode = 0;
        CommonDialog reasonDialog1 = DialogUtils.createCommonDialog(activity);
        reasonDialog1.setHtmlMessage("您确定要修改录音吗？");
        reasonDialog1.setCanceledOnTouchOutside(false);
        reasonDialog1.setOnDismissListener(dialogInterface -> {
        });
        reasonDialog1.setNegativeButton("确定", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            toggleRecord();
        });
        reasonDialog1.setPositiveButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        reasonDialog1.show();
    }

    /**
     * Sends a tracking call for the current word's reference audio. The label is "8" when
     * wordsType is 1 and "18" otherwise, and the call is skipped when currentIndex is outside
     * loadedWords.
     */
    private void logOriginalSound() {
        String actLabels;
        if (this.wordsType == 1) {
            actLabels = "8";
        } else {
            actLabels = "18";
        }
        if (loadedWords != null && currentIndex >= 0 && currentIndex < loadedWords.size())
            ServerApi.saveUploadTokens(actLabels, this.loadedWords.get(this.currentIndex).getMaterial_id(), "原声(" + this.loadedWords.get(this.currentIndex).getEnglish_name() + ")");
    }

    /**
     * Starts a recording from play state 1, or stops one from play state 2. Starting sets up paths
     * and the engine, then 30 ms later attaches the scoring callback and arms a 5000 ms timeout.
     * Stopping asks the engine to stop, and its result arrives in ChivoxSuccess or
     * ChivoxErrorCode.
     */
    private void toggleRecord()  // 开始 或 停止 录音
    {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showShortBottomToast("请检查网络");
            return;
        }
        // Cleared here, so after one attempt handler case 2 records directly, with no confirm
        // dialog, until scoring or a reset restores it from the intent.
        fromMyWorld = false;
        LogUtils.debug("TEST====66", playState + "&&&&&" + recordCode + " isGradScore == " + gradingMode);

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRecordTime < 500L) return;
        lastRecordTime = currentTime;
        // A start is refused while a previous take is still being scored, and within 500 ms of the
        // last stop.
        if (playState == 1 && !gradingMode) { // 开始录音
            if (System.currentTimeMillis() - lastStopTime < 500L)
                return;

            try {
                long curTimer = System.currentTimeMillis();
                lastClickTime = curTimer;
                LogUtils.debug("TEST====1", playState + "&&&&&" + recordCode);
                playState = 2;
                subState = 3;
                playRightLayout.setAlpha(0.5f);
                playleftLayout.setAlpha(0.5f);
                //取消进行中的请求
                OkHttpManager.getInstance().cancelByTag(null);
                String audioName = AudioNameUtils.md5(wordList.get(currentIndex).getEnglish_name());
                // Builds the per-user path Upload/Words/<student id>/<cate id>/<md5 of the word>.
                // With student "12", cate "7" and hash "abc", uploadWavPath becomes
                // <cache>/Upload/Words/12/7/abc.wav and localWavPath becomes <cache>/abc.wav.
                String path = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + wordList.get(currentIndex).getCate_id() + "/" + audioName;
                localWavPath = activity.getCacheDir() + "/" + audioName + ".wav";         // 本地未登录录音地址
                uploadWavPath = activity.getCacheDir() + "/" + path + ".wav";              // 录音上传地址
                ChivoxInstance instance = ChivoxInstance.getInstance(activity);
                // The engine's core type comes from the word's attribute together with a threshold
                // in SizeConfig. It must be set before startRecord.
                instance.setCoreType(wordList.get(currentIndex).getWords_attr(), SizeConfig.getInstance().sizeStep2);
                instance.startRecord(wordList.get(currentIndex).getEnglish_name(), path);
                // Posted to the main looper 30 ms later. The scoring-start message, the tape
                // animation and the callback are all attached after the engine has been asked to
                // record.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //发送评测开始消息
                        Message msg = Message.obtain(chivoxHandler, 0);
                        msg.sendToTarget();
                        tapeView.startRecord(5, true);
                        // audioPath is the file that success copies, uploads and submits. It is
                        // the per-user upload path when logged in and the flat cache path
                        // otherwise.
                        if (AppContext.getInstance().isLoggedIn()) {
                            audioPath = uploadWavPath; //录音上传地址
                        } else {
                            audioPath = localWavPath; //录音本地存储地址
                        }
                        //开启评测监听
                        ChivoxInstance.getInstance(BLReadWordActivity.this.activity).setListener(new ChivoxCallback() {
                            @Override
                            public void ChivoxErrorCode(int errorCode, String description, String wavPath) {
                                LogUtils.debug("ChivoxErrorCode", " ================== " + errorCode + "__" + description);
                                resetRecordState();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (FileUtils2.fileExists(wavPath)) {
                                            //删除文件
                                            FileUtils2.deleteFile(wavPath);
                                        }
                                        if (errorCode == -10001) {
                                            CommonBaseApplication.showShortBottomToast(description);
                                        } else {
                                            CommonBaseApplication.showShortBottomToast(new ErrorMessages().getShortErrorMessage(errorCode));
                                        }
                                    }
                                });
                            }

                            @Override
                            public void ChivoxSuccess(int score, SpannableStringBuilder feedback, final String wavPath, String json) {
                                // A success that arrives while still in the recording state,
                                // before any stop, is discarded. The tape is locked for 300 ms,
                                // the state moves to 3 and nothing is saved. canRecord is set to
                                // false, so timeoutTask will reset instead of stopping.
                                if (playState == 2 && subState == 3) {
                                    canRecord = false;
                                    //暂时禁用录音按钮
                                    tapeView.setOnClickListener(null);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tapeView.setOnClickListener(v -> onClick(v));
                                        }
                                    }, 300);
                                    setPlayAnimation(playWorldImv, false);
                                    tapeView.stopRecord(true);
                                    playState = 3;
                                    subState = 1;
                                    recordState = 1;
                                    recordCode = 0;
                                    return;
                                } else {
                                    canRecord = true;
                                }
                                tapeView.stopChivoxing();
                                // The raw scoring JSON is kept on the loadedWords entry and in
                                // successJson. saveLocalRecord copies successJson into each
                                // failure record.
                                loadedWords.get(currentIndex).setDubbing_text(json);
                                gradingMode = false;
                                subState = 1;
                                LogUtils.debug("TEST====3", "333");
                                successJson = json;
                                LogUtils.info("successjson111" + successJson + "___" + json);
                                LogUtils.info("audioname===" + audioPath);

                                // This is the directory part of audioPath. For
                                // ".../Upload/Words/12/7/abc.wav" the scored wav is copied into
                                // ".../Upload/Words/12/7".
                                final String finalaudioPath = audioPath.substring(0, audioPath.lastIndexOf("/"));
                                FileUtils2.copyFile(wavPath, finalaudioPath);
                                LogUtils.info("newPath===" + finalaudioPath);
                                LogUtils.info("audiourl===" + wavPath);
                                LogUtils.info("audioname===" + audioPath);
                                LogUtils.debug("chivoxcallback", "success");
                                // Captures the card that was recorded, so the upload callbacks
                                // below still write to that word if the user swipes away before
                                // they return.
                                final int recordIndex = activity.currentIndex;
                                // The score is stored as a string because updateStars parses it
                                // from text.
                                wordList.get(recordIndex).setScore(score + "");
                                // When logged in, paging unlocks after 2400 ms instead of at once.
                                // Both branches call tryFinish(false), which can show the result
                                // popup when every word is recorded. When not logged in it can
                                // instead close the screen or show the exit dialog.
                                if (AppContext.getInstance().isLoggedIn()) {
                                    fromMyWorld = getIntent().getBooleanExtra("isMyWorld", false);
                                    playState = 1;
                                    Message msg = Message.obtain(chivoxHandler, 1);
                                    chivoxHandler.sendMessageDelayed(msg, 2400);
                                    tryFinish(false);
                                } else {
                                    tryFinish(false);
                                }

                                if (AppContext.getInstance().isLoggedIn()) {
                                    updateRecordViews(tapeView, playWorldImv, playRightImv, activity.currentIndex, null, audioPath);
                                    // A logged-in upload first fetches an upload token, then puts
                                    // the wav, then hands the stored key to retryUpload. Every
                                    // failure along this chain shows a toast and builds a failure
                                    // record through saveLocalRecord.
                                    if (NetworkUtils.isNetworkAvailable()) {
                                        // 获取七牛 token 后上传录音
                                        ServerApi.prefetchUserUptoken(null, new ResponseCallback2() {
                                            @Override
                                            public void onError(Call call, Exception ex) {
                                                LogUtils.debug("7牛token获取失败onError=========",ex.getMessage());
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                Gson gson = new Gson();
                                                try {
                                                    Result result = gson.fromJson(response, Result.class);
                                                    LogUtils.debug("7牛token", " response code==== " + (result != null ? result.getCode() : null));
                                                    if (result != null && result.getCode() == 0) {
                                                        JSONObject data = new JSONObject(response).getJSONObject("data");
                                                        // An empty data object counts as failure, the same
                                                        // as a non-zero result code.
                                                        if (data != null && !data.toString().equals("{}")) {
                                                            String token = data.optString("upToken");
                                                            // Spaces are stripped from the key, and a timestamp
                                                            // and ".wav" are appended, so each take is stored
                                                            // under a new key.
                                                            final String key = path.replaceAll(" ", "");
                                                            VideoUploadHelper.getInstance();
                                                            VideoUploadHelper.getUploadManager()
                                                                    .put(audioPath,
                                                                            key + VerifyCodeTimer.formatCurrentTime() + ".wav",
                                                                            token,
                                                                            new UpCompletionHandler() {
                                                                                @Override
                                                                                public void complete(String fileKey, ResponseInfo info, JSONObject responseJson) {
                                                                                    LogUtils.debug("7niupth===1", audioPath + "===" + key);
                                                                                    if (info.isOK()) {
                                                                                        try {
                                                                                            if (activity != null) {
                                                                                                LogUtils.debug("qiniuFilePathKey", " %%%%%%%%%% " + fileKey);
                                                                                                // After a successful upload, the Qiniu key is saved
                                                                                                // together with the score. The index is the card that
                                                                                                // was recorded, captured when scoring succeeded.
                                                                                                retryUpload(audioPath, fileKey,recordIndex,score,json);
                                                                                            }
                                                                                        } catch (Exception e) {
                                                                                            e.printStackTrace();
                                                                                        }
                                                                                    } else {
                                                                                        CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                                                                                        LogUtils.debug("7niupth===1", String.valueOf(responseJson));
                                                                                        saveLocalRecord(wordList.get(recordIndex).getEnglish_name(),audioPath,wordList.get(recordIndex).getCate_id(),wordList.get(recordIndex).getMaterial_id(),score+"");
                                                                                    }
                                                                                }
                                                                            },
                                                                            new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null),
                                                                                    null,
                                                                                    true,
                                                                                    new UpProgressHandler() {
                                                                                        @Override
                                                                                        public void progress(String key, double percent) {
                                                                                            LogUtils.debug("percent", "================" + percent);
                                                                                        }
                                                                                    },
                                                                                    new UpCancellationSignal() {
                                                                                        @Override
                                                                                        public boolean isCancelled() {
                                                                                            return false;
                                                                                        }
                                                                                    }));

                                                        } else {
                                                            CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                                                            saveLocalRecord(wordList.get(recordIndex).getEnglish_name(),audioPath,wordList.get(recordIndex).getCate_id(),wordList.get(recordIndex).getMaterial_id(),score+"");
                                                        }
                                                    } else {
                                                        CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                                                        saveLocalRecord(wordList.get(recordIndex).getEnglish_name(),audioPath,wordList.get(recordIndex).getCate_id(),wordList.get(recordIndex).getMaterial_id(),score+"");
                                                    }
                                                } catch (Exception e) {
                                                    CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                                                    saveLocalRecord(wordList.get(recordIndex).getEnglish_name(),audioPath,wordList.get(recordIndex).getCate_id(),wordList.get(recordIndex).getMaterial_id(),score+"");
                                                }
                                            }
                                        });
                                    } else {
                                        CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                                        saveLocalRecord(wordList.get(activity.currentIndex).getEnglish_name(),audioPath,wordList.get(activity.currentIndex).getCate_id(),wordList.get(activity.currentIndex).getMaterial_id(),score+"");
                                    }
                                } else {
                                    // When not logged in, the take is kept only in the cache and
                                    // just the buttons are refreshed.
                                    updateRecordViews(tapeView, playWorldImv, playRightImv, activity.currentIndex, localWavPath, null);
                                }
                                // Shows the stars for the new score with animation, then makes the
                                // adapter refresh the cards.
                                updateScore(score);
                                pagerAdapter.notifyDataSetChanged();
                            }
                        });
                        // When the recorder reports it is unavailable, the state is rolled back
                        // and chivoxHandler case 1 unlocks paging. Otherwise the 5000 ms timeout
                        // is armed, and a manual stop cancels it.
                        if (!recorderHelper.isAvailable()) {
                            // 录音不可用时提示并复位
                            CommonBaseApplication.showShortBottomToast("录音权限可能被禁止了，请到设置中开启！");
                            playState = 1;
                            recorderHelper.cancelRecord();
                            Message msg1 = Message.obtain(chivoxHandler, 1);
                            msg1.sendToTarget();
                        } else {
                            //启动超时定时器
                            chivoxHandler.postDelayed(timeoutTask, 5000);
                        }
                    }
                }, 30);
            } catch (IndexOutOfBoundsException e) {
                playState = 1;
                gradingMode = false;
                subState = 1;
                recordState = 1;
            }
        } else if (playState == 2) { // 停止录音
            // A stop within 500 ms of the start is ignored, which keeps an accidental double tap
            // from ending a take at once.
            if (System.currentTimeMillis() - lastClickTime < 500L) return;
            lastStopTime = System.currentTimeMillis();
            gradingMode = true;
            LogUtils.debug("TEST====2", playState + "&&&&&" + recordCode + " isGradScore == " + gradingMode);
            chivoxHandler.removeCallbacks(timeoutTask);
            // The stop only acts while the engine reports it is running. It shows the scoring
            // indicator and locks the tape for 600 ms while the engine produces its result.
            if (ChivoxInstance.getInstance(activity).isEngineRunning() && (playState == 2)) {
                //停止录音
                tapeView.startChivoxing();
                ChivoxInstance.getInstance(activity).stopRecord();
                tapeView.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tapeView.setOnClickListener(v -> onClick(v));
                    }
                }, 600);
                setPlayAnimation(playWorldImv, false);
                tapeView.stopRecord(true);
                playState = 3;
                subState = 1;
                recordState = 1;
                recordCode = 0;
            }
        }
    }

    // 录音超时后自动结束
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (canRecord && playState == 2) {
                gradingMode = true;
                if (ChivoxInstance.getInstance(activity).isEngineRunning() && (playState == 2)) {
                    tapeView.startChivoxing();
                    ChivoxInstance.getInstance(activity).stopRecord();
                    setPlayAnimation(playWorldImv, false);
                    tapeView.stopRecord(true);
                    playState = 3;
                    subState = 1;
                    recordCode = 0;
                }
            } else {
                resetRecordState();
            }
        }
    };

    /**
     * 显示分数动画
     */
    private void updateScore(final int score) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("showScoreAudio", " ******************* " + score);
                updateStars(currentIndex, threeStarView, false);
            }
        });
    }

    /**
     * Becomes false when a success is discarded while recording, and true again after a normal
     * success. timeoutTask reads it.
     */
    private boolean canRecord = true; //是否可以录制

    /**
     * Makes the own-recording button visible and resets the reference icon, which it skips when
     * activity is already null.
     */
    private void updateRecordViews(RecordView tapeView, GifImageView playWorldImv, ImageView playRightImv, int currentIndex, String localWavPath, String uploadWavPath) {
        playRightImv.setVisibility(View.VISIBLE);
        if (activity == null) return;
        setPlayAnimation(playWorldImv, false);
    }

    /**
     * The count is the number of unrecorded words; for example, 10 words with 7 recorded show 3.
     * "我要读完" only dismisses, and "确定离开" finishes. Dismissing by any route clears isExiting so that
     * back can ask again.
     */
    private void showExitDialog(int size) {
        CommonDialog.widthMode = 0;
        CommonDialog reasonDialog1 = DialogUtils.createCommonDialog(this);
        reasonDialog1.setTitle(null);
        reasonDialog1.setHtmlMessage("还有" + size + "个单词未配音,确定退出吗?");
        reasonDialog1.setHeaderVisibility(View.GONE);
        reasonDialog1.setCanceledOnTouchOutside(true);
        reasonDialog1.setNegativeButton("我要读完", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        reasonDialog1.setPositiveButton("确定离开", (dialogInterface, i) -> {
            finish();
            dialogInterface.dismiss();
        });
        reasonDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isExiting = false;
            }
        });
        reasonDialog1.show();
    }

    private String getLocalAudioUrl(String audioUrl) {
        if (StringUtils2.isEmpty(audioUrl)) return "";
        String localWord = cachePrefix + FileUtils2.getFileName(audioUrl);
        return (FileUtils2.pathExists(localWord)) ? ("file://" + localWord) : "";
    }

    /**
     * A single playAnimation field tracks the animation started most recently. Stopping any view
     * therefore stops that animation, whichever view it runs on. The start drawable must be an
     * AnimationDrawable for the cast to work.
     */
    private void setPlayAnimation(GifImageView playImg, boolean isStart) {
        if (isStart) {
            playImg.setImageResource(R.drawable.bl_play_voic_anim);
            playAnimation = (AnimationDrawable) playImg.getDrawable();
            playAnimation.start();
        } else {
            playImg.setImageResource(R.drawable.ico_play_word_nor);
            if (playAnimation != null) {
                if (playAnimation.isRunning()) {
                    playAnimation.stop();
                }
            }
        }

    }

    /**
     * When logged in, a word counts as recorded if its per-user cache file exists or it has a note
     * URL. With 5 words and 3 counted, w is 2: a cancel shows the exit dialog and a non-cancel
     * does nothing. When not logged in, cache files named after the English name are counted and
     * isCancel is not consulted.
     */
    private void tryFinish(boolean isCancel) {   // 统计未录音的单词，决定退出或展示结果
        if (AppContext.getInstance().isLoggedIn()) {
            int localExitFileCount = 0;
            for (int i = 0; i < wordList.size(); i++) {
                //判断录音文件
                String audioName = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + wordList.get(i).getCate_id() + "/" + AudioNameUtils.md5(wordList.get(i).getEnglish_name());
                String recordPath = this.getCacheDir()
                        + "/" + audioName + ".wav";         // 已登录录音地址
                String wordNoteUrl = wordList.get(i).getWords_note_url();

                if (fileExists(recordPath) || !StringUtils2.isEmpty(wordNoteUrl)) {
                    localExitFileCount++;
                }
            }
            int w = wordList.size() - localExitFileCount;
            // With everything recorded, a non-cancel call shows the result popup once, unless the
            // current word already had a note at load or a card reported busy. A cancel call just
            // finishes.
            if (w <= 0) {
                // 表示全部录音完成
                if (!isCancel && !noteFlags.get(currentIndex) && !busy) {
                    WordPopupManager.getInstance().showReadResultPopup(wordsType, activity, toolbar, this.wordList, cateId);
                    for (int i = 0; i < noteFlags.size(); i++) noteFlags.set(i, true);
                    isAutoPlaying = true;
                } else if (isCancel) {
                    finish();
                }
            } else {
                if (isCancel) {
                    showExitDialog(w);
                }
            }
        } else {
            int localExitFileCount = 0;
            for (int i = 0; i < wordList.size(); i++) {
                String localWavPath = this.getCacheDir()
                        + "/" + wordList.get(i).getEnglish_name() + ".wav";         // 本地未登录录音地址
                if (fileExists(localWavPath)) {
                    localExitFileCount++;
                }
            }
            int w = wordList.size() - localExitFileCount;
            if (w <= 0) {
                finish();
            } else {
                showExitDialog(w);
            }
        }

    }

    /**
     * Appends the loaded words to wordList and adds one note flag for each, builds the pager, then
     * computes the recording paths and the recorder output directory for the current word. Any
     * exception, such as currentIndex lying beyond the list, is caught and only logged.
     */
    private void onWordsLoaded(List<WordsListBean> words) {
        if (this.activity == null) return;
        // setupPager's setCurrentItem makes ViewPager call onPageSelected, which also logs, only
        // when the item changes. Index 0 is therefore logged here.
        if (currentIndex == 0) {
            logOriginalSound();
        }
        try {
            if ((words != null) && (words.size() > 0)) {
                // 保存加载的单词
                for (int i = 0; i < words.size(); i++) {
                    this.wordList.add(words.get(i));
                }
                for (int i = 0; i < wordList.size(); i++) {
                    boolean hasNote = !StringUtils2.isEmpty(wordList.get(i).getWords_note_url());
                    noteFlags.add(hasNote);
                }
                setupPager(wordList);

                // 录音文件路径
                String formatName = AudioNameUtils.md5(wordList.get(currentIndex).getEnglish_name());
                String audioName = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + wordList.get(currentIndex).getCate_id() + "/" + formatName;
                localWavPath = this.getCacheDir()
                        + "/" + formatName + ".wav";         // 本地未登录录音地址
                uploadWavPath = this.getCacheDir()
                        + "/" + audioName + ".wav";             // 录音上传地址
                if (AppContext.getInstance().isLoggedIn()) {
                    this.recorderHelper.setOutputDir(this.getCacheDir() + "/" + audioName);
                } else {
                    this.recorderHelper.setOutputDir(this.getCacheDir() + "/" + wordList.get(currentIndex).getEnglish_name());
                }
                // The button refresh waits 400 ms after the pager is set up.
                chivoxHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fileExists(uploadWavPath)) {
                            updateRecordViews(tapeView, playWorldImv, playRightImv, currentIndex, localWavPath, uploadWavPath);
                        } else {
                            updateRecordViews(tapeView, playWorldImv, playRightImv, currentIndex, localWavPath, null);
                        }
                    }
                }, 400);
            }
        } catch (Exception e) {
            LogUtils.info("maybe destory");
        }
    }

    private void updateRecordViewsPlaceholderCheck() {
    }

    /**
     * Inflates one card per word and starts downloading each word's audio, plus its note audio
     * when present, into cachePrefix. It then builds the adapter and transformer, schedules
     * auto-play and selects currentIndex. The adapter must be set before setCurrentItem.
     */
    private void setupPager(List<WordsListBean> list) {
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<>();

        if (list.size() == 0) {
            inflater.inflate(R.layout.bl_read_pageview_word, null);
        } else {
            for (int i = 0; i < list.size(); i++) {
                pageViews.add(inflater.inflate(R.layout.bl_read_pageview_word, null));
                FileDownloader.getInstance().downloadFile(list.get(i).getWord_url(), cachePrefix);
                String wordsNoteUrl = list.get(i).getWords_note_url();
                if (!StringUtils2.isEmpty(wordsNoteUrl)) {
                    FileDownloader.getInstance().downloadFile(wordsNoteUrl, cachePrefix);
                }
            }
        }
        pagerAdapter = new WordCardAdapter(this, pageViews, list, chivoxHandler);
        this.isAutoPlaying = false;
        // Moves to the next card and wraps to the first after the last; with 4 words, index 3 goes
        // to 0. Unlike onPageSelected, it puts the state straight back to play state 1 and clears
        // the throttles, so the new card can play or record at once.
        setWordPageListener(new WordPageListener() {
            @Override
            public void onNextWord() {
                if ((wordList != null) && (wordList.size() > 0)) {
                    List<WordsListBean> words = wordList;
                    if ((currentIndex < (words.size() - 1))) {
                        currentIndex++;
                    } else {
                        currentIndex = 0;
                    }
                    mViewPager.setCurrentItem(currentIndex);
                    if (AppContext.getInstance().isLoggedIn()) {
                        boolean uploadFileExist = fileExists(uploadWavPath); // 用户登录录音
                        hasLocalNote = new boolean[]{false};
                        if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url()) && !uploadFileExist) {
                            hasLocalNote[0] = true;
                        } else {
                            hasLocalNote[0] = false;
                        }
                    } else {
                        localAudioExists = new boolean[]{fileExists(localWavPath)}; // 此时，localWavPath为 本地未登录录音地址，用户未登录录音
                    }
                    successJson = "";
                    // 跳到下一个单词时候，重置playstate=1播放状态
                    playState = 1;
                    subState = 1;
                    recordState = 1;
                    recordCode = 0;
                    lastMessageTime = 0;
                    lastClickTime = 0;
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
            public void setBusy(boolean isBusy) {
                busy = isBusy;
            }
        });
        pageTransformer = new CardPageChangeListener(mViewPager, pagerAdapter);
        pageTransformer.setExpanded(false);
        mViewPager.setPageTransformer(false, pageTransformer);

        // Keeps one card on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                postResetMessage();
            }
        }, 500);
        LogUtils.info("classId====read" + "======" + this.classId);
        mViewPager.setPageMargin(0);
        mViewPager.setAdapter(pagerAdapter);
        // The stars for the opening card are set without animation or sound because fast is true.
        updateStars(currentIndex, threeStarView, true);
        mViewPager.setCurrentItem(currentIndex);
    }

    /**
     * Submits the stored key, score and scoring JSON for the word at index. On code "0" with
     * non-empty data, the data becomes the word's note URL, which enables its own-recording
     * button, and audioPath is copied into cachePrefix. Every other outcome shows a toast and
     * builds a failure record.
     */
    private void retryUpload(String filePath, String fileKey, int index, int score, String scoreJson) {
        String wordMaterialId = wordList.get(index).getMaterial_id();
        LogUtils.debug("successjson", score + "----" + scoreJson);
        ServerApi.wordsNoteSubmit(wordsType, levelId, wordMaterialId, fileKey, "" + score, scoreJson, this.activity, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception ex) {
                CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                saveLocalRecord(wordList.get(index).getEnglish_name(), filePath, wordList.get(index).getCate_id(), wordList.get(index).getMaterial_id(), "" + score);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("单词录音的添加和修改 response", "================" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    String message = object.optString("message");
                    if (code.equals("0")) {
                        String data = object.optString("data");
                        if (!StringUtils2.isEmpty(data)) {
                            wordList.get(index).setWords_note_url(data);
                            FileUtils2.copyFile(audioPath, cachePrefix);
                        } else {
                            CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                            saveLocalRecord(wordList.get(index).getEnglish_name(), filePath, wordList.get(index).getCate_id(), wordList.get(index).getMaterial_id(), "" + score);
                        }
                    } else {
                        CommonBaseApplication.showShortBottomToast(message);
                        saveLocalRecord(wordList.get(index).getEnglish_name(), filePath, wordList.get(index).getCate_id(), wordList.get(index).getMaterial_id(), "" + score);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                    saveLocalRecord(wordList.get(index).getEnglish_name(), filePath, wordList.get(index).getCate_id(), wordList.get(index).getMaterial_id(), "" + score);
                }
            }
        });
    }

    /**
     * Builds a UrlBean from the arguments, the current wordsType and the last successJson.
     */
    private void saveLocalRecord(String englishName, String url, String cateId, String materialId, String score) {
        UrlBean urlBean = new UrlBean();
        urlBean.setWordsType(wordsType);
        urlBean.seteName(englishName);
        urlBean.setUrl(url);
        urlBean.setCateId(cateId);
        urlBean.setMaterialId(materialId);
        urlBean.setScore(score);
        urlBean.setSuccessJson(successJson);
    }

    /**
     * Scales the view on both axes through 1.0, 1.2, 1.4, 1.2 and back to 1.0 over 1200 ms.
     */
    private void playBounceAnimation(ImageView view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.4f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.4f, 1.2f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1200);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    public void setUpdateListener(StartStopCallback listener) {
        updateListener = listener;
    }

    public void setWordPageListener(WordPageListener listener) {
        wordPageListener = listener;
    }

    /**
     * Turns the stored score text into a star count. Empty becomes 0, "-1" is matched as a string
     * before the numeric check, and numeric text is parsed. A negative value hides the view. Up to
     * sizeStep3 gives one star, up to sizeStep4 two, and anything higher three. For example, with
     * sizeStep3 = 60 and sizeStep4 = 80, a score of 85 gives three stars and 70 gives two. When
     * fast is false, a sound plays (the three-star variant for three) and the stars animate over
     * 600 ms.
     */
    private void updateStars(final int position, final ThreeStarView threeStarView, final boolean fast) {
        if (wordList != null && position < wordList.size()) {
            LogUtils.debug("test_threestar", wordList.get(position).getScore() + "__" + position + "__" + threeStarView.toString());
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String score = wordList.get(position).getScore();
                    int point = 0;
                    if (StringUtils2.isEmpty(score)) {
                        score = "0";
                    }
                    if (score.equals("-1")) {
                        point = -1;
                    }
                    if (StringUtils2.isNumeric(score)) {
                        point = Integer.parseInt(score);
                    }
                    LogUtils.debug("point", " ******************* " + point);
                    if (point < 0) {
                        threeStarView.setVisibility(View.GONE);
                        threeStarView.setInVisibleAllStar(true);
                        return;
                    }
                    threeStarView.setVisibility(View.VISIBLE);
                    if (point < 0) {
                        threeStarView.setStars(1);
                    } else if (point <= SizeConfig.getInstance().sizeStep3) {    // show one star
                        if (!fast) {
                            WordScorePopup.getInstance().playSound(activity, false);
                            threeStarView.animateStars(1, 600L);
                        } else {
                            threeStarView.setStars(1);
                        }
                    } else if (point <= SizeConfig.getInstance().sizeStep4) {    // show two star
                        if (!fast) {
                            WordScorePopup.getInstance().playSound(activity, false);
                            threeStarView.animateStars(2, 600L);
                        } else {
                            threeStarView.setStars(2);
                        }
                    } else {                                                    // show three star
                        if (!fast) {
                            WordScorePopup.getInstance().playSound(activity, true);
                            threeStarView.animateStars(3, 600L);
                        } else {
                            threeStarView.setStars(3);
                        }
                    }

                }
            });
        }
    }


    /**
     * Lets other code move the pager to the next word and report whether a card is busy.
     * setupPager installs the implementation.
     */
    public interface WordPageListener {
        void onNextWord();

        void setBusy(boolean isBusy);
    }

    /**
     * Keeps recording and playback in step with swiping. Moving pages lock the tape and the back
     * paths. Settling restores them and auto-plays the new card. Selecting a new page resets the
     * per-card state and the stars.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.debug("onPageScrollStateChangedarg0", " === " + state);
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                pageScrolling = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                pageScrolling = false;
            }
            // While dragging or settling, the tape listener is removed so a recording cannot start
            // on a card that is moving.
            if ((state == ViewPager.SCROLL_STATE_DRAGGING) || (state == ViewPager.SCROLL_STATE_SETTLING)) {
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
                tapeView.setOnClickListener(BLReadWordActivity.this);
                // Waits 30 ms on the shared executor, then posts message 0 unless another scroll
                // began. It also puts the state back to play state 1 from that thread, which lifts
                // the play state 3 that onPageSelected set.
                executor.execute(() -> {
                    try {
                        Thread.sleep(30);
                        LogUtils.debug("onPageScrollStateChangedarg023", pageScrolling + "__");
                        if (pageScrolling) return;
                        Message msg = handler.obtainMessage();
                        msg.what = 0;
                        handler.sendMessage(msg);
                        playState = 1;// 单词页面允许录音，播放
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            }


        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.info("onPageScrolled======>>>arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels);
        }


        /**
         * A real page change returns the sub-states to idle, sets play state 3 and clears the
         * throttles. Play state 3 blocks play and record until the settle task restores state 1,
         * and the stars are redrawn at once.
         */
        @Override
        public void onPageSelected(int position) {
            LogUtils.debug("onPageSelectedarg0", "arg0 === " + position + " index = " + currentIndex + " || " + uploadWavPath);
            if (currentIndex != position) {
                if (AppContext.getInstance().isLoggedIn()) {
                    boolean uploadFileExist = fileExists(uploadWavPath);
                    hasLocalNote = new boolean[]{false};
                    if (StringUtils2.isEmpty(wordList.get(position).getWords_note_url()) && !uploadFileExist) {
                        hasLocalNote[0] = true;
                    } else {
                        hasLocalNote[0] = false;
                    }
                } else {
                    localAudioExists = new boolean[]{fileExists(localWavPath)}; // 此时，localWavPath为 本地未登录录音地址，用户未登录录音
                }
                // 当页面切换后，准备进行重新加载消息
                needReload = true;
                successJson = "";
                playState = 3;
                subState = 1;
                recordState = 1;
                recordCode = 0;
                lastMessageTime = 0;
                lastClickTime = 0;
                lastStopTime = 0;
                setPlayAnimation(playWorldImv, false);
                if (StringUtils2.isEmpty(wordList.get(currentIndex).getWords_note_url())) {
                    playRightLayout.setAlpha(0.5f);
                } else {
                    playRightLayout.setAlpha(1f);
                    setPlayAnimation(playRightImv, false);
                }
                updateStars(position, threeStarView, true);
            }
            currentIndex = position;
            logOriginalSound();
            // Fires when the last card is selected; with 10 words, that is position 9.
            if (wordList.size() == currentIndex + 1) {
                // 最后一个单词时上报
                MedalHelper.getInstance().reportMedalShare(activity, "5", toolbarTitleTv);
            }
        }
    }



}
