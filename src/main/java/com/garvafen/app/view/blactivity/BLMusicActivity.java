/*
 * Runs the audio player screen: it reads the playlist, current index, play mode and playing flag
 * from an AudioPlayingViewModel, binds to MusicService, and drives playback through the service
 * binder while mirroring player state back into the view model. onCreate calls initView, which
 * wires listeners, snapshots and observes the view model, fills the center lyric view, then binds
 * the service either directly or after the storage permission is granted. The ServiceConnection
 * then installs the player callback, whose state, completion and progress events update the play
 * button, seek bar and time labels. Track changes set the view model's play index, whose observer
 * updates currentIndex, the title and the collection icon before the binder is asked to play.
 * Collecting and un-collecting call ServerApi and write the resulting collection id back into the
 * shared list.
 */
package com.garvafen.app.view.blactivity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.callback.ProgressCallback;
import com.garvafen.app.callback.StartStopCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.receiver.NetWorkChangeReceiver;
import com.garvafen.app.service.MusicService;
import com.garvafen.app.util.FloatViewManager;
import com.garvafen.app.util.MedalHelper;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.widget.AudioListDialog;
import com.garvafen.app.widget.AudioPlayerContentView;
import com.garvafen.basemoudle.utils.AnimationHelper;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.MySeekBar;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.ImageSetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频播放页面
 *
 * <p>
 * 在此绑定音乐播放服务
 */
