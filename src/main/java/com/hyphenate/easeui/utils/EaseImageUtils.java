/*
 * Adds helpers on top of the SDK's ImageUtils. They decode an image from disk at a reduced sample
 * size and turn it by its stored rotation degree, map remote URLs to local file paths in the SDK
 * image directory, and ask the media scanner to index a file. decodeScaleImage chains the
 * inherited getBitmapOptions, calculateInSampleSize, readPictureDegree and rotateImageView.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;


import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 图片压缩工具类
 */
public class EaseImageUtils extends ImageUtils {

    public static Bitmap decodeScaleImage(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = getBitmapOptions(path);
        int sampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        EMLog.d("img", "original wid" + options.outWidth + " original height:" + options.outHeight + " sample:" + sampleSize);
        // A computed sample size of 3 or more is replaced: an image 2400 pixels high gets 3, one
        // 1600 pixels high gets 2, and sizes below 3 pass through.
        if (sampleSize >= 3) {
            if (options.outHeight > 1920) {
                sampleSize = 3;
            } else {
                sampleSize = 2;
            }
        }
        EMLog.d("img original wid", "var4 ===== " + sampleSize);
        options.inSampleSize = sampleSize;
        // Turning off bounds-only mode makes the second decode produce pixels.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degree = readPictureDegree(path);
        // A null decode is returned as is; after a rotation the unrotated bitmap is recycled, so
        // the caller receives only the rotated copy.
        if (bitmap == null || degree == 0) {
            return bitmap;
        } else {
            Bitmap rotated = rotateImageView(degree, bitmap);
            bitmap.recycle();
            return rotated;
        }

    }

    public static Bitmap getBitmapByPath(String path) {
        return getBitmapByPath(path, (BitmapFactory.Options) null);
    }

    public static String getImagePath(String remoteUrl) {
        // The file name is the text after the last slash, or the whole string when there is none,
        // because lastIndexOf returns -1 and the substring then starts at 0; for "a/b/c.jpg" it is
        // "c.jpg".
        String fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        String imagePath = PathUtil.getInstance().getImagePath() + "/" + fileName;
        EMLog.d("msg", "image path:" + imagePath);
        return imagePath;
    }

    public static String getThumbnailImagePath(String thumbRemoteUrl) {
        String fileName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
        // The thumbnail uses the same name with a "th" prefix in the same directory, so it does
        // not collide with the full image.
        return PathUtil.getInstance().getImagePath() + "/th" + fileName;
    }

    public static void scanFileAsync(Context context, String filePath) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The media scanner takes only file Uris.
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setData(uri);
        context.sendBroadcast(intent);

    }

    /**
     * Returns null when the file is missing or decoding runs out of memory; a null options object
     * decodes with defaults.
     */
    public static Bitmap getBitmapByPath(String path, BitmapFactory.Options options) {
        FileInputStream stream = null;
        Bitmap failedResult = null;

        Bitmap bitmap;
        try {
            File file = new File(path);
            stream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return failedResult;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return failedResult;
        } finally {
            try {
                // If the stream never opened, this close on null throws, and the exception is
                // swallowed below.
                stream.close();
            } catch (Exception ignored) {
                ;
            }

        }

        return bitmap;
    }

}
