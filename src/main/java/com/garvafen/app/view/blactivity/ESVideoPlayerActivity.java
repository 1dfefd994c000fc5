/*
 * Plays one video, from a local file or an http URL, in a ListGSYVideoPlayer, with an optional
 * landscape-only mode, an optional shared-element enter transition before playback starts, and an
 * optional save-to-gallery action. onCreate reads the intent extras into fields such as localPath,
 * playMode and the mode flags. It then calls initPlayer directly when the path exists on disk or
 * starts with "http", and otherwise goes through loadRemoteVideo, which works out a cache file
 * path. initPlayer builds a one-item source list, wires the callbacks and the show/hide logic for
 * the controls, and ends in startPlayback. startPlayback either starts playing at once or leaves
 * the start to transitionListener when the transition ends. startTime makes back presses in the
 * first second after creation do nothing, and onDestroy posts the player release to the player's
 * own handler.
 */
package com.garvafen.app.view.blactivity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.transition.EmptyVideoCallback;
import com.garvafen.app.transition.TransitionEndListener;
import com.garvafen.app.videoplayer.VideoCacheManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.dialog.BottomSelectDialog;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.interfacer.AudioPlayCallback;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.utils.TLog;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import app.tracking.FileUtils2;
import app.tracking.DownloadManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 视频播放界面
 */
@Route(path = "/ease/easeUIVideoPlayerActivity")
public class ESVideoPlayerActivity extends BaseAppCompatActivity implements OnClickListener, AudioPlayCallback {

