// Stand-in for Yixia VCamera's com.yixia.videoeditor.adapter.UtilityAdapter (native ffmpeg bridge, not available
// here): ffmpeg commands cannot run, so FFmpegRun reports failure; the rotation is read with MediaMetadataRetriever.
package com.yixia.videoeditor.adapter;

import android.media.MediaMetadataRetriever;

public class UtilityAdapter {
    /** ffmpeg's exit code for a command that did not run. */
    private static final int NOT_RUN = -1;

    public static int FFmpegRun(String tag, String command) {
        return NOT_RUN;
    }

    /** The rotation in degrees recorded in the video's metadata, or 0. */
    public static int VideoGetMetadataRotate(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation == null ? 0 : Integer.parseInt(rotation);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
