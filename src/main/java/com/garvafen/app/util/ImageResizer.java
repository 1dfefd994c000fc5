package com.garvafen.app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * 将指定的本地路径上的图片，按指定的尺寸，创建缩略图
 */
public class ImageResizer extends ImageWorker {
    private static final String TAG2 = "ImageResizer";
    protected int imageWidth;
    protected int imageHeight;

    /**
     * Initialize providing a target image width and height.
     *
     * @param context
     * @param imageWidth
     * @param imageHeight
     */
    public ImageResizer(Context context, int imageWidth, int imageHeight) {
        super(context);
        setSize(imageWidth,imageHeight);
    }

    /**
     * 加载给定的ResID，创建位图缩略图
     * @param resId The resource id to load and decode
     * @return
     */
    private Bitmap decodeResourceId(int resId) {
        return decodeResource(resources,resId,imageWidth, imageHeight,getImageCache());
    }

    /**
     * 设置目标图片的宽度和高度
     * @param width
     * @param height
     */
    public void setSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }
    /**
     * 设置目标图片的size
     * @param size
     */
    public void setSquareSize(int size){
        setSize(size,size);
    }

    /**
     * Initialize providing a single target image size (used for both width and height);
     *
     * @param context
     * @param imageSize
     */
    public ImageResizer(Context context, int imageSize) {
        super(context);
        setSquareSize(imageSize);
    }
    @Override
    protected Bitmap processBitmap(Object data) {
        // Treats data as a file path and decodes the image from it at the configured
        // width and height.
        return decodeFile(String.valueOf(data), imageWidth, imageHeight, getImageCache());
    }

    /**
     * 从资源创建位图缩略图
     * @param res
     * @param resId
     * @param reqWidth
     * @param reqHeight
     * @param cache
     * @return
     */

    public static Bitmap decodeResource(Resources res, int resId, int reqWidth, int reqHeight, ImageCache cache){
        //第一次解析搁下，设置 inJustDecodeBounds属性为true，获取原图得长宽
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the image bounds into outWidth and outHeight, so no pixel
        // memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // If we're running on Honeycomb or newer, try to use inBitmap
        if (VersionUtils.hasHoneycomb()) {
            // inBitmap must be set before the real decode. A reused bitmap has to be large enough
            // for the sampled size.
            setupInBitmap(options, cache);
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 本地创建位图缩略图
     * @param filename
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap decodeFile(String filename, int reqWidth, int reqHeight, ImageCache cache){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        if (VersionUtils.hasHoneycomb()) {
            setupInBitmap(options, cache);
        }
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filename, options);
    }

    /**
     * file descriptor.
     */
    public static Bitmap decodeFileDescriptor(FileDescriptor fileDescriptor, int reqWidth, int reqHeight, ImageCache cache) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // If we're running on Honeycomb or newer, try to use inBitmap 重用bitmap
        options.inJustDecodeBounds = false;
        if (VersionUtils.hasHoneycomb()) {
            setupInBitmap(options, cache);
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }
    /**
     * 开启缓存
     * @param options
     */
    @TargetApi(11)
    private static void setupInBitmap(BitmapFactory.Options options, ImageCache cache) {
        // The decoded bitmap is made mutable so that it can later be reused as an inBitmap.
        options.inMutable = true;
        if (cache != null) {//从缓存获取一个
            Bitmap inBitmap = cache.getBitmapFromReusableSet(options);
            if (inBitmap != null) {
                options.inBitmap = inBitmap;
            }
        }
    }

    /**
     * 计算采样大小 2，4，8。。。。。
     * @param options
     * @param resWidth
     * @param resHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int resWidth, int resHeight){
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        //对原图进行压缩，但是为什么是取壳子 2 4 8 形式？
        if (height > resHeight || width > resWidth){

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > resHeight && (halfWidth / inSampleSize) > resWidth) {
                inSampleSize *= 2;
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into the memory of raw, even if the //像素太大，也不太合适
            // size is smaller than the requested size.
            long totalPixels = width * height / inSampleSize;

            // Caps the total at twice the requested pixels. Each pass doubles the sample size and
            // halves the estimate.
            final long totalReqPixelsCap = resWidth * resHeight * 2;

            while (totalPixels > totalReqPixelsCap) {
                inSampleSize *= 2;
                totalPixels /= 2;
            }
        }
        return inSampleSize;
    }
}
