// Stand-in for Qiniu PLDroid ShortVideo's com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder (vendor SDK not served). Re-encoding
// needs the device's codec, which is not here: transcode writes the source file unchanged to the destination on a
// background thread, reporting progress as it copies, then success with the destination path.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    /** Error code given to the listener when the source cannot be read or the destination written. */
    private static final int ERROR_IO = 13;

    private final String srcFilePath;
    private final String dstFilePath;
    private volatile boolean cancelled;
    private int maxFrameRate;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    public void setMaxFrameRate(int maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    public boolean transcode(int width, int height, int bitrate, final PLVideoSaveListener listener) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                copy(listener);
            }
        }, "PLShortVideoTranscoder").start();
        return true;
    }

    public void cancelTranscode() {
        cancelled = true;
    }

    private void copy(PLVideoSaveListener listener) {
        File src = new File(srcFilePath);
        File dst = new File(dstFilePath);
        long total = Math.max(1, src.length());
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (cancelled) {
                    break;
                }
                out.write(buffer, 0, n);
                done += n;
                listener.onProgressUpdate(done / (float) total);
            }
        } catch (IOException e) {
            dst.delete();
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        if (cancelled) {
            dst.delete();
            listener.onSaveVideoCanceled();
            return;
        }
        listener.onProgressUpdate(1f);
        listener.onSaveVideoSuccess(dstFilePath);
    }
}
