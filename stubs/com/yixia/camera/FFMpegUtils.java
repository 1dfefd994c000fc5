// Stand-in for Yixia VCamera's com.yixia.camera.FFMpegUtils (ffmpeg is not available here): thumbnails are taken
// with Android's MediaMetadataRetriever instead.
package com.yixia.camera;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FFMpegUtils {

    /** The log-level options put at the front of an ffmpeg command. */
    public static String getLogCommand() {
        return "-loglevel quiet";
    }

    /** Writes the frame at the given second of the video as a JPEG to outputPath; true when written. */
    public static boolean captureThumbnails(String videoPath, String outputPath, String second) {
        long timeUs;
        try {
            timeUs = (long) (Double.parseDouble(second) * 1000000);
        } catch (RuntimeException e) {
            timeUs = 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(outputPath)) {
                return frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
        } catch (RuntimeException | IOException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