public class BLMusicActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Targets MusicService; built in onCreate and passed to bindService, either from initView or
     * after the storage permission is granted.
     */
    Intent serviceIntent;
    public static final String TRANSITION_KEY = "TRANSITION";

    @Bind(R.id.title_bar_layout)
    RelativeLayout titleBarLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView backBtnLayout;
    @Bind(R.id.toolbar_right_img)
    ImageView collectionImg;
    @Bind(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.audio_center_view)
    AudioPlayerContentView centerView;
    @Bind(R.id.audio_player_mode)
    ImageView audioPlayerMode;
    @Bind(R.id.audio_list_img)
    ImageView audioListImg;
    @Bind(R.id.ib_last)
    ImageView ibLast;
    @Bind(R.id.ib_play)
    ImageView ibPlay;
    @Bind(R.id.ib_next)
    ImageView ibNext;
    @Bind(R.id.current)
    TextView current;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.progress)
    MySeekBar mProgressBar;//播放音频的进度条

    /**
     * Registered in initView and unregistered in onDestroy; only its onStart callback reacts.
     */
    private NetWorkChangeReceiver networkReceiver;//监听网络变化
    /**
     * Holds the animator returned while the play button shows the loading icon; state 0 or 2 ends
     * it.
     */
    public AnimatorSet rotateAnimator;//旋转动画
    /**
     * Null until onServiceConnected; the play, next, previous and list-item handlers check it
     * first and do nothing while the service is not yet connected.
     */
    private MusicService.MyBinder binder;
    private AudioPlayingViewModel viewModel;
    /**
     * -1 until observeViewModel copies the view model's play index; afterwards the play index
     * observer keeps it in step.
     */
    private int currentIndex = -1;
    private List<AudioPlayingBean> audioList = new ArrayList<>();
    /**
     * Mirrors the view model's loading value, which state 2 sets true and state 5 sets false; it
     * selects pause on the play button and decides whether onDestroy releases the service.
     */
    private boolean playing;
    /**
     * Set true when state 2 arrives or the user pauses; nothing in this class sets it back to
     * false. While it is false, the play button and a seek-bar release restart the current track
     * instead of resuming or seeking.
     */
    private boolean paused = false;
    private int playMode;//播放模式：1 单曲循环，2 顺序播放
    private int progressCache = 0;

    private boolean initialized = true;
    private AudioListDialog audioListDialog;

    @NotNull
    @Override
    public String getTitleName() {
        return "Music";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_l_music);

        StatusBarUtils.with(this).init();
        // Binding has to follow setContentView so the required views exist; initView then uses
        // those fields.
        ButterKnife.bind(this);
        serviceIntent = new Intent(this, MusicService.class);

        // initView must come before the collection check because it assigns viewModel; reading
        // getNeedRefreshCollection first would dereference null.
        initView();
        // The LiveData value is unboxed directly, so the view model must already hold a non-null
        // Boolean.
        if (viewModel.getNeedRefreshCollection().getValue()) {
            updateCollectionState();
        }
    }

    /**
     * 连接服务
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast requires the service to return a MusicService.MyBinder; once it is set, the
            // click handlers stop ignoring taps.
            binder = (MusicService.MyBinder) iBinder;
            LogUtils.log("onServiceConnected==", "");
            // Three cases: already playing (restart the progress timer and show the pause icon),
            // last track finished (restart the current track), or neither (show the stopped state
            // with the elapsed time at zero).
            if (playing) {
                binder.startProgressTimer();
                ImageSetUtils.setImageViewToBitMap(BLMusicActivity.this, ibPlay, R.drawable.audio_pause);
            } else {
                // Unboxes directly, so the view model must hold a non-null completion flag.
                boolean isComplete = viewModel.getPlayCompleted().getValue();
                if (isComplete) {
                    binder.initPlayer();
                    binder.playMusic(audioList, currentIndex);
                } else {
                    //没有播放完成，显示暂停的状态
                    ImageSetUtils.setImageViewToBitMap(BLMusicActivity.this, ibPlay, R.drawable.audio_play);
                    centerView.getAudioCenterCallBack().playState(3);
                    current.setText(CommonUtil.stringForTime(0));
                }
            }
            // Must run after binder is assigned, since bindPlayerCallback calls
            // binder.setAudioState.
            bindPlayerCallback();

            // currentIndex is valid here because observeViewModel copied it before the service was
            // bound.
            String audioUrl = audioList.get(currentIndex).getAudioUrl();
            // the duration is read over the network, so off the main thread
            new Thread(() -> {
                String totalTime = BLMusicActivity.getAudioDuration(audioUrl);
                if (totalTime != null) {
                    // The retriever reports milliseconds as a decimal string, e.g. "215000", which
                    // stringForTime formats for the total label; a null result leaves the label
                    // unchanged.
                    int totalLong = Integer.parseInt(totalTime);
                    // Views may only be changed on the main thread, hence runOnUiThread from the
                    // worker.
                    runOnUiThread(() -> total.setText(CommonUtil.stringForTime(totalLong)));
                }
            }).start();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // Sends the current item's collection id as a string; the outcome arrives in the callback,
        // not as a return value.
        ServerApi.deleteCollection(
                ""+audioList.get(currentIndex).getAudioCollectionId(),
                this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showErrorToast("");
                LogUtils.log("response1====", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("取消收藏成功response====", response);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(response, Result.class);
                    // Code 0 means success: the icon flips to uncollected, the id is reset to 0
                    // (which updateCollectionState treats as not collected), and the list is set
                    // again on the view model so its observers get the change.
                    if (result != null && result.getCode() == 0) {
                        CommonBaseApplication.showToast("取消收藏成功！");
                        collectionImg.setImageResource(R.drawable.audio_uncollect);
                        audioList.get(currentIndex).setAudioCollectionId(0);
                        if (viewModel != null) {
                            viewModel.getAudioList().setValue(audioList);
                        }
                    } else if (result == null
                            || !ServerApi.handleErrorCode(BLMusicActivity.this, result.getCode(), result.getMessage(), response)) {
                        CommonBaseApplication.showErrorToast(""+(result != null ? result.getMessage() : ""));
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showErrorToast("");
                }
            }
        });
    }

    /**
     * Adds the current item by material id and, on success, stores the new collection id so the
     * next tap on the icon cancels it instead.
     */
    private void addToCollection() {
        ServerApi.addCollection("2", ""+audioList.get(currentIndex).getMaterialId(), this,
                new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showErrorToast("");
                LogUtils.log("response1====", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("", response);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(response, Result.class);
                    if (result != null && result.getCode() == 0) {
                        CommonBaseApplication.showToast("");
                        try {
                            JSONObject rootObj = new JSONObject(response);
                            // The data field is read as a string and parsed again; a missing or
                            // non-object value throws JSONException, which is only printed. optInt
                            // yields 0 when id is absent.
                            JSONObject dataObj = new JSONObject(rootObj.optString("data"));
                            int id = dataObj.optInt("id");
                            // Guards against the index having moved out of range while the request
                            // was in flight.
                            if (currentIndex >= 0 && currentIndex < audioList.size()) {
                                AudioPlayingBean bean = audioList.get(currentIndex);
                                bean.setAudioCollectionId(id);
                                if(viewModel != null){
                                    viewModel.getAudioList().setValue(audioList);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Outside the inner try, so the collected icon shows even when the id
                        // could not be parsed.
                        collectionImg.setImageResource(R.drawable.red_audio_collect);
                    } else if (result == null
                            || !ServerApi.handleErrorCode(BLMusicActivity.this, result.getCode(), result.getMessage(), response)) {
                        CommonBaseApplication.showErrorToast("");
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showErrorToast("");
                }
            }
        });
    }

    private void initView() {
        //单击事件
        backBtnLayout.setOnClickListener(this);
        collectionImg.setOnClickListener(this);
        audioPlayerMode.setOnClickListener(this);
        audioListImg.setOnClickListener(this);

        ibPlay.setOnClickListener(this);
        ibNext.setOnClickListener(this);
        ibLast.setOnClickListener(this);

        // Starts at zero; the progress observer moves it later but skips zero values.
        mProgressBar.setProgress(0);

        //网络状态变化监听
        networkReceiver = new NetWorkChangeReceiver();
        // The three actions cover Wi-Fi state, Wi-Fi network state and connectivity changes.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The permission argument limits delivery to broadcasters that hold that permission; the
        // registration pairs with unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver
                , intentFilter
                , "com.garvafen.receiver.receivebroadcast"
                , null);

        //发生变化后的接口回调
        networkReceiver.setListener(new StartStopCallback() {
            // Only onStart reacts, with a no-network toast; onStop does nothing.
            @Override
            public void onStart() {
                CommonBaseApplication.showToast("当前网络不可用，请检查你的网络设备");
            }

            @Override
            public void onStop() {

            }
        });

        //设置图片
        ImageSetUtils.setImageViewToBitMap(this, ibPlay, R.drawable.audio_play);
        ImageSetUtils.setImageViewToBitMap(this, ibLast, R.drawable.audio_last);
        ImageSetUtils.setImageViewToBitMap(this, ibNext, R.drawable.audio_next);


        mProgressBar.setOnBanSeekBarChangeListener(new MySeekBar.SeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.debug("barProgress==" + progress);
                if (null != binder) {
                    // Progress is a 0–100 percentage scaled to milliseconds, e.g. 25 × 240000 /
                    // 100 = 60000. The value is only logged, so dragging does not move playback
                    // until the touch ends; the int product stays in range only while the duration
                    // is below about 21.4 million ms.
                    int barProgress = progress * binder.getDuration() / 100;
                    LogUtils.debug("barProgress===" + barProgress);
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (null != binder) {

                    // Once playback has begun, release seeks using the same percentage mapping;
                    // before that, release starts the current track from the beginning.
                    if(paused){
                        int barProgress = seekBar.getProgress() * binder.getDuration() / 100;
                        binder.seekToPositon(barProgress);
                    } else {
                        binder.initPlayer();
                        binder.playMusic(audioList, currentIndex);
                    }

                }
            }
        });

        // This instance is also handed to centerView, the list dialog and FloatViewManager, so
        // they all share one playlist, index and mode. It must already hold a list and play index,
        // which the next lines read without null checks.
        viewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
        viewModel.getPageOpened().setValue(false);
        String audioTitle = viewModel.getAudioList().getValue().get(viewModel.getPlayIndex().getValue()).getAudioName();
        toolbarTitle.setText(audioTitle);

        // Hides the floating player while this screen is shown; onDestroy decides whether it comes
        // back.
        FloatViewManager.dismissFloatView();
        centerView.shareAudioData(viewModel);
        // Fills audioList, currentIndex, playing and playMode, which updateCenterView and the
        // service connection read, so it must run before both.
        observeViewModel();

        StatusBarUtils.applyStatusBar(this, true, Color.LTGRAY, true);

        updateCenterView();
        // The service is bound only once WRITE_EXTERNAL_STORAGE is granted; otherwise request code
        // 1 is answered in onRequestPermissionsResult, which binds on a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            this.bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        }
    }

    private void observeViewModel() {
        if(null == viewModel){
            return;
        }
        // Takes current values first so the fields are valid before any observer fires; each
        // assignment unboxes, so every one of these LiveData must hold a non-null value.
        audioList = viewModel.getAudioList().getValue();
        currentIndex = viewModel.getPlayIndex().getValue();
        playing = viewModel.getLoading().getValue();
        playMode = viewModel.getPlayMode().getValue();

        // setValue on the main thread delivers to this active observer before returning, so
        // handlers that set the play index and then read currentIndex see the new value.
        viewModel.getPlayIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                currentIndex = index;
                toolbarTitle.setText(currentIndex < audioList.size() ? audioList.get(currentIndex).getAudioName() : "");
                updateCollectionState();
            }
        });

        viewModel.getAudioList().observe(this, new Observer<List<AudioPlayingBean>>() {
            @Override
            public void onChanged(@Nullable List<AudioPlayingBean> list) {
                audioList = list;
            }
        });

        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                playing = aBoolean;
            }
        });

        viewModel.getPlayMode().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                playMode = integer;
            }
        });

        viewModel.getProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // A zero progress is not applied, so the bar keeps its last position rather than
                // snapping back when the value resets.
                if (progress != 0) {
                    mProgressBar.setProgress(progress);
                }
            }
        });

        viewModel.getCurrentPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aLong) {
                // The position is in milliseconds and is formatted for the elapsed-time label.
                current.setText(CommonUtil.stringForTime(aLong));
            }
        });
    }

    /**
     * Called on every play index change, after collection taps, and from onCreate when the view
     * model asks for a refresh.
     */
    private void updateCollectionState() {
        //根据id设置收藏状态
        AudioPlayingBean bean = audioList.get(currentIndex);
        if (bean.getAudioCollectionId() <= 0) {
            collectionImg.setImageResource(R.drawable.audio_uncollect);
        } else {
            collectionImg.setImageResource(R.drawable.red_audio_collect);
        }
        //学生身份收藏按钮才显示
        if (AppContext.getInstance().getLoginUser().getStudentStatus() != null) {
            if (AppContext.getInstance().isLoggedIn() && AppContext.getInstance().getLoginUser().getStudentStatus().equals("1")) {
                collectionImg.setVisibility(View.VISIBLE);
            } else {
                collectionImg.setVisibility(View.INVISIBLE);
            }
        }else {
            collectionImg.setVisibility(View.INVISIBLE);
        }

    }

    private void updateCenterView() {
        // A blank lyric URL is replaced by the literal text "null", so the center view always
        // receives a non-blank string.
        String lrcUrl = StringUtils2.isBlank(audioList.get(currentIndex).getLrc_url()) ? "null" : audioList.get(currentIndex).getLrc_url();

        centerView.setAdapterData(lrcUrl, audioList.get(currentIndex).getImage());
        // Taps in the lyric adapter seek the player to the progress value it reports, cast to int;
        // they are ignored until the service is connected.
        centerView.getAdapter().setMAudioOnPlayCallBack((progress, bean) -> {
            if (null != binder) {
                binder.seekToPositon((int) progress);
            }
        });
    }

    private void bindPlayerCallback() {
        // Requires binder to be set; onServiceConnected calls this after assigning it.
        binder.setAudioState(new ProgressCallback() {
            /*
             * 根据播放状态更新播放按钮
             * */
            @Override
            public void onProgress(int progress) {
                // Codes not listed here fall through without any change.
                switch (progress) {
                    case 0://停止动画
                        if (null != rotateAnimator) {
                            rotateAnimator.end();
                        }
                        ImageSetUtils.setImageViewToBitMap(BLMusicActivity.this, ibPlay, R.drawable.audio_play);

                        break;
                    case 1:
                    case 3://显示加载动画
                        ImageSetUtils.setImageViewToBitMap(BLMusicActivity.this, ibPlay, R.drawable.audio_loading_icon);
                        // Each loading event creates a new animator; only state 0 or 2 ends the
                        // one held in rotateAnimator.
                        rotateAnimator = AnimationHelper.getInstance().startRotateAnimator(ibPlay);
                        break;
                    case 2://开始播放
                        if (null != rotateAnimator) {
                            rotateAnimator.end();
                        }
                        if (null != viewModel) {
                            // Setting loading to true makes the observer set playing, which then
                            // selects pause on the play button and keeps the service bound in
                            // onDestroy.
                            viewModel.getLoading().setValue(true);
                        }

                        // Marks that playback has started, which switches a seek-bar release to
                        // seeking and the play button to resuming.
                        paused = true;
                        centerView.getAudioCenterCallBack().playState(0);
                        ImageSetUtils.setImageViewToBitMap(BLMusicActivity.this, ibPlay, R.drawable.audio_pause);
                        break;
                    case 5://停止播放
                        if (null != viewModel) {
                            viewModel.getLoading().setValue(false);
                        }

                        centerView.getAudioCenterCallBack().playState(3);
                        ImageSetUtils.setImageViewToBitMap(BLMusicActivity.this, ibPlay, R.drawable.audio_play);
                        break;
                }
            }

            @Override
            public void onCompletion() {
                MedalHelper.getInstance().reportMedalShare(BLMusicActivity.this, "4", toolbarTitle);
                // Mode 2 advances with wrap-around, e.g. with 3 tracks index 2 goes to 0; mode 1
                // keeps the index, so the same track restarts.
                if (playMode == 2) {
                    if (currentIndex == (audioList.size() - 1)) {
                        viewModel.getPlayIndex().setValue(0);
                    } else {
                        int temp = currentIndex + 1;
                        viewModel.getPlayIndex().setValue(temp);
                    }
                }
                binder.initPlayer();
                // Reads the list and index straight from the view model; through the synchronous
                // observer, currentIndex already matches.
                binder.playMusic(viewModel.getAudioList().getValue(), viewModel.getPlayIndex().getValue());
                // Reloads lyrics and cover for the new index.
                updateCenterView();
            }

            @Override
            public void onRangeChanged(int progress, int current, int total) {
                // A reported total of 0 is skipped so it does not overwrite the label set from the
                // fetched duration.
                if (total != 0) {
                    BLMusicActivity.this.total.setText(CommonUtil.stringForTime(total));
                }
                // Progress and position go through the view model, whose observers update the bar
                // and the elapsed-time label.
                viewModel.getProgress().setValue(progress);
                viewModel.getCurrentPosition().setValue(current);
                if (centerView.getAudioCenterCallBack() != null) {
                    centerView.getAudioCenterCallBack().progressBack(current);
                }
            }
        });
    }

    //返回键
    @Override
    public void onBackPressed() {
        // Broadcasts this action with the current material id and an audio flag before closing
        // with a fade transition.
        Intent intent = new Intent();
        intent.putExtra("isAudioPlay", true);
        intent.putExtra("materialId", "" + audioList.get(currentIndex).getMaterialId());
        intent.setAction("GARVAFEN_SHOU_CANG_STATE");
        sendBroadcast(intent);
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.audio_player_mode:
                // Toggles between 1 and 2; any other value is left unchanged but is still written
                // back to the view model.
                if (playMode == 1) {
                    playMode = 2;
                    ImageSetUtils.setImageViewToBitMap(this, audioPlayerMode, R.drawable.audio_order_icon);
                    CommonBaseApplication.showToastWithMode("", 0);
                } else if (playMode == 2) {
                    playMode = 1;
                    ImageSetUtils.setImageViewToBitMap(this, audioPlayerMode, R.drawable.audio_single_icon);
                    CommonBaseApplication.showToastWithMode("", 0);
                }
                if (null != viewModel) {
                    viewModel.getPlayMode().setValue(playMode);
                }
                break;
            case R.id.audio_list_img:
                if (ClickUtils.isFastClick(audioListImg.getId())) {
                    return;
                }
                // The dialog is created once and kept. On the first tap it is already showing, so
                // the block below is skipped.
                if (audioListDialog == null) {
                    audioListDialog = new AudioListDialog(this);
                    audioListDialog.show();
                    audioListDialog.setAdapterInitData(viewModel, this, this, bean -> {
                        LogUtils.log("testclickdialogitem", bean.getSourceName());
                        // Tapping the track that is already playing does nothing.
                        if (playing && currentIndex == bean.getCurrentIndex()) {
                            return;
                        }
                        if (null == binder) {//服务还没连上
                            return;
                        }
                        if (null != viewModel) {
                            // Setting the index first lets the observer update currentIndex, so
                            // playMusic below receives the chosen item.
                            viewModel.getPlayIndex().setValue(bean.getCurrentIndex());
                        }
                        binder.initPlayer();
                        binder.playMusic(audioList, currentIndex);
                        updateCenterView();
                    });
                }

                // On later taps the kept dialog is shown again, and its adapter data and item
                // listener are set again.
                if (!audioListDialog.isShowing()) {
                    audioListDialog.show();
                    audioListDialog.setAdapterInitData(viewModel, this, this, bean -> {
                        LogUtils.log("testclickdialogitem", bean.getSourceName());
                        if (playing && currentIndex == bean.getCurrentIndex()) {
                            return;
                        }
                        if (null == binder) {//服务还没连上
                            return;
                        }
                        if (null != viewModel) {
                            viewModel.getPlayIndex().setValue(bean.getCurrentIndex());
                        }
                        binder.initPlayer();
                        binder.playMusic(audioList, currentIndex);
                        updateCenterView();
                    });
                }
                break;
            case R.id.ib_play:
                if (ClickUtils.isFastClick(ibPlay.getId())) {
                    return;
                }
                if (null == binder) {//服务还没连上
                    return;
                }

                // Three cases: pause while playing, resume if playback had begun, otherwise start
                // the current track from scratch.
                if (playing) {
                    //正在播放
                    binder.pauseMusic();
                    paused = true;
                } else if (paused) {
                    //没有播放,继续播放
                    binder.resumeMusic();
                } else {//重新开始播放
                    binder.initPlayer();
                    binder.playMusic(audioList, currentIndex);
                }
                break;
            case R.id.ib_next:
                // Network availability is checked first, then fast repeated taps, then whether the
                // service is connected.
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showErrorToast("");
                    return;
                }
                if (ClickUtils.isFastClick(ibNext.getId())) {
                    return;
                }
                if (null == binder) {//服务还没连上
                    return;
                }
                // Wraps from the last item to the first, e.g. with 5 items index 4 goes to 0.
                if (currentIndex == (audioList.size() - 1)) {
                    viewModel.getPlayIndex().setValue(0);
                } else {
                    int temp = currentIndex + 1;
                    viewModel.getPlayIndex().setValue(temp);
                }
                binder.initPlayer();
                binder.playMusic(audioList, currentIndex);
                updateCenterView();
                break;
            case R.id.ib_last:
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showErrorToast("");
                    return;
                }
                if (ClickUtils.isFastClick(ibLast.getId())) {
                    return;
                }
                if (null == binder) {//服务还没连上
                    return;
                }

                // The previous-track work is posted to this thread's looper and runs after the
                // click returns; the index wraps from 0 to the last item, e.g. 0 becomes 4 with 5
                // items.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (currentIndex == 0) {
                            viewModel.getPlayIndex().setValue(audioList.size() - 1);
                        } else {
                            int temp = currentIndex - 1;
                            viewModel.getPlayIndex().setValue(temp);
                        }
                        binder.initPlayer();
                        binder.playMusic(audioList, currentIndex);
                        updateCenterView();
                    }
                });
                break;
            case R.id.toolbar_right_img:
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showErrorToast("");
                    return;
                }
                AudioPlayingBean bean = audioList.get(currentIndex);

                // A collection id of 0 or less means not collected, so the tap adds; otherwise it
                // cancels.
                if (bean.getAudioCollectionId() <= 0) {
                    addToCollection();
                } else {
                    cancelCollection();
                }
                // Runs before the network reply, so it shows the state from before this tap; the
                // response callbacks set the icon afterwards.
                updateCollectionState();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //没有播放时关闭播放并解绑服务
        if (!playing) {
            if (null != binder) {
                binder.closeMedia();
                this.unbindService(serviceConnection);
            }
        }

        // Pairs with registerReceiver in initView.
        unregisterReceiver(networkReceiver);

        // While playing, FloatViewManager receives the shared view model to show its view;
        // otherwise dismissIfNotConnected is called.
        if (playing) {
            FloatViewManager.showAnimatedIfReady(true, viewModel);
        } else {
            FloatViewManager.dismissIfNotConnected();
        }

        //设置页面销毁
        viewModel.getPageOpened().setValue(false);

        // Records whether playback was still on when this screen was destroyed.
        AppContext.getInstance().wasBackgrounded = playing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the storage request from initView; a grant result of 0 equals
        // PERMISSION_GRANTED. A denial shows a toast and immediately asks again.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                this.bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
            } else {
                Toast.makeText(this, "权限不够获取不到音乐", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * 获取网络音频的时长
     *
     * @param url 网络音频的链接
     * @return 音频时长
     */
    public static String getAudioDuration(String url) {
        // Returns the duration in milliseconds as a decimal string, or null when the source cannot
        // be read or the metadata lacks a duration.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                // The header map is sent when the retriever fetches the remote URL.
                media.setDataSource(url, headers);
            }
            // With a null url no data source is set, and the call's failure ends in the null
            // return below.
            return media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            // Release runs on every path, returning or failing, to free the retriever's resources.
            try { media.release(); } catch (java.io.IOException ignored) { } // declared to throw since API 29
        }
        return null;
    }

}
