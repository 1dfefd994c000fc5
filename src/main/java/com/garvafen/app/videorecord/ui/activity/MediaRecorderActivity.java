/*
 * Records camera video in sections with a short-video recorder, joins the sections into one MP4
 * and hands it back to the calling screen. onCreate builds the camera, microphone, encoding and
 * record settings and prepares the recorder on the preview surface. The shot button toggles
 * between beginning and ending a section, tracked by its "checked"/"unchecked" tag together with
 * mSectionBegan. Each ended section pushes cumulative real and speed-adjusted durations onto two
 * stacks, which onSectionDecreased pops when a section is deleted. Ending a section opens a dialog
 * that either concatenates the sections, leading to onSaveVideoSuccess setting the result and
 * finishing, or deletes the last section for a re-record.
 */
package com.garvafen.app.videorecord.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.BitmapUtils;
import com.garvafen.app.util.RecordSettings;
import com.garvafen.app.util.StoragePaths;
import com.garvafen.app.videorecord.ui.activity.view.RecordProgressDialog;
import com.garvafen.app.view.base.BaseActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.zhihu.matisse.internal.entity.Item;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Stack;

import org.jetbrains.annotations.NotNull;

/**
 * Recording screen that is both the recorder's state listener and its save listener, so the
 * recorder reports section changes and concatenation progress directly to these methods.
 */
@Route(path = "/blxk/mediaRecorderActivity")
public class MediaRecorderActivity extends BaseActivity implements PLRecordStateListener, PLVideoSaveListener {
    private static final String TAG = "VideoRecordActivity";
    public static final String DRAFT = "draft";
    private static final boolean DEBUG = true;
    /**
     * Static handle to the live screen, assigned in onCreate and cleared in onDestroy.
     */
    public static MediaRecorderActivity instance ;
    private RecordProgressDialog mProgressDialog;
    private PLShortVideoRecorder mShortVideoRecorder;
    private View mCameraSwitcherView;
    private TextView mRecordingTv;
    /**
     * Maximum length in seconds taken from the "maxlong" extra; onCreate converts it to
     * milliseconds for RecordSettings.maxRecordDuration.
     */
    private int mMaxRecordDuration;
    /**
     * Whole seconds shown in the timer, written only by updateTimeText; it gates the one-second
     * minimum and becomes the duration returned to the caller.
     */
    private int mCurrentSeconds;
    private TextView iv_cancel;
    public String parentFrom;
    private AppCompatImageView bt_shot;
    private ConstraintLayout cl_record_head_layer, cl_record_foot_layer;
    private View mFlashLed;
    private boolean mFlashIsOn;
    private PLCameraSetting mCameraSetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLRecordSetting mRecordSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLFaceBeautySetting mFaceBeautySetting;
    /**
     * Divisor that turns wall-clock milliseconds into speed-adjusted milliseconds in the duration
     * arithmetic.
     */
    private double mRecordSpeed;
    /**
     * Keeps showFinishDialog from stacking a second dialog when both the button and
     * onRecordCompleted end a section.
     */
    private boolean finishDialogShowing;
    private OrientationEventListener mOrientationListener; /*倾斜角度监听*/
    /**
     * True only between a successful beginSection and stopSection; it also freezes the rotation
     * metadata while a section records.
     */
    private boolean mSectionBegan = false;
    /**
     * Wall-clock time in milliseconds when the current section began, used to measure the
     * section's length.
     */
    private long mRecordingStartTime;

