// Stand-in for Qiniu PLDroid ShortVideo's com.qiniu.pili.droid.shortvideo.PLMediaFile (vendor SDK not served): facts about a media file,
// read here through Android's MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private MediaMetadataRetriever retriever;

    public PLMediaFile(String filepath) {
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filepath);
        } catch (RuntimeException e) {
            release();
        }
    }

    public long getDurationMs() {
        return number(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoFrameRate() {
        return (int) number(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
    }

    /** The frame at timeMs (milliseconds); with isKeyFrame the nearest key frame. Null when none can be read. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame) {
        if (retriever == null) {
            return null;
        }
        Bitmap bitmap = retriever.getFrameAtTime(timeMs * 1000,
                isKeyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
        return bitmap == null ? null : new PLVideoFrame(bitmap);
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing is left to free
            }
            retriever = null;
        }
    }

    private long number(int key) {
        if (retriever == null) {
            return 0;
        }
        String value = retriever.extractMetadata(key);
        if (value == null) {
            return 0;
        }
        try {
            return Math.round(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
