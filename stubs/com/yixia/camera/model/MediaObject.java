// Stand-in for Yixia VCamera's com.yixia.camera.model.MediaObject: a recording made of numbered parts (video files
// with thumbnails) in one output folder, saved as JSON beside them.
package com.yixia.camera.model;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

public class MediaObject {
    public String mOutputDirectory;
    public String mKey;
    public int mVideoBitrate;
    public int mMediaType;
    public int cropX;
    public int cropY;
    public int videoWidth;
    public int videoHeight;
    public int mVideoRotation;
    public float scale;
    public boolean mIsFitCenter;
    public boolean mIsWhiteBackground;
    public MediaPart mCurrentPart;
    private LinkedList<MediaPart> mMediaList = new LinkedList<>();

    /** The parts go in the folder key inside outputDirectory. */
    public MediaObject(String outputDirectory, String key, int videoBitrate, int mediaType) {
        this.mOutputDirectory = new File(outputDirectory, key).getPath();
        this.mKey = key;
        this.mVideoBitrate = videoBitrate;
        this.mMediaType = mediaType;
        new File(mOutputDirectory).mkdirs();
    }

    public String getObjectFilePath() {
        return mOutputDirectory + File.separator + mKey + ".obj";
    }

    public LinkedList<MediaPart> getMedaParts() {
        return mMediaList;
    }

    public MediaPart getLastPart() {
        return mMediaList == null || mMediaList.isEmpty() ? null : mMediaList.getLast();
    }

    /** The part being recorded; after loading from JSON, the last part. */
    public MediaPart getCurrentPart() {
        if (mCurrentPart == null) {
            mCurrentPart = getLastPart();
        }
        return mCurrentPart;
    }

    /** Adds a new part named by its index, e.g. 0.mp4 with thumbnail 0.jpg, and makes it the current one. */
    public MediaPart buildMediaPart(int cameraId, String videoExt) {
        MediaPart part = new MediaPart();
        part.index = mMediaList.size();
        part.cameraId = cameraId;
        part.mediaPath = mOutputDirectory + File.separator + part.index + videoExt;
        part.thumbPath = mOutputDirectory + File.separator + part.index + ".jpg";
        part.startTime = System.currentTimeMillis();
        mMediaList.add(part);
        mCurrentPart = part;
        return part;
    }

    /** Drops every part and deletes its files. */
    public void cancel() {
        for (MediaPart part : mMediaList) {
            part.delete();
        }
        mMediaList.clear();
        mCurrentPart = null;
    }

    /** Writes the object as JSON to its getObjectFilePath; true when written. */
    public static boolean writeFile(MediaObject mediaObject) {
        if (mediaObject == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(mediaObject.getObjectFilePath())) {
            out.write(new Gson().toJson(mediaObject).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static class MediaPart {
        public int index;
        public int cameraId;
        public String mediaPath;
        public String thumbPath;
        /** Milliseconds. */
        public int duration;
        public long startTime;
        public long endTime;

        void delete() {
            if (mediaPath != null) {
                new File(mediaPath).delete();
            }
            if (thumbPath != null) {
                new File(thumbPath).delete();
            }
        }

        @Override
        public String toString() {
            return "MediaPart{index=" + index + ", mediaPath=" + mediaPath + ", duration=" + duration + "}";
        }
    }
}
