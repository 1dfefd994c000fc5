// Stand-in for Qiniu PLDroid ShortVideo's com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder (vendor SDK not served). It drives the
// camera, microphone and encoder, none of which exist here: it reports ready when resumed, and no section can be
// recorded (beginSection answers false), so there is nothing to concatenate.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoRecorder {
    /** Error code given to the save listener when there is no recorded section to join. */
    private static final int ERROR_NO_VIDEO_SECTION = 2;

    private PLRecordStateListener recordStateListener;
    private boolean prepared;
    private double recordSpeed = 1.0;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.recordStateListener = listener;
    }

    public boolean prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                           PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                           PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        prepared = true;
        return true;
    }

    public void setRecordSpeed(double speed) {
        this.recordSpeed = speed;
    }

    public void resume() {
        if (prepared && recordStateListener != null) {
            recordStateListener.onReady();
        }
    }

    public void pause() {
    }

    public void destroy() {
        prepared = false;
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteLastSection() {
        return false;
    }

    public void concatSections(PLVideoSaveListener listener) {
        if (listener != null) {
            listener.onSaveVideoFailed(ERROR_NO_VIDEO_SECTION);
        }
    }

    public void cancelConcat() {
    }

    public boolean switchCamera() {
        return false;
    }

    public boolean isFlashSupport() {
        return false;
    }

    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }
}
