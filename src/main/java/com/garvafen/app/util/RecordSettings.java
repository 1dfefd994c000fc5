/*
 * Static tables of recording options read by index, a mutable duration limit and a camera chooser.
 * The preview and encoding arrays come from values(), so they follow each enum's declaration order
 * and an index stays meaningful only while that order holds.
 */
package com.garvafen.app.util;

import android.hardware.Camera;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

/**
 * 短视频录制的可选参数表，MediaRecorderActivity 按下标取用。
 */
public class RecordSettings {

    /** 最长录制时间（毫秒），页面按传入的秒数改写 */
    public static long maxRecordDuration = 60000;

    /** 录制速度，下标 2 为正常速度 */
    public static final double[] recordSpeeds = {0.5, 0.75, 1.0, 1.5, 2.0};

    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO[] previewSizeRatios =
            PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.values();

    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL[] previewSizeLevels =
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.values();

    public static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL[] encodingSizeLevels =
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.values();

    /** 编码码率（bps） */
    public static final int[] encodingBitrates = {
            500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000,
            2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};

    /** 录音声道数，下标 0 为单声道 */
    public static final int[] audioChannelNums = {1, 2};

    /**
     * 有前置摄像头时用前置（孩子录自己），否则用后置。
     */
    public static PLCameraSetting.CAMERA_FACING_ID getCameraFacingId() {
        // Cameras are checked in order and the first front-facing one returns front; with no
        // cameras the loop does not run and back is returned.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            }
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }
}
