/*
 * Full-screen activity that plays one video in a list-based player. The source is a local path or
 * http URL from the intent extras, or a remote file that the chat client first downloads into the
 * video cache. onCreate reads the extras and either calls initVideoPlayer directly or goes through
 * downloadVideo, whose success callback calls initVideoPlayer on the UI thread. initVideoPlayer
 * configures the player, its callbacks and the control auto-hide timer, then initTransition starts
 * playback at once or when a shared-element enter transition ends. Back handling ignores presses
 * in the first second after creation and turns landscape playback back to portrait. With the
 * issave extra, a long press offers saving the video to the public DCIM folder and registering it
 * with the media store.
 */
package com.hyphenate.easeui.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.garvafen.basemoudle.dialog.BottomSelectDialog;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;
import com.garvafen.app.transition.TransitionEndListener;
import com.garvafen.app.transition.EmptyVideoCallback;
import com.hyphenate.easeui.utils.FontsUtils;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放视频
 *
 */
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, AudioPlayCallback {

	private static final String TAG = "EaseVideoPlayerActivity";
	public static final String TRANSITION = "TRANSITION";
	public static final String IMG_TRANSITION = "IMG_TRANSITION";
	ListGSYVideoPlayer videoPlayer;
    ImageView backBtn;
	RelativeLayout dragFrameLayout;
	private boolean isPause;
	private boolean isTransition;
	/**
	 * Self reference set in onCreate and cleared in onDestroy; the delayed check in onPrepared
	 * tests it for null, so that check does nothing after the activity is destroyed.
	 */
	private VideoPlayerActivity instance;
	private boolean isPlay;
	private TextView titleTv;
	/**
	 * Time of onCreate in milliseconds; onBackPressed and onKeyDown ignore back requests that
	 * arrive within 1000 ms of it.
	 */
	private long currentTime = 0;
	RelativeLayout layoutTitle;
	private Transition transition;
	private String localFilePath;
	private boolean isGrammer = false;//是否是语法视频 横屏
	private boolean isPortrait = false;
	private Boolean isSave;
	private Boolean isWebClass;
	/**
	 * Passed as the last GSYVideoModel argument; read from the playMode extra, defaulting to 2
	 * when absent.
	 */
	private int playMode = 2;

	/**
	 * Starts playback once the shared-element enter transition finishes, then unregisters itself
	 * so it fires at most once per transition.
	 */
	TransitionEndListener onTransitionListener = new TransitionEndListener() {

		@TargetApi(19)
		@Override
        public void onTransitionEnd(Transition transition) {
			videoPlayer.startPlayLogic();
			transition.removeListener(VideoPlayerActivity.this.onTransitionListener);
		}
	};
	private OrientationUtils orientationUtils;

	/**
	 * Registers the listener on the window's shared-element enter transition; returns false and
	 * registers nothing when the window has no such transition.
	 */
	@TargetApi(21)
	private boolean addTransitionListener() {
		transition = getWindow().getSharedElementEnterTransition();
		if (transition != null) {
			transition.addListener(onTransitionListener);
			return true;
		} else {
			return false;
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		GSYVideoPlayer.setIsNewVideoPlay(true);
		GSYVideoPlayer.setIsVideoPlay(true);
		currentTime = System.currentTimeMillis();
		setContentView(R.layout.activity_ease_video_player);
		instance=this;
		isTransition = getIntent().getBooleanExtra(TRANSITION, false);
		videoPlayer = (ListGSYVideoPlayer) findViewById(R.id.video_player);
		videoPlayer.setVideoPlay(R.drawable.video_play_new);
		videoPlayer.setVideoPause(R.drawable.video_pause_new);
		titleTv = (TextView) findViewById(R.id.toolbar_title_tv);
		titleTv.setVisibility(View.GONE);
		backBtn = (ImageView) findViewById(R.id.ease_video_back_btn);
		findViewById(R.id.back).setVisibility(View.GONE);
		dragFrameLayout = (RelativeLayout) findViewById(R.id.rlayout);
		layoutTitle = (RelativeLayout) findViewById(R.id.ease_video_layout_title);
		backBtn.setOnClickListener(this);
		// The extras below choose the source: localpath is played directly, while remotepath and
		// the optional secret are used only when localpath is missing or names no existing file.
		playMode = getIntent().getIntExtra("playMode", 2);
		localFilePath = getIntent().getStringExtra("localpath");
		String remotePath = getIntent().getStringExtra("remotepath");
		String secret = getIntent().getStringExtra("secret");
		String name=getIntent().getStringExtra("title");
		isGrammer = getIntent().getBooleanExtra("isgrammer",false);
		isSave = getIntent().getBooleanExtra("issave",false);
		isWebClass = getIntent().getBooleanExtra("iswebclass",false);
		titleTv.setText(name);
		TLog.log("titlename",titleTv.getText().toString());
		EMLog.d("show video view file:", localFilePath + " remotepath:" + remotePath);
		setstatuBar(dragFrameLayout);
		if (isWebClass){
			GSYVideoPlayer.setIsWebToPlay(true);
		}else{
			GSYVideoPlayer.setIsWebToPlay(false);
		}
		// A path beginning with http is streamed without a disk check; any other path must exist.
		// If neither this test nor a usable remote path succeeds, the player is never set up.
		if (localFilePath != null && (new File(localFilePath).exists() || localFilePath.startsWith("http"))) {
			initVideoPlayer("");
			videoPlayer.mLoadingProgressBar.setVisibility(View.INVISIBLE);
			videoPlayer.mLoadingProgressBar.reset();
		} else {
			// The literal text null counts as an empty remote path. The start button stays hidden
			// until the download finishes, and a non-empty secret is sent as the share-secret
			// header.
			if (!TextUtils.isEmpty(remotePath) && !remotePath.equals("null")) {
				videoPlayer.mStartButton.setVisibility(View.INVISIBLE);
				EMLog.d(TAG, "download remote video file");
				Map<String, String> maps = new HashMap<String, String>();
				if (!TextUtils.isEmpty(secret)) {
					maps.put("share-secret", secret);
				}
				downloadVideo(remotePath, maps);
			}
		}

		setCustomFonts();
	}

	/**
	 * Applies the shared typeface to the title and the player's current and total time labels; it
	 * needs the player view found earlier in onCreate.
	 */
	private void setCustomFonts() {
		TextView[] views = new TextView[]{
				titleTv,
				videoPlayer.mCurrentTimeTextView,
				videoPlayer.mTotalTimeTextView
		};

		for (TextView view : views) {
			FontsUtils.getInstance(instance).setTypeface(view);
		}
	}

	/**
	 * Message 1 is the auto-hide timer: when it arrives and the bottom controls are showing, both
	 * the controls and the title bar are hidden.
	 */
	Handler delayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				if (videoPlayer.mBottomContainer.getVisibility() == View.VISIBLE) {
					videoPlayer.mBottomContainer.setVisibility(View.GONE);
					layoutTitle.setVisibility(View.GONE);
				}
			}

		}
	};

	private void resolveNormalVideoUI(String title) {
		videoPlayer.getTitleTextView().setVisibility(View.GONE);
		videoPlayer.getTitleTextView().setText(title);
		videoPlayer.getBackButton().setVisibility(View.GONE);
	}

	/**
	 * Builds a one-item playlist from localFilePath, so downloadVideo must set that field before
	 * calling here. The title argument only reaches the player's own title view, which
	 * resolveNormalVideoUI hides.
	 */
	private void initVideoPlayer(String title) {
		 GSYVideoType.enableMediaCodec();
		 List<GSYVideoModel> urls = new ArrayList<>();
		 GSYVideoModel model = new GSYVideoModel(localFilePath, "", 0, playMode);
		 urls.add(model);
		 videoPlayer.setUp(urls, true, 0, "");

		 videoPlayer.mPlayerModeImg.setVisibility(View.GONE);
		// Registering the activity as the AudioPlayCallback lets a long press reach
		// onLongClickScreen and offer saving; otherwise null is registered.
		if (isSave){
			videoPlayer.addCallback(this);
		}else {
			videoPlayer.addCallback(null);
		}

		 resolveNormalVideoUI(title);

		 videoPlayer.setIsTouchWiget(true);
		 /*自动旋转*/
		 videoPlayer.setRotateViewAuto(false);
		 videoPlayer.setLockLand(false);
		 //不显示全屏动画
		 videoPlayer.setShowFullAnimation(false);
		 videoPlayer.setNeedLockFull(true);
		// Grammar videos are forced to landscape, with OrientationUtils enabled on the player.
		if (isGrammer){
			orientationUtils = new OrientationUtils(this, videoPlayer);
			orientationUtils.setEnable(true);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// The fullscreen button toggles the controls instead. Each show cancels any pending
		// message 1 and queues a new one, so showing, hiding and showing again within 3 s leaves
		// one timer, counted 3000 ms from the last show.
		videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (videoPlayer.mBottomContainer.getVisibility() == View.VISIBLE) {
					videoPlayer.mBottomContainer.setVisibility(View.GONE);
					layoutTitle.setVisibility(View.GONE);
				} else {
					delayHandler.removeMessages(1);
					videoPlayer.mBottomContainer.setVisibility(View.VISIBLE);
					layoutTitle.setVisibility(View.VISIBLE);
					Message msg = new Message();
					msg.what = 1;
					delayHandler.sendMessageDelayed(msg, 3000);
				}
			}
		});
		videoPlayer.setStandardVideoAllCallBack(new EmptyVideoCallback() {
			@Override
			public void onPrepared(String url, Object... objects) {
				super.onPrepared(url, objects);
				isPlay = true;
				// If the loading indicator is still visible 1200 ms after preparation and the
				// activity is alive, the player is paused and resumed once on the UI thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (videoPlayer.mLoadingProgressBar.getVisibility() == View.VISIBLE && instance != null) {
							instance.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									videoPlayer.onVideoPause();
									videoPlayer.videoResume();
								}
							});
						}
					}
				}, 1200);
			}

			@Override
			public void onAutoComplete(String url, Object... objects) {
				super.onAutoComplete(url, objects);
				// Result code 1 tells the caller the video played to the end; the back button sets
				// 0 in portrait. The start button logic then runs, and 420 ms later the small
				// start button shows the play icon and the player is paused.
				setResult(1);
				videoPlayer.startButtonLogic();
				new Handler(getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						videoPlayer.mSmallStartButton.setImageResource(R.drawable.video_play_new);
						videoPlayer.onVideoPause();
					}
				}, 420);
			}

			@Override
			public void onClickStartError(String url, Object... objects) {
				super.onClickStartError(url, objects);
			}


			@Override
			public void onQuitFullscreen(String url, Object... objects) {
				super.onQuitFullscreen(url, objects);
			}

			@Override
			public void onAfterCompleteLogic() {
				// After the player's completion logic the video is only paused.
				videoPlayer.onVideoPause();
			}

		});

		videoPlayer.setLockClickListener(new LockClickListener() {
			@Override
			public void onClick(View view, boolean lock) {
			}
		});
		initTransition();

		if (isWebClass){
		}


	}

	private void initTransition() {
		// On API 21 and later with the TRANSITION extra, the enter transition is postponed while
		// the player gets the shared transition name and the listener, so playback begins from
		// onTransitionEnd; otherwise it starts immediately.
		if (isTransition && Build.VERSION.SDK_INT >= 21) {
			postponeEnterTransition();
			ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
			addTransitionListener();
			startPostponedEnterTransition();
		} else {
			videoPlayer.startPlayLogic();
		}
	}

	/**
	 * 下载视频
	 */
	private void downloadVideo(final String remoteFilePath, Map<String, String> maps) {

		// Called only from onCreate when localFilePath is null or names a missing file. An empty
		// path is replaced by the cache path derived from the remote name, and a file already
		// cached there is played without downloading.
		if (TextUtils.isEmpty(localFilePath)) {
			localFilePath = getLocalFilePath(remoteFilePath);
		}
		if (new File(localFilePath).exists()) {
			initVideoPlayer("");
			videoPlayer.mLoadingProgressBar.setVisibility(View.INVISIBLE);
			videoPlayer.mLoadingProgressBar.reset();
		} else {
			videoPlayer.mLoadingProgressBar.setVisibility(View.VISIBLE);
			videoPlayer.mLoadingProgressBar.start();
			EMCallBack callback = new EMCallBack() {

				@Override
				public void onError(int code, String message) {
					Log.e("###", "offline file transfer error:" + message);
					File file = new File(localFilePath);
					// The error path deletes any partial file, then always cleans up, closes and
					// shows the toast on the UI thread.
					if (file.exists()) {
						file.delete();
					}
					runOnUiThread(new Runnable() {
						public void run() {
							videoPlayer.mStartButton.setVisibility(View.VISIBLE);
							videoPlayer.mLoadingProgressBar.setVisibility(View.INVISIBLE);
							videoPlayer.mLoadingProgressBar.reset();
							finish();
							CommonBaseApplication.showToast("此视频播放失败，请检查网络后重试！");
						}
					});
				}

				@Override
				public void onProgress(int progress, String status) {
					Log.d("ease", "video progress:" + progress);
					runOnUiThread(new Runnable() {
						public void run() {

						}
					});

				}

				@Override
				public void onSuccess() {
					// View changes and player setup are posted with runOnUiThread because they are
					// made from the download callback.
					runOnUiThread(new Runnable() {
						public void run() {
							videoPlayer.mStartButton.setVisibility(View.VISIBLE);
							initVideoPlayer("");
							videoPlayer.mLoadingProgressBar.setVisibility(View.INVISIBLE);
							videoPlayer.mLoadingProgressBar.reset();
						}
					});
				}
			};
			// Downloads into localFilePath with the header map; the callback above handles success
			// and failure.
			EMClient.getInstance().chatManager().downloadFile(remoteFilePath, localFilePath, maps, callback);
		}

	}

	/**
	 * Keeps only the text after the last slash and appends .mp4 inside the video cache directory;
	 * for example a/b/abc becomes <video dir>/abc.mp4, and a name with no slash is used whole.
	 */
	public String getLocalFilePath(String remoteFilePath) {
		String localPath;
		if (remoteFilePath.contains("/")) {
			localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
					+ remoteFilePath.substring(remoteFilePath.lastIndexOf("/") + 1);
		} else {
			localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + remoteFilePath;
		}
		localPath += ".mp4";
		return localPath;
	}

	@Override
	public void onBackPressed() {

		// A player in window fullscreen handles the back press first. Without a transition, finish
		// is called only when more than 1000 ms have passed since onCreate, and
		// super.onBackPressed also runs after the if/else.
		if (GSYVideoPlayer.backFromWindowFull(this)) {
			return;
		}
		if (isTransition && Build.VERSION.SDK_INT >= 21) {
			super.onBackPressed();
		} else {
			long time = System.currentTimeMillis();
			if ((time - currentTime) > 1000) {
				finish();
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// In landscape a grammar video is finished while portrait is still requested; any other
		// landscape video only rotates back. In portrait, result 0 is set before the normal back
		// path.
		if (i == R.id.ease_video_back_btn) {//退出播放
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//如果本身旋转是Landscape 要判断是否是语法视频
                if (isGrammer){//语法视频直接退出
                    finish();
                }
                //要求设置成竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setResult(0);
                onBackPressed();
            }

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses within 1000 ms of onCreate are ignored. Later ones follow the back button's
		// landscape rules, but portrait finishes directly without setting a result. The back key
		// returns false without calling super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TLog.log(System.currentTimeMillis()+"____"+currentTime);
			long time = System.currentTimeMillis();
			if ((time - currentTime) > 1000) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//如果本身旋转是Landscape 要判断是否是语法视频
                    if (isGrammer){//语法视频直接退出
                        finish();
                    }
                    //要求设置成竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
			}
            return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@TargetApi(19)
	@Override
	protected void onDestroy() {
		super.onDestroy();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Release is posted to the player's handler: a playing media player is stopped before all
        // videos are released.
        videoPlayer.mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (GSYVideoManager.instance().getMediaPlayer().isPlaying()){
					GSYVideoManager.instance().getMediaPlayer().stop();
				}
				GSYVideoPlayer.releaseAllVideos();
			}
		});
		// The listener is removed in case the transition never ended, and clearing instance makes
		// the pending onPrepared check skip its pause and resume.
		if (isTransition && transition != null) {
			transition.removeListener(onTransitionListener);
		}
		instance = null;
	}

	@Override
	public void onLongClickScreen() {
		// The dialog's delete text is replaced by a save label. Option 2 only dismisses the
		// dialog, option 3 saves localFilePath, and other positions do nothing.
		BottomSelectDialog mDialog = new BottomSelectDialog(this);
		mDialog.show();
		mDialog.setDeleteText("保存视频");
		mDialog.setOnOptionClickListener(position -> {
			if (position == 2) {
				mDialog.dismiss();
			} else if (position == 3) {
				saveVideoToLocal(localFilePath);
			}
		});
	}

	//保存视频
	private void saveVideoToLocal(String picPath) {
		// The path, a file or a URL, goes to DownloadManager, which writes it into the public DCIM
		// folder under the name after the last separator; only a FINISH status triggers the media
		// store update. An empty path shows a not-found toast, and an exception here shows a
		// failure toast.
		try {
			TLog.log("videoUrl"," === "+picPath);
			if (!StringUtils2.isEmpty(picPath)){
			String saveFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + getFileName(picPath);
			TLog.log("saveFileName"," === "+saveFileName);
				DownloadManager.INSTANCE.withContext(this).withSource(new DownloadManager.DownloadSource(picPath,getFileName(picPath),Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator))
						.start((saveStatus, integer) -> {
							if (saveStatus == DownloadManager.MissionStatus.FINISH){
								//媒体库更新
								scanFileAsync(saveFileName);
							}
							return null;
						});
			}else {
				CommonBaseApplication.showToast("要保存的视频不存在！");
			}

		} catch (Exception e) {
			CommonBaseApplication.showToast("保存失败，请稍后重试!");
			e.printStackTrace();
		}

	}

	/**
	 * Returns the text after the last File.separator, the whole string when there is none, and an
	 * empty string for empty input; for example /x/y/clip.mp4 gives clip.mp4.
	 */
	private String getFileName(String picPath) {
		if (StringUtils2.isEmpty(picPath)){
			return  "";
		}
		return picPath.substring(picPath.lastIndexOf(File.separator)+1);
	}

	/**
	 * 扫描相册
	 * @param filePath
	 */
	private void scanFileAsync(String filePath) {
		// An .mp4 path is inserted as a video row with its duration from FileUtils2; any other
		// path is inserted as an image row with a wildcard MIME type. A scan broadcast for the
		// file follows, and the toast is posted to the UI thread.
		ContentValues values=new ContentValues();
		String fileName=getFileName(filePath);
		if (filePath.endsWith(".mp4")){
			values.put(MediaStore.Video.Media.DATA, filePath);
			values.put(MediaStore.Video.Media.TITLE, fileName);
			values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
			values.put(MediaStore.Video.VideoColumns.DURATION,FileUtils2.getMediaDuration(filePath));
			values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
			getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		}else{
			values.put(MediaStore.Images.Media.DATA, filePath);
			values.put(MediaStore.Images.Media.TITLE, fileName);
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
			values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
			getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}

		File file = new File(filePath);
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		sendBroadcast(intent);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonBaseApplication.showToast("已保存到系统相册");
			}
		});

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);

	}

    @Override
    public void OnAudioBackResult(int counts) {

    }

	/**
	 * Launch helper that passes only localpath, title and iswebclass, so an activity opened this
	 * way never takes the download branch and playMode stays 2.
	 */
	public static void start(Activity activity, String localPath, String title, Boolean isWebClass){
		Intent intent = new Intent(activity, VideoPlayerActivity.class);
		intent.putExtra("localpath",localPath);
		intent.putExtra("title",title);
		intent.putExtra("iswebclass",isWebClass);
		activity.startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the video whenever the activity leaves the foreground; onResume only clears the
		// flag and does not resume playback.
		isPause = true;
		if (videoPlayer!=null){
			videoPlayer.onVideoPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPause = false;
	}

	/**
	 * Reads the status_bar_height resource id by reflection from the internal dimen class and
	 * converts it to pixels; any failure prints the stack trace and returns 0.
	 */
	private int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
			statusBarHeight = instance.getResources().getDimensionPixelSize(height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * Adds the translucent status flag to the window; on API 19 and lower the layout is also
	 * padded at the top by the status bar height.
	 */
	private void setstatuBar(RelativeLayout framelayout) {
		Window window = instance.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		int flagTrans = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		attributes.flags |= flagTrans;
		if (Build.VERSION.SDK_INT <= 19){
			TLog.log("getStatusBarHeight()","**************"+getStatusBarHeight());
			framelayout.setPadding(0,getStatusBarHeight(),0,0);
		}

		window.setAttributes(attributes);

	}
}
