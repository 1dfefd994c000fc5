/*
 * Records microphone audio to an AMR narrow-band file through one MediaRecorder. It reports
 * loudness while recording and the result when recording stops. startRecord configures and starts
 * the recorder, then begins an amplitude loop on a Handler that reschedules itself every 100 ms
 * until recorder becomes null. stopRecord and cancelRecord both stop and release the recorder: the
 * first reports the file path and length to the listener, the second deletes the file.
 * setOutputDir must run before startRecord, because the file path is built from that directory
 * path. Any failure releases the recorder and clears recordingEnabled, which isAvailable reports.
 */
package com.garvafen.basemoudle.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 录音工具类
 */
public class AudioRecorder2 {
    private final String logTag = "fan";
    public String outputPath;
    public MediaRecorder recorder;
    public int maxDuration = 10 * 60 * 1000; // 10min
    private String baseDir;
    public long startTime;
    public long stopTime;
    public int pollIntervalMs = 1000;

    private boolean recordingEnabled = true;

    /**
     * new Handler() binds to the Looper of the thread that constructs the recorder, so
     * construction needs a thread with a Looper, and amplitude callbacks run on that thread.
     */
    private final Handler mainHandler = new Handler();
    private Runnable amplitudeSampler = new Runnable() {
        @Override
        public void run() {
            sampleAmplitude();
        }
    };

    /**
     * Reference level for the decibel value; at 1 the result is 20·log10 of the raw peak
     * amplitude.
     */
    private int refAmplitude = 1;
    private int samplePeriodMs = 100;

    /**
     * getMaxAmplitude returns the peak since the previous call, so each sample covers about one
     * 100 ms period. Example: a peak of 1000 gives 20·log10(1000) = 60 dB. A peak of 0 or 1 skips
     * the callback, but the loop still reschedules.
     */
    private void sampleAmplitude() {
        if (recorder == null) {
            return;
        }

        double amp = recorder.getMaxAmplitude();

        double ratio = amp / (double) refAmplitude;
        double db = 0;
        if (ratio > 1) {
            db = 20 * Math.log10(ratio);
            if (listener != null) {
                listener.onAmplitude(db, System.currentTimeMillis() - startTime);
            }
        }
        // The loop ends only through the null check above, after a stop, a cancel or a failed
        // start has cleared recorder.
        mainHandler.postDelayed(amplitudeSampler, samplePeriodMs);
    }


    public interface RecordListener {
        void onAmplitude(double amplitude, long durationMs);

        void onRecordFinished(String recordFilePath, long duration, boolean cutedBySystem);
    }

    private RecordListener listener;

    public AudioRecorder2() {

    }

    /**
     * False after a start or stop failure, until the next startRecord sets it again.
     */
    public boolean isAvailable() {
        return recordingEnabled;
    }


    //开始录音
    public static final int BIT_RATE = 64;// 编码比特率
    public static final int SAMPLE_RATE = 8000;// // 采样率
    public static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;

    public void startRecord() {
        LogUtils.log("apptest", "Audio_startRecord");
        // Set again before each attempt, so one earlier failure does not block later recordings.
        recordingEnabled = true;
        if (recorder == null) {
            recorder = new MediaRecorder();
        }

        try {
            recorder.setAudioSource(AUDIO_SOURCE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            // The file sits beside the output directory, not inside it: a directory path /x/rec
            // gives /x/rec.amr.
            outputPath = baseDir + ".amr";

            // 设置通道 1为单声道
            recorder.setAudioChannels(1);

            // 设置采样率
            recorder.setAudioSamplingRate(SAMPLE_RATE);
            // 设置比特率
            recorder.setAudioEncodingBitRate(64);

            // 设置录音的输出路径
            recorder.setOutputFile(outputPath);
            // When maxDuration is reached the recorder stops on its own; stopRecord later reports
            // that case through its duration check.
            recorder.setMaxDuration(maxDuration);

            recorder.prepare();
            recorder.start();                        //开始录音

            // startTime is taken only after start() succeeds, and the amplitude loop begins with
            // an immediate sample.
            startTime = System.currentTimeMillis();
            sampleAmplitude();
            Log.e(logTag, "startTime" + startTime);
        } catch (IllegalStateException e) {
            recordingEnabled = false;
            Log.i(logTag, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (IOException e) {
            recordingEnabled = false;
            Log.i(logTag, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (Exception e) {
            // 可能录音的权限被禁止了
            recordingEnabled = false;
            Log.i(logTag, "可能录音的权限被禁止了！ " + e.getMessage());
        }
        // Cleanup runs here rather than in each catch, so every failure path releases the recorder
        // and drops the reference.
        if (!recordingEnabled && recorder != null) {
            recorder.reset();  // reset the MediaRecorder
            recorder.release();// release the resources
            recorder = null;
        }
    }

    /**
     * Returns the wall-clock length in ms, or 0 when nothing is recording.
     */
    public long stopRecord() {
        LogUtils.log("apptest", "Audio_stopRecord");
        if (recorder == null) {
            return 0;
        }
        stopTime = System.currentTimeMillis();
        try {
            // stop() throws a RuntimeException when no valid audio was captured, e.g. when it is
            // called right after start. That path deletes the partial file.
            recorder.stop();
            recorder.reset();  // reset the MediaRecorder
            recorder.release();// release the resources
            recorder = null;

            long duration = stopTime - startTime;
            if (listener != null) {
                // cutedBySystem is true once the length reaches maxDuration: with the default
                // 600000 ms, a run of 600200 ms reports true.
                listener.onRecordFinished(outputPath, duration, duration >= maxDuration);
            }
            outputPath = "";


        } catch (RuntimeException e) {
            if (recorder != null) {
                recorder.reset();  // reset the MediaRecorder
                recorder.release();// release the resources
                recorder = null;
            }
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
            outputPath = "";
            recordingEnabled = false;
        } catch (Exception e) {
            // 可能录音的权限被禁止了
            recordingEnabled = false;
            Log.i(logTag, "可能录音的权限被禁止了！ " + e.getMessage());
        }
        // Also reached after a failed stop, so the caller gets a length even though the file was
        // deleted and the listener was not called.
        return stopTime - startTime;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }


    public void setOutputDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        baseDir = path;
    }

    /**
     * Stops without notifying the listener, and the recorded file is then deleted.
     */
    public void cancelRecord() {
        if (recorder == null) {
            return;
        }
        try {

            recorder.stop();
            recorder.reset();  // reset the MediaRecorder
            recorder.release();// release the resources
            recorder = null;
        } catch (RuntimeException e) {
            recorder.reset();  // reset the MediaRecorder
            recorder.release();// release the resources
            recorder = null;
            recordingEnabled = false;
        } catch (Exception e) {
            // 可能录音的权限被禁止了
            recordingEnabled = false;
            Log.i(logTag, "可能录音的权限被禁止了！ " + e.getMessage());
        }

        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
        outputPath = "";
    }


    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

}
