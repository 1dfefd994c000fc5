/*
 * Shows and drives the full-screen audio player, taking its play list, current index, loading flag
 * and play mode from an AudioPlayingViewModel that is also handed to centerView, the list dialog
 * and the float view. onCreate fills that model with one clip when needed, then copies and
 * observes its values. It reuses one root view kept on AudioPlayerManager, binds the views,
 * configures the player and starts or keeps playback. Player callbacks write progress, loading and
 * mode back to the model, and the toolbar's collect button adds or removes a collection through
 * ServerApi. On destroy the player is released unless its state is 2, and a still-playing clip is
 * handed to the float view.
 */
package com.garvafen.app.player.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.callback.StartStopCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.receiver.NetWorkChangeReceiver;
import com.garvafen.app.receiver.UmengPushReceiver;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.transition.EmptyVideoCallback;
import com.garvafen.app.transition.TransitionEndListener;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.FloatViewManager;
import com.garvafen.app.util.MedalHelper;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.widget.AudioListDialog;
import com.garvafen.app.widget.AudioPlayerContentView;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.interfacer.AudioProgresstInterface;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Navigation by this route path reaches the activity. Its inputs are the intent extras read in
 * onCreate and initUI: video_rul, name, image, isShowCollect, isH5ToVideo, TRANSITION, isNewStudy
 * and classId.
 */
@Route(path = "/blxk/resources/audio")
public class AudioPlayerActivity extends BaseAppCompatActivity  implements View.OnClickListener {

    /**
     * The generated ViewBinder fills these fields when ButterKnife.bind(this) runs in onCreate
     * after setContentView, so they are null before that point.
     */
    @Bind(R.id.video_player)
    ListGSYVideoPlayer audioPlayer;

    @Bind(R.id.title_bar_layout)
    RelativeLayout titleBarLayout;

    @Bind(R.id.toolbar_left_img)
    ImageView backBtnLayout;

    @Bind(R.id.toolbar_right_img)
    public ImageView collectionImg;


    @Bind(R.id.toolbar_title)
    public TextView toolbarTitle;

    @Bind(R.id.framelayout)
    FrameLayout framelayout;

    @Bind(R.id.audio_center_view)
    public AudioPlayerContentView centerView;

    /**
     * Follows the model's loading flag through an observer and is set true in onPrepared.
     * onDestroy uses it to decide whether the float view takes over, and the list dialog uses it
     * to decide whether a tap on the current row restarts that row.
     */
    private boolean isPlaying;
    /**
     * Set in onPause and cleared in onResume, so audioOnResume runs only on a resume that follows
     * a pause, not on the first resume after onCreate.
     */
    private boolean isPaused = false;
    /**
     * Index into playingList. Most reads do not check bounds, so the view model must hold a valid
     * index for a non-empty list before this screen opens; for a link to one clip onCreate puts
     * that clip in the empty list.
     */
    private int currentIndex = -1;
    /**
     * The audio-list observer replaces this with the list object held by the model. The collection
     * callbacks therefore edit an entry in place and then set the same list back, which notifies
     * the other observers.
     */
    private List<AudioPlayingBean> playingList = new ArrayList<>();

    /**
     * Static pointer to the most recently created screen, set in onCreate. It is passed as the
     * context to AudioPlayerManager, TypefaceManager, MedalHelper and ServerApi.handleErrorCode.
     */
    public static AudioPlayerActivity instance;

    private NetWorkChangeReceiver networkReceiver;

    private Transition enterTransition;
    /**
     * The root view stored on AudioPlayerManager.view and shown by every instance of this screen.
     */
    private View rootView;
    private AudioPlayingViewModel viewModel;
    public static final String SHARED_IMG_TRANSITION = "IMG_TRANSITION";
    /**
     * Read from the TRANSITION extra. On API 21 and above, true makes restorePlayback take the
     * shared-element path and makes back press use the default behaviour, and onDestroy then
     * detaches the transition listener.
     */
    private boolean isSharedTransition;

    public static final String TRANSITION_EXTRA = "TRANSITION";

