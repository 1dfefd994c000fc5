/*
 * Runs a page-by-page dubbing session for one picture book. It reads its launch bundle, fetches
 * earlier dubbing from the server, and merges that into pages parsed from the local data.json. The
 * pager is then built with views only up to the first page that still needs recording. Later pages
 * are unlocked as recordings succeed through stateHandler, or as pages without text are passed
 * through uploadHandler. The page listener keeps the user from swiping past an unrecorded page,
 * and stops playback on every page change. Once the last page is done, a dialog offers to submit
 * and open ReadPicBookFinishActivity, carrying materialList as updated by onEvent.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CoursePicbookBean;
import com.garvafen.app.bean.ListDataSave;
import com.garvafen.app.bean.MyPicBookTapeListBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.bean.PictureBookBean;
import com.garvafen.app.bean.UrlBean;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.chivox.util.ChivoxTextUtils;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.picturebook.pageview.AudioPlayer;
import com.garvafen.app.adapter.PictureBookTapeAdapter;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.MediaPlayerManager;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.NoScrollRightViewPager;
import com.garvafen.basemoudle.widget.ViewPager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;

import app.config.SizeConfig;
import app.tracking.BuryingPointManager;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import okhttp3.Call;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PictureBooksTapeActivity extends BaseAppCompatActivity implements View.OnClickListener, EventCallback {

    public PictureBooksTapeActivity activity;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.viewpager)
    NoScrollRightViewPager mViewPager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    //页码

    private int pageCount;
    /**
     * Page shown now. onPageSelected updates it only after comparing it with the newly selected
     * position.
     */
    private int currentIndex;
    /**
     * Page where this session started, or where the last advancePage landed. Automatic progress
     * reports in onPageSelected only fire for pages at or after it.
     */
    private int startIndex;
    /**
     * Furthest page the user may reach. The pager has views up to this page, plus any following
     * pages without text.
     */
    private int nowIndex;
    /**
     * Scan cursor used by skipEmptyContent while setupPager decides how many views to inflate.
     */
    private int contentScanIndex;
    /**
     * Scan cursor used by appendEmptyPage while advancePage adds views.
     */
    private int dubbingScanIndex;

    private String classId;
    private int materialId;
    private int materialType;
    private String materialName;
    private String picbookImage;
    /**
     * Book folder, with a separator appended in initData; data.json and the images/ and audios/
     * entries are resolved relative to it.
     */
    private String pictureBookPath;
    /**
     * Index of this book within materialList; it defaults to -1 when the bundle has no value.
     */
    private int pictureBookIndex;
    /**
     * Target directory for downloads of already recorded dubbing audio.
     */
    private final String baseUrl = AppContext.getInstance().tapePicBooksDir;

    /**
     * True while recording or while the submit dialog is open; the back key and the left toolbar
     * button do nothing while it is set.
     */
    private boolean isDubbing = false;
    private boolean pageScrolling;

    private PictureBookTapeAdapter pageAdapter;
    /**
     * Holds only the views created so far, so it can be shorter than pictureBooks; advancePage
     * grows it.
     */
    private List<View> pageViews = null;

    private ListDataSave worldDataSave;
    /**
     * Pending upload records, merged by eName in stateHandler case 2 and saved in full after each
     * merge.
     */
    public List<UrlBean> urlBeans = new ArrayList<>();

    private List<CoursePicbookBean> coursePicbookList = new ArrayList<>();
    private List<PictureBookBean> pictureBooks = new ArrayList<>();
    /**
     * Book list from the launch bundle. The dub_list of entry pictureBookIndex is rewritten by
     * parseBookData and onEvent, and the whole list is passed on at submit.
     */
    public List<PicBookMateralListBean.DataBean.ListBean> materialList = new ArrayList<>();
    public Map<View, int[]> viewRectMap = new HashMap<>();
    /**
     * Static cached pool shared by every instance. It is used only to wait 400 ms off the UI
     * thread before posting a progress report.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    private CommonDialog submitDialog;

    /**
     * Keeps paging in step with recording. Audio is stopped when the page changes, a text page
     * cannot be passed until it has dubbing audio, and passing a page without text unlocks the
     * next one.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.d("arg0", " === " + state+"pagetotla"+pageCount);
            // When a swipe settles, all playback is stopped and the title is refreshed, so the
            // completion check runs against the final page.
            if (state == ViewPager.SCROLL_STATE_IDLE) {

                LogUtils.d("当前的绘本配音页", " =================== " + (currentIndex + 1));
                if (pageAdapter != null) {
                    pageAdapter.setStopRequested(true);
                }
                MediaPlayerManager.getInstance().notifyCompletion();
                MediaPlayerManager.getInstance().stop();

                AudioPlayer.getInstance(activity).stop();
                AudioPlayer.getInstance(activity).paused = false;
                pageScrolling = false;
                // The title is 1-based; for example, currentIndex 4 with pageCount 5 shows "5/5".
                if (currentIndex + 1 <= pageCount) {
                    toolbarTitleTv.setText(currentIndex + 1 + "/" + pageCount);
                }
                // checkCompletion shows the submit dialog only when currentIndex is the last page
                // and that page is done.
                if(pageCount == 1){
                    checkCompletion(true);
                }else{
                    checkCompletion(false);
                }

            } else {
                pageScrolling = true;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.d("test12344444",nowIndex  + "____"+position+"__"+positionOffsetPixels);
            LogUtils.i("onPageScrolled======>>>arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels+"__");
            // If the user drags past nowIndex while that page has text but no dubbing audio yet,
            // the pager is snapped back. A page cannot be skipped before it is recorded.
            // pictureBooks must hold at least position+1 entries, or get() throws.
            if (position > nowIndex && !StringUtils2.isEmpty(pictureBooks.get(nowIndex).getContent()) && StringUtils2.isEmpty(pictureBooks.get(nowIndex).getDubbing_audio())) {
                mViewPager.setCurrentItem(nowIndex);
            } else {
                // The scrolled-from page (position) is snapped to when it has text but no
                // recording yet, so partial drags off it do not stick.
                if (StringUtils2.isEmpty(pictureBooks.get(position).getDubbing_audio()) && !StringUtils2.isEmpty(pictureBooks.get(position).getContent())) {
                    mViewPager.setCurrentItem(position);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.d("testsize", position+"____"+currentIndex +"____"+nowIndex+"__"+pageCount);
            // Leaving a page: if a callback-driven clip is playing, its onCompletion is invoked
            // first so listeners see it end, then every player is stopped and unpaused.
            if (position != currentIndex){
                if (pageAdapter != null) {
                    pageAdapter.setStopRequested(true);
                }
                if (AudioPlayer.getInstance(activity).getCallback() != null && AudioPlayer.getInstance(activity).isPlaying()) {
                    AudioPlayer.getInstance(activity).getCallback().onCompletion();
                }
                MediaPlayerManager.getInstance().notifyCompletion();
                MediaPlayerManager.getInstance().stop();
                AudioPlayer.getInstance(activity).stop();
                AudioPlayer.getInstance(activity).paused = false;
                LogUtils.d("aabbccee", AudioPlayer.getInstance(activity).getCallback() + "");
            }
            if (position <= nowIndex) {
                LogUtils.d("index66666", "nowIndex===" + nowIndex + "size=====" + currentIndex + " ===arg0 " + position);
                mViewPager.setCurrentItem(position);
                if (position < pictureBooks.size()) {
                    // A page without text needs no recording. Reaching it as the current frontier
                    // (nowIndex), at or after startIndex, counts it as done. For example, with
                    // nowIndex 3 and page 3 empty, index 4 is reported and becomes the new
                    // nowIndex.
                    if (StringUtils2.isEmpty(pictureBooks.get(position).getContent()) && position == nowIndex && position >= startIndex) {
                        LogUtils.d("test123444445555", "555____");
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LogUtils.d("上报test123444445555", "444____");
                                    // The wait happens on an executor thread. The result is handed
                                    // to uploadHandler, which runs on the main thread, so nowIndex
                                    // is never written from the worker.
                                    Thread.sleep(400);
                                    LogUtils.d("test123444445555", "2222____");
                                    Message msg = uploadHandler.obtainMessage();
                                    msg.what = 1;
                                    msg.obj = nowIndex + 1;
                                    uploadHandler.sendMessage(msg);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    LogUtils.d("test123444445555", "111____");
                                }
                            }
                        });
                    }
                }
            }
            // Assigned last so that the comparison at the top of this method sees the page being
            // left.
            currentIndex = position;
        }
    }

    /**
     * Asks the user to confirm leaving. Confirm runs DismissAndFinishRunnable on the UI thread,
     * cancel only dismisses, and touching outside also cancels. widthMode is static and is set
     * before the dialog is built.
     */
    private void onSwitchAccountDialog() {

        CommonDialog.widthMode = 0;
        CommonDialog commonDialog = DialogUtils.createCommonDialog(this);
        commonDialog.setHtmlMessage("配音练习还未完成,确定离开?");
        commonDialog.setHeaderVisibility(View.GONE);
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.setPositiveButton("确定", (dialog, which) -> runOnUiThread(new DismissAndFinishRunnable(PictureBooksTapeActivity.this, dialog)));

        commonDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        commonDialog.show();
    }

    private void showExitDialog() {
        onSwitchAccountDialog();
    }

    /**
     * Loads saved dubbing for classId and materialId, then builds the pages. Without a connection
     * it shows a toast and the error layout; the error layout's click listener from initData calls
     * this method again to retry.
     */
    private void loadPictureBook() {
        if (NetworkUtils.isConnected()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            ServerApi.coursePicbookDubbingAudios(this, classId, materialId + "", new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    CommonBaseApplication.showToast("请求失败，请稍后重试");
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.d("绘本录音读音 response", " ======= " + response);

                    try {
                        JSONObject j = new JSONObject(response);
                        int code = j.optInt("code");
                        String message = j.optString("message");
                        // Only code 0 counts as success. Otherwise handleErrorCode gets the first
                        // chance at the response, and the message is toasted only when it returns
                        // false; both paths end on the error layout.
                        if (code == 0) {
                            coursePicbookList = JsonParser.parsePicbooks(response);
                            // getJSONObject throws when data is missing, which lands in the
                            // JSONException branch below. Note that the layout is hidden even when
                            // parseBookData returns early without building the pager.
                            int group_id = j.getJSONObject("data").optInt("group_id");
                            parseBookData(group_id);
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                        } else {
                            if (ServerApi.handleErrorCode(PictureBooksTapeActivity.this, code, message, response)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            } else {
                                CommonBaseApplication.showToast(message);
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonBaseApplication.showToast("请求失败，请稍后重试");
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
            });
        } else {
            CommonBaseApplication.showToast("网络异常,请将查网络");
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Wires the listeners, reads the launch bundle, starts the speech engine, then starts loading.
     * The intent must carry picbookBundle; without it the first getInt throws.
     */
    private void initData() {
        AudioPlayerManager.releaseAll();
        toolbarLeftImg.setOnClickListener(this);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new PageChangeListener());

        Intent backIntent = getIntent();        //获取intent
        Bundle packageN = backIntent.getBundleExtra("picbookBundle");        //拿到Intent携带的数据封包
        // The page to start on. All three indices begin equal, so nothing past this page is
        // unlocked until a recording or an empty page advances them.
        currentIndex = packageN.getInt("index", 0);
        startIndex = currentIndex;
        nowIndex = currentIndex;
        LogUtils.d("nowIndex", " ################# " + nowIndex);
        classId = packageN.getString("classId");
        materialId = packageN.getInt("material_id");
        materialType = packageN.getInt("material_type");
        materialName = packageN.getString("material_name");
        picbookImage = packageN.getString("picbook_image");
        pictureBookPath = packageN.getString("pictureBookPath") + File.separator;
        pictureBookIndex = packageN.getInt("pictureBookIndex", -1);
        materialList = (List<PicBookMateralListBean.DataBean.ListBean>) packageN.getSerializable("pictureBookList");


        mErrorLayout.setOnLayoutClickListener(v -> {
            loadPictureBook();
        });

        // The engine is initialised before loading so that it is ready by the time the pager lets
        // the user record.
        ChivoxInstance.getInstance(this).initAIEngine(SizeConfig.getInstance()
                .altSizeStep1);
        loadPictureBook();
        BuryingPointManager
                .Companion
                .getInstance()
                .recordButtonClick("7", materialId + "", "绘本配音页(name=" + materialName + ")");


    }

    /**
     * Only the toolbar title gets the custom typeface.
     */
    private void setCustomFonts() {
        TextView[] textViews = new TextView[1];
        textViews[0] = toolbarTitleTv;
        for (TextView tv : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }
    }

    /**
     * Builds the adapter from pictureBooks. If the start index is past the end, all three indices
     * are clamped to the last page; for example, an index of 7 with 5 pages becomes 4. With no
     * pages, the adapter gets an empty view list.
     */
    private void setupPager() {
        LogUtils.d("nowIndex", " ########### " + nowIndex);
        LogUtils.d("pictureBookBeanList.size()", " ########### " + pictureBooks.size());
        if (pictureBooks != null && nowIndex >= (pictureBooks.size() - 1)) {
            currentIndex = pictureBooks.size() - 1;
            startIndex = currentIndex;
            nowIndex = currentIndex;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();
        if (pictureBooks.size() == 0) {

            inflater.inflate(R.layout.pic_book_pageview_word, null);
        } else {
            // Starting at nowIndex, pages without text are skipped so that the first page needing
            // a recording also gets a view. For example, with nowIndex 2, pages 2 and 3 empty and
            // page 4 with text, views 0 to 4 are created.
            contentScanIndex = nowIndex;
            skipEmptyContent(inflater);


            for (int i = 0; i < contentScanIndex + 1; i++) {
                if (pictureBooks != null && pageViews.size() < pictureBooks.size()) {
                    View view = inflater.inflate(R.layout.pic_book_pageview_word, null);
                    pageViews.add(view);
                }
                // Pages already recorded on the server have their dubbing audio fetched into
                // baseUrl so they can be played back.
                String urlAudio = pictureBooks.get(i).getDubbing_audio();
                if (!StringUtils2.isEmpty(urlAudio)) {
                    FileDownloader.getInstance().downloadFile(urlAudio, baseUrl);
                }
            }
            LogUtils.d("picture_error", pageViews.size() + "__");

        }
        // The adapter reports recording state to stateHandler and per-page results to onEvent
        // through the score listener.
        pageAdapter = new PictureBookTapeAdapter(activity, pageViews, pictureBooks, materialId + "", stateHandler, pictureBookPath);
        pageAdapter.setScoreListener(this);
        LogUtils.i("classId====read======" + classId);
        mViewPager.setAdapter(pageAdapter);
        if (pictureBooks != null && currentIndex < pictureBooks.size()) {
            mViewPager.setCurrentItem(currentIndex);
        }
    }
    /**
     * Assigned only here, so -1 is what is forwarded as is_allow_dubbing on submit.
     */
    private int allowDubbing = -1;

    /**
     * Returns the title as shown, in the form "current/total", such as "3/10".
     */
    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * The left toolbar button behaves like the back key: it is ignored while recording or while
     * the submit dialog is open, and otherwise asks before leaving.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                if (isDubbing) return;
                showExitDialog();
                break;
        }
    }

    /**
     * Unlocks the next page after a successful recording. This happens only when nowIndex is not
     * the last page and the page after currentIndex has no dubbing audio yet. For example, with 6
     * pages and currentIndex 2, all three indices move to 3 and a view is added; appendEmptyPage
     * then adds more views if page 3 has no text.
     */
    private void advancePage() {
        if (pictureBooks != null && nowIndex < pictureBooks.size() - 1) {
            LogUtils.d("pictureBookBeanList.size()", " =================== " + pictureBooks.size());
            LogUtils.d("nowIndex", " =================== " + nowIndex);
            LogUtils.d("size", " =================== " + currentIndex);
            LogUtils.d("getDubbing_audio", " =================== " + StringUtils2.isEmpty(pictureBooks.get(currentIndex + 1).getDubbing_audio()));
            if (StringUtils2.isEmpty(pictureBooks.get(currentIndex + 1).getDubbing_audio())) {
                currentIndex++;
                startIndex = currentIndex;
                nowIndex = currentIndex;
                // Keeps the indices within the list when the increment reaches the last page.
                if (currentIndex >= pictureBooks.size() - 1) {
                    currentIndex = pictureBooks.size() - 1;
                    startIndex = currentIndex;
                    nowIndex = currentIndex;
                }
                LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(R.layout.pic_book_pageview_word, null);
                pageViews.add(view);
                dubbingScanIndex = nowIndex;
                appendEmptyPage(inflater);
                // nowIndex - 1 is the page just left; its dubbing audio, if it already has any, is
                // downloaded for playback.
                String urlAudio = pictureBooks.get(nowIndex - 1).getDubbing_audio();
                if (!StringUtils2.isEmpty(urlAudio)) {
                    FileDownloader.getInstance().downloadFile(urlAudio, baseUrl);
                }
                // The adapter is given the enlarged view list and told to refresh, which makes the
                // new pages swipeable.
                pageAdapter.setPageViews(pageViews);
                pageAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Runs on the main thread. Message 1 moves nowIndex to the index in obj, which unlocks swiping
     * up to that page, and reports that index as progress.
     */
    @SuppressLint("HandlerLeak")
    public Handler uploadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                LogUtils.d("test123444445555", "333____");
                nowIndex = (Integer) (msg.obj);
                LogUtils.d("上报index333", " === " + nowIndex);
                reportIndex(nowIndex);
            }

            super.handleMessage(msg);
        }
    };

    @SuppressLint("HandlerLeak")

    Handler stateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://正在录音
                    // Recording has started, so swiping is locked and isDubbing is set, which
                    // makes back and the left toolbar button do nothing.
                    isDubbing = true;
                    mViewPager.setScrollble(false);
                    break;
                case 1://录音完成
                    isDubbing = false;
                    mViewPager.setScrollble(true);
                    // obj must be an Integer and arg1 is set by the sender. Only lastResult 2
                    // together with arg1 0 unlocks the next page; any other pair just unlocks
                    // swiping.
                    int lastResult = (int) msg.obj;
                    int isDubbingAudio = msg.arg1;
                    LogUtils.d("isDubbingAudio", " =================== " + isDubbingAudio);
                    if (lastResult == 2) {
                        if (isDubbingAudio == 0) {
                            advancePage();
                        }
                    }


                    break;
                case 2: // 更新或追加待上传的记录并保存
                    // Merges by eName. A match overwrites that entry's fields and stamps classId,
                    // and a miss appends the record with classId. For example, for the list [a,
                    // b], a record named b replaces b, while c makes the list [a, b, c]. The loop
                    // does not run on an empty list, so the size check is what adds the first
                    // record.
                    UrlBean u = (UrlBean) msg.obj;
                    boolean isNew = false;
                    for (int i = 0; i < urlBeans.size(); i++) {
                        UrlBean bean = urlBeans.get(i);
                        if (bean.geteName().equals(u.geteName())) {
                            bean.seteName(u.geteName());
                            bean.setUrl(u.getUrl());
                            bean.setCateId(u.getCateId());
                            bean.setMaterialId(u.getMaterialId());
                            bean.setClassId(classId);
                            urlBeans.set(i, bean);
                            isNew = false;
                            break;
                        } else {
                            isNew = true;
                        }
                    }
                    if (urlBeans.size() < 1 || isNew) {
                        u.setClassId(classId);
                        urlBeans.add(u);
                    }
                    if (worldDataSave == null) {
                        worldDataSave = new ListDataSave(getApplicationContext(), "upWorld");
                    }
                    LogUtils.d("保存 urlBeans.size()", " ===&&=== " + urlBeans.size());
                    // The whole list is saved under failWorld in the upWorld store after each
                    // merge.
                    worldDataSave.setDataList("failWorld", urlBeans);
                    break;
                case 4: //释放滑动
                    // Unlocks swiping in both directions.
                    isDubbing = false;
                    mViewPager.setScrollble(true);
                    mViewPager.setScrollRightble(true);
                    break;
                case 5: //释放滑动，禁止向右滑动
                    // Unlocks swiping, but keeps right swipes blocked.
                    isDubbing = false;
                    mViewPager.setScrollble(true);
                    mViewPager.setScrollRightble(false);
                    break;
                case 6:

                    // obj must be a Float holding the average score.
                    float avgScore = (float) msg.obj;
                    showCompleteDialog(avgScore);
                    break;
                case 8:
                    // Inside this anonymous class, this is the Handler rather than the activity,
                    // so only calls tagged with this handler are cancelled.
                    OkHttpManager.getInstance().cancelByTag(this);

                    break;
                case 7:
                    // Same delayed report as onPageSelected, but the sender chooses the index; obj
                    // must be an Integer.
                    int index = (int) msg.obj;
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LogUtils.d("上报xxxxx", index + "");
                                Thread.sleep(400);
                                Message msg = uploadHandler.obtainMessage();
                                msg.what = 1;
                                msg.obj = index;
                                uploadHandler.sendMessage(msg);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }

        }
    };


    /**
     * ButterKnife.bind must run before initData, which touches the bound views. activity is set
     * before initData so that the page listener and setupPager see it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_books_tape);
        StatusBarUtils.from(this)
                .setStatusBarColor(getResources().getColor(
                        R.color.white)).process();
        ButterKnife.bind(this);
        activity = this;
        initData();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        // materialName is read in initData, so registration comes after it; onDestroy unregisters
        // with the same name.
        AppNavigator.getInstance().registerPage(this, materialName);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the speech engine, unregisters the page, and releases the shared media
        // player, clearing its static instance field.
        ChivoxInstance.getInstance(activity).destroyChivox();
        AppNavigator.getInstance().unregisterPage(activity, materialName);
        MediaPlayerManager.getInstance().stop();
        MediaPlayerManager.getInstance().release();
        MediaPlayerManager.instance = null;
        activity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键时回调此方法
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed. While recording or with the submit dialog open it
            // does nothing; otherwise it asks before leaving.
            if (isDubbing) return true;
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the percentage from computeProgress and the raw index. The response and any error are
     * only logged, and nothing is retried.
     */
    private void reportIndex(int index) {

        ServerApi.updatePicbookDubbingProgress(activity, materialId + "", String.valueOf(computeProgress(index)), String.valueOf(index), new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.i("上报失败======" + String.valueOf(computeProgress(index)) + e.getMessage());
            }

            @Override
            public void onResponse(String response) {

                LogUtils.i("上报成功======" + String.valueOf(computeProgress(index)) + response);

            }
        });
    }

    /**
     * Weights progress by audio clips rather than pages. The total is the sum of the clip counts
     * of every page; the progress part adds the clip counts of pages before index that have
     * dubbing audio. For example, with clip counts [2, 3, 5] and pages 0 and 1 recorded, index 2
     * gives 100 * 5 / 10 = 50.
     */
    private int computeProgress(int index) {
        int localTotal = 0;
        for (int i = 0; i < pictureBooks.size(); i++) {
            localTotal += pictureBooks.get(i).getAudios().size();
        }
        int progressIndex = 0;

        for (int j = 0; j < index; j++) {
            if (!StringUtils2.isEmpty(pictureBooks.get(j).getDubbing_audio())) {
                progressIndex += pictureBooks.get(j).getAudios().size();
            }
        }
        // When no page lists any clips, this is 0f/0f, which is NaN and casts to 0. An index past
        // the page count throws inside the loop.
        return (int) (((float) (100 * progressIndex)) / (localTotal));
    }

    /*
     *
     * 解析 data.json 描述配音内容
     *
     * */


    @SuppressLint("SetTextI18n")
    private void parseBookData(int group_id) {
        // Builds pictureBooks from data.json and matches each page to server dubbing by
        // content_id. If the file is empty or missing text, it returns before the pager is built.
        String jsonText = FileUtils2.readFileFromDir(pictureBookPath, "data.json");
        LogUtils.i("pictureBookJsonStr =====" + jsonText +pictureBookIndex);
        if (TextUtils.isEmpty(jsonText)) return;
        try {
            // The list is cleared, so a retry from the error layout rebuilds the pages rather than
            // appending to them.
            if (pictureBooks == null) {
                pictureBooks = new ArrayList<>();
            } else {
                pictureBooks.clear();
            }
            LogUtils.i("pictureBookJsonStr =====" + materialList +pictureBookIndex);
            // Any exception inside this try is only logged, and setupPager still runs with the
            // pages added so far. A bad pictureBookIndex therefore leaves an empty book.
            PicBookMateralListBean.DataBean.ListBean material = materialList.get(pictureBookIndex);
            List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> dubList = new ArrayList<>();
            JSONArray imgArray = new JSONArray(jsonText);
         if (imgArray != null && imgArray.length() > 0) {
                for (int i = 0; i < imgArray.length(); i++) {
                    PictureBookBean bean = new PictureBookBean();
                    JSONObject remarkJson = imgArray.optJSONObject(i);

                    JSONArray imgItem = remarkJson.optJSONArray("images");
                    List<String> imagesList = new ArrayList<>();
                    if (imgItem != null && imgItem.length() > 0) {
                        for (int m = 0; m < imgItem.length(); m++) {
                            // Names are made relative to pictureBookPath; for example, p1.jpg
                            // becomes images/p1.jpg, and audio names get audios/ in the same way.
                            imagesList.add("images/" + imgItem.optString(m));
                        }
                    }
                    bean.setImages(imagesList);
                    JSONArray audioItem = remarkJson.optJSONArray("audios");
                    List<String> audiosList = new ArrayList<>();
                    if (audioItem != null && audioItem.length() > 0) {
                        LogUtils.d("testaudioarray",audioItem.length()+"___");
                        for (int m = 0; m < audioItem.length(); m++) {
                            audiosList.add("audios/" + audioItem.optString(m));
                        }
                        LogUtils.d("testaudioarray11",audiosList.size()+"___");
                    }
                    bean.setAudios(audiosList);
                    String content = remarkJson.optString("content");
                    String c = ChivoxTextUtils.formatContent(content);
                    bean.setContent(c);
                    int result = remarkJson.optInt("content_attr");
                    bean.setContent_attr(result);
                    int content_id = remarkJson.optInt("content_id");
                    bean.setContent_id(content_id);
                    bean.setGroup_id(group_id);
                    // Every server entry with this content_id copies its audio, text and score
                    // onto the page and adds one entry to dubList. When there are duplicates, the
                    // last one wins on the page.
                    for (int m = 0; m < coursePicbookList.size(); m++) {

                        if (content_id == coursePicbookList.get(m).getContent_id()) {
                            bean.setDubbing_audio(coursePicbookList.get(m).getDubbing_audio());
                            bean.setDubbing_text(coursePicbookList.get(m).getDubbing_text());
                            bean.setScore(coursePicbookList.get(m).getScore());
                            MyPicBookTapeListBean.DataBean.ListBean.DubListBean b = new MyPicBookTapeListBean.DataBean.ListBean.DubListBean();
                            b.setContent_id(bean.getContent_id());
                            b.setDubbing_audio(bean.getDubbing_audio());
                            b.setScore(bean.getScore());
                            dubList.add(b);
                        }
                    }

                    pictureBooks.add(bean);
                }
                // The book's dub_list is replaced with exactly what the server reported.
                material.setDub_list(dubList);
                materialList.set(pictureBookIndex, material);


            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageCount = pictureBooks != null ? pictureBooks.size() : 0;
        setupPager();
        if (currentIndex == pageCount) {
            toolbarTitleTv.setText(pageCount + "/" + pageCount);
            mViewPager.setCurrentItem(pageCount - 1);
        } else {
            // Shows the 1-based position; for example, currentIndex 2 of 8 pages shows "3/8".
            toolbarTitleTv.setText(currentIndex + 1 + "/" + pageCount);
            mViewPager.setCurrentItem(currentIndex);
        }
        // A one-page book never changes page, so completion is checked here rather than by the
        // page listener.
        if (pageCount == 1) {
            checkCompletion(true);
        }

    }

    /**
     * Moves contentScanIndex forward past pages without text and stops at the last index. For
     * example, with 5 pages and pages 2 and 3 empty, a scan starting at 2 ends at 4.
     */
    private void skipEmptyContent(LayoutInflater inflater) {
        if (contentScanIndex < pictureBooks.size() - 1 && StringUtils2.isEmpty(pictureBooks.get(contentScanIndex).getContent())) {
            contentScanIndex++;
            skipEmptyContent(inflater);
        }
    }

    /**
     * Opens the submit dialog when currentIndex is the last page and that page is done. The score
     * is an integer average over pages with text; for example, scores 80, 90 and 71 give 241 / 3 =
     * 80.
     */
    private void checkCompletion(boolean isFirst) {
        int scoreSum;
        int dubCount;
        if (isFirst) {
            // In the isFirst branch, as in the other, currentIndex must be the last index. For a
            // single page that means currentIndex is 0, so page 0 is checked.
            if (pictureBooks.size() == currentIndex + 1) {
                if (isContentDone(pictureBooks.get(currentIndex))) {
                    scoreSum = 0;
                    dubCount = 0;
                    for (int i = 0; i < pictureBooks.size(); i++) {
                        PictureBookBean bean = pictureBooks.get(i);

                        if (!StringUtils2.isEmpty(bean.getContent())) {
                            dubCount += 1;
                            scoreSum += bean.getScore();
                        }
                    }

                    // The division is done on ints before being widened to float. With no text
                    // pages, it divides by the page count to avoid dividing by zero.
                    showCompleteDialog(scoreSum / ((dubCount == 0) ? pictureBooks.size() : dubCount));
                }
            }
        } else {
            if (pictureBooks.size() == (currentIndex + 1)) {
                if (isContentDone(pictureBooks.get(currentIndex))) {
                    scoreSum = 0;
                    dubCount = 0;
                    for (int i = 0; i < pictureBooks.size(); i++) {
                        PictureBookBean bean = pictureBooks.get(i);

                        if (!StringUtils2.isEmpty(bean.getContent())) {
                            dubCount += 1;
                            scoreSum += bean.getScore();
                        }
                    }

                    showCompleteDialog(scoreSum / ((dubCount == 0) ? pictureBooks.size() : dubCount));
                }
            }
        }

    }

    /**
     * Arguments are, in order: page index, audio URL, content_id, score. The entry of that
     * content_id in dub_list is replaced, or a new one is appended when it has none.
     */
    @Override
    public void onEvent(Object... objects) {
        // The casts must match the sender's types, or a ClassCastException is thrown.
        int pageIndex = (int) objects[0];
        String dubbing_audio = (String) objects[1];
        int content_id = (int) objects[2];
        int score = (int) objects[3];

        PicBookMateralListBean.DataBean.ListBean m = materialList.get(pictureBookIndex);
        List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> dub_list = m.getDub_list();
        if (dub_list == null) {
            dub_list = new ArrayList<>();
        }
        MyPicBookTapeListBean.DataBean.ListBean.DubListBean b = new MyPicBookTapeListBean.DataBean.ListBean.DubListBean();
        b.setContent_id(content_id);
        b.setDubbing_audio(dubbing_audio);
        b.setScore(score);
        // When content_id appears more than once, the loop keeps the last match; with none, entry
        // stays at size and the new record is appended.
        int entry = dub_list.size();
        for (int i = 0; i < dub_list.size(); i++) {
            if (dub_list.get(i).getContent_id() == content_id) {
                entry = i;
            }
        }
        if (entry >= dub_list.size()) {
            dub_list.add(b);
        } else {
            dub_list.set(entry, b);
        }

        m.setDub_list(dub_list);
        // The same element is written back, and the updated list is what the submit dialog
        // forwards.
        materialList.set(pictureBookIndex, m);
    }

    /**
     * A page without text counts as done; a page with text counts as done only once it has dubbing
     * audio.
     */
    private boolean isContentDone(PictureBookBean bean) {
        if (StringUtils2.isEmpty(bean.getContent())) return true;
        return !StringUtils2.isEmpty(bean.getDubbing_audio());
    }

    /**
     * Adds one view each time the page at dubbingScanIndex has no text, and stops at the last
     * index or at the first page with text. For example, with dubbingScanIndex 3, page 3 empty and
     * page 4 with text, one view is added and the scan stops at 4.
     */
    private void appendEmptyPage(LayoutInflater inflater) {

        if (dubbingScanIndex < pictureBooks.size() - 1 && StringUtils2.isEmpty(pictureBooks.get(dubbingScanIndex).getContent())) {
            View view = inflater.inflate(R.layout.pic_book_pageview_word, null);
            pageViews.add(view);
            dubbingScanIndex++;
            // 递归添加后续无内容的页面
            appendEmptyPage(inflater);
        }
    }

    /**
     * Offers to submit the finished book. A second call is ignored while the dialog is showing.
     * The pager is locked and isDubbing is set so that back and the toolbar do nothing until a
     * button is pressed.
     */
    private void showCompleteDialog(float avgScore) {

        if (submitDialog != null && submitDialog.isShowing()) return;
        isDubbing = true;
        mViewPager.setScrollble(false);
        CommonDialog.widthMode = 0;
        submitDialog = DialogUtils.createCommonDialog(activity);
        submitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first back press; combined with setCancelable(false), only the two
                // buttons close the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        submitDialog.setHtmlMessage("您已完成整本绘本的配音，提交后可生成配音总成绩，是否提交?");
        submitDialog.setHeaderVisibility(View.GONE);
        submitDialog.setCancelable(false);
        submitDialog.setCanceledOnTouchOutside(false);
        submitDialog.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mViewPager.setScrollble(true);
                isDubbing = false;
                Intent backIntent = new Intent();        //new一个Intent对象
                Bundle packageN = new Bundle();        //创建一个封包
                // The group_id comes from page 0, so at least one page is needed. The average is
                // truncated to an int for the finish screen.
                packageN.putInt("group_id", pictureBooks.get(0).getGroup_id());
                packageN.putInt("avg_score", (int) avgScore);
                packageN.putString("classId", classId);
                packageN.putString("material_name", materialName);
                packageN.putInt("material_id", materialId);
                packageN.putInt("material_type", materialType);
                packageN.putString("picbook_image", picbookImage);
                packageN.putString("pictureBookPath", pictureBookPath);
                packageN.putInt("pictureBookIndex", pictureBookIndex);
                packageN.putInt("is_allow_dubbing", allowDubbing);
                packageN.putSerializable("pictureBookList", (Serializable) materialList);
                backIntent.putExtra("picbookBundle", packageN);//把封包放入Intent

                backIntent.setClass(activity, ReadPicBookFinishActivity.class);//跳转的目标对象
                startActivity(backIntent);    //启动Activity
                dialog.dismiss();
                finish();
            }
        });
        submitDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only unlocks the pager and closes the dialog. The next settled swipe on
                // the last page opens it again.
                mViewPager.setScrollble(true);
                isDubbing = false;
                dialog.dismiss();
            }
        });
        submitDialog.show();
    }
}
