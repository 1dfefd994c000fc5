/*
 * Static bitmap helpers that decode a resource at its stored pixel size through a raw stream, read
 * a local image file, and resize or center-crop a bitmap. Decoding failures come back as null. The
 * resize helpers return the input unchanged when it is null or a target side is not positive.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

/**
 * 位图工具：按原始尺寸读取资源图片（openRawResource，不按屏幕密度缩放）、读取本地图片文件、缩放与居中裁剪。
 */
public class BitmapUtils2 {

    /** 读取资源图片原图，失败返回 null */
    public static Bitmap decodeRawResource(Context context, int resId) {
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(resId);
            // A raw stream skips the density scaling that a drawable lookup applies, so a 300x300
            // file stays 300x300 on any screen.
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            LogUtils.error("decodeRawResource failed: " + e);
            return null;
        } finally {
            // The stream is closed on both success and failure; a close error is ignored because
            // the result is already decided.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** 用资源原图设置 ImageView */
    public static void setImageFromRaw(Context context, ImageView imageView, int resId) {
        Bitmap bitmap = decodeRawResource(context, resId);
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** 读取本地图片文件；文件不存在或读不出时返回 null */
    public static Bitmap loadBitmap(String path, BitmapFactory.Options options) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** 缩放到指定宽高 */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** 等比缩放到刚好盖住 width x height，再从中间裁出这个大小 */
    public static Bitmap centerCrop(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // Example: 400x300 to 200x200 gives scale max(0.5, 0.667)=0.667, a scaled size of 267x200,
        // and a crop starting at x=33, y=0.
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Math.max keeps each scaled side at least as large as the target, so rounding down cannot
        // make createBitmap read past the scaled edge.
        int scaledW = Math.max(width, Math.round(bitmap.getWidth() * scale));
        int scaledH = Math.max(height, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, true);
        return Bitmap.createBitmap(scaled, (scaledW - width) / 2, (scaledH - height) / 2, width, height);
    }
}