    /**
     * Intent extra key; when it is true on Lollipop and later, startPlayback defers playback until
     * the shared-element enter transition ends.
     */
    public static final String TRANSITION_KEY = "TRANSITION";
    /**
     * Transition name given to the player view so it can pair with the shared element of the
     * calling screen.
     */
    public static final String IMG_TRANSITION_KEY = "IMG_TRANSITION";
    private static final String TAG = "EaseVideoPlayerActivity";
    ListGSYVideoPlayer videoPlayer;  //封装了播放器
    ImageView backButton;            //返回按钮     显示
    RelativeLayout rootLayout;       //整个视频控件布局
    RelativeLayout titleLayout;      //title  布局
    private ESVideoPlayerActivity activityInstance;    //本Activity 的实例
    private boolean isPrepared;
    /**
     * Set in onPause and cleared in onResume, so it is true only while the activity is paused.
     */
    private boolean isPaused;
    private boolean isPlayStarted = false;
    private String localPath;        //播放的本地视频路径
    /**
     * Compared with the current time in onBackPressed and onKeyDown; back input within 1000 ms of
     * onCreate does not finish the activity.
     */
    private long startTime = 0;      //界面创建的时间
    /**
     * Read from the "isgrammer" extra; when true, initPlayer locks the screen to landscape, and
     * back while in landscape finishes the activity instead of only rotating it.
     */
    private boolean isFullscreenMode = false;
    private TextView titleText;        //title
    private boolean isSaveEnabled;     //是否 能保存
    private boolean isWebClass;     //是否  从webview 进行播放
    /**
     * Defaults to 2 and is replaced by the "playMode" extra; it becomes the fourth argument of the
     * GSYVideoModel built in initPlayer.
     */
    private int playMode = 2;
    private boolean isTransitionEnabled;
    private Transition sharedElementTransition;
    private OrientationUtils orientationUtils;
    /**
     * A message with what == 1 hides the bottom controls and the title bar if they are showing;
     * the fullscreen-button handler sends it 3000 ms after showing them.
     */
    Handler hideControlsHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (videoPlayer.mBottomContainer.getVisibility() == View.VISIBLE) {
                    videoPlayer.mBottomContainer.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    //获取最后一个  / 刻度的后  所有字符
    private String getFileName(String videoUrl) {
        // Input that StringUtils2 reports as empty gives an empty name, and no substring is taken.
        if (StringUtils2.isEmpty(videoUrl)) {
            return "";
        }
        // For "/a/b/clip.mp4", lastIndexOf returns 4 and substring(5) gives "clip.mp4"; with no
        // separator the index is -1, so the whole string comes back.
        int startIndex = videoUrl.lastIndexOf(File.separator);
        return videoUrl.substring(startIndex + 1);
    }

    //初始化播放器
    private void initPlayer(String title) {
        // Sets the library's decoder option before setUp, so the source below is prepared with
        // MediaCodec decoding enabled.
        GSYVideoType.enableMediaCodec();
        ArrayList<GSYVideoModel> urlSourceList = new ArrayList<GSYVideoModel>();
        // A single source: localPath with an empty title, 0 and the playMode from the intent.
        urlSourceList.add(new GSYVideoModel(localPath, "", 0, playMode));

        // Passes the one-item list with start index 0, so the list player behaves as a
        // single-video player.
        videoPlayer.setUp(urlSourceList, true, 0, "");
        videoPlayer.mPlayerModeImg.setVisibility(View.GONE);


        // The activity is registered as the AudioPlayCallback only when saving is allowed;
        // otherwise a null callback is passed.
        if (isSaveEnabled) {
            videoPlayer.addCallback(this);
        } else {
            videoPlayer.addCallback(null);
        }

        setupTitle(title);
        videoPlayer.setIsTouchWiget(true);
        //旋转尺寸自动适应
        videoPlayer.setRotateViewAuto(false);
        //是否进行旋转
        videoPlayer.setLockLand(false);

        videoPlayer.setShowFullAnimation(false);
        //是否需要全屏锁定屏幕功能
        videoPlayer.setNeedLockFull(true);

        // In this mode the orientation helper is enabled and the activity is forced into landscape
        // before playback begins.
        if (isFullscreenMode) {
            //外部辅助的旋转，帮助全屏
            orientationUtils = new OrientationUtils(this, videoPlayer);
            orientationUtils.setEnable(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The fullscreen button is used as a toggle for the controls: it hides them if they are
        // visible, otherwise it shows them and schedules them to hide again.
        videoPlayer.getFullscreenButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer.mBottomContainer.getVisibility() == View.VISIBLE) {
                    videoPlayer.mBottomContainer.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                } else {
                    // Drops any pending hide message first, so only the latest 3000 ms timer hides
                    // the controls.
                    hideControlsHandler.removeMessages(1);
                    videoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);

                    Message msg = new Message();
                    msg.what = 1;
                    hideControlsHandler.sendMessageDelayed(msg, 3000);
                }
            }
        });

        videoPlayer.setStandardVideoAllCallBack(new EmptyVideoCallback() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Result 1 tells the caller that playback ran to the end; the back button in
                // portrait sets 0 instead.
                setResult(1);
                // Resets the start-button state right away, then 420 ms later sets the play icon
                // and pauses, so the finished video stays paused and does not restart.
                videoPlayer.startButtonLogic();
                new Handler(getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoPlayer.mSmallStartButton.setImageResource(R.drawable.video_play_new);
                                videoPlayer.onVideoPause();
                            }
                        }, 420);
            }

            @Override
            public void onAfterCompleteLogic() {
                videoPlayer.onVideoPause();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Marks that the source has reported prepared.
                isPrepared = true;

                //1.2秒后仍在加载，则先暂停再恢复播放
                Handler xxhandler = new Handler();
                xxhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoPlayer.mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                            // activityInstance is set to null in onDestroy, so this delayed check
                            // does nothing once the activity is gone.
                            if (activityInstance != null) {
                                activityInstance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The pause followed by resume gives the player a second
                                        // start when the loading spinner is still visible 1200 ms
                                        // after prepare.
                                        videoPlayer.onVideoPause();
                                        videoPlayer.videoResume();
                                    }
                                });
                            }
                        }
                    }
                }, 1200);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }
        });
        // The lock toggle needs no extra handling here, so the listener body is empty.
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
            }
        });
        // Called last, so every callback and listener above is in place before playback can start.
        startPlayback();
    }


    /**
     * 设置视频标题栏
     *
     * @param title
     */
    private void setupTitle(String title) {
        // The player's own title and back views are hidden; the activity's title layout and back
        // button are used instead.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setText(title);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * 获得状态栏的高度
     *
     * @return
     */
    private int getStatusBarHeight() {
        try {
            int statusBarHeight = 0;
            // Reads the internal status_bar_height dimension id by reflection; any failure along
            // the way is caught and the method returns 0, which makes the padding zero.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            // Relies on activityInstance, so it must only run after onCreate has assigned it.
            statusBarHeight = activityInstance.getResources().getDimensionPixelSize(x);
            return statusBarHeight;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    /**
     * 保存到图库里
     *
     * @param videoUrl
     */
    private void saveVideo(String videoUrl) {
        try {
            TLog.log("videoUrl", " === " + videoUrl);
            if (!StringUtils2.isEmpty(videoUrl)) {
                // Destination is the public DCIM directory plus the last path segment, for example
                // ".../DCIM/clip.mp4" for a URL that ends in "/clip.mp4".
                String trueUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + getFileName(videoUrl);
                TLog.log("saveFileName", " === " + trueUrl);
                // Downloads the video into DCIM under the same name; only the FINISH status
                // triggers addToGallery, and progress and other statuses are ignored.
                DownloadManager.INSTANCE
                        .withContext(this)
                        .withSource(new DownloadManager.DownloadSource(videoUrl, getFileName(videoUrl), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator))
                        .start((status, percent) -> {
                            if (status == DownloadManager.MissionStatus.FINISH) {
                                addToGallery(trueUrl);
                            }

                            // The progress lambda must return a value, so it returns null after
                            // handling the status.
                            return null;
                        });

            } else {
                CommonBaseApplication.showShortBottomToast("要保存的视频不存在！");
            }
        } catch (Exception e) {
            // Covers exceptions thrown while the download is being set up; results reported later
            // through the status callback do not pass through here.
            CommonBaseApplication.showShortBottomToast("保存失败，请稍后重试!");
            e.printStackTrace();
        }
    }

    @Override
    @NotNull
    public String getTitleName() {
        return "基础视频播放";
    }

    @Override
    public void OnAudioBackResult(int currentProgress) {

    }


    //将目标文件添加到系统图库
    private void addToGallery(String targetPath) {
        ContentValues values = new ContentValues();
        String videoFileName = getFileName(targetPath);
        ContentResolver localContentResolver = this.getContentResolver();
        Uri localUri = null;
        if (targetPath.endsWith(".mp4")) {
            //save video file
            values.put(MediaStore.Images.Media.DATA, targetPath);
            values.put(MediaStore.Images.Media.TITLE, videoFileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.VideoColumns.DURATION, FileUtils2.getVideoDuration(targetPath));
            values.put(MediaStore.Images.Media.DISPLAY_NAME, videoFileName);
            localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            localUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            values.put(MediaStore.Images.Media.DATA, targetPath);
            values.put(MediaStore.Images.Media.TITLE, videoFileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, videoFileName);
            localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            localUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        File saveFile = new File(targetPath);
        Intent localIntent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        localIntent.setData(Uri.fromFile(saveFile));
        // Asks the media scanner to index the file so it appears in the gallery.
        this.sendBroadcast(localIntent);

        // Posted to the UI thread so the toast shows on the main thread, whichever thread the
        // download callback runs on.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonBaseApplication.showShortBottomToast("已保存到系统相册");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it used this back press to leave window fullscreen,
        // in which case nothing else happens.
        if (GSYVideoPlayer.backFromWindowFull(this))
            return;
        // With transitions on Lollipop or later, the default back handling runs; otherwise the
        // activity finishes only after the first 1000 ms since creation.
        if (isTransitionEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else if (System.currentTimeMillis() - startTime > 1000) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back button: in landscape it finishes the activity in fullscreen mode and requests
        // portrait; in portrait it sets result 0 and goes through onBackPressed.
        if (id == R.id.ease_video_back_btn) {
            int ori = getResources().getConfiguration().orientation;
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                if (isFullscreenMode) {
                    finish();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                setResult(0);
                onBackPressed();
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    //获取本地视频播放存储的路径
    public String getLocalCachePath(String videoUrl) {
        String fileName = "";
        String localPath = "";
        if (videoUrl.contains("/")) {
            int where = videoUrl.lastIndexOf("/");
            fileName = videoUrl.substring(where + 1);
            localPath = VideoCacheManager.getInstance().getCacheDir().getAbsolutePath() + "/" + fileName + ".mp4";
        } else {
            fileName = videoUrl;
            localPath = VideoCacheManager.getInstance().getCacheDir().getAbsolutePath() + "/" + fileName + ".mp4";
        }
        return localPath;
    }

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        // The fullscreen window flag is set before setContentView so the layout is inflated
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These static flags on GSYVideoPlayer mark that a video is now playing.
        GSYVideoPlayer.setIsNewVideoPlay(true);
        GSYVideoPlayer.setIsVideoPlay(true);
        // Resets the buffering state in the app-wide audio view model to false when the video
        // screen opens.
        getAppViewModelProvider().get(AudioPlayingViewModel.class).getBuffering().setValue(false);
        startTime = System.currentTimeMillis();
        setContentView(R.layout.blvideo_player_layout);
        // Assigned before applyStatusBarPadding and setCustomFonts, which both read
        // activityInstance.
        activityInstance = this;

        isTransitionEnabled = getIntent().getBooleanExtra(ESVideoPlayerActivity.TRANSITION_KEY, false);

        videoPlayer = (ListGSYVideoPlayer) this.findViewById(R.id.video_player);
        videoPlayer.setVideoPlay(R.drawable.video_play_new);
        videoPlayer.setVideoPause(R.drawable.video_pause_new);
        titleText = (TextView) this.findViewById(R.id.action_bar_title);
        titleText.setVisibility(View.GONE);

        backButton = (ImageView) this.findViewById(R.id.ease_video_back_btn);
        ImageView back = (ImageView) this.findViewById(R.id.back);
        back.setVisibility(View.GONE);
        rootLayout = (RelativeLayout) this.findViewById(R.id.rlayout);
        titleLayout = (RelativeLayout) this.findViewById(R.id.ease_video_layout_title);
        backButton.setOnClickListener(this);

        // Reads all playback settings from the intent; the start helper sets only localpath, title
        // and iswebclass, so the rest keep their defaults.
        playMode = getIntent().getIntExtra("playMode", 2);
        localPath = getIntent().getStringExtra("localpath");
        String remotepath = getIntent().getStringExtra("remotepath");
        String secret = getIntent().getStringExtra("secret");
        final String titleName = getIntent().getStringExtra("title");
        isFullscreenMode = getIntent().getBooleanExtra("isgrammer", false);
        isSaveEnabled = getIntent().getBooleanExtra("issave", false);
        isWebClass = getIntent().getBooleanExtra("iswebclass", false);
        titleText.setText(titleName);
        TLog.log("titlename", titleText.getText().toString());
        TLog.log("show video view file:", localPath + " remotepath:" + remotepath);
        applyStatusBarPadding(rootLayout);


        // Copies the iswebclass extra into the player's static flag.
        if (isWebClass) {
            GSYVideoPlayer.setIsWebToPlay(true);
        } else {
            GSYVideoPlayer.setIsWebToPlay(false);
        }

        // A path that exists on disk, or an http URL, is played directly; otherwise a non-empty
        // remote path that is not the literal "null" goes to loadRemoteVideo; if neither applies,
        // nothing is played.
        if (localPath != null && (new File(localPath).exists() || localPath.startsWith("http"))) {
            //本地视频   播放
            initPlayer("");
            videoPlayer.mLoadingProgressBar.setVisibility(View.INVISIBLE);
            videoPlayer.mLoadingProgressBar.reset();
        } else if (!TextUtils.isEmpty(remotepath) && !remotepath.equals("null")) {
            // The start button is hidden while the remote path is handled.
            videoPlayer.mStartButton.setVisibility(View.INVISIBLE);
            TLog.log(TAG, "download remote video file");
            Map<String, String> headers = new HashMap<String, String>();
            // The share-secret header is added only when a secret extra was given.
            if (!TextUtils.isEmpty(secret)) {
                headers.put("share-secret", secret);
            }
            loadRemoteVideo(remotepath, headers);
        }


        setCustomFonts();
    }

    /**
     * 为标题和时间文本设置自定义字体
     */
    private void setCustomFonts() {
        // Applies the shared typeface to the title and to both time labels of the player.
        TextView[] views = {titleText, videoPlayer.mCurrentTimeTextView, videoPlayer.mTotalTimeTextView};

        for (TextView v : views) {
            TypefaceManager.getInstance(activityInstance).applyTypeface(v);
        }
    }


    //安卓5.0  以上的
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean registerTransitionListener() {
        // Adding a listener to the transition of the shared element
        sharedElementTransition = getWindow().getSharedElementEnterTransition();
        // Returns false when the window has no shared-element enter transition, and true once the
        // listener is attached.
        if (sharedElementTransition != null) {
            //注册一个过渡监听事件
            sharedElementTransition.addListener(transitionListener);
            return true;
        } else {
            return false;
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Requests portrait on destroy so the landscape lock is not left in place.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The release runs on the player's handler: the shared media player is stopped only if it
        // is playing, and then every video is released.
        videoPlayer.mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (GSYVideoManager.instance().getMediaPlayer().isPlaying()) {
                            GSYVideoManager.instance().getMediaPlayer().stop();
                        }
                        GSYVideoPlayer.releaseAllVideos();
                    }
                });


        // Detaches transitionListener from the enter transition when this activity registered it.
        if (isTransitionEnabled) {
            if (null != sharedElementTransition) {
                sharedElementTransition.removeListener(transitionListener);
            }
        }

        // Cleared so that runnables still pending, such as the 1200 ms check in onPrepared, see
        // null and skip their work.
        activityInstance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TLog.log(System.currentTimeMillis() + "____" + startTime);
            // Back key within 1000 ms of creation does nothing; after that, landscape finishes the
            // activity in fullscreen mode and requests portrait, and portrait finishes it.
            if (System.currentTimeMillis() - startTime > 1000) {
                int ori = getResources().getConfiguration().orientation;
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    if (isFullscreenMode) {
                        finish();
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
            }
            /** 屏蔽返回 **/
            return false;
        }
        // Every key other than back goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLongClickScreen() {
        // The dialog is shown before its text and listener are set; option 2 dismisses it, option
        // 3 saves localPath, and other option numbers are ignored.
        final BottomSelectDialog dialog = new BottomSelectDialog(this);
        dialog.show();
        dialog.setDeleteText("保存视频");
        dialog.setOnOptionClickListener(new BottomSelectDialog.OnOptionClickListener() {
            @Override
            public void onClick(int optionNum) {
                switch (optionNum) {
                    case 2:
                        dialog.dismiss();
                        break;
                    case 3:
                        saveVideo(localPath);

                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video whenever the activity leaves the foreground; onResume does not resume
        // it.
        isPaused = true;

        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    private void loadRemoteVideo(String videoUrl, final Map<String, String> headers) {
        // Without a local path from the intent, the file name is taken from the URL and placed in
        // the cache directory.
        if (TextUtils.isEmpty(localPath)) {
            localPath = getLocalCachePath(videoUrl);
        }
        // A cached copy is played at once; otherwise only the loading spinner is started.
        if (new File(localPath).exists()) {
            initPlayer("");
            videoPlayer.mLoadingProgressBar.setVisibility(View.INVISIBLE);
            videoPlayer.mLoadingProgressBar.reset();
        } else {
            videoPlayer.mLoadingProgressBar.setVisibility(View.VISIBLE);
            videoPlayer.mLoadingProgressBar.start();
        }
    }

    /**
     * Adds the translucent-status flag to the window; only on KitKat and earlier is the layout
     * padded down by the status bar height.
     */
    private void applyStatusBarPadding(RelativeLayout rlTitleBar) {

        Window window = activityInstance.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        attributes.flags |= flagTranslucentStatus;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            TLog.log("getStatusBarHeight()", "**************" + getStatusBarHeight());
            rlTitleBar.setPadding(0, getStatusBarHeight(), 0, 0);
        }

        window.setAttributes(attributes);
    }

    private void startPlayback() {
        // On Lollipop or later with transitions on, the enter transition is postponed, the view
        // gets its transition name and the listener is registered, then the transition resumes;
        // playback starts when it ends.
        if (isTransitionEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION_KEY);

            registerTransitionListener();
            startPostponedEnterTransition();
        } else {
            // Without a transition, playback starts right away.
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * Starts playback when the enter transition ends, then removes itself so a later end event
     * does not start it again.
     */
    TransitionEndListener transitionListener = new TransitionEndListener() {
        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public void onTransitionEnd(Transition transition) {
            videoPlayer.startPlayLogic();
            transition.removeListener(transitionListener);
        }
    };

    /**
     * Starts the player with only localpath, title and iswebclass set, so playMode stays 2 and
     * fullscreen mode, saving and the transition stay off.
     */
    public static void start(Activity context, String localpath, String title, boolean isWebClass) {
        Intent intent = new Intent(context, ESVideoPlayerActivity.class);
        intent.putExtra("localpath", localpath);
        intent.putExtra("title", title);
        intent.putExtra("iswebclass", isWebClass);
        context.startActivity(intent);
    }


}
