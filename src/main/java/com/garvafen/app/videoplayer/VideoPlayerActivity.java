/*
 * Full-screen video player screen built on the GSYVideoPlayer ListGSYVideoPlayer view. onCreate
 * reads the intent extras and either plays a local file or http URL at once through setupPlayer,
 * or maps a remote URL to a cache file and plays it only when that file already exists.
 * setupPlayer wraps the path in a one-item model list, installs the control and completion
 * callbacks, and starts playback either directly or when a shared-element enter transition ends.
 * The back button, back key and lifecycle methods handle orientation, finishing and player
 * release. A long press can save the video to DCIM through DownloadManager and then register it
 * with MediaStore.
 */
package com.garvafen.app.videoplayer;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.garvafen.app.R;
import com.garvafen.app.transition.EmptyVideoCallback;
import com.garvafen.app.transition.TransitionEndListener;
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

import app.permission.PermissionManager;
import app.tracking.DownloadManager;
import app.tracking.FileUtils2;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class VideoPlayerActivity extends BaseAppCompatActivity implements View.OnClickListener, AudioPlayCallback {

    /**
     * imgTransitionKey is the transition name given to the player view so a caller's shared
     * element can land on it; transitionKey is the boolean intent extra that enables that path.
     */
    public static final String imgTransitionKey = "IMG_TRANSITION";
    public static final String transitionKey = "TRANSITION";
    private static final String logTag = "EaseVideoPlayerActivity";
    ListGSYVideoPlayer videoPlayer;
    ImageView backButton; //返回按钮
    RelativeLayout rootLayout;
    RelativeLayout titleLayout;
    private TextView titleTextView;
    /**
     * Set true in onPause and false in onResume.
     */
    private boolean paused; //播放状态
    private boolean prepared;
    private VideoPlayerActivity activity;
    private OrientationUtils orientationUtils;
    /**
     * Set in onCreate; back handling ignores presses that come within 1000 ms of this time.
     */
    private long createTime = 0;
    /**
     * The path actually handed to the player and used when saving; loadRemoteVideo fills it with a
     * cache path when it is empty.
     */
    private String localPath; //本地播放
    private boolean fromTransition;
    private Transition enterTransition;
    /**
     * Read from the "isgrammer" extra; forces landscape in setupPlayer and lets back in landscape
     * finish the screen.
     */
    private boolean landscape = false; //是否是横屏播放
    private boolean webClass = false; //是否是网课
    private boolean playing = false;
    /**
     * Default 2 unless the "playMode" extra is given; passed as the fourth argument of
     * GSYVideoModel.
     */
    private int playMode = 2;
    private boolean saveEnabled; //是否保存资源

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
       super.onConfigurationChanged(newConfig);
    }

    /**
     * Starts playback only once the shared-element enter transition has finished, then detaches
     * itself so a later transition cannot start playback again.
     */
    TransitionEndListener transitionListener = new TransitionEndListener() {
        @Override
        @TargetApi(19)
        public void onTransitionEnd(Transition transition) {
            videoPlayer.startPlayLogic();
            transition.removeListener(transitionListener);
        }
    };
    /**
     * Returns the text after the last File.separator, e.g. "/sdcard/a/b.mp4" gives "b.mp4"; with
     * no separator lastIndexOf is -1, so the whole string comes back; null or empty gives "".
     */
    private String getFileName(String path){
        if(StringUtils2.isEmpty(path)){
            return "";
        }else{
            return path.substring(path.lastIndexOf(File.separator) + 1);
        }
    }
    @Override
    public void OnAudioBackResult(int result) {

    }
    @NotNull
    @Override
    public String getTitleName() {
        return "视频";
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flag is set before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Static player flags are global, so they are set before the player view is inflated.
        GSYVideoPlayer.setIsNewVideoPlay(true);
        GSYVideoPlayer.setIsVideoPlay(true);
        createTime = System.currentTimeMillis();

        setContentView(R.layout.blvideo_player_layout);
        activity = this;
        // Must be read before setupPlayer, because startPlaybackWithTransition branches on it.
        fromTransition = getIntent().getBooleanExtra(transitionKey, false);
        videoPlayer = (ListGSYVideoPlayer) findViewById(R.id.video_player);
        videoPlayer.setVideoPlay(R.drawable.video_play_new);
        videoPlayer.setVideoPause(R.drawable.video_pause_new);
        titleTextView = (TextView) findViewById(R.id.tv_common_bar_title);
        // The bar title is hidden; it is still filled and logged below, and it receives the custom
        // font.
        titleTextView.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.ease_video_back_btn);
        ImageView backBtnIcon = (ImageView) findViewById(R.id.back);
        backBtnIcon.setVisibility(View.GONE);
        rootLayout = (RelativeLayout) findViewById(R.id.rlayout);
        titleLayout = (RelativeLayout) findViewById(R.id.ease_video_layout_title);

        backButton.setOnClickListener(this);

        // Extra keys read here: "playMode", "localpath", "remotepath", "secret", "title",
        // "isgrammer", "issave" and "iswebclass"; missing booleans default to false.
        playMode = getIntent().getIntExtra("playMode", 2);
        localPath = getIntent().getStringExtra("localpath");
        String remotepath = getIntent().getStringExtra("remotepath");
        String secret = getIntent().getStringExtra("secret");
        String titleName = getIntent().getStringExtra("title");
        landscape = getIntent().getBooleanExtra("isgrammer", false);
        saveEnabled = getIntent().getBooleanExtra("issave", false);
        webClass = getIntent().getBooleanExtra("iswebclass", false);
        titleTextView.setText(titleName);
        TLog.log("titlename", titleTextView.getText().toString());

        // The secret is masked as "***" in the log so only its presence is recorded.
        TLog.log("show video view file:", localPath + " remotepath:" + remotepath + " secret:" + (TextUtils.isEmpty(secret) ? "" : "***"));

        // Runs after the activity field is assigned, because applyStatusBarPadding and
        // getStatusBarHeight read it.
        applyStatusBarPadding(rootLayout);
        // Set on every launch in both directions so a value from a previous screen does not carry
        // over.
        if (webClass)
            GSYVideoPlayer.setIsWebToPlay(true);
        else
            GSYVideoPlayer.setIsWebToPlay(false);
        // A local path wins when it exists on disk or starts with "http"; a remote path is tried
        // only otherwise, and the literal string "null" counts as absent. With neither, the player
        // is never set up.
        if (localPath != null && (new File(localPath).exists() || localPath.startsWith("http"))) {//正确播放本地视频
            setupPlayer("");
            // No download is involved on this path, so the loading bar is hidden and reset.
            videoPlayer.mLoadingProgressBar.setVisibility(View.INVISIBLE);
            videoPlayer.mLoadingProgressBar.reset();
        } else if (!TextUtils.isEmpty(remotepath) && !remotepath.equals("null")){
            // The start button is hidden while the remote video is being resolved.
            videoPlayer.mStartButton.setVisibility(View.INVISIBLE);
            TLog.log(logTag, "download remote video file");
            Map<String, String> headers = new HashMap<String, String>();
            // The "share-secret" header is added only when a secret was passed.
            if (!TextUtils.isEmpty(secret)) {
                headers.put("share-secret", secret);
            }
            loadRemoteVideo(remotepath, headers);
        }
        // Runs on every branch, after the player views exist, since it styles the player's time
        // labels.
        setCustomFonts();
    }

    /**
     * Both callers pass "" as the title.
     */
    private void setupPlayer(String title) { //播放视频
        // Media codec decoding is enabled globally before setUp.
        GSYVideoType.enableMediaCodec();
        List<GSYVideoModel> list = new ArrayList<>();  //将localPath转换成List类型，以适应传入的参数
        // The single path becomes list item 0, and setUp is told to start from index 0.
        list.add(new GSYVideoModel(localPath,"",0,playMode));
        videoPlayer.setUp(list, true, 0,"");
        videoPlayer.mPlayerModeImg.setVisibility(View.GONE);
        // The activity is registered as the player callback only when the "issave" extra was true;
        // otherwise null is passed.
        if (saveEnabled){
            videoPlayer.addCallback(this);
        }else {
            videoPlayer.addCallback(null);
        }
        initTitle(title);
        videoPlayer.setIsTouchWiget(true);
        //关闭自动旋转
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);//设置是否锁定、去除系统定向配置，设置全屏切换的横竖屏
        videoPlayer.setShowFullAnimation(false);//设置是否开启全屏动画
        videoPlayer.setNeedLockFull(true);//是否需要全屏锁定屏幕功能
        // Orientation handling is created only in landscape mode, which also requests landscape
        // right away.
        if (landscape) {
            orientationUtils = new OrientationUtils(this, videoPlayer);
            orientationUtils.setEnable(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer.mBottomContainer.getVisibility() == View.VISIBLE) {
                    videoPlayer.mBottomContainer.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                } else {
                    hideHandler.removeMessages(1);
                    videoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                    Message message = new Message();
                    message.what = 1;
                    hideHandler.sendMessageDelayed(message, 3000);
                }
            }
        });
        videoPlayer.setStandardVideoAllCallBack(new EmptyVideoCallback() {
            @Override
            public void onPrepared(String s, Object... objects) {
                super.onPrepared(s, objects);
                // Sets prepared, then 1200 ms later, if the loading bar is still visible, pauses
                // and resumes the player on the UI thread. The activity check skips this once
                // onDestroy has cleared the field.
                prepared = true;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoPlayer.mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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
            public void onAutoComplete(String s, Object... objects) {
                super.onAutoComplete(s, objects);
                // Result code 1 tells the caller that playback reached the end.
                VideoPlayerActivity.this.setResult(1);
                // After 420 ms on the main looper the small start icon is reset to play and the
                // player paused, so the screen ends paused showing a play icon.
                videoPlayer.startButtonLogic();
                Handler mainHandler = new Handler(VideoPlayerActivity.this.getMainLooper());
                mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                videoPlayer.mSmallStartButton.setImageResource(R.drawable.video_play_new);
                                                videoPlayer.onVideoPause();
                                            }
                                        },
                        420);
            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                super.onQuitFullscreen(s, objects);
            }

            @Override
            public void onClickStartError(String s, Object... objects) {
                super.onClickStartError(s, objects);
            }

            @Override
            public void onAfterCompleteLogic() {
                // Keeps the player paused once its completion logic has run.
                videoPlayer.onVideoPause();
            }
        });
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {

            }
        });
        // Playback is started last, after every callback is installed.
        startPlaybackWithTransition();
    }

    private void initTitle(String title) {
        // The player's own title and back button are hidden; the activity's back button is used
        // instead.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setText(title);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Reads the internal status_bar_height dimen id by reflection and converts it to pixels; any
     * failure returns 0. Only called on API 19 and below.
     */
    private int getStatusBarHeight() {
        //通过反射读取系统状态栏高度
        try {
            Class<?> aClass = Class.forName("com.android.internal.R$dimen");
            Object o = aClass.newInstance();
            Field field = aClass.getField("status_bar_height");
            Object o1 = field.get(o);
            int id = Integer.parseInt(o1.toString());
            return activity.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Downloads the video into the DCIM folder under its file name; an empty path only shows a
     * toast. Errors thrown while starting the download are caught and reported with a failure
     * toast.
     */
    private void saveVideo(String videoUrl) {
        try {
                TLog.log("videoUrl", " === " + videoUrl);

                if (StringUtils2.isEmpty(videoUrl)) {
                    CommonBaseApplication.showShortBottomToast("要保存的视频不存在！");
                } else {
                    String saveFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + getFileName(videoUrl);
                    TLog.log("saveFileName", " === " + saveFileName);
                    // Called with status and progress; only FINISH triggers the MediaStore insert.
                    // null is returned to satisfy the Kotlin Unit return type.
                    Function2<DownloadManager.MissionStatus, Integer, Unit> callback = (status, progress) -> {
                        if (status == DownloadManager.MissionStatus.FINISH) {
                            addToGallery(saveFileName);
                        }
                        return null;
                    };
                    //新建下载
                    DownloadManager.INSTANCE
                            .withContext(this)
                            .withSource(new DownloadManager.DownloadSource(videoUrl, getFileName(videoUrl), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator))
                            .start(callback);
                }

        } catch (Exception e) {
            CommonBaseApplication.showShortBottomToast("保存失败，请稍后重试!");
            e.printStackTrace();
        }
    }

    private void addToGallery(String path) {
        ContentValues contentValues = new ContentValues();
        String fileName = getFileName(path);
        ContentResolver contentResolver =  getContentResolver();
        if(path.endsWith(".mp4")){
            contentValues.put(MediaStore.Images.Media.DATA, path);
            contentValues.put(MediaStore.Images.Media.TITLE, fileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
            contentValues.put(MediaStore.Video.Media.DURATION,FileUtils2.getVideoDuration(path));
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        }else{
            contentValues.put(MediaStore.Images.Media.DATA, path);
            contentValues.put(MediaStore.Images.Media.TITLE, fileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }

        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonBaseApplication.showShortBottomToast("已保存到系统相册");
            }
        });
    }

    @TargetApi(21)
    private boolean addTransitionListener() {
        Transition transition = getWindow().getSharedElementEnterTransition();
        enterTransition = transition;
        if (enterTransition != null) {
            enterTransition.addListener(transitionListener);
            return true;
        }
        return false;
    }

    private void startPlaybackWithTransition() {
        // On API 21 and above with the transition extra, the enter transition is postponed while
        // the view is named and the listener attached, then released; playback then starts from
        // the listener. Otherwise playback starts immediately.
        if (fromTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, imgTransitionKey);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    private void setCustomFonts() {
        // Applies the shared typeface to the bar title and the player's current and total time
        // labels.
        TextView[] textViews = {titleTextView, videoPlayer.mCurrentTimeTextView, videoPlayer.mTotalTimeTextView};
        for (TextView tv : textViews) {
            TypefaceManager.getInstance(activity).applyTypeface(tv);
        }
    }

    public String getCachePath(String url) {
        return url.contains("/") ? VideoCacheManager.getInstance().getCacheDir().getAbsolutePath() + "/" + url.substring(url.lastIndexOf("/") + 1) + ".mp4" : VideoCacheManager.getInstance().getCacheDir().getAbsolutePath() + "/" + url + ".mp4";
    }


    @Override
    public void onBackPressed() {
        // If the player is showing a full-window view, that view is closed and the screen stays
        // open.
        if (GSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        if (fromTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            // Without the transition, finish() is called explicitly once more than 1000 ms have
            // passed since onCreate. super.onBackPressed() still runs after either branch.
            if((System.currentTimeMillis() - createTime) > 1000) {
                finish();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // In landscape the back button finishes the screen only in landscape mode, and it always
        // requests portrait. In portrait it sets result 0 and goes through onBackPressed.
        int id = v.getId();
        if (id == R.id.ease_video_back_btn) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (landscape)
                    finish();
                setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setResult(0);
                onBackPressed();
            }
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    @TargetApi(19)
    protected void onDestroy() {
        // Requests portrait, then posts the stop-and-release of all players to the player's
        // handler. It detaches the transition listener and clears the activity field so the
        // delayed onPrepared check skips its UI work.
        super.onDestroy();
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoPlayer.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (GSYVideoManager.instance().getMediaPlayer().isPlaying())
                    GSYVideoManager.instance().getMediaPlayer().stop();
                GSYVideoPlayer.releaseAllVideos();
            }
        });
        if (fromTransition) {
            if (enterTransition != null) {
                enterTransition.removeListener(transitionListener);
            }
        }
        activity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here without calling super. Within 1000 ms of creation it does
        // nothing, e.g. a press at 600 ms is ignored and a press at 1500 ms acts. Landscape and
        // portrait are treated as for the back button, except that portrait finishes directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TLog.log(System.currentTimeMillis() + "____" + createTime);
            if ((System.currentTimeMillis() - createTime) > 1000) {
                int orientation = this.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (landscape)
                        finish();
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLongClickScreen() {
        // Reuses the bottom dialog with its delete option relabeled as save. Option 2 dismisses
        // it. Option 3 shows a rationale and requests storage permissions when they are missing,
        // and otherwise saves localPath. Exceptions are printed and swallowed.
        BottomSelectDialog mBottomSelectDialog = new BottomSelectDialog(this);
        mBottomSelectDialog.show();
        mBottomSelectDialog.setDeleteText("保存视频");
        mBottomSelectDialog.setOnOptionClickListener(new BottomSelectDialog.OnOptionClickListener() {
            @Override
            public void onClick(int status) {
                switch (status) {
                    case 2:  //2 是取消
                        mBottomSelectDialog.dismiss();
                        break;
                    case 3: {
                            try {
                                if (VideoPlayerActivity.this != null && !VideoPlayerActivity.this.isFinishing()
                                        && !PermissionManager.getInstance(VideoPlayerActivity.this).checkPermissions(PermissionManager.storagePermissionsReversed)) {
                                    VideoPlayerActivity.this.requestSettingPermissions("需要授权存储空间权限，以正常使用在拓展任务、班级动态中的保存视频功能。", R.string.ok_text, (dialogInterface, which) -> {
                                        PermissionManager.getInstance(VideoPlayerActivity.this).requestSpecific(PermissionManager.storagePermissionsReversed);
                                        dialogInterface.dismiss();
                                    }, null, null);
                                } else {
                                    saveVideo(localPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the foreground pauses the player; onResume only clears the flag and does not
        // resume playback.
        paused = true;
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Message 1, sent 3000 ms after the controls are shown, hides the bottom controls and title
     * bar if they are still visible. The no-argument Handler binds to the looper of the thread
     * that creates the activity.
     */
    Handler hideHandler = new Handler() {
        @Override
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

    /**
     * The cache path replaces localPath only when localPath is empty. When the resulting file
     * exists it plays like a local file; otherwise only the loading bar is shown and started.
     */
    private void loadRemoteVideo(String remoteUrl, Map<String, String> headers) {
        if (TextUtils.isEmpty(localPath))
            localPath = this.getCachePath(remoteUrl);
        if (new File(localPath).exists()) { //缓存中有视频本地
            setupPlayer(""); // 播放视频
            videoPlayer.mLoadingProgressBar.setVisibility(View.INVISIBLE);
            videoPlayer.mLoadingProgressBar.reset();
        } else {
            videoPlayer.mLoadingProgressBar.setVisibility(View.VISIBLE);
            videoPlayer.mLoadingProgressBar.start();
        }
    }

    /**
     * Adds the translucent status bar flag and writes the attributes back. On API 19 and below the
     * root gets top padding equal to the status bar height, which is 0 if the reflection fails.
     */
    private void applyStatusBarPadding(RelativeLayout root) {
        //状态栏透明和间距处理
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            TLog.log("getStatusBarHeight()", "**************" + getStatusBarHeight());
            root.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        window.setAttributes(lp);
    }

    /**
     * Sets only the "localpath", "title" and "iswebclass" extras, so playMode falls back to 2 and
     * the other flags to false.
     */
    public static void launch(Activity activity, String localPath, String name, Boolean isWebClass) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("localpath", localPath);
        intent.putExtra("title", name);
        intent.putExtra("iswebclass", isWebClass);

        activity.startActivity(intent);
    }

}
