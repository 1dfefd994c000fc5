/*
 * Records microphone audio as 16 kHz mono 16-bit PCM into the file baseDir + ".raw". startRecord
 * opens an AudioRecord and, once it reaches the recording state, starts a writer thread that
 * appends each buffer to the file and reports a dB level through RecordCallback. stopRecord and
 * discardRecording clear the volatile recording flag, join the writer, then stop and release the
 * recorder. stopRecord then reports the file and elapsed time, while discardRecording deletes the
 * file. setBaseDir is expected before startRecord, since the path is built from baseDir.
 */
package com.garvafen.basemoudle.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
    /**
     * volatile so the writer thread sees the stop request and leaves its loop.
     */
    private volatile boolean recording;
    private Thread writeRawThread;
    private int minBufferSize;
    public AudioRecord recorder;
    private short[] buffer;
    private RecordCallback callback;
    public long startTime,stopTime;
    public String filePath;
    public final static int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    /**
     * 16000 samples per second at 2 bytes each, so the raw file grows by 32000 bytes per second.
     */
    public final static int SAMPLE_RATE = 16000;
    public final static int FRAME_SIZE = 128;
    private String baseDir;
    private final String TAG = "fan";
    /**
     * Default 5*60*1000 = 300000 ms, five minutes. stopRecord passes true as messageEnable only
     * when the recording lasted at least this long.
     */
    public int minValidMillis = 5*60*1000;
    public int sampleInterval = 1000;
    /**
     * False after a startRecord in which the recorder did not reach the recording state.
     */
    private boolean available = true;
    public AudioRecorder(){
        computeBufferSize();
    }

    private void computeBufferSize() {
        // The smallest buffer size in bytes that AudioRecord accepts for this format; startRecord
        // uses it for both the recorder and the read buffer.
        minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) ;
    }
    /**
     * Returns the milliseconds elapsed between start and stop. With no recorder open it returns 0
     * at once and leaves filePath unchanged.
     */
    public long stopRecord(){
        LogUtils.log("apptest","Audio_stopRecord");

        try {
            if (recorder == null){
                return 0;
            }
            stopTime = System.currentTimeMillis();
            recording = false;
            // The writer must finish before stop and release, so it never reads from a released
            // recorder and the file is flushed and closed before the callback gets its path.
            awaitWriter();
            recorder.stop();
            recorder.release();
            recorder = null;

            long interval = stopTime - startTime;
            // Example: with the default minimum of 300000 ms, a 240000 ms recording reports false
            // and a 300000 ms one reports true.
            callback.onRecordFinished(filePath,interval,interval>= minValidMillis);

        }catch (RuntimeException ex){
            recorder = null;
            recording = false;
        }catch (Exception e){
            recording = false;
            //有可能录音的权限被禁止了！
            Log.i(TAG,"可能录音的权限被禁止了！ "+e.getMessage());

        }
        filePath= "";
        return stopTime - startTime;
    }

    public boolean isAvailable() {
        return available;
    }

    public void startRecord(){
        LogUtils.log("apptest","Audio_startRecord");

        buffer = new short[minBufferSize];
        recorder = new AudioRecord(AUDIO_SOURCE,SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT,minBufferSize);
        available = true;
        // startRecording throws IllegalStateException for a recorder that failed to initialise.
        // The state check below also catches a recorder that did not start but did not throw.
        try {
            recorder.startRecording();
        }catch (IllegalStateException aex){
            aex.printStackTrace();
            available = false;
            //有可能录音的权限被禁止了！
            Log.i(TAG,"可能录音的权限被禁止了！ "+aex.getMessage());
        }

        if(recorder!=null && recorder.getRecordingState()!= AudioRecord.RECORDSTATE_RECORDING){
            available = false;
        }else {
            recording = true;
            // Example: baseDir "/sdcard/rec" gives "/sdcard/rec.raw", a file beside the directory
            // that setBaseDir created, not inside it.
            filePath= baseDir+".raw";
            startTime = System.currentTimeMillis();
            writePcm(new File(filePath));
        }

    }

    public void setMinValidMillis(int minValidMillis) {
        this.minValidMillis = minValidMillis;
    }

    public void setBaseDir(String baseDir) {
        // Creates the directory, including parents, when it is missing.
        File file = new File(baseDir);
        if (!file.exists()){
            file.mkdirs();
        }
        this.baseDir = baseDir;
    }
    /**
     * Shuts down like stopRecord but deletes the file and reports nothing to the callback. If no
     * recording was ever started, filePath is null, and the NullPointerException from new File
     * lands in the RuntimeException branch.
     */
    public void discardRecording(){
        try {
            recording = false;
            if (recorder != null){
                awaitWriter();
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            File file = new File(filePath);
            if (file.exists()){
                file.delete();
            }

        }catch (RuntimeException ex){
            recorder = null;
            recording = false;
        }catch (Exception e){
            recording = false;
            //有可能录音的权限被禁止了！
            Log.i(TAG,"可能录音的权限被禁止了！ "+e.getMessage());

        }
        filePath = "";
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    /**
     * Joins the writer so callers continue only after the file is closed. It skips the join on the
     * writer thread itself, which would wait on itself forever, and restores the interrupt flag if
     * interrupted.
     */
    private void awaitWriter() {
        Thread t = writeRawThread;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // 在后台线程中把录到的PCM数据写入文件，并回调音量分贝值
    private void writePcm(final File file) {
        // Captured in a local so the thread keeps using this recorder after stopRecord sets the
        // field to null.
        final AudioRecord audioRecord = recorder;
        writeRawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DataOutputStream dos = null;
                try {
                    dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
                    int bufferReadResult;
                    while (recording) {
                        bufferReadResult = audioRecord.read(buffer, 0, buffer.length);
                        long sumOfSquares = 0;
                        for (int i = 0; i < bufferReadResult; i++) {
                            // DataOutputStream writes each sample high byte first, so the file
                            // holds big-endian PCM.
                            dos.writeShort(buffer[i]);
                            // sumOfSquares totals the squared samples; their mean power in dB is
                            // 10*log10(mean). Example: every sample 100 gives 40 dB.
                            sumOfSquares += buffer[i] * buffer[i];
                        }
                        double meanSquare = (double) sumOfSquares / bufferReadResult;
                        double dB = 10 * Math.log10(meanSquare);
                        Log.d(TAG, "分贝值:" + dB);
                        if (callback != null) {
                            callback.onVolume(dB,System.currentTimeMillis() -startTime);
                        }
                    }
                } catch (IOException e) {
                    recording = false;
                } finally {
                    if (dos != null) {
                        try {
                            dos.flush();
                        } catch (IOException e) {
                            recording = false;
                        }finally {
                            try{
                                dos.close();
                            }catch (IOException ex){
                                recording = false;
                            }

                        }
                    }
                }
            }
        }) ;
        writeRawThread.start();
    }

    /**
     * onVolume fires once per buffer read, with the dB level and the milliseconds since start.
     * onRecordFinished fires from stopRecord once the recorder has been released.
     */
    public interface RecordCallback{
        void onVolume(double db,long duration);
        void onRecordFinished(String savePath,long duringMillSecons,boolean messageEnable);
    }
}
