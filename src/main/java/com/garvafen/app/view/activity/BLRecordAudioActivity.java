/*
 * Records one microphone clip to an AAC/MPEG-4 file in the app temp directory, uploads it with
 * QiniuUploader, and hands its path, key and length back to the caller. A start tap asks for
 * RECORD_AUDIO when it is missing; either the permission callback or the tap itself then calls
 * startRecording. stopRecording runs from the stop button or from the recorder's max-duration
 * event. Screen state lives in recorder, voiceFile and durationMs, and showIdle and stopRecording
 * switch the buttons to match that state. The upload result arrives in the four-argument
 * OnBackResult, which posts to the main looper before it touches any view.
 */
package com.garvafen.app.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.upload.QiniuUploader;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.commonlib.base.CommonBaseApplication;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.Locale;

/**
 * 作业语音录制页（BaseAppCompatActivity.openSysAudio 以请求码 10 打开）：点开始录音、点停止结束，
 * 可重录，点提交后把录音上传七牛（user_getUptoken 取凭证，键在 AppContext.HOMEWORK_RECORD_DIR 下），
 * 上传成功后以结果码 10 返回 recordVoicePath（本地 m4a 文件）、recordQiNiuPath（上传后的七牛 key）
 * 和 recordWhenlong（时长，毫秒）；上传失败时提示并留在本页，可再点提交。最长录制 MAX_DURATION_MS。
 */
public class BLRecordAudioActivity extends BaseAppCompatActivity implements View.OnClickListener, BackResultCallback {

    /**
     * Result code returned together with the recording extras, and only after a successful upload.
     */
    public static final int RESULT_RECORDED = 10;
    /**
     * 5 * 60 * 1000 = 300000 ms. It is passed to setMaxDuration and shown as minutes in onCreate.
     */
    private static final int MAX_DURATION_MS = 5 * 60 * 1000;
    /**
     * Request code that onRequestPermissionsResult checks before it acts on the grant.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;

    private View startBtn;
    private View stopBtn;
    private TextView timeTv;
    private TextView resetTv;
    private TextView commitTv;
    private TextView tipTv;

    /**
     * Non-null exactly while a recording is running. The timer, stop, cancel and destroy paths all
     * test it.
     */
    private MediaRecorder recorder;
    /**
     * File of the current or last finished recording. deleteVoice removes the file and sets this
     * field to null.
     */
    private File voiceFile;
    /**
     * Wall-clock time taken after recorder.start() returns, so setup time is not counted.
     */
    private long startTime;
    /**
     * Length measured in stopRecording. deleteVoice sets it back to 0.
     */
    private long durationMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null while an upload is in flight, which blocks a second commit. It is cleared when the
     * result is posted back.
     */
    private QiniuUploader uploader;

