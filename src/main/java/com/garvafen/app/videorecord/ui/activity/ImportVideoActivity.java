/*
 * Previews a chosen video, lets the user pick a time span on VideoSelectionView, and passes the
 * result on to whichever screen started the import. onCreate reads the intent extras and builds
 * the MediaObject that owns the output directory. bindViews then resolves the source from an
 * extra, a file URI or a MediaStore query, and loads it into the VideoViewTouch. Once the video is
 * prepared, playbackHandler polls the player every 20 ms to keep playback looping inside the
 * selected span. The confirm button hands over the source path and a thumbnail; cropAndTranscode
 * instead cuts the span with an ffmpeg stream copy on a background task.
 */
package com.garvafen.app.videorecord.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.storage.JsonFileUtil;
import com.garvafen.app.videorecord.ui.BaseActivity;
import com.garvafen.app.videorecord.ui.activity.view.SelectionView;
import com.garvafen.app.videorecord.ui.activity.view.TextureVideoView;
import com.garvafen.app.videorecord.ui.activity.view.VideoSelectionView;
import com.garvafen.app.videorecord.ui.activity.view.VideoViewTouch;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.app.weeklycomment.activity.MainActivity;
import com.garvafen.app.widget.ProgressWheel;
import com.garvafen.basemoudle.utils.BackgroundTask;
import com.garvafen.basemoudle.utils.ConvertUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.VideoThumbnailUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.yixia.camera.FFMpegUtils;
import com.yixia.camera.VCamera;
import com.yixia.camera.model.MediaObject;
import com.yixia.camera.util.DeviceUtils;
import com.yixia.camera.util.FileUtils;
import com.yixia.camera.util.StringUtils;
import com.yixia.videoeditor.adapter.UtilityAdapter;

import app.tracking.FileUtils2;

import java.io.File;
import java.io.IOException;

/** 视频导入
 */
