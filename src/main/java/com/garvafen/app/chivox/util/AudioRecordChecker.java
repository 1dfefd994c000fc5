/*
 * Checks whether the microphone can actually record. It opens an AudioRecord with the shared
 * static source, rate, channel and format settings, tries to start it, and reports success only if
 * it reaches the recording state.
 */
package com.garvafen.app.chivox.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecordChecker {

    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int sampleRateInHz = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static int bufferSizeInBytes;

    /**
     * 检测AudioRecord是否可用
     * @param context Context
     * @return true 可用，反之 false
     */
    public static boolean canRecord(Context context) {
        bufferSizeInBytes = 0;
        // The buffer size is recomputed on every call from the current static settings, so changes
        // to those fields take effect on the next check.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);

            //无权限
            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // A start that throws is only logged above, so the recording state alone decides the
            // result.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            audioRecord.stop();
            audioRecord.release();
            return true;

    }


}