    /**
     * Cumulative real recorded time in ms, with one entry per finished section; the top is the
     * running total. For example, sections of 3000 and 2000 ms give entries 3000 and 5000.
     */
    private Stack<Long> mVideoSectionDurationStack = new Stack<>();
    /**
     * Same cumulative totals as the stack above but divided by the record speed; the top is the
     * total shown in the timer.
     */
    private Stack<Double> mVideoSectionSpeedDurationStack = new Stack<>();

/**
 * Passes a result from two child screens straight back to this screen's caller and closes.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request 1009 answered with 1008, the four video extras are copied into a new intent and
    // returned with result code 1007.
    if (requestCode ==1009 && resultCode == 1008) {
        if (data == null) {
            return;
        }
        String mSourcePath = data.getStringExtra("mSourcePath");
        String thumbPath = data.getStringExtra("thumbPath");
        long whenlong = data.getLongExtra("mVideoWhenlong", 0);
        long mVideoSize = data.getLongExtra("mVideoSize", 0);
        Intent intent = new Intent();
        intent.putExtra("mSourcePath", mSourcePath);
        intent.putExtra("thumbPath", thumbPath);
        intent.putExtra("mVideoWhenlong", whenlong);
        intent.putExtra("mVideoSize", mVideoSize);
        LogUtils.logd("aabbccee2",mSourcePath);
        setResult(1007, intent);
        finish();

    }else  if (requestCode == 1020 && resultCode == -1) {
        // For request 1020 answered with RESULT_OK (-1), the selected item list is forwarded under
        // the same key with RESULT_OK. With no list, only a log line is written and the screen
        // stays open.
        final ArrayList<Item> selectedItems = data.getParcelableArrayListExtra("extra_result_selection_item");
        if (selectedItems != null) {
            LogUtils.logd("selectedItems.size()"," ******************** "+selectedItems.size());
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra_result_selection_item", selectedItems);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else {
            LogUtils.log("selectedItems ======= "+ selectedItems);
        }
    }
}

    /**
     * While the button tag is "checked" (a section is recording), going back asks for confirmation
     * first; otherwise the screen closes with a slide-down animation. The tag is set in onCreate,
     * so getTag() is non-null here.
     */
    @Override
    public void onBackPressed() {
        if (bt_shot != null && StringUtils2.isEqual("checked", bt_shot.getTag().toString())) {
            showDiscardDialog();
        } else {
            finish();
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }

    public void onClickActBack(View v) {
        onBackPressed();
    }
    /**
     * On confirm, it ends the section in progress before deleting the last section, then closes
     * the screen. Cancel only dismisses the dialog.
     */
    private void showDiscardDialog() {
    // widthMode is a static shared by every CommonDialog, so it is reset before this dialog is
    // built.
    CommonDialog.widthMode =0;
    CommonDialog    aDialog = DialogUtils.createCommonDialog(this);
     aDialog.setHtmlMessage("确定要放弃这段视频吗？");
            aDialog.setCanceledOnTouchOutside(true);
            aDialog.setPositiveButton(R.string.ok_text, (dialog, which) -> {
                mShortVideoRecorder.endSection();
                onClickDelete(null);
                dialog.dismiss();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                finish();
            });
            aDialog.setNegativeButton(R.string.cancel_text, null);
        aDialog.show();
    }

@Override
@NotNull
public String getTitleName() {
    return "视频录制";
  }
    /**
     * deleteLastSection returns false when nothing can be removed, and that is only logged. The
     * duration stacks are not touched here; onSectionDecreased pops them when the recorder reports
     * the removal.
     */
    public void onClickDelete(View v) {
        if (!mShortVideoRecorder.deleteLastSection()) {
            LogUtils.log("回删视频段失败");
        }
    }

    public void onClickSwitchCamera(View v) {
        mShortVideoRecorder.switchCamera();
    }

    /**
     * The local flag is flipped and then pushed to the recorder, and the LED view's activated
     * state mirrors it.
     */
    public void onClickSwitchFlash(View v) {
        mFlashIsOn = !mFlashIsOn;
        mShortVideoRecorder.setFlashEnabled(mFlashIsOn);

        mFlashLed.setActivated(mFlashIsOn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.bl_activity_media_record);
        parentFrom = getIntent().getStringExtra("parentFrom");
        // Defaults to 300 seconds when the caller passes no "maxlong" extra.
        mMaxRecordDuration = getIntent().getIntExtra("maxlong", 300);
        // Callers other than VideoGridActivity get maxlong × 1000 ms, so maxlong 15 gives 15000.
        // VideoGridActivity always gets 60000 ms. updateTimeText also reads this static limit.
        if (StringUtils2.isEmpty(parentFrom) || !StringUtils2.isEqual(parentFrom, "VideoGridActivity")) {
            RecordSettings.maxRecordDuration = 1000L * mMaxRecordDuration;
        }else {
            RecordSettings.maxRecordDuration = 60000;
        }

        GLSurfaceView mPreviewView = (GLSurfaceView) findViewById(R.id.preview);
        mCameraSwitcherView = findViewById(R.id.record_camera_switcher);

        iv_cancel = findViewById(R.id.tv_cancel);
        redDotView =findViewById(R.id.view_red_dot);
        cl_record_head_layer = (ConstraintLayout) findViewById(R.id.clt_head);
        cl_record_foot_layer = (ConstraintLayout) findViewById(R.id.clt_foot);
        bt_shot = (AppCompatImageView) findViewById(R.id.iv_record);
        // The tag is the button's state: "unchecked" when idle and "checked" while a section
        // records. onBackPressed and the click listener both branch on it.
        bt_shot.setTag("unchecked");
        mRecordingTv = (TextView) findViewById(R.id.record_video_time_tv);
        mFlashLed = findViewById(R.id.record_camera_led);

       // Cancelling the progress dialog cancels the concatenation, which the recorder reports
       // through onSaveVideoCanceled.
       mProgressDialog = new RecordProgressDialog(this);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoRecorder.cancelConcat();
            }
        });

        /**
         * @see PLRecordSetting
         */
        // 1. config PLShortVideoRecorder instance.
        mShortVideoRecorder = new PLShortVideoRecorder();
        // Registered before prepare so that onReady and the section callbacks reach this activity.
        mShortVideoRecorder.setRecordStateListener(this);

        // The speed stays fixed for the whole session, so every section uses the same divisor in
        // the duration arithmetic.
        mRecordSpeed =  RecordSettings.recordSpeeds[2];

        mCameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId =RecordSettings.getCameraFacingId();
        mCameraSetting.setCameraId(cameraFacingId);
        mCameraSetting.setCameraPreviewSizeRatio(RecordSettings.previewSizeRatios[1]);
        mCameraSetting.setCameraPreviewSizeLevel(RecordSettings.previewSizeLevels[3]);

    /**
     * @see PLMicrophoneSetting
     */
        mMicrophoneSetting = new PLMicrophoneSetting();
        // Mono input when the first configured channel count is 1, stereo otherwise. The audio
        // encoder below receives the same count, so capture and encoding agree.
        mMicrophoneSetting.setChannelConfig(RecordSettings.audioChannelNums[0] == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);


        /**
         * @see PLVideoEncodeSetting
         */
        mVideoEncodeSetting = new PLVideoEncodeSetting(this);
        // Uses the same caller split as the duration limit: VideoGridActivity gets a different
        // encoding size level and bitrate from the RecordSettings tables.
        if (StringUtils2.isEmpty(parentFrom) || ! StringUtils2.isEqual(parentFrom, "VideoGridActivity")) {
            mVideoEncodeSetting.setEncodingSizeLevel((RecordSettings.encodingSizeLevels[14]));
            mVideoEncodeSetting.setEncodingBitrate(RecordSettings.encodingBitrates[6]);
        }else {
            mVideoEncodeSetting.setEncodingSizeLevel((RecordSettings.encodingSizeLevels[6]));
            mVideoEncodeSetting.setEncodingBitrate(RecordSettings.encodingBitrates[3]);
        }
        mVideoEncodeSetting.setHWCodecEnabled(true);
        mVideoEncodeSetting.setConstFrameRateEnabled(true);


        /**
         *@see PLAudioEncodeSetting
         */
        mAudioEncodeSetting = new PLAudioEncodeSetting();
        mAudioEncodeSetting.setHWCodecEnabled(true);
        mAudioEncodeSetting.setChannels(RecordSettings.audioChannelNums[0]);


        /**
         * @see PLRecordSetting
         */
        mRecordSetting = new PLRecordSetting();
        // When the recorder reaches this limit it calls onRecordCompleted, which ends the section.
        mRecordSetting.setMaxRecordDuration(RecordSettings.maxRecordDuration);
        mRecordSetting.setRecordSpeedVariable(true);
        mRecordSetting.setVideoCacheDir(StoragePaths.videoDir);
        // The joined file's name carries the current time in ms, so each session writes a new MP4
        // in videoDir.
        mRecordSetting.setVideoFilepath(StoragePaths.videoDir+System.currentTimeMillis()+"_record.mp4");
        mFaceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);

        // Binds the preview surface and all settings. The recorder signals readiness through
        // onReady.
        mShortVideoRecorder.prepare(mPreviewView, mCameraSetting, mMicrophoneSetting,
                mVideoEncodeSetting, mAudioEncodeSetting, null, mRecordSetting);
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        // The first tap begins a section and switches the UI to recording. The second tap stops
        // it, but only after at least one whole second.
        bt_shot.setOnClickListener(v -> {
            String tag = (String) bt_shot.getTag();
                if (StringUtils2.isEqual(tag, "unchecked")) {
                    hideRecordControls();
                    // A toast appears if a section is already open or beginSection fails; the
                    // button still switches to the recording state below.
                    if (!mSectionBegan && mShortVideoRecorder.beginSection()) {
                        mSectionBegan = true;
                        mRecordingStartTime = System.currentTimeMillis();
                        setCameraSwitchActivated(true);
                    } else {
                        CommonBaseApplication.showToast("无法开始视频段录制");
                    }
                    bt_shot.setImageResource(R.mipmap.icon_record_end);
                    bt_shot.setTag("checked");
                    redDotView.setVisibility(View.VISIBLE);
                }else if(StringUtils2.isEqual(tag, "checked")){
                    if (mSectionBegan) {
                        // Refreshes the timer just before the length check. Example: a previous
                        // speed total of 4000 ms plus 3000 ms elapsed at speed 1.0 gives 7000, so
                        // mCurrentSeconds becomes 7.
                        double doneDuration = mVideoSectionSpeedDurationStack.isEmpty() ? 0 : mVideoSectionSpeedDurationStack.peek();
                        updateTimeText((long) (doneDuration + (System.currentTimeMillis() - mRecordingStartTime) / mRecordSpeed));
                    }
                    // Under one second the tap is refused and recording continues. The next tap
                    // re-measures the length.
                    if(mCurrentSeconds<1){
                        CommonBaseApplication.showToast("最小录制时长为1秒");
                    }else{
                        // stopSection saves the durations and opens the finish dialog, and the
                        // button returns to idle.
                        stopSection();
                        bt_shot.setImageResource(R.mipmap.icon_record_start);
                        bt_shot.setTag("unchecked");
                        redDotView.setVisibility(View.INVISIBLE);
                    }
            }
        });
        // Updates the rotation written into the video metadata only while no section is open, so a
        // recorded section keeps the rotation it started with.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation = computeRotation(orientation);
                if (!mSectionBegan) {
                    mVideoEncodeSetting.setRotationInMetadata(rotation);
                }
            }
        };
        // The listener is enabled only on devices whose sensors can report orientation; elsewhere
        // the rotation metadata keeps its default.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
       AppNavigator.getInstance().addActivity(this);
    }


    /**
     * While recording, hides the camera switcher, cancel button and header, and clears the footer
     * overlay.
     */
    private void hideRecordControls() {
        mCameraSwitcherView.setVisibility(View.GONE);
        iv_cancel.setVisibility(View.GONE);
        cl_record_head_layer.setVisibility(View.GONE);
        cl_record_foot_layer.setBackgroundColor(getResources().getColor(R.color.transparent)); //遮罩一层
    }
    /**
     * Restores the controls and the translucent footer overlay after a section ends.
     */
    private void showRecordControls() {
        mCameraSwitcherView.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.VISIBLE);
        cl_record_head_layer.setVisibility(View.VISIBLE);
        cl_record_foot_layer.setBackgroundColor(getResources().getColor(R.color.color_transparent_33));//遮罩一层
    }

    /**
     * Resumes camera preview and capture each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mShortVideoRecorder.resume();
    }

    /**
     * Deactivates the switcher view and pauses the recorder whenever the screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setCameraSwitchActivated(false);
        // pause recording and encoding
        mShortVideoRecorder.pause();

    }

    /**
     * Clears the static handle, releases the recorder and stops the orientation sensor.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (mShortVideoRecorder != null ){
          mShortVideoRecorder.destroy();
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    /**
     * Posted to the UI thread because it changes views. The flash view is shown only when the
     * camera supports flash, and the flash state is reset to off.
     */
    @Override
    public void onReady() {
        if (DEBUG) {
            LogUtils.log("onReady-可以开始拍摄");
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFlashLed.setVisibility(mShortVideoRecorder.isFlashSupport() ? View.VISIBLE : View.GONE);
                mFlashIsOn = false;
                mFlashLed.setActivated(mFlashIsOn);
            }
        });
    }

    @Override
    public void onError(int code) {
        LogUtils.log("VideoRecordActivity-onError-" + code);
    }

    /**
     * The recorder rejected a section as too short; the toast is posted to the UI thread.
     */
    @Override
    public void onDurationTooShort() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonBaseApplication.showToast("onDurationTooShort-该视频段太短了");
            }
        });
    }

    @Override
    public void onRecordStarted() {
        if (DEBUG) {
            Log.i(TAG, "onRecordStarted: " + System.currentTimeMillis());
        }
    }

    /**
     * Red indicator that is visible only while the button is in the recording state.
     */
    private View            redDotView;
    /**
     * Does nothing unless a section is open. Example: earlier tops of 5000 real and 5000 speed ms
     * plus a 3000 ms section at speed 1.5 push 8000 and 7000. The section is ended and the finish
     * dialog is shown.
     */
    private void stopSection() {
        if (mSectionBegan) {
            showRecordControls();
            long sectionDuration = System.currentTimeMillis() - mRecordingStartTime;
            long videoDuration = sectionDuration + (mVideoSectionDurationStack.isEmpty() ? 0 : mVideoSectionDurationStack.peek());
            double speedDuration = sectionDuration / mRecordSpeed + (mVideoSectionSpeedDurationStack.isEmpty() ? 0 : mVideoSectionSpeedDurationStack.peek());
            mVideoSectionDurationStack.push(new Long(videoDuration));
            mVideoSectionSpeedDurationStack.push(new Double(speedDuration));
            // Ended after both stacks are pushed, so the stacks already hold this section when the
            // recorder's section callbacks arrive.
            mShortVideoRecorder.endSection();
            mSectionBegan = false;
            showFinishDialog();
        }
    }
    /**
     * The dialog cannot be closed by an outside touch or the back key, so one of its two buttons
     * must be chosen.
     */
    private void showFinishDialog() {
        if (finishDialogShowing) {
            return;
        }
        finishDialogShowing = true;
        bt_shot.setImageResource(R.mipmap.icon_record_start);
        bt_shot.setTag("unchecked");
        redDotView.setVisibility(View.INVISIBLE);
        CommonDialog.widthMode =0;
        CommonDialog     aDialog = DialogUtils.createCommonDialog(this);
        aDialog.setHtmlMessage("视频录制完成");
              aDialog.setCanceledOnTouchOutside(false);
            aDialog.setBackKeyEnabled(false);
            // "Use" shows a wait dialog and joins all sections. This activity receives the outcome
            // through onSaveVideoSuccess, onSaveVideoFailed, onSaveVideoCanceled and
            // onProgressUpdate.
            aDialog.setPositiveButton(R.string.button_use, (dialog, which) -> {
                waitDialogEnabled=true;
                showWaitDialog("正在加载中...");

                mShortVideoRecorder.concatSections(this);
                showRecordControls();
                finishDialogShowing = false;
                dialog.dismiss();
            });
            // "Re-record" deletes only the last section and leaves the button idle; earlier
            // sections stay.
            aDialog.setNegativeButton(R.string.button_rerecord, (dialog, which) -> {
                onClickDelete(null);
                bt_shot.setImageResource(R.mipmap.icon_record_start);
                bt_shot.setTag("unchecked");
                redDotView.setVisibility(View.INVISIBLE);
                finishDialogShowing = false;
                dialog.dismiss();
            });
            aDialog.show();
    }

    /**
     * Resets the switcher view on the UI thread when the recorder stops.
     */
    @Override
    public void onRecordStopped() {
        if (DEBUG) {
            Log.i(TAG, "onRecordStopped: " + System.currentTimeMillis());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setCameraSwitchActivated(false);
            }
        });
    }

    /**
     * Only logs the running speed total, capped at the maximum duration. The stacks change in
     * stopSection and onSectionDecreased, not here.
     */
    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        double speedDuration = mVideoSectionSpeedDurationStack.isEmpty() ? 0 : mVideoSectionSpeedDurationStack.peek();
        Log.d(TAG, "videoSectionDuration: " + ((speedDuration + incDuration / mRecordSpeed) >= mRecordSetting.getMaxRecordDuration() ? mRecordSetting.getMaxRecordDuration() :speedDuration) + "; incDuration: " + incDuration);
    }

    /**
     * Pops one entry from each stack so they match the recorder's remaining sections, then shows
     * the new total. Example: tops 5000 and 8000 → pop → timer shows 00:05.
     */
    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        if (!mVideoSectionSpeedDurationStack.isEmpty()) {
            mVideoSectionSpeedDurationStack.pop();
        }
        if (!mVideoSectionDurationStack.isEmpty()) {
            mVideoSectionDurationStack.pop();
        }
        double speedDuration = mVideoSectionSpeedDurationStack.isEmpty() ? 0 : mVideoSectionSpeedDurationStack.peek();
        updateTimeText((long) speedDuration);
    }

    /**
     * Fired when the maximum duration is reached. The section is ended on the UI thread as if the
     * button had been tapped.
     */
    @Override
    public void onRecordCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopSection();
            }
        });
    }

    /**
     * The switcher view's activated state follows recording: on when a section begins, off on
     * pause or stop.
     */
    private void setCameraSwitchActivated(boolean activated) {
        mCameraSwitcherView.setActivated(activated);
    }

    /**
     * Sends the back key through onBackPressed so recording triggers the discard prompt.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps sensor degrees to 90° steps, shifted by 90 when the screen is landscape. Example: 100°
     * gives 90 in portrait and 180 in landscape. The flat-device value −1 satisfies orientation <
     * 45 and maps like 0.
     */
    private int computeRotation(int orientation) {
        boolean portrait = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        if (orientation >= 315 || orientation < 45) {
            return portrait ? 0 : 90;
        } else if (orientation >= 45 && orientation < 135) {
            return portrait ? 90 : 180;
        } else if (orientation >= 135 && orientation < 225) {
            return portrait ? 180 : 270;
        } else if (orientation >= 225 && orientation < 315) {
            return portrait ? 270 : 0;
        } else {
            return 0;
        }
    }

    /**
     * Joining failed: both dialogs close and the error code is shown. The screen stays open.
     */
    @Override
    public void onSaveVideoFailed(final int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
                hideWaitDialog();
                CommonBaseApplication.showToast("拼接视频段失败: " + errorCode);
            }
        });
    }

    /**
     * The progress dialog is dismissed directly and the wait dialog on the UI thread.
     */
    @Override
    public void onSaveVideoCanceled() {
        mProgressDialog.dismiss();
        runOnUiThread(this::hideWaitDialog);
    }

    /**
     * The fraction is scaled to whole percent, so 0.42 becomes 42.
     */
    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    /**
     * Converts ms to whole seconds and formats mm:ss, for example 9000 → 00:09 and 75000 → 01:15.
     * mCurrentSeconds is set at once, while the text is set on the UI thread.
     */
    private void updateTimeText(long durationtime) {
        mCurrentSeconds = (int) (durationtime / 1000);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logd("iCurrentSeconds","iCurrentSeconds-"+mCurrentSeconds);
                if (mCurrentSeconds<60){
                    mRecordingTv.setText(mCurrentSeconds < 10 ? ("00:0" + mCurrentSeconds) : ("00:"+mCurrentSeconds));
                }else{
                    int minute= mCurrentSeconds /60;
                    int seconds= mCurrentSeconds %60;
                    // Above the limit in whole seconds (e.g. 61 > 60), the text is left as is and
                    // the section is ended.
                    if(mCurrentSeconds>(int) (RecordSettings.maxRecordDuration/1000)){   // past the maximum duration
                        stopSection();
                    }else{
                        mRecordingTv.setText(minute < 10 ? (seconds < 10 ? "0" + minute + ":" + "0" + seconds : "0" + minute + ":" + seconds) : (seconds < 10 ? minute + ":" + "0" + seconds : minute + ":" + seconds));
                    }
                }
            }

        });
    }

    /**
     * For a non-empty path, it saves a thumbnail, returns the video as a one-item selection and
     * adds it to the gallery. It then closes the wait dialog and the screen. Any exception is only
     * printed.
     */
    @Override
    public void onSaveVideoSuccess(String path) {
        try {
            if (!StringUtils2.isEmpty(path)) {
                if (DEBUG) {
                    LogUtils.log("onSaveVideoSuccess: " + path);
                }

                Bitmap bitmap = getVideoThumbnail(path);
                // Seconds precision from the timer: a 7.8 s video shown as 7 gives 7000.
                long whenlong = mCurrentSeconds * 1000;
                String thumbName = System.currentTimeMillis() + ".jpg";
                if (bitmap != null) {
                    try {
                        BitmapUtils.saveBitmap(bitmap, AppContext.getInstance().dcimPath, thumbName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The path is built even when no thumbnail was saved.
                String thumbPath = AppContext.getInstance().dcimPath + thumbName;

                File file = new File(path);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("mSourcePath", path);
                    intent.putExtra("thumbPath", thumbPath);
                    intent.putExtra("mVideoWhenlong", whenlong);
                    intent.putExtra("mVideoSize", file.length());

                    // The result uses the same key and RESULT_OK as the selection branch of
                    // onActivityResult, so the caller reads a recorded video like a picked one.
                    // The Item carries the size, duration and file URI.
                    final ArrayList<Item> selected = new ArrayList<Item>();
                    Item fileItem = new Item(0L,"",file.length(),whenlong);
                    fileItem.size = file.length();
                    fileItem.duration = whenlong;
                    fileItem.uri = Uri.fromFile(new File(path));
                    selected.add(fileItem);
                    Intent resultIntent = new Intent();
                    resultIntent.putParcelableArrayListExtra("extra_result_selection_item", selected);
                    setResult(Activity.RESULT_OK, resultIntent);
                }
                // The gallery entry and the media scan both use videoDir plus the file name from
                // the returned path.
                String videoName = FileUtils2.getFileName(path);
                FileUtils2.insertVideoIntoGallery(StoragePaths.videoDir + videoName);
                MediaScannerConnection.scanFile(this, ButterKnife.Finder.arrayOf(new String[]{StoragePaths.videoDir + videoName}),
                        ButterKnife.Finder.arrayOf(new String[]{"video/mp4"}), new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtils.log("onScanCompleted-" + path);
                    }
                });
                hideWaitDialog();
                // Skipped when the screen is already finishing.
                if(!MediaRecorderActivity.this.isFinishing()) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the frame at time 0, releases the media file and converts the frame to a bitmap. It
     * returns null when no frame is found.
     */
    private Bitmap getVideoThumbnail(String videoPath) {
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        PLVideoFrame frame = mediaFile.getVideoFrameByTime(0, true);  //获取一帧缩略图
        mediaFile.release();
        if (frame != null) {
            return frame.toBitmap();
        } else {
            return null;
        }
    }
}
