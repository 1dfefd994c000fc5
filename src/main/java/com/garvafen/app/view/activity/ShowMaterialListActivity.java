/*
 * Shows a pull-to-refresh list of course materials chosen by the launching intent, and keeps its
 * highlighted row and collection marks in step with shared audio and video players. onCreate binds
 * the views, gets the audio and video view models and observes them, then calls initView, which
 * reads the intent, builds the adapter around materialList and makes the first delayed request.
 * The players report the playing material id through bufferedPosition and duration, and these feed
 * updateChooseState. Adapter actions reach onAction, and collection changes arrive as broadcasts.
 * The paused flag lets onResume reload the list when the user returns.
 */
package com.garvafen.app.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.MaterialDataBean;
import com.garvafen.app.bean.VideoPlayingBean;
import com.garvafen.app.callback.DataCallback;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.MaterialListAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel;
import com.garvafen.app.util.MedalHelper;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.UMShareAPI;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Registers this screen with ARouter under this path so it can be opened by route as well as by
 * class.
 */
@Route(path = "/blxk/showmaterial")
public class ShowMaterialListActivity extends BaseAppCompatActivity implements View.OnClickListener, DataCallback, ActionCallback {

    protected static final String TAG = ShowMaterialListActivity.class.getSimpleName();
    /**
     * Set in onCreate and onResume, so it is the list screen at the front (or last there), and
     * cleared in that screen's onDestroy, so it is null whenever no instance is alive. It is
     * also passed as the context to the network call.
     */
    public static ShowMaterialListActivity instance;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    /**
     * Built in initView from materialList; when this screen changes the list, it follows up with
     * setData or notifyDataSetChanged so the rows show the change.
     */
    public MaterialListAdapter adapter;
    private String method;
    String dirId, cloudId;
    private String levelId, classId;
    boolean isCollect;
    private boolean isStudy, isDownload, removeLock;
    private int week;
    /**
     * currentMaterialId and clickedPosition are read by the collection broadcast, which compares
     * its material id with currentMaterialId and writes the new collection id at clickedPosition.
     */
    public int currentMaterialId;
    public int clickedPosition;
    public int currentPage;
    public int pendingPosition;
    List<MaterialDataBean.DataBean.ListBean> materialList = new ArrayList<>();
    /**
     * Maps the list view to the ids of its child views, here only the photo id; nulled in
     * onDestroy, so nothing may use it after that.
     */
    public Map<View, int[]> viewIdMap = new HashMap<>();
    /**
     * Set in onPause and cleared in onResume, so only a return from the background reloads; the
     * first onResume after onCreate skips the reload because initView has already requested data.
     */
    private boolean isPaused = false;
    int pageIndex = 0;
    private String title;
    private boolean isShowCollect = true;
    /**
     * True after onAction on a non-audio item; while it is true, updateChooseState called from
     * onAction keeps the selection on chosenIndex instead of matching ids.
     */
    boolean isClickOther;
    /**
     * Position of the highlighted row, -1 when none; updateChooseState marks this row first and
     * may then move it to the last row whose id matches.
     */
    int chosenIndex = -1;
    private AudioPlayingViewModel audioViewModel;
    private int currentAudioIndex = -1;
    private List<AudioPlayingBean> audioPlayingList = new ArrayList<>();
    VideoPlayingViewModel videoViewModel;
    private int currentVideoIndex = -1;
    private List<VideoPlayingBean> videoPlayingList = new ArrayList<>();

