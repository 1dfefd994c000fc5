/*
 * Reads the EXIF orientation of a photo as degrees and writes a rotated, downsampled JPEG copy
 * into a given directory. readPictureDegree gives the angle that rotateImage then applies; the
 * alias methods only forward to these two. Failures are reported as 0 degrees or an empty path
 * rather than thrown.
 */
package com.garvafen.app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import app.tracking.FileUtils2;

import java.io.File;
import java.io.IOException;

/**
 * 拍照/相册图片的旋转处理：读 EXIF 里的旋转角度，需要时把图片转正后另存一份。
 */
public class ImageCompressUtil {

    /** 转正后的副本：长边不超过这个像素数 */
    private static final int MAX_SIDE = 1920;

    /**
     * 图片 EXIF 记录的旋转角度（0、90、180、270），读不到为 0。
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A file without the tag reads as normal and yields 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Orientations other than the three plain rotations, such as mirrored ones, also
                // give 0.
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * getDegree, getRotateDegree and getCompressLevel all return the EXIF angle from
     * readPictureDegree.
     */
    public static int getDegree(String path) {
        return readPictureDegree(path);
    }

    public static int getRotateDegree(String path) {
        return readPictureDegree(path);
    }

    public static int getCompressLevel(String path) {
        return readPictureDegree(path);
    }

    /**
     * 把 path 的图片旋转 degree 度后存到 dir 下（同名 jpg），返回新路径；失败返回 ""。
     */
    public static String rotateImage(Activity activity, int degree, String path, String dir) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int sample = 1;
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            // Halves while the long side stays at least MAX_SIDE after another halving, e.g.
            // 4000x3000: 2000 passes, 1000 does not, so sample 2 decodes 2000x1500.
            while (longSide / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) {
                return "";
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // The filtered matrix copy turns the decoded bitmap by degree; width and height swap
            // for 90 and 270.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            String fileName = FileUtils2.getFileName(path);
            // The copy keeps the source file name, so it lands in dir under that name.
            ImageUtils.saveBitmap(rotated, dir, fileName);
            File out = new File(dir, fileName);
            // Success is judged only by the file existing afterwards.
            return out.exists() ? out.getAbsolutePath() : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String compressImage(Activity activity, int degree, String path, String dir) {
        // Only rotates and downsamples through rotateImage; no further compression happens here.
        return rotateImage(activity, degree, path, dir);
    }
}