    /**
     * A value of 1 shows the single-loop icon and 2 the in-order icon, and onAudioPlayMode toggles
     * between them. Any other value sets no icon and makes the toggle only write the value back.
     * The mode is also passed into each GSYVideoModel that playCurrentAudio builds.
     */
    private int playMode;

    /**
     * Both this field and notification are set only by showNotification.
     */
    private NotificationManager notificationManager;

    private Notification notification;
    private boolean isNewStudy;
    /**
     * Wall-clock milliseconds of the last onPrepared, or of the last study report answered with
     * code 0. onAutoComplete sends it as the start time when isNewStudy is set.
     */
    private long startTime = -1;
    /**
     * Stays -1 until initUI reads the classId extra, which defaults to 0 there.
     */
    private int classId = -1;
    private int viewPosition = 0;

    @NotNull
    @Override
    public String getTitleName() {
        return "Music";
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.info("onAttachedToWindow==========");
    }

    /**
     * Deletes the collection record whose id is stored on the current entry. On code 0 it sets
     * that id to 0, which updateCollectionIcon and onClick read as not collected, and posts the
     * list again so observers redraw. Other codes go to ServerApi.handleErrorCode, and a reply
     * that is not valid JSON is only logged.
     */
    private void cancelCollection(){
        ServerApi.deleteCollection("" + playingList.get(currentIndex).getAudioCollectionId(), this, new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                CommonBaseApplication.showShortBottomToast("取消收藏失败！");
                LogUtils.debug("response1====",e.getMessage());
                hideWaitDialog();

            }

            @Override
            public void onResponse(String jsonStr) {
                LogUtils.debug("取消收藏成功response====", jsonStr);
                hideWaitDialog();
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(jsonStr, Result.class);
                    if(result != null &&result.getCode() == 0) {
                        CommonBaseApplication.showCenterToastAlt("取消收藏成功！");
                        playingList.get(currentIndex).setAudioCollectionId(0);
                        if(viewModel != null){
                            viewModel.getAudioList().setValue(playingList);
                        }
                    } else if(result != null) {
                        ServerApi.handleErrorCode(instance, result.getCode(), result.getMessage(), jsonStr);
                    }

                } catch (JsonSyntaxException e) {
                    LogUtils.debug("JsonSyntaxException====",e.getMessage());
                }
            }
        });


    }

    private void addCollection(){
        // Sends the current entry's material type and id. On code 0 it takes data.id from the
        // reply as the new collection id. data is parsed from its string form, so a reply without
        // data makes new JSONObject throw, and that error is caught and printed. A missing id
        // gives optInt 0, which leaves the entry shown as uncollected.
        ServerApi.addCollection(String.valueOf(playingList.get(currentIndex).getMaterialType()), "" + playingList.get(currentIndex).getMaterialId(), this, new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                CommonBaseApplication.showShortBottomToast("收藏失败！");
                LogUtils.debug("response1====",e.getMessage());
            }

            @Override
            public void onResponse(String jsonStr) {
                LogUtils.debug("收藏成功response2====", jsonStr);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(jsonStr, Result.class);
                    if(result != null && result.getCode() == 0) {
                        CommonBaseApplication.showCenterToastAlt("收藏成功！");

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            JSONObject dObject = new JSONObject(jsonObject.optString("data"));
                            int audioCollectionId = dObject.optInt("id");
                            // The index is bounds-checked before the write, so an out-of-range
                            // currentIndex skips the update instead of throwing.
                            if(currentIndex >= 0 && currentIndex < playingList.size()) {
                                playingList.get(currentIndex).setAudioCollectionId(audioCollectionId);
                                if(viewModel != null){
                                    viewModel.getAudioList().setValue(playingList);
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                    } else if(result != null) {
                        ServerApi.handleErrorCode(instance, result.getCode(), result.getMessage(), jsonStr);
                    }

                } catch (JsonSyntaxException e) {
                    LogUtils.debug("JsonSyntaxException====",e.getMessage());
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Sets both static GSYVideoPlayer flags to false each time this screen is created,
        // whatever an earlier screen left in them.
        GSYVideoPlayer.setIsVideoPlay(false);
        GSYVideoPlayer.setIsWebToPlay(false);
        // Reset here, and set by onDestroy to isPlaying when the screen closes.
        AppContext.getInstance().wasBackgrounded = false;
        // The same model instance goes to centerView, the list dialog and FloatViewManager, so
        // values written here are seen there.
        viewModel = (getAppViewModelProvider()).get(AudioPlayingViewModel.class);

        // The float view is dismissed here and again in initUI, and onDestroy decides whether it
        // comes back.
        FloatViewManager.dismissFloatView();
        // onDestroy sets buffering true when the screen is left while playing, so it is reset here
        // as the screen reopens.
        viewModel.getBuffering().setValue(false);
        // A push or ad link (DeepLinkRouter puts isH5ToVideo) opens one clip, and so does a start with
        // the shared play list empty: that clip is the list, whatever an earlier list left in it.
        if (viewModel.getAudioList().getValue() == null || viewModel.getAudioList().getValue().isEmpty()
                || getIntent().getBooleanExtra("isH5ToVideo", false)) {
            // The URL extra key is spelled video_rul. No lyric URL is set on this clip.
            AudioPlayingBean clip = new AudioPlayingBean();
            clip.setAudioUrl(getIntent().getStringExtra("video_rul"));
            clip.setAudioName(getIntent().getStringExtra("name"));
            clip.setImage(getIntent().getStringExtra("image"));
            List<AudioPlayingBean> clips = new ArrayList<>();
            clips.add(clip);
            viewModel.getAudioList().setValue(clips);
            viewModel.getPlayIndex().setValue(0);
            // Defaults to true when the extra is missing. initUI shows the collect button only
            // when this is true and the user is logged in.
            viewModel.getControlsVisible().setValue(getIntent().getBooleanExtra("isShowCollect", true));
        }
        // Must run after the one-clip fill above and before initUI. It copies the list, index,
        // loading flag and mode into fields that later steps read unchecked. The index, loading
        // and mode values are unboxed into primitives, so the model must hold non-null values.
        observeViewModel();


        // The root is inflated once and kept on AudioPlayerManager, so a reopened screen gets the
        // same view tree and player widget. It is detached from any old parent first because a
        // view can have only one parent.
        if (AudioPlayerManager.getInstance(this).view == null) {
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_audio_player, null);

            AudioPlayerManager.getInstance(this).view = rootView;
        } else {
            rootView = AudioPlayerManager.getInstance(this).view;
        }


        ViewGroup parent = (ViewGroup) rootView.getParent();


        if (parent != null) {
            parent.removeView(rootView);
        }
        setContentView(rootView);
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();

        // Set before ButterKnife.bind and initUI because initUI passes instance to
        // AudioPlayerManager and TypefaceManager.
        instance = this;
        ButterKnife.bind(this);
        isSharedTransition = getIntent().getBooleanExtra(TRANSITION_EXTRA, false);
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY,true);
        centerView.shareAudioData(viewModel);
        // The order matters. initUI binds the player to the manager and sets the title, and
        // setupPlayer installs the callbacks before restorePlayback may start playback, so
        // onPrepared is received.
        initUI();
        setupPlayer();
        updateCollectionIcon();
        restorePlayback();
        // Paired with onPageEnd in onDestroy. Each call uses the toolbar title current at that
        // moment.
        AppNavigator.getInstance().onPageStart(this, toolbarTitle.getText().toString());
    }

    /**
     * The observers are tied to this activity's lifecycle. LiveData delivers the latest value once
     * the activity is started, so their first calls repeat the copies made just above.
     */
    private void observeViewModel(){
        if (viewModel != null) {
            playingList = viewModel.getAudioList().getValue();
            currentIndex = viewModel.getPlayIndex().getValue();
            isPlaying = viewModel.getLoading().getValue();
            playMode = viewModel.getPlayMode().getValue();
            viewModel.getPlayIndex().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    // 播放索引变化时更新标题和收藏图标
                    currentIndex = integer;
                    // The bounds check covers an index past the list end: with index 3 and a
                    // 3-entry list, the title becomes empty.
                    toolbarTitle.setText(currentIndex < playingList.size() ? playingList.get(currentIndex).getAudioName() : "");

                    updateCollectionIcon();
                }
            });

            viewModel.getAudioList().observe(this, new Observer<List<AudioPlayingBean>>() {
                @Override
                public void onChanged(@Nullable List<AudioPlayingBean> audioPlayingBeans) {
                    LogUtils.info("audioPlayingBeans===" + (audioPlayingBeans == null));
                    if (audioPlayingBeans != null) {
                        LogUtils.info("audioPlayingBeans===" + audioPlayingBeans.size());
                    }
                    // Keeps the model's own list object, and a null value is stored as it is.
                    playingList = audioPlayingBeans;
                }
            });

            viewModel.getLoading().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    // This value is unboxed, so the model must never post null to loading or to
                    // play mode.
                    isPlaying = aBoolean;
                }
            });

            viewModel.getPlayMode().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    playMode = integer;
                }
            });
        }
    }

    /**
     * Reads the current entry for the title, so playingList and currentIndex must already be
     * valid. audioPlayer is looked up again in rootView by the id the binder used and is then
     * handed to AudioPlayerManager, so the manager's play calls act on this widget.
     */
    private void initUI() {
        FloatViewManager.dismissFloatView();
        setPlayerTitle(playingList.get(currentIndex).getAudioName());
        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        audioPlayer = (ListGSYVideoPlayer) rootView.findViewById(R.id.video_player);
        backBtnLayout.setImageResource(R.drawable.back_arrow_icon);
        backBtnLayout.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.VISIBLE);
        isNewStudy = getIntent().getBooleanExtra("isNewStudy", false);
        classId = getIntent().getIntExtra("classId", 0);
        AudioPlayerManager.getInstance(instance).setVideoPlayer(audioPlayer);
        toolbarTitle.setText(playingList.get(currentIndex).getAudioName());
        backBtnLayout.setOnClickListener(this);
        // The getValue result is unboxed, so controlsVisible must hold a value. When the button is
        // hidden it also gets no click listener.
        if (AppContext.getInstance().isLoggedIn() && viewModel.getControlsVisible().getValue()) {
            collectionImg.setVisibility(View.VISIBLE);
            collectionImg.setOnClickListener(this);
        } else {
            collectionImg.setVisibility(View.GONE);
        }
        // Registered with a broadcast permission string, so only broadcasters holding that
        // permission reach it. onDestroy unregisters it.
        networkReceiver = new NetWorkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);
        // onStart shows a toast saying the network is unavailable, and onStop does nothing.
        networkReceiver.setListener(new StartStopCallback() {
            @Override
            public void onStart() {
                CommonBaseApplication.showCenterToastAlt("当前网络不可用，请检查你的网络设备");
            }

            @Override
            public void onStop() {

            }
        });
        setCustomFonts();
    }

    private void setCustomFonts() {
        // Only the player's current-time and total-time labels get the custom typeface.
        for (TextView textView : new TextView[]{audioPlayer.mCurrentTimeTextView, audioPlayer.mTotalTimeTextView}) {
            TypefaceManager.getInstance(instance).applyTypeface(textView);
        }
    }

    private void setupPlayer() {
        GSYVideoType.enableMediaCodec();
        audioPlayer.setIsTouchWiget(false);
        // 关闭自动旋转
        audioPlayer.setRotateViewAuto(false);
        audioPlayer.setLockLand(false);
        audioPlayer.setShowFullAnimation(false);
        audioPlayer.setNeedLockFull(false);
        audioPlayer.setRotateViewAuto(false);
        // A positive progress writes progress to getProgress() and currentPosition to getVolume().
        // A progress of 0 writes nothing, so the model keeps its last values. secProgress and
        // duration are only logged.
        audioPlayer.setProgressInterface(new AudioProgresstInterface(){

            @Override
            public void progress(int progress, int secProgress, int currentPosition, int duration) {
                LogUtils.info("progress===" + progress + "&&" + secProgress + "&&" + currentPosition + "&&" + duration);
                if(progress > 0) {
                    viewModel.getProgress().setValue(progress);
                    viewModel.getVolume().setValue(currentPosition);
                }

            }
        });

        // In silent mode the music stream is set to half its maximum by integer division: a
        // maximum of 15 gives 7. In normal mode the stream is set to its own current level, and
        // vibrate mode leaves it alone. Flag 0 asks for no system volume UI.
        switch (audioPlayer.mAudioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                int currentVolume = audioPlayer.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)*1/2;
                audioPlayer.mAudioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        currentVolume,
                        0);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                int currentVolume2 = audioPlayer.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioPlayer.mAudioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        currentVolume2,
                        0);
                break;
        }

        // The null check covers a player layout without the play-mode image.
        if(audioPlayer.audioPlayModeImg != null) {
            if(playMode == 1) {
                audioPlayer.audioPlayModeImg.setBackgroundResource(R.drawable.audio_single_icon);
            } else if(playMode == 2) {
                audioPlayer.audioPlayModeImg.setBackgroundResource(R.drawable.audio_order_icon);
            }
        }

        audioPlayer.setStandardVideoAllCallBack(new EmptyVideoCallback(){

            private AudioListDialog listDialog;

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }

            // Marks playback as started in the model and restarts the study timer at this moment.
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                LogUtils.debug("testisplaying11", isPlaying+"__");
                isPlaying = true;
                if(viewModel != null){
                    viewModel.getLoading().setValue(isPlaying);
                }
                startTime = System.currentTimeMillis();
            }

            // Reports the medal share and updates the navigator title, then schedules the guarded
            // resume one second later. With isNewStudy set, it reports the model's seek position
            // as the viewed position, with startTime and now as the span. A reply with code 0
            // moves startTime to now, so the next report starts from there.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                MedalHelper.getInstance().reportMedalShare(AudioPlayerActivity.instance, "4", toolbarTitle);

                AppNavigator.getInstance().updateTitle(toolbarTitle.getText().toString());


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only while the clip that ended is still the chosen one: a row tapped in
                        // that second has chosen its own clip, which is not moved on from (a video
                        // opened has emptied the list).
                        List<AudioPlayingBean> chosen = viewModel.getAudioList().getValue();
                        int chosenIndex = viewModel.getPlayIndex().getValue();
                        if (chosen != null && chosenIndex < chosen.size() && url.equals(chosen.get(chosenIndex).getAudioUrl())) {
                            AudioPlayerManager.getInstance(instance).resume();
                        }
                    }

                }, 1000);


                if (isNewStudy) {
                    if (viewModel != null) {
                        // getSeekPosition is unboxed, so it must hold a value whenever isNewStudy
                        // is set.
                        viewPosition = viewModel.getSeekPosition().getValue();
                    }
                    ServerApi.reportStudyPerformance("" + classId, "" + viewPosition, "" + startTime, "" + System.currentTimeMillis(),
                            null, null, new ResponseCallback2() {
                                @Override
                                public void onError(Call httpCall, Exception e) {
                                    LogUtils.debug("test_newviewode", "re" + e.toString());
                                }

                                @Override
                                public void onResponse(String jsonStr) {
                                    LogUtils.debug("test_newviewode", classId + "__" + viewPosition + "re" + jsonStr);
                                    try {
                                        JSONObject jb = new JSONObject(jsonStr);
                                        if (0 == jb.optInt("code")) {
                                            startTime = System.currentTimeMillis();

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }

            }

            // modeType is not used, and the toggle works from the field. Mode 1 becomes 2 with the
            // in-order icon, mode 2 becomes 1 with the single-loop icon, and the result is written
            // to the model.
            @Override
            public void onAudioPlayMode(int modeType) {
                if(playMode == 1) {
                    playMode = 2;
                    audioPlayer.audioPlayModeImg.setBackgroundResource(R.drawable.audio_order_icon);
                    CommonBaseApplication.showBottomToast("已切换至顺序播放模式", Toast.LENGTH_SHORT);
                } else if(playMode == 2) {
                    playMode = 1;
                    audioPlayer.audioPlayModeImg.setBackgroundResource(R.drawable.audio_single_icon);
                    CommonBaseApplication.showBottomToast("已切换至单曲循环模式", Toast.LENGTH_SHORT);
                }
                if(viewModel != null) {
                    viewModel.getPlayMode().setValue(playMode);
                }
            }

            // Opens the play-list dialog, which is held by this callback object and created on the
            // first tap. A row tap sets the play index and plays that entry. The one exception is
            // a tap on the current row while playing, which does nothing.
            @Override
            public void onAudioCollection(ImageView view) {

                if(ClickUtils.isFastClick(view.getId())) return;

                if(listDialog == null) {
                    listDialog = new AudioListDialog(AudioPlayerActivity.this);
                    listDialog.show();
                    listDialog.setAdapterInitData(viewModel, AudioPlayerActivity.this, AudioPlayerActivity.this, audioPlaying -> {
                        LogUtils.debug("testclickdialogitem", audioPlaying.getSourceName());
                        if(isPlaying) {
                            if(audioPlaying.getCurrentIndex() != currentIndex) {
                                if(viewModel != null) {
                                    // On the main thread, setValue calls the index observer at
                                    // once, so currentIndex, the title and the icon are updated
                                    // before playCurrent runs.
                                    viewModel.getPlayIndex().setValue(audioPlaying.getCurrentIndex());
                                }
                                AudioPlayerManager.getInstance(instance).playCurrent();
                            }
                        } else {
                            if(viewModel != null) {
                                viewModel.getPlayIndex().setValue(audioPlaying.getCurrentIndex());
                            }
                            AudioPlayerManager.getInstance(instance).playCurrent();
                        }
                    });

                }
                // On the first tap the dialog is already showing at this point, so it is filled
                // once rather than twice. Later taps refill it only when it is hidden.
                if(!listDialog.isShowing()) {
                    listDialog.show();
                    listDialog.setAdapterInitData(viewModel, instance, instance, audioPlaying -> {

                        LogUtils.debug("testclickdialogitem", audioPlaying.getSourceName());

                        if(isPlaying) {
                            if(audioPlaying.getCurrentIndex() != currentIndex) {
                                if(viewModel != null) {
                                    viewModel.getPlayIndex().setValue(audioPlaying.getCurrentIndex());
                                }
                                AudioPlayerManager.getInstance(instance).playCurrent();
                            }
                        } else {
                            if(viewModel != null) {
                                viewModel.getPlayIndex().setValue(audioPlaying.getCurrentIndex());
                            }
                            AudioPlayerManager.getInstance(instance).playCurrent();
                        }

                    });
                }


            }

            @Override
            public void onProgressCallBack(int progress) {
                super.onProgressCallBack(progress);
                // Progress reaches centerView only when it has registered a callback.
                if(centerView.getAudioCenterCallBack() != null) {
                    centerView.getAudioCenterCallBack().progressBack(progress);
                }
            }
        });
    }

    /**
     * An id of 0 or less means not collected, and cancelCollection writes 0 to mark that state.
     */
    private void updateCollectionIcon() {
        if (playingList.get(currentIndex).getAudioCollectionId() <= 0) {
            collectionImg.setImageResource(R.drawable.audio_uncollect);
        } else {
            collectionImg.setImageResource(R.drawable.red_audio_collect);
        }
    }

    /**
     * With a shared transition on API 21 and above, this only sets up the transition and neither
     * loads lyrics nor starts playback. Otherwise it passes the lyric URL and cover to centerView.
     * If the player is already playing the current entry, only the progress timer restarts; any
     * other case starts the current entry.
     */
    private void restorePlayback() {

        if (isSharedTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(audioPlayer, SHARED_IMG_TRANSITION);
            registerTransitionListener();
            startPostponedEnterTransition();
        } else {

            String lrcUrl;
            // An empty lyric URL is passed on as the literal text null.
            if (StringUtils2.isEmpty(playingList.get(currentIndex).getLrc_url())) {
                lrcUrl = "null";
            } else {
                lrcUrl = playingList.get(currentIndex).getLrc_url();
            }
            centerView.setAdapterData(lrcUrl, playingList.get(currentIndex).getImage());
            // The player's own state tells whether it still plays: the view model's loading flag
            // stays true after a left screen has released its player.
            if (AudioPlayerManager.getInstance(instance).isPlaying()) {
                // The source is compared with equals, so the player must report a source while it
                // is playing.
                if (!audioPlayer.getCurrentSource().equals(playingList.get(currentIndex).getAudioUrl())) {
                    playCurrentAudio();
                } else {
                    if (audioPlayer != null) {
                        audioPlayer.startProgressTimer();
                    }
                }
            } else {
                playCurrentAudio();
            }

        }


    }

    /**
     * Plays a one-entry list holding only the current clip, so the position passed to setUp is 0.
     * The loading flag is set true at once rather than waiting for onPrepared.
     */
    private void playCurrentAudio() {
        List<GSYVideoModel> audios = new ArrayList<>();
        audios.add(new GSYVideoModel(playingList.get(currentIndex).getAudioUrl(), playingList.get(currentIndex).getAudioName(), 0, playMode));
        audioPlayer.setUp(audios, true, 0, "");
        audioPlayer.startPlayLogic();
        if(viewModel != null){
            viewModel.getLoading().setValue(true);
        }

    }

    /**
     * 注册transition动画监听
     */
    @TargetApi(21)
    private boolean registerTransitionListener() {
        Transition transition = getWindow().getSharedElementEnterTransition();
        enterTransition = transition;
        if (transition != null) {
            enterTransition.addListener(transitionListener);
            return true;
        }
        return false;
    }

    /**
     * 添加动画结束监听
     */
    TransitionEndListener transitionListener = new TransitionEndListener() {
        @Override
        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void onTransitionEnd(Transition transition) {
            transition.removeListener(transitionListener);
        }
    };


    @Override
    public void onClick(View view) {
        // ClickUtils drops quick repeated clicks on the same view id before any case runs.
        if(ClickUtils.isFastClick(view.getId())) return;

        switch (view.getId()) {
            case R.id.toolbar_left_img:
                onBackPressed();
                break;
            case R.id.ib_last:
                AudioPlayerManager.getInstance(instance).playPrevious();
                break;
            case R.id.ib_next:
                AudioPlayerManager.getInstance(instance).playAudio(true);
                break;
            case R.id.toolbar_right_img:

                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                    return;
                }

                // The icon flips before the request so the tap shows at once, using the same id
                // rule as updateCollectionIcon. The request starts on a new thread, and the
                // callbacks in addCollection and cancelCollection handle the reply.
                if (playingList.get(currentIndex).getAudioCollectionId() <= 0) {
                    collectionImg.setImageResource(R.drawable.red_audio_collect);
                    new Thread() {
                        @Override
                        public void run() {
                            addCollection();
                        }
                    }.start();
                } else {
                    collectionImg.setImageResource(R.drawable.audio_uncollect);
                    new Thread() {
                        @Override
                        public void run() {
                            cancelCollection();
                        }
                    }.start();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A player shown in a full window takes the back press first.
        if (GSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }

        if (isSharedTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            // Broadcasts the manager's selectedIndex as oldCollectId, its previousIndex as
            // newCollectId and the current material id as text under the GARVAFEN_SHOU_CANG_STATE
            // action. It then finishes with a fade.
            Intent i = new Intent();
            i.putExtra("isAudioPlay", true);
            i.putExtra("oldCollectId", AudioPlayerManager.getInstance(instance).selectedIndex);
            i.putExtra("newCollectId", AudioPlayerManager.getInstance(instance).previousIndex);
            i.putExtra("materialId",""+playingList.get(currentIndex).getMaterialId());
            i.setAction("GARVAFEN_SHOU_CANG_STATE");
            sendBroadcast(i);
            finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
        super.onBackPressed();
    }

    @TargetApi(19)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initUI registered and resets the speed to 0. Unless the
        // player's state is 2, it releases all players and the preview player and runs
        // audioOnDestroy.
        unregisterReceiver(networkReceiver);
        viewModel.getSpeed().setValue(0);
        if (audioPlayer.getCurrentState() != 2) {
            GSYVideoPlayer.releaseAllVideos();
            GSYPreViewManager.instance().releaseMediaPlayer();
            if (isSharedTransition) {
                if (enterTransition != null)
                    enterTransition.removeListener(transitionListener);
            }
            audioPlayer.audioOnDestroy();
        }
        AppNavigator.getInstance().onPageEnd(this, toolbarTitle.getText().toString());



        // If audio was playing, buffering is set true and FloatViewManager gets the model to show
        // the float view. Otherwise buffering is false and FloatViewManager.dismissIfNotConnected
        // is called.
        if(isPlaying) {
            viewModel.getBuffering().setValue(true);
            FloatViewManager.showAnimatedIfReady(true, viewModel);
        } else {
            viewModel.getBuffering().setValue(false);
            FloatViewManager.dismissIfNotConnected();
        }
        AppContext.getInstance().wasBackgrounded = isPlaying;


    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.debug("aabbccvcv0222", isPaused+"___");
        // Records the pause so the next onResume resumes the player. audioOnPause runs on every
        // pause.
        isPaused = true;
        audioPlayer.getCurrentState();
        audioPlayer.audioOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("aabbccvcv033", isPaused+"___");

        if (isPaused) {
            if(audioPlayer != null) {
                audioPlayer.startProgressTimer();
            }
            // The progress timer restarts before audioOnResume.
            audioPlayer.audioOnResume();
        }
        isPaused = false;
    }

    /**
     * Hides the player's own title and back button, because the toolbar shows both. The title text
     * is still set on the hidden view.
     */
    private void setPlayerTitle(String title) {
        audioPlayer.getTitleTextView().setVisibility(View.GONE);
        audioPlayer.getTitleTextView().setText(title);
        audioPlayer.getBackButton().setVisibility(View.GONE);
        audioPlayer.setAudioImage();

    }

    /**
     * Posts a notification with fixed texts in custom RemoteViews. On Android 8 and above it first
     * creates a high-importance channel with id channel_id, which the builder then uses. The
     * content intent is a broadcast to UmengPushReceiver carrying an empty extra bundle.
     */
    @SuppressLint("NewApi")
    public void showNotification(Context context) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        boolean sdkVersionOreo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

        if (sdkVersionOreo) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("channel_id", "channel_name", importance);
            notificationChannel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder notificationBuilder;
        if (sdkVersionOreo) {
            notificationBuilder = new NotificationCompat.Builder(context, "channel_id");
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.currentmusic, "音乐");
        remoteViews.setTextViewText(R.id.notification_text, "测试");
        remoteViews.setImageViewResource(R.id.notification_large_icon, R.drawable.ic_notification);

        notificationBuilder.setContent(remoteViews)
                .setLargeIcon(BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_notification)))
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setDefaults(1)
                .setPriority(Notification.PRIORITY_HIGH);

        Intent msgCodeIntent = new Intent();
        Bundle sdkExtra = new Bundle();
        sdkExtra.putString("umeng_extra", "");

        msgCodeIntent.putExtra("bundle", sdkExtra);

        msgCodeIntent.setClass(getApplicationContext(), UmengPushReceiver.class);
        LogUtils.debug("notificationId", " ===== " + 3343);
        // 3343 is used both as the request code here and as the notification id below. A repeat
        // call therefore replaces the earlier notification, and FLAG_UPDATE_CURRENT refreshes the
        // intent's extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3343, msgCodeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notification = notificationBuilder.build();
        notification.contentView = remoteViews;
        notification.priority = Notification.PRIORITY_HIGH;
        // flags is assigned, not combined, so FLAG_NO_CLEAR becomes the only flag and replaces the
        // auto-cancel flag the builder set.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(3343, notification);
        LogUtils.debug("msg.toString()", " ------ 通知创建完成");
    }


}