    /**
     * Returns whatever the toolbar title shows, which initView sets from the "title" extra; it
     * needs the views bound, so it is valid only after ButterKnife.bind in onCreate.
     */
    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Must run after the view models are fetched, because the adapter is built with audioViewModel
     * and videoViewModel; it ends by showing the loading overlay and requesting the first page.
     */
    public void initView() {
        title = getIntent().getStringExtra("title");
        toolbarTitleTv.setText(title);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        isDownload = getIntent().getBooleanExtra("isDownlaod", false);
        removeLock = getIntent().getBooleanExtra("removeLock", false);
        isCollect = getIntent().getBooleanExtra("isCollect", false);
        isShowCollect = getIntent().getBooleanExtra("isShowCollect", true);
        method = getIntent().getStringExtra("method");
        classId = getIntent().getStringExtra("classId");
        isStudy = getIntent().getBooleanExtra("isStudy", false);
        // The search button is shown only to signed-in users, and only outside study,
        // study-recording and collection lists, for student statuses other than "2"; for guests
        // its visibility stays as the layout sets it.
        if (AppContext.getInstance().isLoggedIn()) {
            if (isStudy || method.equals("study_recording") || isCollect || StringUtils2.isEqual(AppContext.getInstance().getUserInfo().getStudentStatus(), "2")) {
                toolbarRightImg.setVisibility(View.GONE);
            } else {
                toolbarRightImg.setVisibility(View.VISIBLE);
                toolbarRightImg.setImageResource(R.drawable.material_search_icon);
                toolbarRightImg.setOnClickListener(this);
            }
        }
        mErrorLayout.setEmptyLayoutBackGround(R.drawable.shape_white_bg);
        // Study lists are keyed by level and week, other lists by folder and cloud id; the other
        // pair stays null, week stays 0, and loadMaterialList sends all of them.
        if (isStudy) {
            levelId = getIntent().getStringExtra("leveId");
            week = getIntent().getIntExtra("week", 0);
        } else {
            dirId = getIntent().getStringExtra("dir_id");
            cloudId = getIntent().getStringExtra("id");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPadding(0, 0, 0, 0);
        adapter = new MaterialListAdapter(this, this, null, isCollect, isDownload, method, levelId, classId, toolbarTitleTv, removeLock, audioViewModel, videoViewModel, materialList);
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        // Download lists get neither tap-to-retry nor pull refresh; other lists refresh only by
        // pulling, since loading more is turned off.
        if (!isDownload) {
            mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    requestData(true);
                }
            });
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.setPullRefreshBColor("#ffffff");
            mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