    /**
     * Redraws the elapsed time every 200 ms and reschedules itself only while recorder is set, so
     * it also ends by itself once recording stops.
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                showTime(System.currentTimeMillis() - startTime);
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bl_activity_record_audio);
        startBtn = findViewById(R.id.hk_voice_start_img);
        stopBtn = findViewById(R.id.hk_voice_stop_img);
        timeTv = findViewById(R.id.record_millisecon_tv);
        resetTv = findViewById(R.id.reset_recorder_tv);
        commitTv = findViewById(R.id.tv_commit_audio);
        tipTv = findViewById(R.id.voice_recorder_tip_tv);
        TextView maxTv = findViewById(R.id.recorder_min_tv);
        // Division binds before concatenation, so this shows 300000 / 60000 = 5 minutes rather
        // than the millisecond digits.
        maxTv.setText("最长录制" + MAX_DURATION_MS / 60000 + "分钟");
        resetTv.setText("重录");
        commitTv.setText("提交");

        startBtn.setOnClickListener(this);
        stopBtn.setOnClickListener(this);
        resetTv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
        findViewById(R.id.tv_title_cancel).setOnClickListener(this);
        showIdle();
    }

    @NotNull
    @Override
    public String getTitleName() {
        return "录音";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hk_voice_start_img) {
            // Without the grant, nothing starts here; onRequestPermissionsResult starts the
            // recording itself once the permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            } else {
                startRecording();
            }
        } else if (id == R.id.hk_voice_stop_img) {
            stopRecording();
        } else if (id == R.id.reset_recorder_tv) {
            // Reset is hidden while recording, so only a finished clip is deleted here, and the
            // duration returns to 0.
            deleteVoice();
            showIdle();
        } else if (id == R.id.tv_commit_audio) {
            // Commit needs a clip that is still on disk; with none, the tap does nothing.
            if (voiceFile == null || !voiceFile.exists()) {
                return;
            }
            if (uploader != null) {
                return; // 正在上传
            }
            uploader = new QiniuUploader();
            uploader.setUploadCallback(this);
            tipTv.setText("正在上传录音...");
            uploader.startUploadFile(this, voiceFile.getAbsolutePath(), null, AppContext.HOMEWORK_RECORD_DIR);
        } else if (id == R.id.tv_title_cancel) {
            // Stops any running recorder and deletes the clip, so no result is set for the caller.
            cancelRecording();
            finish();
        }
    }

    @Override
    public void OnBackResult(Object result) {
    }

    /** 七牛上传结果：本地路径、key、是否成功、说明 */
    @Override
    public void OnBackResult(Object filePath, Object qiniuKey, Object isSuccess, Object message) {
        // Posting runs the result on the main looper whatever thread the uploader calls from. That
        // matters because the result touches views and finishes the activity.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared before any check, so commit can be tapped again even when this result is
                // dropped.
                uploader = null;
                // A result whose path no longer matches voiceFile belongs to a clip that was reset
                // or re-recorded in the meantime, so it is ignored.
                if (isFinishing() || voiceFile == null || !voiceFile.getAbsolutePath().equals(filePath)) {
                    return;
                }
                // Boolean.TRUE.equals treats null or any non-Boolean value as a failure.
                if (Boolean.TRUE.equals(isSuccess)) {
                    Intent data = new Intent();
                    data.putExtra("recordVoicePath", voiceFile.getAbsolutePath());
                    data.putExtra("recordQiNiuPath", (String) qiniuKey);
                    data.putExtra("recordWhenlong", durationMs);
                    setResult(RESULT_RECORDED, data);
                    finish();
                } else {
                    // Goes back to the finished state and keeps the clip, so commit can be tapped
                    // again.
                    tipTv.setText("录音完成");
                    CommonBaseApplication.showShortBottomToast("录音上传失败，请重试");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // An empty grantResults, as from a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                CommonBaseApplication.showShortBottomToast("权限被禁止，无法录制音频");
            }
        }
    }

    private void startRecording() {
        // Drops any previous clip first, so only one recording file is kept at a time.
        deleteVoice();
        File dir = new File(AppContext.getInstance().tempDir);
        dir.mkdirs();
        // A millisecond timestamp in the name keeps successive clips from sharing a file.
        voiceFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(64000);
            // When the clip reaches this limit, the recorder reports
            // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, and the listener below runs the normal
            // stop path.
            recorder.setMaxDuration(MAX_DURATION_MS);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecording();
                    }
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            CommonBaseApplication.showShortBottomToast("录音失败，请检查录音权限");
            showIdle();
            return;
        }
        startTime = System.currentTimeMillis();
        startBtn.setVisibility(View.GONE);
        stopBtn.setVisibility(View.VISIBLE);
        resetTv.setVisibility(View.GONE);
        commitTv.setVisibility(View.GONE);
        tipTv.setText("正在录音...");
        handler.post(timerTick);
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        // Taken from the wall clock before stop(). For example, a start at 1000 and a stop at
        // 126000 give 125000 ms, shown as 02:05.
        durationMs = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop right after start throws; the file is unusable then
            e.printStackTrace();
            deleteVoice();
        }
        recorder.release();
        recorder = null;
        handler.removeCallbacks(timerTick);
        showTime(durationMs);
        stopBtn.setVisibility(View.GONE);
        // The file survives only a clean stop; otherwise the screen falls back to idle.
        if (voiceFile != null && voiceFile.exists()) {
            startBtn.setVisibility(View.GONE);
            resetTv.setVisibility(View.VISIBLE);
            commitTv.setVisibility(View.VISIBLE);
            tipTv.setText("录音完成");
        } else {
            showIdle();
        }
    }

    private void cancelRecording() {
        // stop() may throw when nothing was captured yet, and release still runs afterwards.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        handler.removeCallbacks(timerTick);
        deleteVoice();
    }

    /**
     * The delete result is not checked; the field and the length are cleared in every case.
     */
    private void deleteVoice() {
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
        }
        voiceFile = null;
        durationMs = 0;
    }

    private void showIdle() {
        startBtn.setVisibility(View.VISIBLE);
        stopBtn.setVisibility(View.GONE);
        resetTv.setVisibility(View.GONE);
        commitTv.setVisibility(View.GONE);
        tipTv.setText("点击开始录音");
        showTime(0);
    }

    /**
     * Floors to whole seconds, and minutes are not wrapped. For example, 125999 ms gives 125 s,
     * which shows as "02:05".
     */
    private void showTime(long ms) {
        long seconds = ms / 1000;
        timeTv.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDestroy() {
        // Only a recording still in progress is torn down here; cancelRecording also removes the
        // timer and that clip.
        if (recorder != null) {
            cancelRecording();
        }
        super.onDestroy();
    }
}