public class ImportVideoActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, TextureVideoView.OnPlayStateListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnSeekCompleteListener, View.OnClickListener, VideoSelectionView.OnSeekBarChangeListener,
		VideoSelectionView.OnSwitch60sListener, VideoSelectionView.OnBackgroundColorListener,
		VideoSelectionView.OnVideoChangeScaleTypeListener {
	private static final String USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/534.24 "
			+ "(KHTML, like Gecko) Chrome/11.0.696.34 Safari/534.24";
	/**
	 * Message for the 20 ms playback poll; it is sent when playback starts and re-posts itself
	 * while the player keeps playing inside the span.
	 */
	private static final int MSG_PROGRESS_UPDATE = 1;
	/**
	 * Message posted 20 ms after a selection change; onSelectionChanged removes any pending one
	 * first, so only the last change of a drag actually seeks.
	 */
	private static final int MSG_SEEK_PLAYBACK = 2;
	/**
	 * Spinner for cropAndTranscode; showEncodingDialog creates it lazily, and
	 * dismissEncodingDialog sets it back to null so the next show builds a new one.
	 */
	ProgressDialog encodingDialog;
	protected TextView titleText, titleRightText,titleLeftText;
	private RelativeLayout backLayout;
	protected TextView extraTitleText;
	private VideoViewTouch videoView;
	private ImageView previewContainer;
	private LinearLayout videoContainer;
	/**
	 * Path or URI string of the video being previewed; resolveIntentVideo sets it, and a non-empty
	 * result from importVideoAsync replaces it.
	 */
	private String sourcePath;
	/**
	 * Owns the output directory and media parts; onCreate creates it only when it is still null,
	 * and confirm writes thumbnails into its mOutputDirectory.
	 */
	protected MediaObject mediaObject;
	private View loadingView;
	private VideoSelectionView selectionView;
	private ImageView tipsMoveIcon;
	private TextView tipsMoveText;
	private TextView importSelectTip;
	/**
	 * Optional "target" extra; when set, its last segment becomes the MediaObject key and its
	 * parent the directory, otherwise the video cache path and a timestamp are used.
	 */
	private String targetPath;
	private boolean encodePending;
	/**
	 * Rotation from the "orientation" extra; when it is zero or less, the transcode task reads it
	 * from the file's metadata instead.
	 */
	private int videoRotation = 0;
	private long videoSize = 0;
	/**
	 * Duration from the "whenlong" extra, checked against 300999 for the homework limit; it is
	 * separate from the player's duration field.
	 */
	private long videoDuration = 0;
	public String parentFrom = "";
	private int cropWidth;
	private boolean fitCenter;  //显示模式
	/**
	 * Last mode from onDisplayModeChanged (0 fit, 1 fill); onPrepared applies it again once the
	 * video is loaded.
	 */
	private int displayMode;
	/**
	 * Blocks re-entry into the confirm handler; every early exit resets it so the user can tap
	 * again.
	 */
	private boolean thumbnailInProgress = false;

	/**
	 * Set by onBackgroundColorChanged and saved on the MediaObject only after a successful cut.
	 */
	private boolean whiteBackground;

	/**
	 * Assigned when createTranscodingDialog inflates its layout and null before that, which is why
	 * importVideoAsync checks it.
	 */
	protected ProgressWheel progressWheel;

	/**
	 * A tap on the preview toggles playback; starting also posts MSG_PROGRESS_UPDATE so the span
	 * loop resumes at once.
	 */
	private VideoViewTouch.TouchEventListener touchListener = new VideoViewTouch.TouchEventListener() {
		@Override
		public boolean onClick() {
			if (videoView.isPlaying()) {
				videoView.pause();
			} else {
				videoView.start();
				playbackHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
			}
			return true;
		}

		@Override
		public void onTouchStart() {
		}

		@Override
		public void onTouchEnd() {
		}
	};
	/**
	 * Span saved by updateSelectionHighlight before it shifts the selection after a jump. It is
	 * restored when playback reaches the end, and cropAndTranscode uses it while
	 * needsSelectionRestore is true; onSeekComplete clears all three.
	 */
	private int savedStartTime;
	private int savedEndTime;
	private boolean needsSelectionRestore;
	/**
	 * Player position from the previous poll; 0 means there is no earlier sample, which turns off
	 * both the jump test and the end test.
	 */
	private long lastPosition = 0;

	/**
	 * Runs on the main thread. While playing, MSG_PROGRESS_UPDATE rewinds to the start at the span
	 * end, or otherwise refreshes the highlight and re-posts itself; MSG_SEEK_PLAYBACK applies a
	 * changed selection.
	 */
	private Handler playbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PROGRESS_UPDATE:
			{
				if (videoView.isPlaying()) {
					long duration = videoView.getCurrentPosition();
					// Example: end 8000, last poll 7990, now 8010, so the step of 20 is under 500
					// and playback rewinds. A jump from 2000 to 8010 fails the step test and goes
					// to updateSelectionHighlight, which moves the span instead.
					if ((duration >= selectionView.getEndTime() && lastPosition != 0 && Math.abs(duration - lastPosition) < 500) || duration == videoView.getDuration()) {
						// Puts back the span that a jump shifted before reading the start to
						// rewind to.
						if (needsSelectionRestore) {
							selectionView.setStartTime(savedStartTime);
							selectionView.setEndTime(savedEndTime);
							needsSelectionRestore = false;
						}
						int position = selectionView.getStartTime();
						videoView.pause();
						videoView.seekTo(position);
					} else {
						updateSelectionHighlight();
						sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 20);
					}
					refreshPlaybackTime();
				} else {
					// When paused but prepared, only park on the selection start; an unprepared
					// player is left alone.
					if (videoView.isPrepared()) {
						if (needsSelectionRestore) {
							selectionView.setStartTime(savedStartTime);
							selectionView.setEndTime(savedEndTime);
							needsSelectionRestore = false;
						}
						int position = selectionView.getStartTime();
						videoView.seekTo(position);
						refreshPlaybackTime();
					}
				}
				break;
			}
			case MSG_SEEK_PLAYBACK:
			{
				// The delayed message can arrive after finish, so no seek is done then.
				if (!isFinishing()) {
					int position = selectionView.getStartTime();
					if (videoView.isPlaying()) {
						// While playing, playSegment continues inside the new span; while paused,
						// a plain seek shows the new start frame.
						videoView.playSegment(position, selectionView.getEndTime());
					} else {
						videoView.seekTo(position);
					}
					refreshPlaybackTime();
				}
				break;
			}
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Player duration read in onPrepared; -1 until then.
	 */
	private int duration = -1;

	@Override
	public void onBackPressed() {
		dismissEncodingDialog();
		if (mediaObject != null) {
			mediaObject.cancel();
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			onBackPressed();
			break;
		case R.id.titleRightTextView:
		{
			// A second tap while a thumbnail is being handled is ignored.
			if (thumbnailInProgress) {
				LogUtils.print("thumbPath6666", " " + thumbnailInProgress);
				return;
			}
			thumbnailInProgress = true;
			BitmapFactory.Options options = null;
			// The frame comes from the whole source, not the selected span; when no bitmap is
			// returned nothing is saved, but thumbPath is still built below.
			Bitmap bitmap = VideoThumbnailUtils.getVideoFrame(sourcePath);
			// File name only; the output directory is prefixed after the save.
			String thumbPath = System.currentTimeMillis() + ".jpg";
			if (bitmap != null) {
				try {
					ImageUtils.saveBitmap(bitmap,mediaObject.mOutputDirectory+ File.separator,thumbPath);
				} catch (IOException e) {
					e.printStackTrace();
					thumbnailInProgress = false;
				}
			}
			thumbPath = mediaObject.mOutputDirectory+ File.separator+ thumbPath;
			LogUtils.print("thumbPath6666"," TTTTTTTTTTT " +thumbPath);
			// The homework path is chosen by the recorder screen's parentFrom, not by this
			// activity's own parentFrom extra.
			if(MediaRecorderActivity.instance!=null&& !StringUtils2.isEmpty(MediaRecorderActivity.instance.parentFrom) && MediaRecorderActivity.instance.parentFrom.equals("homework")) {
				Activity activity = AppNavigator.getInstance().findActivity(SchoolAssignmentActivity.class);
				if(activity!=null) {
					// 300999 allows just over five minutes in milliseconds; longer clips are
					// refused and the guard is reset so the user can choose again.
					if (videoDuration > 300999L) {
						CommonBaseApplication.showToast("不能发送超过5分钟的视频哦~");
						thumbnailInProgress = false;
						return;
					}
					// An empty path, or a path with spaces, is refused.
					if(StringUtils.isEmpty(sourcePath)||sourcePath.contains(" ")){
						CommonBaseApplication.showToast("您选择的视频的名称中含有空格，请修改名称后重新选择！");
						thumbnailInProgress = false;
						return;
					}
					// On API 19 and lower the image decodes at half size in RGB_565; newer
					// versions pass null options and decode at full size.
					if (android.os.Build.VERSION.SDK_INT <= 19) {
						BitmapFactory.Options newOpts = new BitmapFactory.Options();
						newOpts.inSampleSize = 2;
						newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
						newOpts.inPurgeable = true;
						newOpts.inInputShareable = true;
						options = newOpts;
					}
					Bitmap captureBitmap = ImageUtils.decodeFile(thumbPath, options);
					// A failed decode gives width 0, so scaling is skipped and the unscaled
					// thumbPath is sent.
					int w = captureBitmap != null ? captureBitmap.getWidth() : 0;
					int h = captureBitmap != null ? captureBitmap.getHeight() : 0;
					if (w > 480) {
						int ww = 480;
						// Keeps the aspect ratio: a 1280x720 frame becomes 480 by 720*480/1280 =
						// 270.
						int hh = h * ww / w;
						try {
							Bitmap mCaptureBitmap = ImageUtils.scaleBitmap(captureBitmap, ww, hh);
							if (mCaptureBitmap == null) {
								mCaptureBitmap = captureBitmap;
							}
							String path = AppContext.getInstance().dcimPath;
							// The scaled copy goes into the DCIM path under the same file name,
							// and thumbPath is pointed at it.
							ImageUtils.saveBitmap(mCaptureBitmap, path, FileUtils2.getFileName(thumbPath));
							thumbPath = path + FileUtils2.getFileName(thumbPath);
						}catch (Exception o){
							o.printStackTrace();
							thumbnailInProgress = false;
						}
					}
					((SchoolAssignmentActivity) activity).onVideoSelected(sourcePath, thumbPath, videoDuration, videoSize);
				}
				// Runs even when the homework screen is not found, so the import screens close
				// either way.
				finishImportScreens();
				finish();
				return;
			}
			// Activity-result path for the grid and file pickers: result code 1001 for
			// VideoGridActivity, 1010 for videoFile.
			if(MediaRecorderActivity.instance!=null&&(MediaRecorderActivity.instance.parentFrom.equals("VideoGridActivity")||MediaRecorderActivity.instance.parentFrom.equals("videoFile"))){
				// Reset at once, since this branch always ends in finish.
				thumbnailInProgress = false;
				if (android.os.Build.VERSION.SDK_INT <= 19) {
					BitmapFactory.Options newOpts = new BitmapFactory.Options();
					newOpts.inSampleSize = 2;
					newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
					newOpts.inPurgeable = true;
					newOpts.inInputShareable = true;
					options = newOpts;
				}
				Bitmap captureBitmap = ImageUtils.decodeFile(thumbPath, options);
				try {
					int w = captureBitmap.getWidth();
					int h = captureBitmap.getHeight();
					if (w > 480) {
						int ww = 480;
						int hh = h * ww / w;
						Bitmap mCaptureBitmap = ImageUtils.scaleBitmap(captureBitmap, ww, hh);
						if (mCaptureBitmap == null) {
							mCaptureBitmap = captureBitmap;
						}
						String path = AppContext.getInstance().dcimPath;
						ImageUtils.saveBitmap(mCaptureBitmap, path, FileUtils2.getFileName(thumbPath));
						thumbPath = path + FileUtils2.getFileName(thumbPath);
					}
				}catch (Exception o){
					o.printStackTrace();
				}
				// The extras carry the source path, the thumbnail, and the duration and size from
				// the intent.
				Intent intent = new Intent();
				intent.putExtra("mSourcePath", sourcePath);
				intent.putExtra("thumbPath", thumbPath);
				intent.putExtra("mVideoWhenlong", videoDuration);
				intent.putExtra("mVideoSize",videoSize);
				LogUtils.print("aabbccee3",sourcePath);
				if(MediaRecorderActivity.instance.parentFrom.equals("VideoGridActivity")){
					this.setResult(1001, intent);
				}else{
					this.setResult(1010, intent);
				}
				finish();
				return;
			}
			// When neither branch applies, MainActivity opens with the source path and the
			// thumbnail path.
			Intent intent = new Intent(this, MainActivity.class)
					.putExtra("path", sourcePath).putExtra("capture", thumbPath);
			startActivity(intent);
			finishImportScreens();
			finish();
		}
		break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_import_video);
		readIntentExtras();
		if (mediaObject == null) {
			String key = "" + System.currentTimeMillis();
			String netpath = VCamera.getVideoCachePath();
			if (StringUtils.isNotEmpty(targetPath)) {
				File cache = new File(targetPath);
				if (!cache.exists()) {
					cache.mkdirs();
				}
				key = cache.getName();
				// Example: target /a/b/clip gives key clip and directory /a/b/, so targetPath is
				// rebuilt unchanged; the folder named by the key is created as well.
				netpath = cache.getParent() + "/";
			}
			targetPath = netpath + key;
			mediaObject = new MediaObject(netpath, key, JsonFileUtil.getRetryDelayMillis(), 1);
		}
		bindViews();
		applyTypeface();
		// Registered under the title text, which bindViews has set to the preview title; onDestroy
		// unregisters with that same text.
		AppNavigator.getInstance().register(this,titleText.getText().toString());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppNavigator.getInstance().unregister(this,titleText.getText().toString());
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		loadingView.setVisibility(View.GONE);
		duration = videoView.getDuration();
		if (duration < 1000) {
			Toast.makeText(this, R.string.video_import_duration_too_short, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		applyDisplayMode(displayMode);
		selectionView.generateThumbnails(FileUtils.getCacheDiskPath(this, "thumbs"), sourcePath, duration, JsonFileUtil.getCacheExpiryMillis(), 5000);
		videoView.start();
	}


	@Override
	public void onSeekComplete(MediaPlayer mp) {
		lastPosition = 0;
		savedStartTime = 0;
		savedEndTime = 0;
		needsSelectionRestore = false;
	}

	/** Closes the recording and import screens that are still open. */
	private void finishImportScreens() {
		if (MediaRecorderActivity.instance != null) {
			MediaRecorderActivity.instance.finish();
		}
		if (ImportVideoSelectActivity.instance != null) {
			ImportVideoSelectActivity.instance.finish();
		}
		if (ImportVideoFolderActivity.instance != null) {
			ImportVideoFolderActivity.instance.finish();
		}
	}

	/**
	 * Used when the intent has parse=true. It shows the transcoding dialog; a non-empty result on
	 * completion becomes the new source and is loaded, anything else gives a toast and finish.
	 */
	private void importVideoAsync(final String path) {
		if (StringUtils.isNotEmpty(path)) {
			new BackgroundTask<Void, Void, String>() {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					loadingView.setVisibility(View.GONE);
					ProgressDialog dialog = createTranscodingDialog(getString(R.string.video_layout_loading));
					if (dialog != null) {
						if (progressWheel != null) {
							progressWheel.spin();
						}
						// Cancelling the dialog counts as a failed import and closes the screen.
						dialog.setCancelable(true);
						dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								Toast.makeText(ImportVideoActivity.this, R.string.record_camera_import_video_faild, Toast.LENGTH_LONG).show();
								finish();
							}
						});
					}
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					if (progressWheel != null) {
						progressWheel.stopSpinning();
					}
					dismissProgressDialog();
					// A result that arrives after finish is treated as a failure.
					if (!isFinishing() && StringUtils.isNotEmpty(result)) {
						loadingView.setVisibility(View.VISIBLE);
						sourcePath = result;
						videoView.setVideoPath(sourcePath);
					} else {
						Toast.makeText(ImportVideoActivity.this, R.string.record_camera_import_video_faild, Toast.LENGTH_LONG).show();
						finish();
					}
				}

				@Override
				protected String doInBackground(Void... voids) {
					return null;
				}
			}.execute();
		}
	}

	/**
	 * Called when playback stops; a null view or a null panel is skipped.
	 */
	private void resetSelectionView() {
		if (selectionView == null) {
			return;
		}
		if (selectionView.selectionPanel != null) {
			selectionView.selectionPanel.reset();
		}
	}

	private void dismissEncodingDialog() {
		// Does nothing once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		if (encodingDialog != null && encodingDialog.isShowing()) {
			encodingDialog.dismiss();
			encodingDialog = null;
		}
	}

	/**
	 * Missing number extras default to 0; parentFrom and target may be null.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		parentFrom = intent.getStringExtra("parentFrom");
		videoRotation = intent.getIntExtra("orientation", 0);
		videoSize = intent.getLongExtra("size", 0);
		videoDuration = intent.getLongExtra("whenlong", 0);
		targetPath = intent.getStringExtra("target");
	}

	/**
	 * The preview area is made square at screen width. The crop frame is a 16:9 box cropWidth
	 * wide, placed below a 49 dp offset; cropWidth 720 gives height 405 and a top of 49 dp plus
	 * 157.
	 */
	private void layoutPreviewAndCrop() {
		int width = DeviceUtils.getScreenWidth(this);
		View previewLayout = findViewById(R.id.preview_layout);
		ViewGroup.LayoutParams params = previewLayout.getLayoutParams();
		((LinearLayout.LayoutParams) params).height = width;
		previewLayout.setVisibility(View.VISIBLE);
		View cropView = findViewById(R.id.cropView);
		int videoHeight = (int) (cropWidth * 1.0f * 9 / 16);
		int top = ConvertUtils.dpToPx(this, 49) + (cropWidth - videoHeight) / 2;
		params = cropView.getLayoutParams();
		((RelativeLayout.LayoutParams) params).width = cropWidth;
		((RelativeLayout.LayoutParams) params).height = videoHeight;
		((RelativeLayout.LayoutParams) params).topMargin = top;
		cropView.setLayoutParams(params);
	}

	/**
	 * Must run after readIntentExtras; it ends by resolving and loading the source video.
	 */
	private void bindViews() {
		backLayout = (RelativeLayout) this.findViewById(R.id.back_layout);
		titleText = (TextView) this.findViewById(R.id.titleText);
		titleRightText = (TextView) this.findViewById(R.id.titleRightTextView);
		titleLeftText=(TextView) this.findViewById(R.id.titleLeft);
		loadingView = findViewById(R.id.video_loading);
		videoView = (VideoViewTouch) findViewById(R.id.preview);
		videoContainer = (LinearLayout) videoView.getParent();
		previewContainer = (ImageView) findViewById(R.id.play_controller);
		selectionView = (VideoSelectionView) findViewById(R.id.video_selection_view);
		tipsMoveIcon = (ImageView) findViewById(R.id.tips_move);
		tipsMoveText = (TextView) findViewById(R.id.tips_move_text);
		importSelectTip = (TextView) findViewById(R.id.tip_import_video_select);
		videoView.setOnPreparedListener(this);
		videoView.setOnPlayStateListener(this);
		videoView.setOnTouchEventListener(touchListener);
		videoView.setOnInfoListener(this);
		videoView.setOnVideoSizeChangedListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnSeekCompleteListener(this);
		backLayout.setOnClickListener(this);
		titleRightText.setOnClickListener(this);
		// The confirm label replaces the title bar's right-hand icon.
		titleRightText.setText("确定");
		titleRightText.setCompoundDrawables(null,null,null,null);
		selectionView.setOnSeekBarChangeListener(this);
		selectionView.setOnSwich60sListener(this);
		selectionView.setOnBackgroundColorListener(this);
		selectionView.setOnVideoChangeScaleTypeListener(this);
		layoutPreviewAndCrop();
		titleText.setText("预览");
		resolveIntentVideo(getIntent());
	}

	private void applyTypeface() {
		TextView[] views = {titleText, titleLeftText, titleRightText, importSelectTip, tipsMoveText};
		for (int i = 0; i < views.length; i++) {
			TypefaceManager.getInstance(ImportVideoActivity.this).applyTypeface(views[i]);
		}
	}

	/**
	 * Called on each poll while playing. For a span of 1000..4000 and a jump from 2000 to 9000,
	 * the span is saved and the selection moves to 9000..12000, keeping its length. Playback then
	 * loops there until the end test restores 1000..4000.
	 */
	private void updateSelectionHighlight() {
		if (videoView != null) {
			int startTime = selectionView.getStartTime();
			int endTime = selectionView.getEndTime();
			long currentPosition = videoView.getCurrentPosition();
			if (lastPosition != 0 && Math.abs(currentPosition - lastPosition) > 500) {
				savedStartTime = startTime;
				savedEndTime = endTime;
				// shift the selection so that it starts at the current position
				int position = (int) currentPosition;
				endTime = endTime + position - startTime;
				startTime = position;
				selectionView.setStartTime(startTime);
				selectionView.setEndTime(endTime);
				selectionView.setStartTime(startTime);
				selectionView.setEndTime(endTime);
				needsSelectionRestore = true;
			}
			// Stored so the next poll can compare against it.
			lastPosition = currentPosition;
			if (selectionView != null && selectionView.selectionPanel != null) {
				selectionView.selectionPanel.updatePosition(currentPosition, startTime, endTime);
			}
		}
	}

	private void showEncodingDialog() {
		if (isFinishing()) {
			return;
		}
		// Created once and reused for each show until dismissEncodingDialog clears it.
		if (encodingDialog == null) {
			encodingDialog = createEncodingDialog(this, getResources().getString(R.string.dialog_encoding_text));
		}
		encodingDialog.show();
	}

	/**
	 * Cuts the selected span from the source into the MediaObject's last part, or a new .mp4 part,
	 * using an ffmpeg stream copy without re-encoding. Space is checked first, and the selection
	 * is finalised before its times are read.
	 */
	private void cropAndTranscode() {
		if(!AppContext.checkRecordSpace()){
			CommonBaseApplication.showToastById(R.string.record_check_available_faild);
			return;
		}
		if (selectionView != null) {
			selectionView.finishSelection();
		}
		if (mediaObject != null) {
			MediaObject.MediaPart part = mediaObject.getLastPart();
			Log.i("part", " ========= " + part);
			if (part == null) {
				part = mediaObject.buildMediaPart(-1, ".mp4");
			}
			// The player is paused, and crop, scale and size are read on the main thread before
			// the task starts; they go onto the MediaObject only if the cut succeeds.
			videoView.pause();
			final int width = videoView.getVideoWidth();
			final int height = videoView.getVideoHeight();

			final int cropX, cropY;
			cropX = videoView.getCropX();
			cropY = videoView.getCropY();
			final float scale = videoView.getScale();

			final MediaObject.MediaPart output = part;
			final int start, end;
			// While the selection is shifted by a jump, the user's saved span is cut instead of
			// the temporary one.
			if (needsSelectionRestore) {
				start = savedStartTime;
				end = savedEndTime;
			} else {
				start = selectionView.getStartTime();
				end = selectionView.getEndTime();
			}
			Log.i("output", " === " + output.mediaPath);
			part.duration = end - start;
			encodePending = false;
			new BackgroundTask<Void, Void, Boolean>() {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					showEncodingDialog();
				}

				@Override
				protected Boolean doInBackground(Void... voids) {
					// Waits in 500 ms steps until the selection view is no longer busy, before its
					// video time is read.
					while (selectionView.isBusy()) {
						SystemClock.sleep(500);
					}
					if (videoRotation <= 0) {
						// A rotation of zero or less from the extra is replaced by the file's
						// metadata.
						videoRotation = UtilityAdapter.VideoGetMetadataRotate(sourcePath);
					}
					String mediaPath = output.mediaPath;
					// Creates the parent directory and an empty output file before ffmpeg runs;
					// errors at this step are ignored.
					if (StringUtils.isNotEmpty(mediaPath)) {
						File fileOutput = new File(mediaPath);
						if (!fileOutput.exists()) {
							String dir = fileOutput.getParent();
							File outputDir = new File(dir);
							if (!outputDir.exists()) {
								try {
									outputDir.mkdirs();
								} catch (Exception e) {
								}
							}
							fileOutput = new File(mediaPath);
							if (!fileOutput.exists()) {
								try {
									fileOutput.createNewFile();
								} catch (Exception e) {
								}
							}
						}
					}

					// Both paths are placed inside double quotes in the command, so a path holding
					// a quote or backslash makes the cut fail.
					if (!isQuotableArgument(sourcePath) || !isQuotableArgument(mediaPath)) {
						return false;
					}
					// Start and length are given in seconds with one decimal: start 12345 and a
					// video time of 30000 give -ss 12.3 and -t 30.0. Faststart moves the index to
					// the front of the file.
					String command = String.format("ffmpeg %s -ss %.1f -i \"%s\" -t %.1f -vcodec copy -acodec copy  -f mp4 -movflags faststart \"%s\"", FFMpegUtils.getLogCommand(), start / 1000f, sourcePath, selectionView.getVideoTime() / 1000f, mediaPath);
					int resultTranscoding = UtilityAdapter.FFmpegRun("", command);
					// Only a return value of 0 counts as success.
					return resultTranscoding == 0;
				}

				@Override
				protected void onPostExecute(Boolean succeed) {
					super.onPostExecute(succeed);
					dismissEncodingDialog();
					if (!isFinishing()) {
						// Crop, scale, rotation, fit and background choices are saved with the
						// MediaObject before the clip is handed on.
						if (succeed) {
							mediaObject.cropX = cropX;
							mediaObject.cropY = cropY;
							mediaObject.videoWidth = width;
							mediaObject.videoHeight = height;
							mediaObject.mVideoRotation = videoRotation;
							mediaObject.scale = scale;
							mediaObject.mIsFitCenter = fitCenter;
							mediaObject.mIsWhiteBackground = whiteBackground;
							MediaObject.writeFile(mediaObject);
							BitmapFactory.Options options = null;
							Bitmap bitmap = VideoThumbnailUtils.getVideoFrame(output.mediaPath);
							try {
								// The thumbnail is written as the current part's index plus .jpg
								// in the output directory.
								ImageUtils.saveBitmap(bitmap,mediaObject.mOutputDirectory+ File.separator,mediaObject.mCurrentPart.index+".jpg");
							} catch (IOException e) {
								e.printStackTrace();
							}
							LogUtils.print("mediaPart.thumbPath"," ----------- " +output.thumbPath);
							// Uses the same homework rules as the confirm button, but with the cut
							// file and the part's thumbPath.
							if(MediaRecorderActivity.instance!=null&& !StringUtils2.isEmpty(MediaRecorderActivity.instance.parentFrom) && MediaRecorderActivity.instance.parentFrom.equals("homework")) {
								Activity activity = AppNavigator.getInstance().findActivity(SchoolAssignmentActivity.class);
								if(activity!=null) {
									if (videoDuration > 300999L) {
										CommonBaseApplication.showToast("不能发送超过5分钟的视频哦~");
										return;
									}
									if (android.os.Build.VERSION.SDK_INT <= 19) {
										BitmapFactory.Options newOpts = new BitmapFactory.Options();
										newOpts.inSampleSize = 2;
										newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
										newOpts.inPurgeable = true;
										newOpts.inInputShareable = true;
										options = newOpts;
									}
									Bitmap captureBitmap = ImageUtils.decodeFile(output.thumbPath, options);
									int w = captureBitmap.getWidth();
									int h = captureBitmap.getHeight();
									if (w > 480) {
										int ww = 480;
										int hh = h * ww / w;
										try {
											Bitmap mCaptureBitmap = ImageUtils.scaleBitmap(captureBitmap, ww, hh);
											if (mCaptureBitmap == null) {
												mCaptureBitmap = captureBitmap;
											}
											String path = AppContext.getInstance().dcimPath;
											ImageUtils.saveBitmap(mCaptureBitmap, path, FileUtils2.getFileName(output.thumbPath));
											output.thumbPath = path + FileUtils2.getFileName(output.thumbPath);
										}catch (Exception o){
											o.printStackTrace();
										}
									}
									((SchoolAssignmentActivity) activity).onVideoSelected(output.mediaPath, output.thumbPath, videoDuration, videoSize);
								}
							}else {
								startActivity(new Intent(ImportVideoActivity.this, MainActivity.class)
										.putExtra("path", output.mediaPath).putExtra("capture", output.thumbPath));
							}
							MediaRecorderActivity.instance.finish();
							ImportVideoSelectActivity.instance.finish();
							ImportVideoFolderActivity.instance.finish();
							finish();

						} else {
							CommonBaseApplication.showToastById(R.string.video_transcoding_faild);
						}
					}
				}
			}.execute();
		}
	}


	/**
	 * Rejects null and any value containing a double quote or backslash, the two characters that
	 * would end or escape a quoted argument.
	 */
	private static boolean isQuotableArgument(String value) {
		return value != null && value.indexOf('"') < 0 && value.indexOf('\\') < 0;
	}

	/**
	 * Uses the base class's showProgressDialog, replaces its content with the transcoding layout,
	 * and sets progressWheel along the way. The message only decides whether the wheel is reset to
	 * 0.
	 */
	public ProgressDialog createTranscodingDialog(String message) {
		ProgressDialog dialog = showProgressDialog("", "");
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_record_transcoding, null);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress);
		dialog.setContentView(view);
		if (StringUtils.isNotEmpty(message)) {
			progressWheel.setProgress(0.0f);
		}
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * Order: the "source" extra, else the intent's data URI, else the STREAM extra. A file URI is
	 * used as its string; any other URI is looked up in MediaStore and kept only with a video MIME
	 * type and a non-null DATA column. Any exception keeps whatever sourcePath holds by then.
	 */
	private void resolveIntentVideo(Intent intent) {
		try {
			if (intent != null && StringUtils.isEmpty(sourcePath = intent.getStringExtra("source"))) {
				Uri uri = intent.getData();
				if(uri==null){
					uri = Uri.parse(intent.getExtras().get("android.intent.extra.STREAM").toString());
				}
				if (uri != null) {
					if (uri.getScheme().startsWith("file")) {
						sourcePath =  uri.toString();
					} else {
						ContentResolver cr = this.getContentResolver();
						Cursor cursor = cr.query(uri, null, null, null, null);
						cursor.moveToFirst();
						if (cursor != null) {
							cursor.moveToFirst();
							String type = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
							if (type == null || type.indexOf("video") == -1) {
								return;
							} else {
								int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
								if (column_index > -1) {
									String dataPath = cursor.getString(column_index);
									if (dataPath != null) {
										sourcePath = cursor.getString(column_index);
									}
								}
								cursor.close();
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
		// URLs skip the existence check; a local path must exist or the screen closes with a
		// toast.
		if (StringUtils.isEmpty(sourcePath) || (!StringUtils2.isUrl(sourcePath) && !new File(sourcePath).exists())) {
			Toast.makeText(this, R.string.record_camera_import_video_exists, Toast.LENGTH_LONG).show();
			finish();
		} else if(sourcePath.toLowerCase().endsWith(".gif")){
			// gif files are not played
		}else {
			// With parse=true the source goes through importVideoAsync; otherwise it plays
			// directly.
			if (getIntent().getBooleanExtra("parse", false)) {
				importVideoAsync(sourcePath);
			} else {
				videoView.setVideoPath(sourcePath);
			}
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false marks the error as unhandled by this listener.
		return false;
	}

	@Override
	public void onPlayReset() {
		if (videoView != null) {
			videoView.pause();
			videoView.seekTo(0);
		}
	}

	@Override
	public void onBackgroundColorChanged(boolean isFullWhite) {
		if (isFullWhite) {
			videoContainer.setBackgroundColor(getResources().getColor(R.color.white));
			whiteBackground = true;
		} else {
			whiteBackground = false;
			videoContainer.setBackgroundColor(getResources().getColor(R.color.black));
		}
	}

	@Override
	public void onSelectionChanged() {
		if (playbackHandler.hasMessages(MSG_SEEK_PLAYBACK)) {
			playbackHandler.removeMessages(MSG_SEEK_PLAYBACK);
		}
		playbackHandler.sendEmptyMessageDelayed(MSG_SEEK_PLAYBACK, 20);

	}

	/**
	 * Mode 0 fits the video and resets the crop offset when none is set; mode 1 fills and centres
	 * it. fitCenter is true only for mode 1, and other values change nothing.
	 */
	private void applyDisplayMode(int mode) {
		if (mode == 0) {
			videoView.fitVideoToPreview();
			if (videoView.getCropX() == 0 && videoView.getCropY() == 0) {
				videoView.resetCropOffset();
			}
			fitCenter = false;
			videoContainer.setGravity(Gravity.NO_GRAVITY);
		} else if (mode == 1) {
			videoView.fillVideoToPreview();
			videoContainer.setGravity(Gravity.CENTER);
			fitCenter = true;
		}
	}

	@Override
	public void onDisplayModeChanged(int mode) {
		displayMode = mode;
		applyDisplayMode(mode);
	}

	@Override
	public void onSeekToSelectionStart() {
		if (videoView != null) {
			if (videoView.isPlaying()) {
				videoView.pause();
			}
			int position = selectionView.getStartTime();
			videoView.seekTo(position);
			refreshPlaybackTime();
		}
	}

	@Override
	public void onPlayStateChanged(boolean isPlaying) {
		if (isPlaying) {
			playbackHandler.removeMessages(MSG_PROGRESS_UPDATE);
			playbackHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
			previewContainer.setVisibility(View.GONE);
		} else {
			resetSelectionView();
			playbackHandler.removeMessages(MSG_PROGRESS_UPDATE);
			previewContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The dialog is shown first so its own layout is built before the custom view replaces it.
	 * Back and outside touches cannot cancel it, and an empty message hides the text.
	 */
	public static ProgressDialog createEncodingDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setIndeterminate(true);
		dialog.show();
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_encoding_novalue, null);
		dialog.setContentView(v);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		TextView tView = (TextView) v.findViewById(R.id.text);
		if (StringUtils.isEmpty(message)) {
			tView.setVisibility(View.GONE);
		} else {
			tView.setVisibility(View.VISIBLE);
			tView.setText(message);
		}
		return dialog;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	private long refreshPlaybackTime() {
		return 0L;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

	}
}