                @Override
                public void onRefresh() {
                    // 刷新数据
                    if (NetworkUtils.isNetworkConnected()) {
                        pageIndex = 0;
                        requestData(false);
                    } else {
                        mRecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onLoadMore() {
                }
            });
        }
        // The first request passes false, so the loading overlay is set here rather than by
        // requestData.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        viewIdMap.put(mRecyclerView, new int[]{R.id.imv_photo});
        requestData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results to the share SDK so share flows started from this screen can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.toolbar_left_img) {
            finish();
        } else if (vid == R.id.toolbar_right_img) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("ismaterial", true);
            intent.putExtra("cloudid", cloudId);
            intent.putExtra("dirid", dirId);
            startActivity(intent);
            // The search screen opens in every case; the usage report is sent only when a cloud id
            // exists.
            if (StringUtils2.isEmpty(cloudId)) {
                return;
            }
            // Cloud ids "1", "2" and "3" pass through as the source; any other value, such as "7",
            // falls back to "1".
            String from = "1";
            if (cloudId.equals("1")) {
                from = "1";
            } else if (cloudId.equals("2")) {
                from = "2";
            } else if (cloudId.equals("3")) {
                from = "3";
            }
            ServerApi.saveUploadTokens("50", from, "搜索");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.log("testvideo11", "changed");
        super.onConfigurationChanged(newConfig);
        // After any configuration change the screen is set back to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multimedia_layout);
        LogUtils.log("testvideo11", "oncreate");
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
        // Views must be bound before mErrorLayout is added as a lifecycle observer and before
        // initView reads any field.
        ButterKnife.bind(this);
        getLifecycle().addObserver(mErrorLayout);
        instance = this;
        // Both models are fetched before the observers are attached and before initView, since
        // both of those need them.
        audioViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
        videoViewModel = getAppViewModelProvider().get(VideoPlayingViewModel.class);
        observeAudioPlaying();
        observeVideoPlaying();
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("GARVAFEN_SHOU_CANG_STATE");
        // Only senders holding the given permission reach this receiver, and a null scheduler
        // delivers on the main thread; it is unregistered in onDestroy.
        registerReceiver(collectStateReceiver, myIntentFilter, "com.garvafen.receiver.receivebroadcast", null);
        StatusBarUtils.setStatusBarStyle(this, true, -3355444, true);
        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppNavigator.getInstance().trackEnter(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets pending status 3 on the running download service and drops its context, so the
        // service no longer refers to this screen.
        if (DownloadMultipleService.instance != null) {
            DownloadMultipleService.instance.setPendingStatus(3);
            DownloadMultipleService.instance.clearContext();
        }
        AppContext.getInstance().selectedTab = -1;
        unregisterReceiver(collectStateReceiver);
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
        materialList.clear();
        viewIdMap.clear();
        viewIdMap = null;
        // Another list screen may have taken instance in its own onCreate or onResume, so the
        // field is cleared only while it still points here.
        if (instance == this) {
            instance = null;
        }
        // Zero is below the threshold the observers act on, so no row is matched from it later;
        // the audio value is left unchanged while audio is still loading.
        if (audioViewModel != null) {
            if (!audioViewModel.getLoading().getValue()) {
                audioViewModel.getBufferedPosition().setValue(0);
            }
        }
        if (videoViewModel != null) {
            videoViewModel.getDuration().setValue(0);
        }
        AppNavigator.getInstance().trackExit(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        LogUtils.log("testvideo11", "onpause");
        // Pull refresh stays off while paused and is turned back on in onResume.
        mRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        LogUtils.log("testvideo11", "onresume");
        if (isPaused) {
            if (materialList != null) {
                if (materialList.size() > 0) {
                    // When the first item has open type 5, a medal share is reported for this
                    // screen on each return.
                    if (materialList.get(0).getOpen_type() == 5) {
                        MedalHelper.getInstance().reportMedalShare(instance, "3", toolbarTitleTv);
                    }
                }
            }
            LogUtils.log("clouldid", cloudId);
            // The refresh spinner shows on return for every cloud id except "1"; a null cloud id
            // shows none.
            if (cloudId != null && !cloudId.equals("1")) {
                mRecyclerView.setRefreshing(true);
            }
            mRecyclerView.setPullRefreshEnabled(true);
            // Non-collection lists whose dirId is empty or contains the digit 0 anywhere are not
            // reloaded, so dirId "105" is skipped while "12" reloads; collection lists always
            // reload. This is the exact negation of the check in onAction.
            if ((!isCollect && (StringUtils2.isEmpty(dirId) || dirId.contains("0"))) && dirId != null) {

            } else {
                pageIndex = 0;
                requestData(false);
            }
            isPaused = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setCustomFonts() {
        TextView[] textViews = {toolbarTitleTv, toolbarRightTv};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
    }

    /**
     * Builds the player queue from the open-type-2 items in list order. playingIndex ends at the
     * last audio entry: for item types [1, 2, 5, 2] the queue has two entries and the index is 1,
     * and with no audio it stays -1.
     */
    public void updateAudioPlayingList() {
        List<AudioPlayingBean> playingBeans = new ArrayList<>();
        int playingIndex = -1;
        for (int i = 0; i < materialList.size(); i++) {
            MaterialDataBean.DataBean.ListBean playingBean = materialList.get(i);
            if (playingBean.getOpen_type() == 2) {
                AudioPlayingBean audioPlayingBean = new AudioPlayingBean();
                audioPlayingBean.setImage(playingBean.getImage());
                audioPlayingBean.setAudioCollectionId(playingBean.getCollection());
                audioPlayingBean.setAudioName(playingBean.getMaterial_name());
                audioPlayingBean.setAudioUrl(playingBean.getUrl());
                audioPlayingBean.setMaterialId(playingBean.getMaterial_id());
                audioPlayingBean.setMaterialType(playingBean.getMaterial_type());
                audioPlayingBean.setDurition(playingBean.getDuration());
                audioPlayingBean.setLrc_url(playingBean.getLrc_url());
                audioPlayingBean.setCollection(playingBean.getCollection());
                audioPlayingBean.setMusic(true);
                playingBeans.add(audioPlayingBean);
                playingIndex = playingBeans.size() - 1;
            }
        }
        if (audioViewModel != null) {
            int materialId = 0;
            int newMaterialId = 0;
            if (playingBeans.size() > 0) {
                // The first audio entry's material id is published as the playing id, or 0 when
                // there is none; a value above 0 reaches updateChooseState through the
                // bufferedPosition observer. Seek position gets that entry's new material id, and
                // control visibility follows isShowCollect.
                materialId = playingBeans.get(0).getMaterialId();
            }
            if (playingBeans.size() > 0) {
                newMaterialId = playingBeans.get(0).getNewMaterialId();
            }
            LogUtils.log("playingBeans.size()", " --------------------- " + playingBeans.size());
            audioViewModel.getAudioList().setValue(playingBeans);
            audioViewModel.getPlayIndex().setValue(playingIndex);
            audioViewModel.getBufferedPosition().setValue(materialId);
            audioViewModel.getSeekPosition().setValue(newMaterialId);
            audioViewModel.getControlsVisible().setValue(isShowCollect);
            audioViewModel.getPrepared().setValue(true);
        }
    }


    /**
     * Collects the open-type-1 items; unlike the audio queue, only the list is published, with no
     * index or playing id.
     */
    public void updateVideoPlayingList() {
        List<VideoPlayingBean> playingBeans = new ArrayList<>();
        for (int i = 0; i < materialList.size(); i++) {
            MaterialDataBean.DataBean.ListBean playingBean = materialList.get(i);
            if (playingBean.getOpen_type() == 1) {
                VideoPlayingBean videoPlayingBean = new VideoPlayingBean();
                videoPlayingBean.setImage(playingBean.getImage());
                videoPlayingBean.setVideoName(playingBean.getMaterial_name());
                videoPlayingBean.setVideoUrl(playingBean.getUrl());
                videoPlayingBean.setMaterialId(playingBean.getMaterial_id());
                videoPlayingBean.setMaterialType(playingBean.getMaterial_type());
                videoPlayingBean.setDurition(playingBean.getDuration());
                videoPlayingBean.setCollection(playingBean.getCollection());
                playingBeans.add(videoPlayingBean);
            }
        }

        if (videoViewModel != null) {
            videoViewModel.getVideoList().setValue(playingBeans);
        }
    }

    /**
     * showEmpty only adds the full-screen loading overlay, which the retry tap needs. Offline
     * requests show the network error and end any pull spinner without calling the server.
     */
    private void requestData(boolean showEmpty) {
        if (showEmpty) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkConnected()) {
            loadMaterialList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

    private void loadMaterialList() {
        // The request starts 400 ms later on a Handler bound to the calling thread's looper, and
        // refresh is disabled while it runs. sourceId is classId for "study_recording" and cloudId
        // otherwise; week goes as text, "0" outside study lists. The context passed is the static
        // instance, the list screen last created or resumed.
        new Handler().postDelayed(() -> {
            if (mRecyclerView != null) {
                mRecyclerView.setIsEnableRefresh(false);
            }
            String sourceId = method.equals("study_recording") ? classId : cloudId;
            ServerApi.courseCollection(isCollect, method, sourceId, dirId, levelId, classId, week + "", instance, new MaterialListResponseCallback(this));
        }, 400);
    }

    /**
     * Ignores broadcasts in download mode or offline. An isEmpty extra switches to the no-data
     * view and stops, and collection lists take nothing further.
     */
    private final BroadcastReceiver collectStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("GARVAFEN_SHOU_CANG_STATE")) {
                if (!isDownload && NetworkUtils.isNetworkConnected()) {
                    if (intent.getBooleanExtra("isEmpty", false)) {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        return;
                    }
                    if (!isCollect) {
                        boolean isAudioPlay = intent.getBooleanExtra("isAudioPlay", false);
                        LogUtils.log("isAudioPlay", " ********* " + isAudioPlay);
                        // With isAudioPlay, the list and the shared audio queue are walked in
                        // step, and the queue index advances only when an open-type-2 item matches
                        // the current entry's type and id; that entry's collection id is then
                        // copied. For list [A audio, V video, B audio] and queue [A, B], A and
                        // then B are updated. An unmatched audio item leaves the index where it
                        // is, so later items are compared against the same entry.
                        if (isAudioPlay) {
                            if (materialList != null && materialList.size() > 0) {
                                if (AppContext.getInstance().audioPlayingList != null && AppContext.getInstance().audioPlayingList.size() > 0) {
                                    int index = 0;
                                    for (int i = 0; i < ShowMaterialListActivity.this.materialList.size(); i++) {
                                        // For guests the walk stops at the adapter's lock count
                                        // for this cloud id, so locked rows are never updated.
                                        if (!AppContext.getInstance().isLoggedIn() && i >= adapter.getLockCount(cloudId)) {
                                            break;
                                        }
                                        if (index >= AppContext.getInstance().audioPlayingList.size())
                                            break;
                                        MaterialDataBean.DataBean.ListBean listBean = ShowMaterialListActivity.this.materialList.get(i);
                                        if (listBean.getOpen_type() == 2) {
                                            AudioPlayingBean audioPlayingBean = AppContext.getInstance().audioPlayingList.get(index);
                                            if (listBean.getMaterial_type() == audioPlayingBean.getMaterialType() && listBean.getMaterial_id() == audioPlayingBean.getMaterialId()) {
                                                listBean.setCollection(audioPlayingBean.getAudioCollectionId());
                                                index++;
                                            }
                                        }
                                    }
                                    adapter.setData(materialList);
                                }
                            }
                        } else {
                            // Otherwise only the row at clickedPosition is updated, and only when
                            // the broadcast's material id equals currentMaterialId, the new
                            // collection id is not -1 and the position lies inside the list. A
                            // missing newCollectId extra reads as 0 and is still applied.
                            int materialId = intent.getIntExtra("materialId", 0);
                            int newCollectionId = intent.getIntExtra("newCollectId", 0);
                            LogUtils.log("newCollectId", " ======= " + newCollectionId);
                            if (currentMaterialId == materialId) {
                                if (newCollectionId != -1 && materialList != null) {
                                    if (clickedPosition < materialList.size()) {
                                        materialList.get(clickedPosition).setCollection(newCollectionId);
                                        adapter.setData(materialList);
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    };

    /**
     * First marks only the row at chosenIndex, or none when it is -1. Unless isClickOther is set
     * and ischange is false, it then re-marks by id: with materialId -1 it matches the ids the
     * audio and video models report as playing, otherwise it matches materialId. Every match is
     * chosen, and chosenIndex moves to the last one. For example, chosenIndex 2 with isClickOther
     * true and ischange false leaves only row 2 chosen. This method does not refresh the adapter;
     * onAction notifies it afterwards.
     */
    final void updateChooseState(int materialId, boolean ischange) {
        if (materialList != null) {
            if (materialList.size() > 0) {
                for (int i = 0; i < materialList.size(); i++) {
                    if (i == chosenIndex) {
                        LogUtils.log("isClickOther 00 ", " ===================== " + isClickOther);
                        materialList.get(i).setChoose(true);
                    } else {
                        materialList.get(i).setChoose(false);
                    }
                }
            }
            if (!isClickOther || ischange) {
                int audioPlayId = -1;
                int videoPlayId = -1;
                if (materialId == -1) {
                    audioPlayId = audioViewModel != null ? audioViewModel.getBufferedPosition().getValue() : -1;
                    videoPlayId = videoViewModel != null ? videoViewModel.getDuration().getValue() : -1;
                }

                if (materialList.size() > 0) {
                    for (int i = 0; i < materialList.size(); i++) {
                        MaterialDataBean.DataBean.ListBean mBean = materialList.get(i);
                        if (mBean.getMaterial_id() == materialId || mBean.getMaterial_id() == audioPlayId || mBean.getMaterial_id() == videoPlayId) {
                            LogUtils.log("isClickOther", " ===================== " + isClickOther);
                            materialList.get(i).setChoose(true);
                            chosenIndex = i;
                        } else {
                            materialList.get(i).setChoose(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * objects[0] is the material id, objects[1] the type and objects[3] the row index, each used
     * only when it is an Integer; the type defaults to 0 and the index to -1. Selection changes
     * only in lists that onResume reloads. An audio item (type 2) lets the id pass in
     * updateChooseState run, while any other type keeps the selection on the tapped row.
     */
    @Override
    public void onAction(Object... objects) {
        if (objects != null && objects.length > 0) {
            if (objects[0] instanceof Integer) {
                int materialId = (int) objects[0];
                int materialType = 0;
                if (objects.length > 1 && objects[1] instanceof Integer) {
                    materialType = (int) objects[1];
                }
                int index = -1;
                if (objects.length > 3 && objects[3] instanceof Integer) {
                    index = (int) objects[3];
                }
                LogUtils.log("materialType 00 ", " ===================== " + materialType);
                if ((isCollect || !StringUtils2.isEmpty(dirId) && !dirId.contains("0")) || dirId == null) {
                    chosenIndex = index;
                    if (materialType != 2) {
                        isClickOther = true;
                    } else {
                        isClickOther = false;
                    }
                    updateChooseState(materialId, false);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Resets the shared selected tab to -1 and redraws this screen's adapter.
     */
    @Override
    public void onData(MaterialListAdapter adapter) {
        if (this.adapter != null) {
            AppContext.getInstance().selectedTab = -1;
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * These observers are tied to this activity's lifecycle, so they fire only while it is
     * started. bufferedPosition carries the playing audio's material id, and values above 0 call
     * updateChooseState with ischange true, so the playing row wins over a non-audio tap. Zero, as
     * set in onDestroy, and values that ClickUtils.isNull flags are ignored.
     */
    private void observeAudioPlaying() {
        if (audioViewModel != null) {
            audioViewModel.getAudioList().observe(this, new Observer<List<AudioPlayingBean>>() {
                @Override
                public void onChanged(@Nullable List<AudioPlayingBean> audioPlayingBeans) {
                    audioPlayingList = audioPlayingBeans;
                    if (audioPlayingBeans != null) {
                        LogUtils.log("audioPlayingBeans.size() 11", " --------------------- " + audioPlayingBeans.size());
                    }
                }
            });
            audioViewModel.getPlayIndex().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer index) {
                    LogUtils.log("testclickdialogitem11", "" + index);
                    currentAudioIndex = index;
                }
            });
            audioViewModel.getBufferedPosition().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable final Integer playId) {
                    if (ClickUtils.isNull(playId)) {
                        return;
                    }
                    if (playId > 0) {
                        LogUtils.log("3333333333", " --------------------- onChanged " + playId);
                        updateChooseState(playId, true);
                    }
                }
            });
        }
    }

    /**
     * Mirrors the audio observers for video, with the duration value carrying the playing video's
     * material id and handled the same way.
     */
    private void observeVideoPlaying() {
        if (videoViewModel != null) {
            videoViewModel.getVideoList().observe(this, new Observer<List<VideoPlayingBean>>() {
                @Override
                public void onChanged(@Nullable List<VideoPlayingBean> videoPlayingBeans) {
                    videoPlayingList = videoPlayingBeans;
                }
            });
            videoViewModel.getPlayIndex().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer index) {
                    LogUtils.log("testclickdialogitem11", "" + index);
                    currentVideoIndex = index;
                }
            });
            videoViewModel.getDuration().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable final Integer playId) {
                    if (ClickUtils.isNull(playId)) {
                        return;
                    }
                    if (playId > 0) {
                        LogUtils.log("4444444444444", " --------------------- onChanged " + playId);
                        updateChooseState(playId, true);
                    }
                }
            });
        }
    }

}
