/*
 * Plays video clips full screen from a play list held in VideoPlayingViewModel and lets the user
 * switch clips, toggle single loop or in-order play, and collect or uncollect the current clip.
 * onCreate copies the list, index and mode from the view model and reads the intent. Where needed
 * it builds a one-clip list from the intent, then sets up the side list, the player and its
 * callbacks before starting playback. Observers keep playList, playingIndex and playMode in step
 * with the view model, while the clip-change paths also update materialId, materialType and both
 * collection ids. When the back button or back key closes the screen, the current collection id
 * and material id go out in a GARVAFEN_SHOU_CANG_STATE broadcast.
 */
package com.garvafen.app.player.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.VideoPlayingBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.transition.EmptyVideoCallback;
import com.garvafen.app.transition.TransitionEndListener;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.PlayingListAdapter;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.dialog.BottomSelectDialog;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.ScreenInfoUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.interfacer.AudioPlayCallback;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.tracking.ImageSaver;
import app.tracking.FileUtils2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放
 */
@Route(path = "/blxk/resources/video")
public class VideoPlayerActivity extends BaseAppCompatActivity
        implements View.OnClickListener, AudioPlayCallback {

    public static final String IMG_TRANSITION_KEY = "IMG_TRANSITION";
    /**
     * Intent flag that launch sets only when it is given a transition view; onCreate reads it into
     * useTransition.
     */
    public static final String TRANSITION_KEY = "TRANSITION";
    @Bind(R.id.rl_layout)
    RelativeLayout rlLayout;

    @Bind(R.id.video_player)
    ListGSYVideoPlayer videoPlayer;

    @Bind(R.id.back_btn)
    ImageView backBtn;


    @Bind(R.id.rlayout)
    RelativeLayout dragFrameLayout;
    @Bind(R.id.play_list_rv)
    XRecyclerView playListRv;
    @Bind(R.id.video_name)
    TextView videoName;
    @Bind(R.id.video_collect_layout)
    RelativeLayout collectLayout;
    @Bind(R.id.video_collect_img)
    ImageView collectBtn;

    /**
     * Set by setPortraitLayout from ScreenInfoUtils.isLongScreen. When true, the portrait layout
     * uses a wider left margin and takes screenHeight as contentWidth.
     */
    boolean isTablet;

    /**
     * Layout params of videoPlayer, captured by setPortraitLayout. setFullscreenLayout edits this
     * same object, so the portrait layout must run first, which onCreate does before the
     * fullscreen button is wired.
     */
    private RelativeLayout.LayoutParams videoLayoutParams;
    private OrientationUtils orientationUtils;

    private int screenWidth;
    /**
     * screenHeight is filled from ScreenInfoUtils.getRealWidth and videoHeight from
     * getScreenHeight. Both layout methods give the player videoHeight as its height.
     */
    private int screenHeight;


    private int videoHeight;

    /**
     * Set in onPause and cleared in onResume. onResume resumes the player only when a pause came
     * before it, and onConfigurationChanged does nothing while this is set.
     */
    private boolean isPaused;
    /**
     * Becomes true at the first onPrepared callback; onConfigurationChanged has no effect before
     * that.
     */
    private boolean isPrepared;
    /**
     * State of the custom fullscreen toggle driven by the fullscreen button, kept apart from the
     * player's own window fullscreen. onPrepared reads it to keep the bottom bar hidden or shown
     * when a new clip is prepared.
     */
    private boolean isCustomFullscreen;

    /**
     * The window's shared-element enter transition, stored by setupSharedElementListener.
     * onDestroy removes transitionListener from it only when useTransition is set.
     */
    private Transition sharedElementTransition;
    private boolean useTransition;

    /**
     * Taken from the save_video extra. While false, onLongClickScreen returns before showing the
     * save dialog.
     */
    private boolean saveVideoEnabled;

    private VideoPlayingViewModel playerViewModel;
    private PlayingListAdapter playListAdapter;

    /**
     * Replaced in observeViewModel by the view model's list, and again by its observer whenever
     * that list changes. onCreate may swap in a one-clip list and push it back to the view model.
     */
    private List<VideoPlayingBean> playList = new ArrayList<>();
    /**
     * Index into playList of the clip on screen. Its value is read from the view model's play
     * index at start, and the play index observer updates it whenever the view model value
     * changes.
     */
    private int playingIndex = -1;
    /**
     * 1 means single-clip loop and 2 means in-order play through the list. onPlayerMode toggles
     * between them, onAutoComplete branches on them, and any other value selects neither branch.
     */
    private int playMode;
    /**
     * Mirrors the view model's loading flag; here it is only logged when a tapped row is already
     * playing.
     */
    private boolean isPlaying;

    /**
     * materialType and materialId identify the current clip for collect requests and the result
     * broadcast. They start from the intent and are rewritten when a clip change path runs.
     */
    private int materialType = 0;
    private int materialId = 0;

    private String videoTitle = "";
    private String videoUrl = "";
    private String shareImageUrl = "";

    /**
     * From the isShowCollect extra. When false, updateCollectState hides the collect layout and
     * onShareIconShow leaves the player's collect icon alone.
     */
    private boolean showCollect = true;

    /**
     * Server id of the current clip's collection record. 0 or less means not collected; a positive
     * value means collected and is the id cancelCollect deletes. For example, collect stores id 57
     * from the response, and a later cancel sets it back to 0.
     */
    public int collectionId;
    /**
     * Collection id sent back to the caller in the GARVAFEN_SHOU_CANG_STATE broadcast. It is -1 until
     * the user plays or changes a clip, and 0 after a cancel.
     */
    public int newCollectId = -1;

    /**
     * Tells onPrepared the first preparation from later ones. Only the later ones re-apply the
     * bottom bar visibility from isCustomFullscreen.
     */
    private boolean isFirstPrepare = true;
    /**
     * Width from the side list's layout params, read in onCreate before setPortraitLayout adds it
     * to the player's right margin.
     */
    private int playListWidth;

    private int navBarHeight = 0;
    /**
     * Material id sent in study reports. It starts from material_id in study mode and, when a clip
     * completes, is taken from the view model's buffered position value.
     */
    private int newStudyMaterialId;
    /**
     * isNewStudy hides the collect layout and turns on a study report at each clip completion.
     * classId and lastReportTime go into that report. lastReportTime restarts at each onPrepared
     * and after the server answers a report with code 0.
     */
    private boolean isNewStudy = false;
    private int classId = -1;
    private long lastReportTime = -1L;
    int contentWidth;
    /**
     * Reads the title back from videoName, so it follows whichever clip name was last written
     * there.
     */
    @Override
    @NotNull
    public String getTitleName() {
        return videoName.getText().toString();
    }

    /**
     * Ends page tracking under the current clip name, stops the shared media player if it is still
     * playing, and releases all players and the preview player. The transition listener is removed
     * only when transitions were in use.
     */
    @TargetApi(19)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出页面时停止埋点
        AppNavigator.getInstance().onPageEnd(this, videoName.getText().toString());

        // GSYVideoManager.instance() is a shared player instance, so it is stopped here instead of
        // being left to run after the screen closes.
        if (GSYVideoManager.instance().getMediaPlayer().isPlaying()) {
            GSYVideoManager.instance().getMediaPlayer().stop();
        }
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        if (useTransition && sharedElementTransition != null) {
            sharedElementTransition.removeListener(transitionListener);
        }
    }

    /**
     * First returns the orientation helper to portrait, then lets the player leave window
     * fullscreen if it is in it.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // When backFromWindowFull has left fullscreen it returns true, and the screen stays open.
        if (GSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        if (useTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            // Same broadcast as finishWithResult, so listeners learn the final collect state when
            // the screen closes without a transition; the close then uses a fade.
            Intent intent = new Intent();
            intent.putExtra("newCollectId", newCollectId);
            intent.putExtra("materialId", materialId);
            intent.setAction("GARVAFEN_SHOU_CANG_STATE");
            sendBroadcast(intent);
            finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
        super.onBackPressed();
    }

    /**
     * ClickUtils.isFastClick drops rapid repeat taps on the same view id before any branch runs.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_btn:
                finishWithResult();
                break;
            // The collect toggle under the video needs a network. It collects when collectionId is
            // 0 or less and cancels otherwise. The request is asynchronous, so the wait dialog
            // closes right after the request is sent, and the icon changes later in the callback.
            case R.id.video_collect_layout:
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showToast("网络异常，请检查网络！");
                    return;
                }
                _isVisible = true;
                showWaitDialog("请稍后...");
//              有些未添加收藏
                if (collectionId <= 0) {
                    collect(collectBtn);
                } else {
//              已经收藏了
                    if (collectionId > 0) {
                        cancelCollect(collectBtn);
                    }
                }
                hideWaitDialog();
                if (playList != null) {
                    // Logs the collect tap against the clip at playingIndex, so that index must be
                    // inside playList at this point.
                    VideoPlayingBean videoPlayingBean = playList.get(playingIndex);
                    ServerApi.saveUploadTokens("" + videoPlayingBean.getMaterialType(), "" + videoPlayingBean.getMaterialId(), "收藏" + "(" + videoPlayingBean.getMaterialId() + "-" + videoPlayingBean.getVideoName() + ")");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acts only after the first preparation and while the screen is not paused. If the shared
     * player is playing, it seeks to the player's current position so playback continues from the
     * same point after the configuration change.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (isPrepared && !isPaused) {
            //配置切换
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoPlayer.isIfCurrentIsFullscreen();
            } else {
                videoPlayer.isIfCurrentIsFullscreen();
            }

            if (GSYVideoManager.instance().getMediaPlayer() != null
                    && GSYVideoManager.instance().getMediaPlayer().isPlaying()
                    && videoPlayer.isVideoPlay()) {
                GSYVideoManager.instance().getMediaPlayer().seekTo(videoPlayer.getCurrentPositionWhenPlaying());
            }
        }
    }

    /**
     * Order matters in onCreate. Window flags and player globals are set before the layout is
     * inflated, and ButterKnife binds views before anything touches them. observeViewModel copies
     * the list, index and mode before the one-clip check reads them, and the side list is built
     * before playCurrentVideo starts playback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏和状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 重置参数 是否有视频播放
        GSYVideoPlayer.setIsNewVideoPlay(false);
        // 重置参数 是否有视频播放
        GSYVideoPlayer.setIsVideoPlay(true);
        //禁止web端视频播放
        GSYVideoPlayer.setIsWebToPlay(false);
        // Turns on MediaCodec decoding for the player library before any player is set up.
        GSYVideoType.enableMediaCodec();
        setContentView(R.layout.activity_video_player);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        // True only when launch was given a transition view; an external link leaves it false.
        useTransition = getIntent().getBooleanExtra(TRANSITION_KEY, false);

        ButterKnife.bind(this);

        navBarHeight = NetworkUtils.getNavigationBarHeight(this);
        setNavigationListener(rlLayout, new NavigationListener() {
            @Override
            public void onNavigationShown() {
                NetworkUtils.navigationShown = true;
            }

            @Override
            public void onNavigationHidden() {
                NetworkUtils.navigationShown = false;
            }
        });

        // observeViewModel must follow at once, because the one-clip check below reads the
        // playList it copies from this view model.
        playerViewModel = getAppViewModelProvider().get(VideoPlayingViewModel.class);
        observeViewModel();
        //      音频表示禁止播放
        getAppViewModelProvider().get(AudioPlayingViewModel.class)
                .getBuffering().setValue(false);
        screenWidth = ScreenInfoUtils.getScreenWidth(BaseApplication.getInstance2());
        // setPortraitLayout relies on these exact values: screenHeight comes from getRealWidth and
        // videoHeight from getScreenHeight.
        screenHeight = ScreenInfoUtils.getRealWidth(BaseApplication.getInstance2());
        videoHeight = ScreenInfoUtils.getScreenHeight(BaseApplication.getInstance2());
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);
        readIntentExtras();
        // A push or ad link (launch() puts item_location, a link has none) opens one clip: that clip
        // is the list, whatever an earlier list or link left in the shared one.
        if (playList.isEmpty() || !getIntent().hasExtra("item_location")) {
            // For example, a link with URL u, title t and no item_location gives playList =
            // [clip(u, t)] with index 0. Both values are written back to the view model so its
            // observers agree with this screen.
            VideoPlayingBean clip = new VideoPlayingBean();
            clip.setVideoUrl(videoUrl);
            clip.setVideoName(videoTitle);
            playList = new ArrayList<>();
            playList.add(clip);
            playerViewModel.getVideoList().setValue(playList);
            playingIndex = 0;
            playerViewModel.getPlayIndex().setValue(0);
        }
        updateTitleViews();
        // Needs playList and playingIndex already settled, since the adapter takes this list and
        // scrolls to that index.
        initPlayList();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(true);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setRotateViewAuto(true);
        // Fullscreen is locked to landscape, and the player rotates automatically; locking the
        // screen controls later switches rotation off (see the lock listener).
        videoPlayer.setLockLand(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setNeedLockFull(true);

        videoPlayer.mSmallNext.setVisibility(View.GONE);
        collectLayout.setOnClickListener(this);
        if (videoPlayer != null) {
            // Shows the icon for the mode copied from the view model: single loop for 1, in-order
            // for 2.
            if (playMode == 1) {
                videoPlayer.mPlayerModeImg.setImageResource(R.drawable.video_single_play);
            } else if (playMode == 2) {
                videoPlayer.mPlayerModeImg.setImageResource(R.drawable.video_order_play);
                videoPlayer.mPlayerModeImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        //获取当前的音频模式
        int ringerMode = videoPlayer.mAudioManager.getRingerMode();

        // Ringer mode 0 is AudioManager's silent mode: the music stream is set to half its
        // maximum, so a maximum of 15 gives (int)(15 / 2) = 7. Mode 2 is normal ringing, and the
        // current volume is written back unchanged. Vibrate (1) is left as it is.
        switch (ringerMode) {
            case 0://静音
                int halfVolume = (int) (1 * videoPlayer.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 1 / 2);
                videoPlayer.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, halfVolume, 0);
                break;
            case 2:
                int currentVolume = videoPlayer.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                videoPlayer.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                break;
        }
        // The side list's width must be read before setPortraitLayout uses it. Its params must be
        // RelativeLayout params, or the cast fails.
        ViewGroup.LayoutParams layoutParams = playListRv.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
        playListWidth = layoutParams1.width;

        setPortraitLayout();
        int[] location = new int[2];

        videoPlayer.getLocationOnScreen(location);

        // Toggles isCustomFullscreen rather than the player's window fullscreen. It switches the
        // player's params between the portrait and fullscreen layouts, hides the bottom bar in
        // fullscreen, and paints the player background black there.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.isShowNextButton = false;
                if (isCustomFullscreen) {
                    isCustomFullscreen = false;
                    setPortraitLayout();
                    videoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                    videoPlayer.setIfCurrentIsFullscreen(false);
                    videoPlayer.videoStandardLayout.setBackgroundResource(R.drawable.shape_video_bg);
                } else {
                    isCustomFullscreen = true;
                    setFullscreenLayout();
                    videoPlayer.mBottomContainer.setVisibility(View.GONE);
                    videoPlayer.setIfCurrentIsFullscreen(true);
                    videoPlayer.videoStandardLayout.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });

        // These callbacks drive clip changes, collect taps and mode switches from inside the
        // player. The clip-change paths below update playList's index, the view model, the side
        // list and the collect icon together.
        videoPlayer.setStandardVideoAllCallBack(new EmptyVideoCallback() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

                // In study mode, the finished clip is reported with classId, the study material id
                // held in the view model's buffered position, and the time from lastReportTime to
                // now. A response with code 0 moves lastReportTime on; errors are only logged.
                if (isNewStudy) {
                    if (playerViewModel != null) {
                        newStudyMaterialId = playerViewModel.getBufferedPosition().getValue();
                    }
                    ServerApi.reportStudyPerformance(""+classId,""+newStudyMaterialId,
                            ""+lastReportTime, ""+System.currentTimeMillis(),null,null, new ResponseCallback2() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.log("test_newviewode","re"+e.toString());
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtils.log("test_newviewode",classId+"__"+newStudyMaterialId+"re"+response+materialId);
                            try {
                                JSONObject jsObj = new JSONObject(response);
                                int code = jsObj.optInt("code");
                                if (code==0){
                                    lastReportTime = System.currentTimeMillis();
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
                // In-order mode moves to the next clip and wraps to 0 after the last. For example,
                // with 4 clips and playingIndex 3, 3 + 1 == 4, so playback restarts at 0.
                if (playMode == 2 && playList.size() > 0) {
                    if (playingIndex + 1 < playList.size()) {
                        playingIndex = playingIndex + 1;
                    } else if (playingIndex + 1 == playList.size()) {
                        playingIndex = 0;
                    }
                    // The next clip is set up after a one second delay. The runnable reads
                    // playingIndex when it runs, not when it is posted.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playerViewModel.getDuration().setValue(playList.get(playingIndex).getMaterialId());
                            playerViewModel.getBufferedPosition().setValue(playList.get(playingIndex).getNewMaterialId());
                            LogUtils.print("playingIndex===" + playingIndex + playList.get(playingIndex).getVideoUrl());
                            List<GSYVideoModel> videoPlayerList = new ArrayList<>();
                            videoPlayerList.add(new GSYVideoModel(playList.get(playingIndex).getVideoUrl(), playList.get(playingIndex).getVideoName(),playList.get(playingIndex).getCollection(),playMode));

                            // The player gets a one-item list starting at position 0, and
                            // mCurrentState is set to 0 before startPlayLogic.
                            videoPlayer.setUp(videoPlayerList, false, 0, playList.get(playingIndex).getVideoName());
                            videoPlayer.mCurrentState = 0;
                            videoPlayer.startPlayLogic();

                        }
                    }, 1000);

                    if (playerViewModel != null) {
                        playerViewModel.getPlayIndex().setValue(playingIndex);
                    }
                    playListAdapter.notifyDataSetChanged();
                    materialId = playList.get(playingIndex).getMaterialId();
                    materialType = playList.get(playingIndex).getMaterialType();
                    newCollectId = playList.get(playingIndex).getCollection();
                    collectionId = playList.get(playingIndex).getCollection();
                    if (collectionId <= 0) {
                        collectBtn.setImageResource(R.drawable.video_uncollection_icon);

                    } else {
                        if (collectionId > 0) {
                            collectBtn.setImageResource(R.drawable.red_audio_collect);
                        }
                    }
                } else if (playMode == 1) {
                    // Single-loop mode sets up the same clip again, with collection 0 in the
                    // model, and restarts it without changing playingIndex.
                    List<GSYVideoModel> videoPlayerList = new ArrayList<>();
                    videoPlayerList.add(new GSYVideoModel
                            (playList.get(playingIndex).getVideoUrl(), playList.get(playingIndex).getVideoName(), 0,playMode));
                    videoPlayer.setUp(videoPlayerList, true, 0, "");
                    videoPlayer.mCurrentState = 0;
                    if (0 != 2) {
                        videoPlayer.startPlayLogic();
                    }
                    playListAdapter.notifyDataSetChanged();
                }
//                保存播放上报
                ServerApi.saveUploadTokens(""+playList.get(playingIndex).getMaterialType(), ""+playList.get(playingIndex).getMaterialId(), ""+playList.get(playingIndex).getVideoName());
                // In both modes, the side list scrolls to the clip now playing and the collect
                // icon follows that clip's stored collection id.
                playListAdapter.smoothScrollToItem(playListRv, playingIndex);
                newCollectId = playList.get(playingIndex).getCollection();
                collectionId = playList.get(playingIndex).getCollection();
                if (collectionId <= 0) {
                    collectBtn.setImageResource(R.drawable.video_uncollection_icon);

                } else {
                    if (collectionId > 0) {
                        collectBtn.setImageResource(R.drawable.red_audio_collect);
                    }
                }

                videoName.setText(playList.get(playingIndex).getVideoName());

                //开始
                AppNavigator.getInstance().updateTitle(videoName.getText().toString());

            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            // At the last clip, the next button is dimmed to 0.6 alpha and loses its listener.
            // Otherwise the view model's index is set to playingIndex + 1. While the screen is
            // active, that reaches the observer in observeViewModel, which updates playingIndex
            // before the setUp below reads it. The player then gets the whole list from that
            // index, in window fullscreen.
            @Override
            public void onNextPlaying(String url, ImageView mNextClick, ImageView mSmallNext) {
                super.onNextPlaying(url, mNextClick, mSmallNext);
                if (playingIndex + 1 == playList.size()) {
                    mNextClick.setAlpha(0.6f);
                    mNextClick.setOnClickListener(null);
                    return;
                }
                playerViewModel.getPlayIndex().setValue(playingIndex + 1);

                List<GSYVideoModel> videoPlayerList = new ArrayList<>();
                for (int i = 0; i < playList.size(); i++) {
                    videoPlayerList.add(new GSYVideoModel(playList.get(i).getVideoUrl(), playList.get(i).getVideoName(), playList.get(i).getCollection(),playMode));

                }
                videoPlayer.setUp(videoPlayerList, true, playingIndex, playList.get(playingIndex).getVideoName());
                videoPlayer.startPlayLogic();

                videoPlayer.startWindowFullscreen(VideoPlayerActivity.this, true, true);
                materialId = playList.get(playingIndex).getMaterialId();
                materialType = playList.get(playingIndex).getMaterialType();
                newCollectId = playList.get(playingIndex).getCollection();
                collectionId = playList.get(playingIndex).getCollection();
                if (collectionId <= 0) {
                    collectBtn.setImageResource(R.drawable.video_uncollection_icon);

                } else {
                    if (collectionId > 0) {
                        collectBtn.setImageResource(R.drawable.red_audio_collect);
                    }
                }
                if (playListAdapter != null) {
                    playListAdapter.notifyDataSetChanged();
                }
            }

            // Same collect toggle as the collect layout, but for the player's own collect icon,
            // which the callbacks update on success.
            @Override
            public void onCollectionChange(ImageView onCollect) {
                super.onCollectionChange(onCollect);
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showToast("网络异常，请检查网络！");
                    return;
                }
                _isVisible = true;
                showWaitDialog("请稍后...");
//              有些未添加收藏
                if (collectionId <= 0) {
                    collect(onCollect);
                } else {
//              已经收藏了
                    if (collectionId > 0) {
                        cancelCollect(onCollect);
                    }
                }
                hideWaitDialog();

            }

            // Marks the player prepared and restarts the study report window. On later
            // preparations, the bottom bar follows isCustomFullscreen.
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                isPrepared = true;

                if (isFirstPrepare) {
                    isFirstPrepare = false;
                    int[] location = new int[2];
                    videoPlayer.getLocationOnScreen(location);
                } else {
                    if (isCustomFullscreen) {
                        videoPlayer.mBottomContainer.setVisibility(View.GONE);
                    } else {
                        videoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                    }
                }
                lastReportTime = System.currentTimeMillis();
            }

            // Back in portrait, a collected clip shows video_collection_icon rather than the red
            // icon used on the other paths, and the mode icon is refreshed.
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);

                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                if (collectionId <= 0) {
                    collectBtn.setImageResource(R.drawable.video_uncollection_icon);

                } else {
                    if (collectionId > 0) {
                        collectBtn.setImageResource(R.drawable.video_collection_icon);
                    }
                }

                if (playMode == 1) {
                    videoPlayer.mPlayerModeImg.setImageResource(R.drawable.video_single_play);
                } else if (playMode == 2) {
                    videoPlayer.mPlayerModeImg.setImageResource(R.drawable.video_order_play);
                }
            }

            // Refreshes the mode icon on the player overlay. When collecting is shown, it also
            // makes the collect icon visible and sets it from collectionId.
            @Override
            public void onShareIconShow(ImageView onShareIcon, ImageView mPlayStopBtn, ImageView onCollection, ImageView mPlayModeImg) {
                if (playMode == 1) {
                    mPlayModeImg.setImageResource(R.drawable.video_single_play);
                } else if (playMode == 2) {
                    mPlayModeImg.setImageResource(R.drawable.video_order_play);
                }
                if (onCollection != null && showCollect) {
                    onCollection.setVisibility(View.VISIBLE);
                    if (collectionId <= 0) {
                        onCollection.setImageResource(R.drawable.video_uncollection_icon);
                    } else {
                        if (collectionId > 0) {
                            onCollection.setImageResource(R.drawable.red_audio_collect);
                        }
                    }
                }
            }

            // Toggles between 2 and 1 and writes the mode to the view model. The log text depends
            // only on whether the new mode is 1. Outside study mode with a non-empty list it names
            // the current clip; otherwise it uses materialId and videoTitle.
            @Override
            public void onPlayerMode(ImageView mPlayerModeImg) {
                if (playMode == 2) {
                    playMode = 1;
                    CommonBaseApplication.showToast("已切换至单曲循环");
                    mPlayerModeImg.setImageResource(R.drawable.video_single_play);
                } else if (playMode == 1) {
                    playMode = 2;
                    CommonBaseApplication.showToast("已切换至顺序播放");
                    mPlayerModeImg.setImageResource(R.drawable.video_order_play);
                }
                playerViewModel.getPlayMode().setValue(playMode);
//                list播放上报
                if (!isNewStudy && playList != null && playList.size() > 0) {
                    VideoPlayingBean videoPlayingBean = playList.get(playingIndex);
                    ServerApi.saveUploadTokens("0", "0", (playMode != 1 ? "列表循环" : "单曲循环") + "(" + videoPlayingBean.getMaterialId() + "-" + videoPlayingBean.getVideoName() + ")");
                } else {
                    ServerApi.saveUploadTokens("0", "0", (playMode != 1 ? "列表循环" : "单曲循环") + "(" + materialId + "-" + videoTitle + ")");
                }

            }
        });

        // Locking the player screen turns off automatic rotation through orientationUtils, and
        // unlocking turns it back on.
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // Starts the clip at playingIndex, then applies the login and collect rules to the collect
        // layout and icon.
        playCurrentVideo();
        updateCollectState();

        // Registers this activity as the player's AudioPlayCallback, through which
        // OnAudioBackResult arrives.
        videoPlayer.addCallback(this);
        setCustomFonts();
        // Page tracking starts under the current title and pairs with onPageEnd in onDestroy.
        AppNavigator.getInstance().onPageStart(this, videoName.getText().toString());
        LogUtils.log("currentactivity_",""+AppNavigator.getInstance().getCurrentActivity());
    }

    /**
     * The back key sends the result broadcast and finishes. It returns false, so the key is
     * reported as not handled; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Works only when save_video was set. It shows a bottom dialog whose delete option is
     * relabelled for saving. Option 3 downloads videoUrl from the intent, option 2 dismisses, and
     * other options do nothing.
     */
    @Override
    public void onLongClickScreen() {
        if (!saveVideoEnabled) {
            return;
        }
        final BottomSelectDialog dialog = new BottomSelectDialog(this);
        dialog.show();
        dialog.setDeleteText("保存视频");
        dialog.setOnOptionClickListener(new BottomSelectDialog.OnOptionClickListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case 2:
                        dialog.dismiss();
                        break;
                    case 3:
                        saveVideo(videoUrl);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Pauses the player and sets isPaused, so onResume knows to resume it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused && videoPlayer != null) {
            videoPlayer.onVideoResume();
        }

        isPaused = false;
    }

    /**
     * Hooks transitionListener to the window's shared-element enter transition and returns whether
     * there was one.
     */
    @TargetApi(21)
    private boolean setupSharedElementListener() {
        sharedElementTransition = getWindow().getSharedElementEnterTransition();

        if (sharedElementTransition != null) {
            sharedElementTransition.addListener(transitionListener);
            return true;
        } else {
            return false;
        }
    }

    TransitionEndListener transitionListener = new TransitionEndListener() {
        @RequiresApi(api = 19)
        @Override
        public void onTransitionEnd(Transition transition) {
            // Starts playback once the enter transition ends, then removes the listener so it runs
            // only once.
            videoPlayer.startPlayLogic();
            transition.removeListener(transitionListener);
        }
    };

    /**
     * Tells listeners of GARVAFEN_SHOU_CANG_STATE about the final collect state before finishing.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("newCollectId", newCollectId);
        intent.putExtra("materialId", materialId);
        intent.setAction("GARVAFEN_SHOU_CANG_STATE");
        sendBroadcast(intent);
        finish();

    }

    /**
     * Builds the side list over playList together with the view model. Tapping a different row
     * switches playback to that clip alone and updates the title, collect state and view model
     * index. Tapping the row already playing resumes the shared player only if it is not playing.
     */
    public void initPlayList() {
        if (isNewStudy){
            collectLayout.setVisibility(View.GONE);
        }
        playListRv.setPullRefreshEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        playListRv.setLayoutManager(manager);
        playListAdapter = new PlayingListAdapter(this, playerViewModel);
        playListAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (playingIndex != position) {
                    // Scrolls further near the end of the list. With 10 clips, tapping row 5
                    // scrolls to 5 (10 - 5 = 5 > 3), while tapping row 8 scrolls to 11 (10 - 8 =
                    // 2).
                    if (playList.size() - position > 3) {
                        playListAdapter.smoothScrollToItem(playListRv, position);
                    } else {
                        playListAdapter.smoothScrollToItem(playListRv, position + 3);
                    }
                    playerViewModel.getDuration().setValue(playList.get(position).getMaterialId());
                    playerViewModel.getBufferedPosition().setValue(playList.get(position).getNewMaterialId());

                    List<GSYVideoModel> videoPlayerList = new ArrayList<>();
                    videoPlayerList.add(new GSYVideoModel(playList.get(position).getVideoUrl(), playList.get(position).getVideoName(), playList.get(position).getCollection(),playMode));
                    videoPlayer.setUp(videoPlayerList, true, 0, playList.get(position).getVideoName());
                    videoPlayer.startPlayLogic();
                    playerViewModel.getPlayIndex().setValue(position);

                    materialId = playList.get(position).getMaterialId();
                    materialType = playList.get(position).getMaterialType();
                    videoName.setText(playList.get(position).getVideoName());
                    //开始
                    AppNavigator.getInstance().updateTitle(videoName.getText().toString());
                    newCollectId = playList.get(position).getCollection();
                    collectionId = playList.get(position).getCollection();
                    if (collectionId <= 0) {
                        collectBtn.setImageResource(R.drawable.video_uncollection_icon);

                    } else {
                        if (collectionId > 0) {
                            collectBtn.setImageResource(R.drawable.red_audio_collect);
                        }
                    }
                    playListAdapter.notifyDataSetChanged();
                    VideoPlayingBean videoPlayingBean = playList.get(playingIndex);

//                单个视频播放上报
                    ServerApi.saveUploadTokens(""+playList.get(playingIndex).getMaterialType(), ""+playList.get(playingIndex).getMaterialId(), ""+playList.get(playingIndex).getVideoName());

                } else {
                    LogUtils.print("isPlaying===" + isPlaying);
                    if (!GSYVideoManager.instance().getMediaPlayer().isPlaying()) {
                        if (videoPlayer != null) {
                            videoPlayer.videoResume();
                        }
                    }

                }

            }
        });
        playListAdapter.setData(playList);
        playListRv.setAdapter(playListAdapter);
        // Initial scroll: an index below 3 scrolls to that row, otherwise to three rows further,
        // so index 5 scrolls to 8.
        if (playingIndex < 3) {
            playListAdapter.smoothScrollToItem(playListRv, playingIndex);
        } else {
            playListAdapter.smoothScrollToItem(playListRv, playingIndex + 3);
        }
    }

    /**
     * Fills the clip fields from the extras that launch writes, with the URL under the video_rul
     * key. Missing ints default to 0, so a link with no ids gives materialId 0 and collectionId 0,
     * which counts as not collected.
     */
    private void readIntentExtras() {
        materialType = getIntent().getIntExtra("material_type", 0);
        materialId = getIntent().getIntExtra("material_id", 0);
        videoTitle = getIntent().getStringExtra("name");
        videoUrl = getIntent().getStringExtra("video_rul");
        saveVideoEnabled = getIntent().getBooleanExtra("save_video", false);
        collectionId = getIntent().getIntExtra("collection_id", 0);
        showCollect = getIntent().getBooleanExtra("isShowCollect", true);
        shareImageUrl = getIntent().getStringExtra("shareimgurl");

        isNewStudy = getIntent().getBooleanExtra("isNewStudy",false);
        // In study mode, the same material_id is also kept as newStudyMaterialId. classId becomes
        // 0 when the extra is absent, even though the field starts at -1.
        if(isNewStudy){
            classId = getIntent().getIntExtra("classId",0);
        //分清两个materialId
            newStudyMaterialId = getIntent().getIntExtra("material_id",0);
        }
        newCollectId = -1;
        // The back button's listener is set here, so this must run after ButterKnife.bind.
        backBtn.setOnClickListener(this);
    }

    /**
     * Shows videoTitle in the page title and the player's title bar, and makes the player's back
     * and play-mode buttons visible.
     */
    private void updateTitleViews() {
        videoName.setText(videoTitle);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getTitleTextView().setText(videoTitle);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
//        显示播放模式按钮
        videoPlayer.mPlayerModeImg.setVisibility(View.VISIBLE);
    }

    private void playCurrentVideo() {

        // Plays the clip at playingIndex from the view model list; a link to one clip has put that
        // clip, the intent's URL, in the list (onCreate).
        LogUtils.log("videoList===", "" + playList.size());
        List<GSYVideoModel> videoPlayerList = new ArrayList<>();
        if (playerViewModel != null) {
            // Sets the view model's loading flag, which the loading observer copies into
            // isPlaying.
            playerViewModel.getLoading().setValue(true);
        }

        // The model gets collection 0 here, unlike the clip-change paths, which pass the clip's
        // own collection.
        videoPlayerList.add(new GSYVideoModel(playList.get(playingIndex).getVideoUrl(),
                playList.get(playingIndex).getVideoName(), 0,playMode));

        videoPlayer.setUp(videoPlayerList, true, 0, "");
        videoPlayer.startPlayLogic();
    }

    /**
     * 自定义的样式
     */
    private void setCustomFonts() {
        // Applies the shared typeface to the clip title and both of the player's time labels.
        TextView[] textViews = new TextView[]{videoName, videoPlayer.mCurrentTimeTextView, videoPlayer.mTotalTimeTextView};
        for (TextView veiw : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(veiw);
        }
    }

    /**
     * Copies the current list, index, loading flag and mode from the view model, then keeps them
     * in step through observers tied to this activity's lifecycle. The first reads unbox LiveData
     * values, so the view model must already hold non-null index, loading and mode values.
     */
    private void observeViewModel() {
        if (playerViewModel != null) {
            playList = playerViewModel.getVideoList().getValue();
            playingIndex = playerViewModel.getPlayIndex().getValue();
            isPlaying = playerViewModel.getLoading().getValue();
            playMode = playerViewModel.getPlayMode().getValue();
            playerViewModel.getPlayIndex().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    // When the index is past the end of the list, the title falls back to an empty
                    // string. The collect icon and layout are refreshed from the current
                    // collectionId.
                    playingIndex = integer;
                    videoName.setText(playingIndex < playList.size()
                            ? playList.get(playingIndex).getVideoName()
                            : "");
                    updateCollectState();

                    // Progress values 3 and 13 store the clip's material id under the logged-in
                    // student's id, each with its own key suffix; other values store nothing. The
                    // local materialId shadows the field and leaves it unchanged.
                    int progress = playerViewModel.getProgress().getValue();
                    int materialId = playerViewModel.getVideoList().getValue().get(playingIndex).getMaterialId();
                    if (progress == 3) {
                        AppContext.getInstance().putString(AppContext.getInstance().getLoginUser().getStudent_id() + "materialClassroomId",
                                String.valueOf(materialId));
                    } else if (progress == 13) {
                        AppContext.getInstance().putString(AppContext.getInstance().getLoginUser().getStudent_id() + "materialAnimationId",
                                String.valueOf(materialId));
                    }
                }
            });

            playerViewModel.getVideoList().observe(this, new Observer<List<VideoPlayingBean>>() {
                @Override
                public void onChanged(@Nullable List<VideoPlayingBean> videoPlayingBeans) {
                    playList = videoPlayingBeans;
                }
            });
            playerViewModel.getLoading().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    isPlaying = aBoolean;
                }
            });
            playerViewModel.getPlayMode().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    playMode = integer;
                }
            });

        }
    }

    /**
     * Logs pause for state 3 and play for state 4. It names the current clip when the list has
     * entries, and materialId and videoTitle otherwise; other states are ignored.
     */
    @Override
    public void OnAudioBackResult(int currentState) {
        switch (currentState) {
            case 3:
                if (currentState == 3 || currentState == 4) {
                    String actionName = currentState == 3 ? "暂停" : "播放";
                    if (playList != null && playList.size() > 0) {
                        VideoPlayingBean videoPlayingBean = playList.get(playingIndex);
                        ServerApi.saveUploadTokens("0", "0", actionName + "(" + videoPlayingBean.getMaterialId() + "-" + videoPlayingBean.getVideoName() + ")");
                    } else {
                        ServerApi.saveUploadTokens("0", "0", actionName + "(" + materialId + "-" + videoTitle + ")");

                    }
                }
                break;
            case 4:
                if (currentState == 3 || currentState == 4) {
                    String actionName = currentState == 3 ? "暂停" : "播放";
                    if (playList != null && playList.size() > 0) {
                        VideoPlayingBean videoPlayingBean = playList.get(playingIndex);
                        ServerApi.saveUploadTokens("0", "0", actionName + "(" + videoPlayingBean.getMaterialId() + "-" + videoPlayingBean.getVideoName() + ")");
                    } else {
                        ServerApi.saveUploadTokens("0", "0", actionName + "(" + materialId + "-" + videoTitle + ")");

                    }
                }
                break;
        }


    }

    /**
     * Reuses the params captured by setPortraitLayout. It drops margins and padding, removes the
     * below-back-button rule by passing 0, and keeps videoHeight as the height.
     */
    private void setFullscreenLayout() {
        videoLayoutParams.setMargins(0, 0, 0, 0);

        videoLayoutParams.height = videoHeight;
        videoLayoutParams.addRule(RelativeLayout.BELOW, 0);
        videoPlayer.setPadding(0, 0, 0, 0);
        videoPlayer.setLayoutParams(videoLayoutParams);
    }

    /**
     * Margins are 20dp left (40dp on long screens), playListWidth + 40dp right so the player
     * clears the side list, 12dp top and 20dp bottom, with 8dp padding all round, below the back
     * button. For example, a 300 px list at density 2 gives a right margin of 300 + 80 = 380 px.
     */
    private void setPortraitLayout() {
        videoLayoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        int leftMagin = StringUtils2.dp2px(BaseApplication.appContext, 20f);
        int rightMagin = playListWidth + StringUtils2.dp2px(BaseApplication.appContext, 40f);
        contentWidth = screenWidth;
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) backBtn.getLayoutParams();
        backLayoutParams.leftMargin = leftMagin;
        isTablet = ScreenInfoUtils.isLongScreen(BaseApplication.getInstance2());
        if (isTablet) {
            leftMagin = StringUtils2.dp2px(BaseApplication.appContext, 40f);
            rightMagin = playListWidth + StringUtils2.dp2px(BaseApplication.appContext, 40f);
            contentWidth = screenHeight;
            backLayoutParams.leftMargin = leftMagin;
        }



        videoLayoutParams.setMargins(leftMagin, StringUtils2.dp2px(BaseApplication.appContext, 12f), rightMagin, StringUtils2.dp2px(BaseApplication.appContext, 20f));
        videoLayoutParams.height = videoHeight;
        videoLayoutParams.addRule(RelativeLayout.BELOW, R.id.back_btn);
        videoPlayer.setPadding(StringUtils2.dp2px(BaseApplication.appContext, 8f), StringUtils2.dp2px(BaseApplication.appContext, 8f), StringUtils2.dp2px(BaseApplication.appContext, 8f), StringUtils2.dp2px(BaseApplication.appContext, 8f));
        videoPlayer.setLayoutParams(videoLayoutParams);


    }

    private ImageSaver videoDownloader = new ImageSaver();

    /**
     * 保存视频
     *
     * @param videoUrl
     */
    private void saveVideo(String videoUrl) {
        try {
            LogUtils.log("videoUrl", " === " + videoUrl);
            if (!StringUtils2.isEmpty(videoUrl)) {
                // The file takes the name FileUtils2 derives from the URL and goes under
                // AppContext's dcimPath; an empty URL gives a toast instead.
                String destFileName = AppContext.getInstance().dcimPath + FileUtils2.getFileName(videoUrl);
                videoDownloader.startDownload(videoUrl, destFileName, this);
            } else {
                CommonBaseApplication.showToast("要保存的视频不存在！");
            }
        } catch (Exception e) {
            CommonBaseApplication.showToast("保存失败，请稍后重试!");
            e.printStackTrace();
        }
    }


    /**
     * Deletes collectionId on the server. On code 0 it sets collectionId and newCollectId to 0,
     * stores 0 on the current clip, and shows the uncollected icon on the view passed in. Other
     * codes go to ServerApi.handleErrorCode, and a failure toast with any server message appears
     * when that returns false or nothing was parsed.
     */
    private void cancelCollect(final ImageView onCollect) {
        ServerApi.deleteCollection("" + collectionId, this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showToast("取消收藏失败！");
                LogUtils.log("response1====", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("取消收藏成功response====", response);
                Gson gson = new Gson();
                try {
                    Result mResult = gson.fromJson(response, Result.class);
                    if (mResult != null && mResult.getCode() == 0) {
                        CommonBaseApplication.showSuccessToast("取消收藏成功！");
                        onCollect.setImageResource(R.drawable.video_uncollection_icon);
                        collectionId = 0;
                        newCollectId = 0;
                        playList.get(playingIndex).setCollection(collectionId);

                    } else if (mResult == null || !ServerApi.handleErrorCode(VideoPlayerActivity.this, mResult.getCode(), mResult.getMessage(), response)) {
                        CommonBaseApplication.showToast("取消收藏失败！\r\n" + (mResult != null ? mResult.getMessage() : ""));
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showToast("取消收藏失败！");
                }
            }
        });


    }

    /**
     * Starts the screen with the clip's extras, including the study flag and classId.
     * item_location is always put, which tells onCreate to keep the view model's list when that
     * list is not empty. With a transition view, the TRANSITION flag is set and a fade is applied.
     */
    public static void launch(final Activity context,
                              View transitionView,
                              String videoUrl,
                              String videoTitle,
                              int materialType,
                              int materialId,
                              int collectionId,
                              boolean showCollect,
                              boolean themeNight,
                              String imgUrl, //需要分享的图片
                              Boolean isH5ToVideo,
                              int isFromSearch //从搜索界面进来
                              , boolean isNewStudyClick,
                              int classId) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        Uri uri = Uri.parse(videoUrl);
        intent.putExtra("video_rul", videoUrl);
        intent.putExtra("item_location", uri);
        intent.putExtra("name", videoTitle);
        intent.putExtra("material_type", materialType);
        intent.putExtra("material_id", materialId);
        intent.putExtra("isShowCollect", showCollect);
        intent.putExtra("shareimgurl", imgUrl);
        intent.putExtra("isH5ToVideo",isH5ToVideo);

        intent.putExtra("issearch", isFromSearch);
        intent.putExtra("isNewStudy",isNewStudyClick);
        intent.putExtra("classId", classId);
        intent.putExtra("collection_id", collectionId);

        if (transitionView != null) {
            intent.putExtra(TRANSITION_KEY, true);
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Puts the same extras as the other launch, minus the study fields, plus save_video, which
     * enables the long-press save dialog; issearch is fixed at 0.
     */
    public static void launch(final Activity context,
                              View transitionView,
                              String videoUrl,
                              String videoTitle,
                              int materialType,
                              int materialId,
                              int collectionId,
                              boolean showCollect,
                              boolean themeNight,
                              String imgUrl, //需要分享的图片
                              Boolean isH5ToVideo
                              , boolean saveVideo) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        Uri uri = Uri.parse(videoUrl);
        intent.putExtra("video_rul", videoUrl);
        intent.putExtra("item_location", uri);
        intent.putExtra("name", videoTitle);
        intent.putExtra("material_type", materialType);
        intent.putExtra("material_id", materialId);
        intent.putExtra("save_video", saveVideo);
        intent.putExtra("isShowCollect", showCollect);
        intent.putExtra("shareimgurl", imgUrl);
        intent.putExtra("issearch", 0);
        intent.putExtra("isH5ToVideo",isH5ToVideo);
        intent.putExtra("collection_id", collectionId);

        if (transitionView != null) {
            intent.putExtra(TRANSITION_KEY, true);
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 收藏
     */
    private void collect(final ImageView onCollect) {
        // Adds a collection for materialType and materialId. On code 0 it copies data.id from the
        // response into collectionId, the current clip and newCollectId; for example, data
        // {"id":57} makes both ids 57. The collected icon is shown even if that parse fails.
        ServerApi.addCollection("" + materialType, "" + materialId, this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showToast("收藏失败！");
                LogUtils.log("response1====", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("收藏成功response2====", response);
                Gson gson = new Gson();
                try {
                    Result mResult = gson.fromJson(response, Result.class);
                    if (mResult != null && mResult.getCode() == 0) {
                        CommonBaseApplication.showSuccessToast("收藏成功！");
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                            collectionId = jsonObject1.optInt("id");
                            playList.get(playingIndex).setCollection(collectionId);
                            newCollectId = collectionId;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onCollect.setImageResource(R.drawable.red_audio_collect);


                    } else if (mResult == null || !ServerApi.handleErrorCode(VideoPlayerActivity.this, mResult.getCode(), mResult.getMessage(), response)) {
                        CommonBaseApplication.showToast("收藏失败！");
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showToast("收藏失败！");
                }
            }
        });

    }

    /**
     * Hides the collect layout when the login user has no student status. Otherwise the last check
     * decides: the layout is shown only when showCollect is set and a logged-in user has status
     * "1". The icon is set from collectionId.
     */
    private void updateCollectState() {
        LogUtils.log("collectid",collectionId+"___");

        if (AppContext.getInstance().getLoginUser().getStudentStatus() == null) {

            collectLayout.setVisibility(View.GONE);

        } else {

            if (AppContext.getInstance().isLoggedIn() &&
                    AppContext.getInstance().getLoginUser().getStudentStatus().equals("1")) {
                collectLayout.setVisibility(View.VISIBLE);
            } else {
                collectLayout.setVisibility(View.GONE);

            }
            if (collectionId <= 0) {
                collectBtn.setImageResource(R.drawable.video_uncollection_icon);

            } else {
                if (collectionId > 0) {
                    collectBtn.setImageResource(R.drawable.red_audio_collect);
                }
            }
            if (showCollect && AppContext.getInstance().isLoggedIn()&&
                    AppContext.getInstance().getLoginUser().getStudentStatus().equals("1")) {
                collectLayout.setVisibility(View.VISIBLE);
            } else {
                collectLayout.setVisibility(View.GONE);

            }
        }
    }
}
