/*
 * Shows a swipeable deck of word cards for the category named in the intent, plays each word's
 * audio and lets students whose status is "1" open a word-reading screen. onCreate binds the
 * views, and 300 ms later initData reads the extras and calls loadWords. Its server response fills
 * wordsList and, through setupPager, builds one page view per word plus the pager adapter.
 * Playback runs through messageHandler on the main thread, triggered by the play button, a card
 * action, a delay after each pager rebuild, or the pager going idle, which a pooled thread reports
 * after 300 ms. currentIndex, wordsList and pageViews must stay aligned by index.
 */
package com.garvafen.app.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.ActionCallback;
import com.garvafen.app.adapter.WordCardPagerAdapter;
import com.garvafen.app.newstudy.adapter.CardPageChangeListener;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.MedalHelper;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blactivity.BLReadWordActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单词详情
 */
public class WordDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.word_back_img)
    ImageView wordBackImg;
    @Bind(R.id.framelayout)
    RelativeLayout framelayout;
    @Bind(R.id.word_title)
    TextView wordTitle;
    @Bind(R.id.Play)
    Button mPlayButton;
    @Bind(R.id.last_btn)
    Button lastBtn;
    @Bind(R.id.next_btn)
    Button nextBtn;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    @Bind(R.id.readWord_tv)
    ImageView readWordTv;

    /**
     * Read once, when the activity object is built. Downloads are written into this directory, and
     * getLocalAudioPath looks for cached files by appending a file name to it.
     */
    private final String cachePath = AppContext.getInstance().wordDir;
    /**
     * Replaced by the "wordsType" extra in initData and sent to ServerApi.wordsLists. Whether it
     * is 1 or another value also picks the token id that the read-word button uploads.
     */
    private int wordsType = 1;
    /**
     * Set by onPageSelected and the arrow buttons and read by messageHandler, which plays only
     * while it is below pageViews.size().
     */
    private int currentIndex = 0;
    /**
     * Highest index whose audio download the look-ahead has started. setupPager sets it and
     * messageHandler advances it.
     */
    private int preloadedIndex = 0;

    private List<WordsListBean> wordsList = new ArrayList<>();
    /**
     * Null until setupPager first runs, so messageHandler and the rebuild check in loadWords test
     * it for null first.
     */
    private List<View> pageViews = null;

    private String title;
    private String cateId;
    private String classId;
    private String levelId;
    /**
     * False until the first onPause, so the first load comes only from initData; every later
     * onResume refetches the list.
     */
    private boolean reloadOnResume = false;
    /**
     * Set in onCreate and used as the context for the medal report, server error-code handling and
     * the paid-feature dialog.
     */
    public static WordDetailActivity instance;
    /**
     * Written on the main thread by onPageScrollStateChanged and read by the executor task after
     * its 300 ms sleep. A drag that starts within that window cancels the auto-play.
     */
    private boolean pageScrolling;

    /**
     * 单词卡移动监听器
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.print("onPageScrolled======>>>" + "arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // ViewPager also calls this when the arrow buttons use setCurrentItem, so both paths
            // leave currentIndex equal to the shown page.
            currentIndex = position;
            LogUtils.log("isSlideing", " === " + currentIndex + "&&&&" + wordsList.size());
            // The check runs 1 s later and reads currentIndex at that moment, not position, so the
            // medal report goes out only if the last card is still shown. With 10 words, selecting
            // position 9 and staying there makes size 10 equal 9 + 1.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (wordsList.size() == (currentIndex + 1)) {
                        //单词全部浏览完成
                        MedalHelper.getInstance().reportMedalShare(instance, "5", wordTitle);
                    }
                }
            }, 1000);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            LogUtils.log("arg0", " === " + state);
            // Any state but SCROLL_STATE_IDLE marks a drag or settle in progress so the delayed
            // auto-play below can be cancelled.
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                pageScrolling = true;

            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                pageScrolling = false;
            }
            // On idle, a pooled thread waits 300 ms and then posts a what=0 message with no
            // bundle. messageHandler then plays the current card without the play-button
            // statistics upload. If scrolling restarted meanwhile, nothing is sent.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                executor.execute(() -> {
                    try {
                        Thread.sleep(300);
                        if (!pageScrolling) {
                            Message msg = messageHandler.obtainMessage();
                            msg.what = 0;
                            messageHandler.sendMessage(msg);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Static cached pool shared by every instance. Each idle event submits one short sleeping
     * task.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();


    /**
     * 加载数据
     */
    private void loadWords() {

        // Requests the list for wordsType and cateId. Each outcome sets mErrorLayout's state, and
        // readWordTv becomes visible only when at least one word arrived.
        ServerApi.wordsLists(wordsType, cateId, this, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);//网络加载失败
                readWordTv.setVisibility(View.GONE);
                LogUtils.log("response1", " ========= " + e + "999" + cateId);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("单词数据 response", " ========= " + response);
                try {
                    JSONObject resJson = new JSONObject(response);
                    // optInt yields 0 when "code" is absent, so a response without a code is
                    // treated as success and parsed.
                    int code = resJson.optInt("code");
                    String message = resJson.optString("message");
                    if (code == 0) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        // wordsList is replaced even when the check below keeps the existing pages
                        // and adapter.
                        wordsList = JsonParser.parseWordsList(response);
                        if (null != wordsList) {
                            if (wordsList.size() > 0) {
                                // After a pause the pager is rebuilt only when it was never built
                                // or the word count changed; otherwise pageViews and the adapter
                                // keep the old pages while wordsList is new.
                                if (!reloadOnResume || pageViews == null || pageViews.size() != wordsList.size()) {
                                    currentIndex = 0;
                                    setupPager(wordsList);//加载数据完成后，方可加载ViewPager
                                }
                                readWordTv.setVisibility(View.VISIBLE);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);//无数据
                                readWordTv.setVisibility(View.GONE);
                            }
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);//加载失败
                            readWordTv.setVisibility(View.GONE);
                        }
                    } else {//收到其他错误消息
                        // For a non-zero code, ServerApi.handleErrorCode decides the state. A
                        // false return shows the network-error view and a true return hides the
                        // error layout. The read button is hidden in both cases.
                        if (!ServerApi.handleErrorCode(instance, code, message, response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);//加载失败
                            readWordTv.setVisibility(View.GONE);
                        } else {//code != 0
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            readWordTv.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON ends in the same network-error state as a failed request.
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);//加载失败
                    readWordTv.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Applies TypefaceManager's typeface to each view in the array, which holds only the title.
     */
    private void setCustomFonts() {
        // 自定义字体
        TextView[] textViews = new TextView[]{wordTitle};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
    }


    /**
     * Runs 300 ms after onCreate. A missing "wordsType" extra defaults to 1, and the string extras
     * stay null. Tapping the error layout retries loadWords, and the read button stays hidden
     * until words arrive.
     */
    private void initData() {

        wordsType = getIntent().getIntExtra("wordsType", 1);
        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        cateId = getIntent().getStringExtra("cate_id");
        classId = getIntent().getStringExtra("classId");
        levelId = getIntent().getStringExtra("level_id");
        title = getIntent().getStringExtra("title");
        wordTitle.setText(title);
        wordBackImg.setOnClickListener(this);
        mPlayButton.setOnClickListener(this);
        lastBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        readWordTv.setOnClickListener(this);
        readWordTv.setVisibility(View.GONE);
        mErrorLayout.setOnLayoutClickListener(v -> loadWords());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        loadWords();

    }

    /**
     * CommonDialog.widthMode is a static field and is set before the dialog is built. The only
     * visible button just dismisses the dialog.
     */
    private void showPaidFeatureDialog() {
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(instance);
        dialog.setMessage("此功能为单词读音测评功能\t\t\t\n仅付费学员可用");
        dialog.setTitle(null);
        dialog.setNegativeButtonVisibility(8);
        dialog.setPositiveButton("确定", (dialog12, which) -> dialog12.dismiss());
        dialog.show();
    }


    /**
     * Returns the title text on screen, which is the intent's "title" once initData has run.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return wordTitle.getText().toString();
    }

    /**
     * Passes every result on to UMShareAPI after the base class has handled it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {//按下系统级别返回键
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Play:
                // true marks the play as button-initiated, so messageHandler also uploads the play
                // statistic.
                sendPlayMessage(true);
                break;
            case R.id.last_btn://左点击事件
                // Wraps around: from the first card it jumps to the last, so 0 becomes 9 with 10
                // words. With an empty or null list currentIndex stays 0.
                if (currentIndex > 0) {
                    currentIndex = currentIndex - 1;
                } else if (wordsList != null && wordsList.size() > 0) {
                    currentIndex = wordsList.size() - 1;
                }
                mViewPager.setCurrentItem(currentIndex);
                break;
            case R.id.next_btn://右点击事件
                // Wraps from the last card back to 0. Nothing happens when the list is null or
                // empty.
                if (wordsList != null && wordsList.size() > 0) {
                    if (currentIndex < wordsList.size() - 1) {
                        currentIndex++;
                    } else {
                        currentIndex = 0;
                    }
                    mViewPager.setCurrentItem(currentIndex);
                }
                break;
            case R.id.word_back_img://后退事件
                finish();
                break;
            case R.id.readWord_tv: // 读单词
                // A logged-in user with status "1" gets BLReadWordActivity with the whole list and
                // current position. A logged-out user or status "2" gets the paid-feature dialog,
                // with the token uploaded only when logged in. Any other status does nothing.
                // Short-circuiting keeps getLoginUser from being called while logged out.
                // wordsType 1 uploads token id "52", any other type "54".
                if (AppContext.getInstance().isLoggedIn() &&
                        StringUtils2.isEqual(AppContext.getInstance().getLoginUser().getStudentStatus(), "1")) {
                    //读单词（单词详情）–点击量
                    MobclickAgent.onEvent(this, "bl_Readwords", "“读单词”按钮点击量");
                    Intent intent = new Intent();
                    // The cast requires the parsed list to be an ArrayList.
                    intent.putExtra("wordsListBean", (ArrayList<WordsListBean>) wordsList);
                    intent.putExtra("wordsType", wordsType);
                    // String concatenation turns a null cateId into the text "null".
                    intent.putExtra("cateId", "" + cateId);
                    intent.putExtra("index", currentIndex);
                    intent.putExtra("title", title);
                    intent.putExtra("classId", classId);
                    intent.putExtra("level_id", levelId);
                    intent.putExtra("isMyWorld", false);
                    LogUtils.print("index===" + currentIndex);
                    intent.setClass(this, BLReadWordActivity.class);
                    startActivity(intent);
                    // 此处为录音
                    if (wordsType == 1) {
                        ServerApi.saveUploadTokens("52", "1", "录音");  // 点录音
                    } else {
                        ServerApi.saveUploadTokens("54", "1", "录音");  // 点录音
                    }
                } else if (!AppContext.getInstance().isLoggedIn() ||
                        StringUtils2.isEqual(AppContext.getInstance().getLoginUser().getStudentStatus(), "2")) {
                    if (AppContext.getInstance().isLoggedIn()) {
                        // 此处为录音
                        if (wordsType == 1) {
                            ServerApi.saveUploadTokens("52", "1", "录音");  // 点录音
                        } else {
                            ServerApi.saveUploadTokens("54", "1", "录音");  // 点录音
                        }
                    }
                    showPaidFeatureDialog();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        LogUtils.log("test222", "detail");
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).init();
        // Must run before any bound field is used; mErrorLayout is used right after.
        ButterKnife.bind(this);
        instance = this;

        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);//数据正常加载
        // Lets mErrorLayout receive this activity's lifecycle events.
        getLifecycle().addObserver(mErrorLayout);
        Handler handler = new Handler();
        // initData runs 300 ms later, after setCustomFonts and the page-start report below. That
        // report therefore reads the layout's initial title text, not the intent's title.
        handler.postDelayed(this::initData, 300);
        setCustomFonts();

        StatusBarUtils.setStatusBar(this, true, -3355444, true);

        // 上传统计信息
        AppNavigator.getInstance().onPageStart(this, wordTitle.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // If initData has run, the page-end report carries the intent's title. That text can
        // differ from the one reported at page start.
        super.onDestroy();
        // 上传统计信息
        AppNavigator.getInstance().onPageEnd(this, wordTitle.getText().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes every later onResume refetch the word list.
        reloadOnResume = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            loadWords();
        }
    }

    /**
     * Sends what=0 with an "isPlayBtn" flag. The idle-scroll path sends what=0 without a bundle,
     * which reads as false.
     */
    private void sendPlayMessage(boolean isPlayBtn) {
        Message msg = messageHandler.obtainMessage();
        msg.what = 0;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPlayBtn", isPlayBtn);
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it uses the main looper. Messages posted from the executor thread are handled there.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                // Plays only when pages exist and currentIndex is inside them. A null or empty
                // wordsList also stops it before any view is touched.
                if (pageViews != null && pageViews.size() > 0 && currentIndex < pageViews.size()) {
                    if (wordsList == null || wordsList.size() == 0) {
                        return;
                    }
                    //单词播放效果
                    View cview = pageViews.get(currentIndex);
                    // The current card's photo_img pulses even when the word has no audio URL.
                    ImageView imageView = (cview.findViewById(R.id.photo_img));
                    playScaleAnimation(imageView);

                    String remoteUrl = wordsList.get(currentIndex).getWord_url();
                    if (StringUtils2.isEmpty(remoteUrl)) {
                        return;
                    }

                    String localUrl = getLocalAudioPath(remoteUrl);
                    if (StringUtils2.isEmpty(localUrl)) {
                        localUrl = remoteUrl;
                    }

                    AudioPlayer.getInstance().playUrlWithIcon(localUrl, null, 0);

                    // Look-ahead: when the shown card is one before preloadedIndex, downloads
                    // start for preloadedIndex and up to four more indexes, and preloadedIndex
                    // moves to the last one started. With 10 words, preloadedIndex 4 and
                    // currentIndex 3 start 4 to 8 and leave it at 8. Otherwise a word played from
                    // the network is downloaded so the next play finds it locally.
                    if (preloadedIndex - 1 == currentIndex) {
                        List<WordsListBean> list = wordsList;
                        for (int i = preloadedIndex; i<list.size(); i++) {
                            if (i < preloadedIndex + 5) {
                                preloadedIndex = i;
                                FileDownloader.getInstance().downloadFile(list.get(i).getWord_url(), cachePath);
                            }
                        }
                    } else if (localUrl.equals(remoteUrl)) {
                        FileDownloader.getInstance().downloadFile(remoteUrl, cachePath);
                    }

                    // Only button-initiated plays upload the word's material type and id with
                    // "播放".
                    boolean isPlayBtn = msg.getData().getBoolean("isPlayBtn", false);
                    if (isPlayBtn) {
                        // 音乐播放，上传统计信息
                        ServerApi.saveUploadTokens(wordsList.get(currentIndex).getMaterial_type(), wordsList.get(currentIndex).getMaterial_id(), "播放");
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns "" for an empty URL or when no cached file exists. The caller treats "" as "use the
     * remote URL".
     */
    private String getLocalAudioPath(String remoteUrl) {
        if (StringUtils2.isEmpty(remoteUrl)) {
            return "";
        }
        String localUrl = cachePath + FileUtils2.getFileName(remoteUrl);
        if (FileUtils2.fileExists(localUrl)) {
            return "file://" + localUrl;
        }
        return "";
    }

    /**
     * Rebuilds pageViews with one inflated card per word and starts downloads for the first five
     * words. This leaves preloadedIndex at min(size, 5) - 1, for example 4 with 10 words or 2 with
     * 3 words.
     */
    private void setupPager(List<WordsListBean> wordsList) {
        LayoutInflater inflater = LayoutInflater.from(WordDetailActivity.this);
        pageViews = new ArrayList<View>();

        if (wordsList.size() == 0) {
            inflater.inflate(R.layout.pageview_word, null);
        } else {
            for (int i = 0; i < wordsList.size(); i++) {
                pageViews.add(inflater.inflate(R.layout.pageview_word, null));
                if (i < 5) {//预加载前5个音频
                    preloadedIndex = i;
                    FileDownloader.getInstance().downloadFile(wordsList.get(i).getWord_url(), cachePath);
                }
            }
        }
        // Posted ahead of the adapter setup but run 500 ms later, after setAdapter below has
        // completed on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> sendPlayMessage(false), 500);//自动播放新的单词

        // A card action is handled like a play-button press, including the statistics upload.
        WordCardPagerAdapter pagerAdapter = new WordCardPagerAdapter(this, pageViews, wordsList, new ActionCallback() {
            @Override
            public void onAction() {
                sendPlayMessage(true);
            }
        });
        // The same CardPageChangeListener serves as the page transformer, with its expanded mode
        // switched on.
        CardPageChangeListener helper = new CardPageChangeListener(mViewPager, pagerAdapter);
        helper.setExpanded(true);
        mViewPager.setPageTransformer(false, helper);
        // ViewPager keeps up to 3 pages on each side of the current one attached.
        mViewPager.setOffscreenPageLimit(3);//预加载3个
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * 播放缩放动画
     */
    private void playScaleAnimation(ImageView imageView) {
        // Scales both axes together from 1.0 up to 1.2 and back over 1200 ms, with the keyframes
        // spaced evenly across that time.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(
                imageView, "scaleX", 1.0f, 1.1f, 1.2f, 1.1f, 1.0f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(
                imageView, "scaleY", 1.0f, 1.1f, 1.2f, 1.1f, 1.0f);

        // 创建一个组合动画
        AnimatorSet animSet = new AnimatorSet();

        // 指定动画时长
        animSet.setDuration(1200);

        // 将oa1、oa2两个动画组合到一起
        animSet.playTogether(oa1, oa2);

        // 开始执行动画
        animSet.start();
    }

}
